package com.valmetro.tokengenerator;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Scans and auto-configures beans from this package downward.
 */
@SpringBootApplication
public class TokengeneratorApplication {

	public static void main(String[] args) {
		SpringApplication.run(TokengeneratorApplication.class, args);
	}

}
