package com.valmetro.tokengenerator;

import io.jsonwebtoken.Jwts;

import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Hands out a JWT for a customer number: signed RS256 with the key JWTKeyManager holds under the
 * configured alias, its subject the customer number, valid for jwt.expiry-minutes.
 */
@RestController
public class TokenController {

	private final JWTKeyManager keyManager;
	private final String keyAlias;
	private final long expiryMinutes;

	public TokenController(JWTKeyManager keyManager, @Value("${jwt.key.alias}") String keyAlias,
			@Value("${jwt.expiry-minutes}") long expiryMinutes) {
		this.keyManager = keyManager;
		this.keyAlias = keyAlias;
		this.expiryMinutes = expiryMinutes;
	}

	@PostMapping(path = "/getToken", produces = MediaType.TEXT_PLAIN_VALUE)
	public String getToken(@RequestBody CustomerNumberInput input) {
		Date now = new Date();
		return Jwts.builder().subject(input.getCustomerNbr()).issuedAt(now)
				.expiration(new Date(now.getTime() + expiryMinutes * 60000))
				.signWith(keyManager.getPrivateKey(keyAlias), Jwts.SIG.RS256).compact();
	}
}
