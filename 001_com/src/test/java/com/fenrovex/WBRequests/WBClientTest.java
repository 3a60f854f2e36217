package com.fenrovex.WBRequests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrovex.TestServices;
import com.fenrovex.dto.CustomerDetailsDTO;
import com.fenrovex.dto.TransactionsDTO;

import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * WBClient's calls through the request queue to WBServer's loop, which runs here on its own thread.
 */
class WBClientTest {

	@BeforeAll
	static void server() throws Exception {
		TestServices.start();
		Thread server = new Thread(() -> WBServer.main(new String[0]));
		server.setDaemon(true);
		server.start();
	}

	@Test
	void everyReadRequestIsAnswered() throws Exception {
		assertEquals("Alex", WBClient.scrapeCustomerDetails("1008218").getFirstName());
		assertEquals(6, WBClient.scrapeScheduledTransfers("1015817").size());
		assertEquals(2, WBClient.scrapeExtLinkedAccounts("1015817").size());
		assertEquals(6, WBClient.scrapeWBProductDetails("1015817").size());
		assertEquals(9, WBClient.scrapeAllProductDetails("1015817").size());
		assertEquals("2 Years", WBClient.scrapeFullProductDetails("1015817").get(2).getRenewalFrequency());
		assertEquals("John Doe", WBClient.scrapeTFSAContractDetails("1015817").get(0).getHoldersName());
	}

	@Test
	void transactionsKeepTheirFilters() throws Exception {
		List<TransactionsDTO> txns = WBClient.scrapeTransactions("1018910", "2021-12-01", "2022-01-10", "DMDS", "1", "hrs");
		assertEquals(List.of("Grocery store", "Transfer in"), txns.stream().map(TransactionsDTO::getDescription).toList());
		assertEquals(List.of("TFSA contribution"), WBClient.scrapeTransactions("1018910", "2021-12-01", "2022-01-10", "TFAV", "2",
				"tfsahrs").stream().map(TransactionsDTO::getDescription).toList());
	}

	/**
	 * The write-only updates return before WBServer applies them, so the read back waits for it.
	 */
	static void awaitDetails(String custNum, Predicate<CustomerDetailsDTO> seen) throws Exception {
		for (int i = 0; i < 50 && !seen.test(WBClient.scrapeCustomerDetails(custNum)); i++)
			Thread.sleep(200);
		assertTrue(seen.test(WBClient.scrapeCustomerDetails(custNum)));
	}

	@Test
	void updatesAreAppliedAndReadBack() throws Throwable {
		WBClient.updateConsentAsNo("1016534");
		awaitDetails("1016534", d -> "no".equals(d.getConsent()));
		WBClient.updateConsentAsExpressed("1016534");
		awaitDetails("1016534", d -> "expressed".equals(d.getConsent()));
		WBClient.updateConsentAsOperational("1016534");
		awaitDetails("1016534", d -> "operational".equals(d.getConsent()));
		WBClient.updateCustStatusActive("1015981");
		awaitDetails("1015981", d -> "active".equals(d.getStatus()));

		String printed = TestServices.printed(() -> WBClient.main(new String[0]));
		String email = WBClient.scrapeCustomerDetails("1015981").getEmail();
		assertTrue(email.startsWith("qa.user+"), email);
		assertTrue(printed.contains("Updated Customer Email as " + email + " for 1015981"), printed);
	}

	@Test
	void unknownCustomerGetsNullAnswerWithoutWaitingForTimeout() throws Exception {
		long start = System.currentTimeMillis();
		assertNull(WBClient.scrapeCustomerDetails("9999999"));
		assertNull(WBClient.updateEmailAddress("9999999"));
		assertTrue(System.currentTimeMillis() - start < 60000);
	}
}
