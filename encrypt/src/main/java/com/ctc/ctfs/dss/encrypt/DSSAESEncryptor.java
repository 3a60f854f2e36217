package com.ctc.ctfs.dss.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES in CBC mode with PKCS#5 padding, which file and PKCS#11 keys both support. Each cipher text
 * starts with the random 16-byte IV it was made with.
 */
public class DSSAESEncryptor implements DSSEncryptor {
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_BYTES = 16;
	private static final SecureRandom RANDOM = new SecureRandom();

	private SecretKey key;

	public DSSAESEncryptor(SecretKey key) {
		this.key = key;
	}

	/**
	 * A secret key has no certificate, so this is always null.
	 */
	public Certificate getCertificate() {
		return null;
	}

	public String encrypt(String plainttext) {
		return EncryptionManager.base64Encode(encrypt(plainttext.getBytes(StandardCharsets.UTF_8)));
	}

	public String decrypt(String encryptedBase64Text) {
		return new String(decrypt(EncryptionManager.base64Decode(encryptedBase64Text)), StandardCharsets.UTF_8);
	}

	public byte[] encrypt(byte[] plaintext) {
		try {
			byte[] iv = new byte[IV_BYTES];
			RANDOM.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(plaintext);
			byte[] out = Arrays.copyOf(iv, IV_BYTES + body.length);
			System.arraycopy(body, 0, out, IV_BYTES, body.length);
			return out;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public byte[] decrypt(byte[] encrypted) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encrypted, 0, IV_BYTES));
			return cipher.doFinal(encrypted, IV_BYTES, encrypted.length - IV_BYTES);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
