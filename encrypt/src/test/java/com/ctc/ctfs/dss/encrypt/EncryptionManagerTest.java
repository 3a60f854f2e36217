/*
 * Round-trips text through EncryptionManager with RSA and AES keys that keytool puts in a JCEKS
 * file store and in an NSS soft token reached over PKCS#11, and checks the Base64 helpers. The
 * file store is built once, before all tests, in a temporary directory they share. The HSM test
 * adds its own NSS database there and loads both stores together. Each external tool goes through
 * run, which fails the test on a non-zero exit.
 */
package com.ctc.ctfs.dss.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EncryptionManagerTest {

	/**
	 * The text is 322 UTF-8 bytes: 91 ASCII bytes three times, then 45 characters in which the
	 * four accented letters take two bytes each.
	 */
	static final String LONG_TEXT = "This text is longer than one block of a 2048-bit RSA key, so the encryptor has to split it "
			.repeat(3) + "into blocks and join them again. Ünïcödé too.";

	@TempDir
	static Path dir;
	static String store;

	/**
	 * Output is read to the end before waitFor, so a tool that writes a lot cannot stall on a full
	 * pipe. Stderr is merged in, and the output becomes the failure message on a non-zero exit.
	 */
	static void run(String... command) throws Exception {
		Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), out);
	}

	static void keytool(String... args) throws Exception {
		// Uses the keytool of the JDK that runs the tests.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
		command.addAll(List.of(args));
		run(command.toArray(new String[0]));
	}

	/**
	 * Each key password equals the store password, the only password EncryptionManager is given
	 * for the store.
	 */
	@BeforeAll
	static void makeFileStore() throws Exception {
		store = dir.resolve("test.jck").toString();
		keytool("-genkeypair", "-alias", "rsakey", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=test", "-storetype", "JCEKS",
				"-keystore", store, "-storepass", "storepass", "-keypass", "storepass");
		keytool("-genseckey", "-alias", "aeskey", "-keyalg", "AES", "-keysize", "256", "-storetype", "JCEKS", "-keystore", store,
				"-storepass", "storepass", "-keypass", "storepass");
	}

	@Test
	void fileStoreRoundTripsRsaAndAesByAlias() {
		EncryptionManager em = new EncryptionManager(store, "storepass", "JCEKS");
		String rsa = em.encrypt(LONG_TEXT, "rsakey");
		// Each 2048-bit block holds at most 245 bytes, so this text takes two blocks of 256 bytes.
		assertEquals(512, EncryptionManager.base64Decode(rsa).length);
		assertEquals(LONG_TEXT, em.decrypt(rsa, "rsakey"));
		assertEquals("short", em.decrypt(em.encrypt("short", "rsakey"), "rsakey"));
		assertEquals(2048, ((RSAPublicKey) em.getPublicKey("rsakey")).getModulus().bitLength());
		assertEquals(em.getCertificate("rsakey").getPublicKey(), em.getPublicKey("rsakey"));

		String aes = em.encrypt(LONG_TEXT, "aeskey");
		assertEquals(LONG_TEXT, em.decrypt(aes, "aeskey"));
		// A fresh IV each time: the same text never gives the same cipher text.
		assertNotEquals(aes, em.encrypt(LONG_TEXT, "aeskey"));
		assertNull(em.getCertificate("aeskey"));
	}

	@Test
	void base64HelpersAreInverse() {
		// Bytes 1, 2, 3 split into the six-bit groups 000000 010000 001000 000011, which map to A,
		// Q, I, D.
		assertEquals("AQID", EncryptionManager.base64Encode(new byte[] { 1, 2, 3 }));
		assertEquals(List.of((byte) 1, (byte) 2, (byte) 3), toList(EncryptionManager.base64Decode("AQID")));
		assertThrows(IllegalArgumentException.class, () -> EncryptionManager.base64Decode("not base64!"));
	}

	/**
	 * Boxing the bytes lets assertEquals compare contents rather than array references.
	 */
	static List<Byte> toList(byte[] bytes) {
		List<Byte> list = new ArrayList<>();
		for (byte b : bytes)
			list.add(b);
		return list;
	}

	/**
	 * The NSS soft token (libnss3, certutil from libnss3-tools) stands in for the HSM.
	 */
	@Test
	void hsmKeyStoreRoundTripsRsaAndAesBesideFileStore() throws Exception {
		Path nss = Files.createDirectories(dir.resolve("nssdb"));
		// The database gets an empty password, so keytool is given an empty -storepass below.
		run("certutil", "-N", "-d", "sql:" + nss, "--empty-password");
		String libDir = Files.exists(Path.of("/usr/lib/aarch64-linux-gnu/libsoftokn3.so")) ? "/usr/lib/aarch64-linux-gnu"
				: "/usr/lib/x86_64-linux-gnu";
		// The name TestHSM gives the provider name SunPKCS11-TestHSM that is set on the config.
		Path cfg = Files.writeString(dir.resolve("pkcs11.cfg"), "name = TestHSM\nnssLibraryDirectory = " + libDir
				+ "\nnssSecmodDirectory = sql:" + nss + "\nnssModule = keystore\n");
		keytool("-genkeypair", "-alias", "hsm-rsa", "-keyalg", "RSA", "-keysize", "4096", "-dname", "CN=hsm", "-keystore", "NONE",
				"-storetype", "PKCS11", "-addprovider", "SunPKCS11", "-providerArg", cfg.toString(), "-storepass", "");
		keytool("-genseckey", "-alias", "hsm-aes", "-keyalg", "AES", "-keysize", "256", "-keystore", "NONE", "-storetype", "PKCS11",
				"-addprovider", "SunPKCS11", "-providerArg", cfg.toString(), "-storepass", "");

		KeyStoreConfig config = new KeyStoreConfig();
		config.setKeyStorePath(store);
		config.setKeyStorePass("storepass");
		config.setKeyStoreType("JCEKS");
		config.setHsmConfigPath(cfg.toString());
		config.setHsmProviderName("SunPKCS11-TestHSM");
		config.setHsmStoreType("PKCS11");
		EncryptionManager em = new EncryptionManager(new ArrayList<>(List.of(config)));

		String rsa = em.encrypt(LONG_TEXT, "hsm-rsa");
		// A 4096-bit block is 512 bytes and holds up to 501, so the 322-byte text fits in one
		// block, the same length as two 2048-bit blocks.
		assertEquals(512, EncryptionManager.base64Decode(rsa).length);
		assertEquals(LONG_TEXT, em.decrypt(rsa, "hsm-rsa"));
		assertEquals(LONG_TEXT, em.decrypt(em.encrypt(LONG_TEXT, "hsm-aes"), "hsm-aes"));
		// The file-store key still works, so the one config loaded both stores.
		assertEquals("file", em.decrypt(em.encrypt("file", "aeskey"), "aeskey"));

		// Null file-store settings load the HSM store alone.
		EncryptionManager hsmOnly = new EncryptionManager(null, null, null, cfg.toString(), "SunPKCS11-TestHSM", "PKCS11");
		assertEquals("hsm", hsmOnly.decrypt(hsmOnly.encrypt("hsm", "hsm-rsa"), "hsm-rsa"));
	}
}
