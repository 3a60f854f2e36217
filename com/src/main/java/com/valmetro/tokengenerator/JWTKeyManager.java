/*
 * Reads a keystore file once, at construction, and keeps each RSA key it holds in a map under its
 * alias, for later lookups by alias. If the path, type or password is null, nothing is loaded and
 * every lookup returns null.
 */
package com.valmetro.tokengenerator;

import java.io.FileInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class JWTKeyManager {
    private static final Logger  LOG = Logger.getLogger(JWTKeyManager.class.getName());
    /**
     * Written only while loading, from the constructor; afterwards it is only read.
     */
    private Map<String, PrivateKey> jwtKeyMap = new HashMap<String, PrivateKey>();

    public JWTKeyManager(String keyStorePath, String keyStoreType, String keyStorePass) {
        if (keyStorePass != null && keyStorePath != null && keyStoreType != null)
            loadKeyStore(keyStorePath, keyStoreType, keyStorePass);
    }

    private void loadKeyStore(String keyStorePath, String keyStoreType, String keyStorePass) {
        try (FileInputStream in = new FileInputStream(keyStorePath)) {
            KeyStore ks = KeyStore.getInstance(keyStoreType);
            ks.load(in, keyStorePass.toCharArray());
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // The store password is reused to unlock each key, so a key with a different
                // password makes the whole load fail.
                Key k = ks.getKey(alias, keyStorePass.toCharArray());
                // Aliases that yield no key are skipped, as are keys whose algorithm is not RSA.
                if (k != null && "RSA".equals(k.getAlgorithm())) {
                    PrivateKey key = (PrivateKey) k;
                    jwtKeyMap.put(alias, key);
                }
            }
        } catch (Exception e) {
            // Failures are logged and thrown on, so no manager is made without its keys.
            e.printStackTrace();
            LOG.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public PrivateKey getPrivateKey(String alias){
        // Returns null for an alias that was not loaded.
        return jwtKeyMap.get(alias);
    }
}
