/*
 * Runs each manual driver's main or helper as its user would, after TestServices has started the
 * token service and the WB API service once for the JVM, and checks what the driver prints or
 * returns. Printed output is caught by TestServices.printed, which swaps System.out only for the
 * run, so each assertion matches a substring of the caught text and passes that text as its
 * failure message. The cipher test also builds a key store under a folder named C: and removes
 * that folder tree afterwards.
 */
package com.fenrovex.APIs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ctc.ctfs.dss.encrypt.EncryptionManager;
import com.fenrovex.TestServices;
import com.fenrovex.WBRequests.WBActionHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The manual drivers, run as their users run them, against the token service and the stand-in.
 */
class DriversTest {

	@BeforeAll
	static void services() throws Exception {
		// Guarded by TestServices' started flag, so every test class may call it and only the
		// first call starts the services and sets the system properties the drivers read.
		TestServices.start();
	}

	@Test
	void actionHelperMainPrintsTransactions() throws Throwable {
		String out = TestServices.printed(() -> WBActionHelper.main(new String[0]));
		// The expected text follows BeanFunctions.serializeBeanForDisplay's "Name [prop=value,
		// ...]" form. Only the start of the first entry and the tail of the last are matched, so
		// the date between them is left unchecked.
		assertTrue(out.contains("data is [TransactionsDTO [balance=380885, date="), out);
		assertTrue(out.contains("description=Transfer in, moneyIn=40000, moneyOut=0]]"), out);
	}

	@Test
	void testMainPrintsProductNamesAndGetCustomerTheCustomer() throws Throwable {
		String out = TestServices.printed(() -> com.fenrovex.APIs.Test.main(new String[0]));
		// The newline separators require the three names on consecutive lines in this order, so
		// merged or reordered lines fail the match.
		assertTrue(out.contains("Fixed Rate GIC 3\nTax Free Savings GIC 4\nJoint Savings 5\n"), out);
		// getCustomer takes no arguments, so a method reference to it fits TestServices.Run
		// directly.
		out = TestServices.printed(com.fenrovex.APIs.Test::getCustomer);
		assertTrue(out.contains("\"surname\": \"Park\""), out);
		out = TestServices.printed(com.fenrovex.APIs.pojos.Test::getCustomer);
		assertTrue(out.contains("\"name\": \"Alex\""), out);
	}

	@Test
	void pojosTestMainPrintsFifthScheduledTransferAmount() throws Throwable {
		String out = TestServices.printed(() -> com.fenrovex.APIs.pojos.Test.main(new String[0]));
		// trim drops the trailing newline, so the last printed line must be exactly 500.0.
		assertTrue(out.trim().endsWith("\n500.0"), out);
	}

	@Test
	void testingMainExpressesConsent() throws Throwable {
		// Nothing main prints is checked; its effect is seen through a fresh RestUtil read of
		// customer 1015981's consent. That customer is also changed in RestUtilTest and
		// WBClientTest, and all of them share the one service per JVM.
		Testing.main(new String[0]);
		assertEquals("expressed", new RestUtil().retriveWBCustomerDetails("1015981").getConsent());
		assertEquals("Sam R", new Testing().getCustomerDetails("987654").getCuustomerName());
	}

	@Test
	void retrieveScheduledTransferPrintsTransactions() throws Throwable {
		String out = TestServices.printed(() -> RetrieveScheduledTransfer.main(new String[0]));
		// The surrounding newlines require 200 to stand on a line of its own.
		assertTrue(out.contains("\n200\n"), out);
		assertTrue(out.contains("\"description\": \"Hydro bill\""), out);
	}

	/**
	 * generateCipherText reads C:/certificates/pan.jks, which on Linux is relative to the working
	 * folder.
	 */
	@Test
	void cipherTextForCustomerNumber() throws Exception {
		// The Files.walk in the finally block starts at this relative folder, so the cleanup
		// removes everything created under it, the key store included.
		File drive = new File("C:");
		try {
			// While no key store exists, generateCipherText must fail with a RuntimeException, so
			// a pass shows that the later cipher comes from the store made here.
			assertThrows(RuntimeException.class, () -> new EncryptionTest().generateCipherText("1015817"));
			Files.createDirectories(Path.of("C:/certificates"));
			// The store uses the JVM's default key store type and holds an RSA key pair under
			// alias devpan. The EncryptionManager below opens it with the same type and password.
			TestServices.keytool("-genkeypair", "-alias", "devpan", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=pan",
					"-storetype", KeyStore.getDefaultType(), "-keystore", "C:/certificates/pan.jks", "-storepass", "<keystore-password>");
			String cipher = new EncryptionTest().generateCipherText("1015817");
			EncryptionManager em = new EncryptionManager("C:/certificates/pan.jks", "<keystore-password>", KeyStore.getDefaultType());
			// Decrypting with the same store and alias must give back the plain customer number, a
			// round trip through the one key pair.
			assertEquals("1015817", em.decrypt(cipher, "devpan"));
		} finally {
			try (Stream<Path> files = Files.walk(drive.toPath())) {
				// Reverse order lists children before their folders, so each folder is already
				// empty when File.delete reaches it.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}
}
