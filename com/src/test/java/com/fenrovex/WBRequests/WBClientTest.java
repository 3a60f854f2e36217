/*
 * Runs WBServer's main loop on a daemon thread in this JVM and checks each WBClient call, which
 * goes through the request queue in the H2 in-memory database that TestServices selects. Reads
 * wait until the server writes the answer. Updates return at once, so their tests poll the
 * customer's details until the change shows. The daemon flag lets the JVM exit while the server
 * loop is still running. The last test hides the queue table for two seconds to check that the
 * loop survives failing polls.
 */
package com.fenrovex.WBRequests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrovex.TestServices;
import com.fenrovex.dto.CustomerDetailsDTO;
import com.fenrovex.dto.TransactionsDTO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * WBClient's calls through the request queue to WBServer's loop, which runs here on its own thread.
 */
class WBClientTest {

	/**
	 * Kept so the outage test can check that the loop thread is still alive.
	 */
	static Thread server;

	@BeforeAll
	static void server() throws Exception {
		// Sets wb.queue.url before the server thread starts, so server and client reach the same
		// in-memory queue.
		TestServices.start();
		server = new Thread(() -> WBServer.main(new String[0]));
		server.setDaemon(true);
		server.start();
	}

	@Test
	void everyReadRequestIsAnswered() throws Exception {
		assertEquals("Alex", WBClient.scrapeCustomerDetails("1008218").getFirstName());
		// These counts match RestUtilTest's direct calls, 6 and 9 for the two product lists, so
		// the queue passes the lists through whole.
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
		// The six filter arguments travel with the request, so switching to the TFAV, 2 and
		// tfsahrs selectors must change the rows returned.
		assertEquals(List.of("TFSA contribution"), WBClient.scrapeTransactions("1018910", "2021-12-01", "2022-01-10", "TFAV", "2",
				"tfsahrs").stream().map(TransactionsDTO::getDescription).toList());
	}

	/**
	 * The write-only updates return before WBServer applies them, so the read back waits for it.
	 */
	static void awaitDetails(String custNum, Predicate<CustomerDetailsDTO> seen) throws Exception {
		// Up to 50 polls 200 ms apart, about ten seconds, before the final check decides the
		// result.
		for (int i = 0; i < 50 && !seen.test(WBClient.scrapeCustomerDetails(custNum)); i++)
			Thread.sleep(200);
		// One more read after the loop, so a change first seen on the last poll still passes and a
		// change that never shows fails here.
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

		// WBClient.main sets a new email for 1015981 and prints it. The address is read back
		// afterwards to learn what was set.
		String printed = TestServices.printed(() -> WBClient.main(new String[0]));
		String email = WBClient.scrapeCustomerDetails("1015981").getEmail();
		assertTrue(email.startsWith("qa.user+"), email);
		assertTrue(printed.contains("Updated Customer Email as " + email + " for 1015981"), printed);
	}

	/**
	 * A customer the WB API doesn't hold fails the helper's steps, retry included, instead of
	 * leaving their results null as if they had run.
	 */
	@Test
	void unknownCustomerFailsTheHelperSteps() {
		WBActionHelper helper = new WBActionHelper();
		helper.setWBCustomerDetails();
		// process runs only the step chosen by setWBCustomerDetails, and an unknown customer must
		// make it throw.
		assertThrows(Exception.class, () -> helper.process("9999999"));
		helper.setTransactions();
		assertThrows(Exception.class, () -> helper.transactionsprocess("9999999", "2021-12-01", "2022-01-10", "DMDS", "1", "hrs"));
	}

	/**
	 * While the queue's table is away, every poll fails: the server waits between restarts and
	 * answers again once it is back.
	 */
	@Test
	void serverOutlivesBriefQueueOutage() throws Exception {
		assertEquals("Alex", WBClient.scrapeCustomerDetails("1008218").getFirstName());
		// Opens the queue database directly with the same default user and empty password that
		// SerialOracleRequests uses.
		try (Connection con = DriverManager.getConnection(System.getProperty("wb.queue.url"), "sa", "");
				Statement st = con.createStatement()) {
			// Renaming keeps the rows, so the table comes back with its contents when the outage
			// ends.
			st.execute("ALTER TABLE WB_REQUESTS RENAME TO WB_REQUESTS_AWAY");
			Thread.sleep(2000);
			st.execute("ALTER TABLE WB_REQUESTS_AWAY RENAME TO WB_REQUESTS");
		}
		// The thread must still run after the failed polls, and the next read shows that it
		// answers again.
		assertTrue(server.isAlive());
		assertEquals("Alex", WBClient.scrapeCustomerDetails("1008218").getFirstName());
	}
}
