/*
 * Holds a table of ciphers keyed by alias and sends each encrypt, decrypt or certificate request
 * to the cipher with that alias. The constructors fill the table once. They read each alias of a
 * password-protected key store file and, when HSM settings are given, of a PKCS#11 key store
 * reached through a registered provider. RSA private keys become DSSRSAEncryptor instances, AES
 * secret keys become DSSAESEncryptor instances, and other keys are ignored. Within each
 * configuration the file store loads before the HSM store, and later loads replace earlier entries
 * with the same alias. Static helpers convert between bytes and Base64 text.
 */
package com.ctc.ctfs.dss.encrypt;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.crypto.SecretKey;

public class EncryptionManager {
	/**
	 * Used only to turn Base64 text into bytes and back.
	 */
	private static Charset UTF8 = Charset.forName("UTF-8");
	private static final Logger LOG = Logger.getLogger( EncryptionManager.class.getName() );
	/**
	 * Maps alias to encryptor; it is filled during construction and read by every lookup method.
	 */
	private Map<String, DSSEncryptor> encryptorMap;

	/**
	 * Loads the file store only when path, password and type are all non-null; otherwise the
	 * manager starts with an empty table.
	 */
	public EncryptionManager(String keyStorePath, String keyStorePass, String keyStoreType) {
		encryptorMap = new HashMap<String, DSSEncryptor>();
		if(keyStorePass != null && keyStorePath != null && keyStoreType != null) {
			loadKeyStore(keyStoreType, keyStorePath, keyStorePass);
		}
	}

	/****************************************************************************
	 * Loads keys from a file-based key store and from an HSM key store.
	 ****************************************************************************/
	public EncryptionManager(String keyStorePath, String keyStorePass, String keyStoreType, String hsmConfigPath, String hsmProviderName, String hsmStoreType) {
		encryptorMap = new HashMap<String, DSSEncryptor>();
		if(keyStorePass != null && keyStorePath != null && keyStoreType != null) {
			loadKeyStore(keyStoreType, keyStorePath, keyStorePass);
		}
		// Unlike the file store settings, the HSM settings must also be non-empty strings before a
		// load is tried.
		if (hsmConfigPath != null
				&& !"".equals(hsmConfigPath)
				&& hsmProviderName != null
				&& !"".equals(hsmProviderName)
				&& hsmStoreType != null
				&& !"".equals(hsmStoreType) 
				) {
			loadHSMKeyStore(hsmStoreType, hsmConfigPath, hsmProviderName);
		}
	}

	/**
	 * Each config may name a file store, an HSM store or both, and null entries are skipped. The
	 * table is created only when the list has at least one element.
	 */
	public EncryptionManager(ArrayList<KeyStoreConfig> configList) {
		if(configList != null && configList.size() > 0) {
			encryptorMap = new HashMap<String, DSSEncryptor>();
			for(KeyStoreConfig config : configList) {
				 if(config != null && config.getKeyStorePass() != null && config.getKeyStorePath() != null && config.getKeyStoreType() != null) {
					loadKeyStore(config.getKeyStoreType(), config.getKeyStorePath(), config.getKeyStorePass());
				 }
				 if (config != null && config.getHsmConfigPath() != null && !"".equals(config.getHsmConfigPath()) 
						 && config.getHsmProviderName() != null && !"".equals(config.getHsmProviderName())
						 && config.getHsmStoreType() != null && !"".equals(config.getHsmStoreType())) {
					loadHSMKeyStore(config.getHsmStoreType(), config.getHsmConfigPath(), config.getHsmProviderName());
				 }
			}
		}
	}
	
