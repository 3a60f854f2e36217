/*
 * Contract for a keyed cipher that encrypts and decrypts strings or byte arrays and exposes its
 * certificate.
 */
package com.ctc.ctfs.dss.encrypt;

import java.security.cert.Certificate;

public interface DSSEncryptor {
	public Certificate getCertificate();

	public String encrypt(String plainttext);

	public String decrypt(String encryptedBase64Text);

	public byte[] encrypt(byte[] plaintext);

	public byte[] decrypt(byte[] encrypted);
}
