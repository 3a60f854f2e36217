/*
 * Checks the queue on its own, each test on an H2 in-memory database named after the test, so ids
 * and rows never mix between tests.
 */
package com.fenrovex.oraclerequests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

class SerialOracleRequestsTest {

	SerialOracleRequests queue(TestInfo test) {
		// Drops non-word characters, e.g. "eachRequestIsHandedOutOnceOldestFirst(TestInfo)"
		// becomes "eachRequestIsHandedOutOnceOldestFirstTestInfo". DB_CLOSE_DELAY=-1 keeps the
		// database alive between the connections each queue call opens and closes.
		System.setProperty("wb.queue.url", "jdbc:h2:mem:" + test.getDisplayName().replaceAll("\\W", "") + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
		// The constructor runs schema.sql once per URL in the JVM, so each fresh URL gets its own
		// table.
		return new SerialOracleRequests();
	}

	@Test
	void eachRequestIsHandedOutOnceOldestFirst(TestInfo test) throws Exception {
		SerialOracleRequests client = queue(test);
		long first = client.writeRequest("first", 65);
		long second = client.writeRequest("second", 68);
		SerialOracleRequests server = new SerialOracleRequests(SerialOracleRequests.SERVER_TYPE.VALMETRO);
		// Both servers share the database. The conditional update from NEW to TAKEN lets each take
		// a different request.
		SerialOracleRequests otherServer = new SerialOracleRequests(SerialOracleRequests.SERVER_TYPE.VALMETRO);
		Object[] req = server.readRequest();
		assertEquals(first, req[0]);
		assertEquals("first", req[1]);
		req = otherServer.readRequest();
		assertEquals(second, req[0]);
		assertEquals("second", req[1]);
		// Both requests are now TAKEN, so none is left waiting.
		assertNull(server.readRequest());
	}

	@Test
	void answersAreReadUnderTheirIdNullIncludedElseTimeOut(TestInfo test) throws Exception {
		SerialOracleRequests client = queue(test);
		long a = client.writeRequest("a", 67);
		long b = client.writeRequest("b", 67);
		long unanswered = client.writeRequest("c", 67);
		SerialOracleRequests server = new SerialOracleRequests(SerialOracleRequests.SERVER_TYPE.VALMETRO);
		server.writeResponse(b, "answer to b");
		// Answers may be written in any order and may be null. readResponse tells a stored null
		// from no answer by the DONE status.
		server.writeResponse(a, null);
		assertEquals("answer to b", client.readResponse(b, 1000));
		assertNull(client.readResponse(a, 1000));
		// c never gets an answer, so readResponse polls until 300 ms pass and then throws.
		assertThrows(Exception.class, () -> client.readResponse(unanswered, 300));
	}
}