	/**
	 * Opens the file, loads the store with the given password and uses that same password to
	 * unlock each key entry. Any failure, such as a wrong password or an RSA key that is not a CRT
	 * key, is logged and rethrown as RuntimeException, so the constructor fails.
	 */
	private void loadKeyStore(String keyStoreType, String keyStorePath, String keyStorePass) {
		try (FileInputStream in = new FileInputStream(keyStorePath)) {
			KeyStore ks = KeyStore.getInstance(keyStoreType);
			ks.load(in, keyStorePass.toCharArray());

			Enumeration<String> aliases = ks.aliases();
			while(aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				Key k = ks.getKey(alias, keyStorePass.toCharArray());
				// Entries without a key, such as certificate-only ones, return null here and are
				// skipped.
				if(k != null) {
					if("RSA".equals(k.getAlgorithm())) {
						RSAPrivateCrtKey key = (RSAPrivateCrtKey)k;
						// The public key is rebuilt from the private key's modulus and public
						// exponent, so the pair does not depend on the certificate.
						RSAPublicKeySpec spec = new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent());
						PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
						KeyPair pair = new KeyPair(publicKey, key);
						Certificate cert = ks.getCertificate(alias);
						// The modulus bit length is passed as the key size; a 2048-bit modulus
						// passes 2048.
						this.encryptorMap.put(alias, new DSSRSAEncryptor(pair, cert, key.getModulus().bitLength()));
					} else if ("AES".equals(k.getAlgorithm())) {
						SecretKey key = (SecretKey)k;
						this.encryptorMap.put(alias, new DSSAESEncryptor(key));
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			LOG.severe(e.getMessage());
			throw new RuntimeException(e);
		}
	}
	
	/****************************************************************************
	 * Loads RSA and AES keys from an HSM key store.
	 ****************************************************************************/
	private void loadHSMKeyStore(String hsmStoreType, String hsmConfigPath, String hsmProviderName) {
		KeyStore keyStore = null;
		try {
			Provider provider = null;
			// The provider is configured from the file and added only when no provider of that
			// name is registered yet, so a later load reuses it. The lookup below relies on the
			// configured provider carrying the name hsmProviderName.
			if (Security.getProvider(hsmProviderName) == null) {
				provider = Security.getProvider("SunPKCS11").configure(hsmConfigPath);
				Security.addProvider(provider);
			}
			
			keyStore = KeyStore.getInstance(hsmStoreType, hsmProviderName);
			// Passing a null stream and password means nothing is read from a file; the entries
			// come from the provider.
			keyStore.load(null,null);
		
			Enumeration<String> aliases = keyStore.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				// HSM keys are fetched without a password.
				Key key = keyStore.getKey(alias, null);
				if (key != null) {
					// Only keys that are both RSA and a PrivateKey are taken, so public-key
					// entries fall through.
					if ("RSA".equals(key.getAlgorithm()) && key instanceof PrivateKey) {
						PrivateKey privateKey = (PrivateKey) key;
						Certificate certificate = keyStore.getCertificate(alias);
						// An HSM RSA key has no CRT parts to rebuild from, so its public key and
						// size come from the certificate. A missing certificate stops the whole
						// HSM load, and the manager is not made.
						if (certificate == null) {
							LOG.severe("keystore is missing RSA certificate for key alias " + alias);
							throw new Exception("certificate with alias " + alias+ " not found in keystore");
						}
						// A certificate whose public key is not RSA makes this cast throw, and the
						// exception is wrapped below.
						int bitLength = ((RSAPublicKey) certificate.getPublicKey()).getModulus().bitLength();
						KeyPair keyPair = new KeyPair(certificate.getPublicKey(), privateKey);
						encryptorMap.put(alias, new DSSRSAEncryptor(keyPair, certificate, bitLength));
					} else if ("AES".equals(key.getAlgorithm()) && key instanceof SecretKey) {
						SecretKey secretKey = (SecretKey) key;
						encryptorMap.put(alias, new DSSAESEncryptor(secretKey));
					}
				}
			}
		} catch (ProviderException p) {
			p.printStackTrace();
			throw p;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}

	/**
	 * Uses the given map itself, not a copy, so later changes to it show up in lookups.
	 */
	public EncryptionManager(Map<String, DSSEncryptor> encryptorMap) {
		this.encryptorMap = encryptorMap;
	}

	public String encrypt(String text, String keyalias) {
		// An alias not in the table gives null here, and the next call throws
		// NullPointerException; the same holds for the other lookups.
		DSSEncryptor encryptor = this.encryptorMap.get(keyalias);
		return encryptor.encrypt(text);
	}
	
	public String decrypt(String encryptedText, String keyalias) {
		DSSEncryptor encryptor = this.encryptorMap.get(keyalias);
		return encryptor.decrypt(encryptedText);
	}

	public PublicKey getPublicKey(String keyalias) {
		DSSEncryptor encryptor = this.encryptorMap.get(keyalias);
		// Reads the key from the encryptor's certificate rather than from a stored key pair.
		return encryptor.getCertificate().getPublicKey();
	}
	
	public Certificate getCertificate(String keyalias) {
		DSSEncryptor encryptor = this.encryptorMap.get(keyalias);
		return encryptor.getCertificate();
	}

	/****************************************************************************
	 * 
	 * Convert a base64 encoded string into bytes
	 * 
	 ****************************************************************************/
	public static byte[] base64Decode(String string) {
		try {
			// The encoder may return a buffer whose backing array is larger than the encoded data,
			// so only the first limit() bytes are copied.
			ByteBuffer bytes = UTF8.newEncoder().encode(CharBuffer.wrap(string));
			byte[] bytesCopy = new byte[bytes.limit()];
			System.arraycopy(bytes.array(), 0, bytesCopy, 0, bytes.limit());
			// Invalid Base64 throws IllegalArgumentException, which is not caught here. For
			// example, 8 characters without padding decode to 6 bytes.
			return Base64.getDecoder().decode(bytesCopy);
		} catch(CharacterCodingException e) {
			throw new RuntimeException(e);
		}
	}

	/****************************************************************************
	 * 
	 * Convert bytes to a base64 encoded string
	 * 
	 ****************************************************************************/
	public static String base64Encode(byte[] bytes) {
		try {
			// Encoder output is ASCII, so the UTF-8 decode cannot fail for it. For example, 5
			// bytes become 8 characters ending in one '='.
			return UTF8.newDecoder().decode(ByteBuffer.wrap(Base64.getEncoder().encode(bytes))).toString();
		} catch(CharacterCodingException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void main(String args[]) {
		// Runs the round trips against real key stores, so the configured paths and aliases must
		// exist.
		doHSMTest();
	}
	
	
	/****************************************************************************
	 * HSM Testing
	 *  
	 ****************************************************************************/
	public static void doHSMTest() {
		// Its length is well over one RSA block, so it tests how the encryptors handle long input.
		String aVeryLongString = "This is a very long string that exceeds the size of the " + 
				"keylength of an RSA key. This is a test that the encrypted value does not through " + 
				"an illegal block size exception when the value is encrypted or decrypted. Basically, the " + 
				"encryptor should break the string into multiple blocks, each not to exceed the key " + 
				"length of the key used to encrypt it. Each block will then be encrypted/decrypted " + 
				"individually " + 
				"This is some more text to make the string a bit longer, and longer , and " + 
				"longer, and longer, and longer, and longer";  
		
		ArrayList<KeyStoreConfig> configList = new ArrayList<KeyStoreConfig>();
		// One config names both an HSM store and a file store, so both load into the same table.
		KeyStoreConfig config = new KeyStoreConfig();
		
		config.setHsmConfigPath("C:/Program Files/nCipher/nfast/pkcs11.cfg");
		config.setHsmProviderName("SunPKCS11-nCipherHSMAccelerator");
		config.setHsmStoreType("PKCS11");   
		
		config.setKeyStoreType("JCEKS");
		config.setKeyStorePass("KEYSTORE_PASSWORD");
		config.setKeyStorePath("C:/Users/user/workspace/CipherServiceProject/src/main/resources/testkeystore.jck");
		
		configList.add(config);
		
	
		// Each pair of calls below encrypts, prints, then decrypts with the same alias; a missing
		// alias throws NullPointerException.
		EncryptionManager em = new EncryptionManager(configList);
		String cipher = em.encrypt("The quick brown fox jumps over the lazy dog - HSM symmetric key ", "test-aes256");
		System.out.println(cipher);
		System.out.println(em.decrypt(cipher, "test-aes256"));
		
		cipher = em.encrypt("The quick brown fox jumps over the lazy dog - file-based symmetric key ", "symmetrictest");
		System.out.println(cipher);
		System.out.println(em.decrypt(cipher, "symmetrictest"));
		
		cipher = em.encrypt("The quick brown fox jumps over the lazy dog - file-based asymmetric key", "asymmetrictest");
		System.out.println(cipher);
		System.out.println(em.decrypt(cipher, "asymmetrictest"));
	
		cipher = em.encrypt("The quick brown fox jumps over the lazy dog - hsm-based asymmetric key ", "qa-rsakey-4096-test");
		System.out.println(cipher);
		System.out.println(em.decrypt(cipher, "qa-rsakey-4096-test"));
		
		// The long string goes through an RSA alias here and an AES alias next.
		cipher = em.encrypt(aVeryLongString, "qa-rsakey-4096-test");
		System.out.println(cipher);
		System.out.println(em.decrypt(cipher, "qa-rsakey-4096-test"));
		
		cipher = em.encrypt(aVeryLongString, "test-aes256");
		System.out.println(cipher);
		System.out.println(em.decrypt(cipher, "test-aes256"));
	}

}
