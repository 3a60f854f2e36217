/*
 * Boots the token generator on a free port with a key store made for the test, posts two customer
 * numbers to /getToken, and checks that each returned JWT verifies against that store's public
 * key, uses RS256, has the customer as subject and expires after it was issued.
 */
package com.valmetro.tokengenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrovex.TestServices;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.restassured.RestAssured;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.PublicKey;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

class TokengeneratorApplicationTest {

	@Test
	void handsOutRs256TokenSignedWithConfiguredKeyForEachCustomer() throws Exception {
		String store = TestServices.makeKeyStore("target/token-test.p12", "signer");
		// Port 0 lets Spring pick a free port, which is read back from local.server.port.
		try (ConfigurableApplicationContext app = SpringApplication.run(TokengeneratorApplication.class, "--server.port=0",
				"--jwt.keystore.path=" + store, "--jwt.key.alias=signer")) {
			String url = "http://localhost:" + app.getEnvironment().getProperty("local.server.port");
			KeyStore ks = KeyStore.getInstance("PKCS12");
			// The test opens the store as PKCS12 with password changeit, so the store made above
			// has to be readable with that type and password.
			ks.load(new FileInputStream(store), "changeit".toCharArray());
			PublicKey publicKey = ks.getCertificate("signer").getPublicKey();

			for (String customer : new String[] { "1015817", "1008218" }) {
				String token = RestAssured.given().baseUri(url).contentType("application/json")
						.body("{\"customerNbr\" :\"" + customer + "\" }").post("/getToken").then().statusCode(200).extract().asString();
				// parseSignedClaims throws unless the signature verifies with the public key of
				// alias signer, so reaching the asserts shows which key signed the token.
				var jws = Jwts.parser().verifyWith(publicKey).build().parseSignedClaims(token);
				Claims claims = jws.getPayload();
				assertEquals("RS256", jws.getHeader().getAlgorithm());
				assertEquals(customer, claims.getSubject());
				assertTrue(claims.getExpiration().after(claims.getIssuedAt()));
			}
		}
	}
}
