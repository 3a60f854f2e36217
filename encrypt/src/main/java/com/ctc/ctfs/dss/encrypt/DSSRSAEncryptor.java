package com.ctc.ctfs.dss.encrypt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.cert.Certificate;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 v1.5 padding, which file and PKCS#11 keys both support. Text longer than one
 * block is split into blocks that fit the key, each encrypted on its own, and joined again.
 */
public class DSSRSAEncryptor implements DSSEncryptor {
	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	// PKCS#1 v1.5 padding takes 11 bytes of each block.
	private static final int PADDING_BYTES = 11;

	private KeyPair keyPair;
	private Certificate certificate;
	private int blockSize;

	public DSSRSAEncryptor(KeyPair keyPair, Certificate certificate, int bits) {
		this.keyPair = keyPair;
		this.certificate = certificate;
		this.blockSize = bits / Byte.SIZE;
	}

	public Certificate getCertificate() {
		return certificate;
	}

	public String encrypt(String plainttext) {
		return EncryptionManager.base64Encode(encrypt(plainttext.getBytes(StandardCharsets.UTF_8)));
	}

	public String decrypt(String encryptedBase64Text) {
		return new String(decrypt(EncryptionManager.base64Decode(encryptedBase64Text)), StandardCharsets.UTF_8);
	}

	public byte[] encrypt(byte[] plaintext) {
		return doBlocks(Cipher.ENCRYPT_MODE, plaintext, blockSize - PADDING_BYTES);
	}

	public byte[] decrypt(byte[] encrypted) {
		return doBlocks(Cipher.DECRYPT_MODE, encrypted, blockSize);
	}

	private byte[] doBlocks(int mode, byte[] input, int chunk) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(mode, mode == Cipher.ENCRYPT_MODE ? keyPair.getPublic() : keyPair.getPrivate());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int i = 0; i < input.length; i += chunk) {
				out.write(cipher.doFinal(input, i, Math.min(chunk, input.length - i)));
			}
			return out.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
