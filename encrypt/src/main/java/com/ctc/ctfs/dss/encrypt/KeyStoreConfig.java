/*
 * Holds, through plain getters and setters, the settings for loading one key store: a file store,
 * an HSM store, or both. No value is checked, so any field left unset stays null.
 */
package com.ctc.ctfs.dss.encrypt;

/**
 * One key store to load: a file store (path, password, type), an HSM store (PKCS#11 config path,
 * provider name, store type), or both.
 */
public class KeyStoreConfig {
	private String keyStorePath;
	private String keyStorePass;
	private String keyStoreType;
	/**
	 * Path of a SunPKCS11 config file, like the one the test writes.
	 */
	private String hsmConfigPath;
	/**
	 * The test passes SunPKCS11- followed by the name given in that config file.
	 */
	private String hsmProviderName;
	private String hsmStoreType;

	public String getKeyStorePath() {
		return keyStorePath;
	}
	public void setKeyStorePath(String keyStorePath) {
		this.keyStorePath = keyStorePath;
	}
	public String getKeyStorePass() {
		return keyStorePass;
	}
	public void setKeyStorePass(String keyStorePass) {
		this.keyStorePass = keyStorePass;
	}
	public String getKeyStoreType() {
		return keyStoreType;
	}
	public void setKeyStoreType(String keyStoreType) {
		this.keyStoreType = keyStoreType;
	}
	public String getHsmConfigPath() {
		return hsmConfigPath;
	}
	public void setHsmConfigPath(String hsmConfigPath) {
		this.hsmConfigPath = hsmConfigPath;
	}
	public String getHsmProviderName() {
		return hsmProviderName;
	}
	public void setHsmProviderName(String hsmProviderName) {
		this.hsmProviderName = hsmProviderName;
	}
	public String getHsmStoreType() {
		return hsmStoreType;
	}
	public void setHsmStoreType(String hsmStoreType) {
		this.hsmStoreType = hsmStoreType;
	}
}
