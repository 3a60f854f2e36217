/*
 * Boots the Spring application and registers one JWTKeyManager bean, built from three keystore
 * properties, for other beans to look up signing keys by alias.
 */
package com.valmetro.tokengenerator;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Scans and auto-configures beans from this package downward.
 */
@SpringBootApplication
public class TokengeneratorApplication {

	public static void main(String[] args) {
		SpringApplication.run(TokengeneratorApplication.class, args);
	}

	/**
	 * If the keystore cannot be opened or read, the constructor throws and this bean, and so
	 * startup, fails.
	 */
	@Bean
	public JWTKeyManager jwtKeyManager(@Value("${jwt.keystore.path}") String path, @Value("${jwt.keystore.type}") String type,
			@Value("${jwt.keystore.password}") String password) {
		return new JWTKeyManager(path, type, password);
	}

}
