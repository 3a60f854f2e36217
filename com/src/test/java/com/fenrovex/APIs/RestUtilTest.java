/*
 * Checks each RestUtil read and update against the token service and the WB API service that
 * TestServices starts, using fixed customer numbers whose data the service returns. Amounts
 * compare as whole numbers, as the DTOs hold them. Products are matched by joint type and name in
 * list order, so a change to RestUtil's sorting or filtering shows up as a list mismatch. Update
 * tests write through RestUtil and then read the same customer back. They share that service's
 * state with the other test classes in the JVM.
 */
package com.fenrovex.APIs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrovex.TestServices;
import com.fenrovex.dto.CustomerDetailsDTO;
import com.fenrovex.dto.LinkedAccountDTO;
import com.fenrovex.dto.ProductDetailsDTO;
import com.fenrovex.dto.ProductFullDetailsDTO;
import com.fenrovex.dto.ScheduledTransfersDTO;
import com.fenrovex.dto.TFSAContractInformationDTO;
import com.fenrovex.dto.TransactionsDTO;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each RestUtil call against the token service and the WB API stand-in (stubs/).
 */
class RestUtilTest {

	/**
	 * JUnit makes one test instance per test method by default, so any state this RestUtil keeps
	 * between calls lasts for one test only.
	 */
	RestUtil rest = new RestUtil();

	@BeforeAll
	static void services() throws Exception {
		TestServices.start();
	}

	static List<String> names(List<ProductDetailsDTO> products) {
		// Joins each product's joint type and name, e.g. "Joint:Joint Savings 5", so one list
		// assertion checks both values and their order.
		return products.stream().map(p -> p.getJointType() + ":" + p.getProdName()).toList();
	}

	@Test
	void customerDetailsComeFromTheActiveAddress() {
		CustomerDetailsDTO dto = rest.retriveWBCustomerDetails("1008218");
		assertEquals("Alex", dto.getFirstName());
		assertEquals("Park", dto.getSurName());
		assertEquals("300 King St W", dto.getAddressLine1());
		assertEquals("9055550102", dto.getPrimaryPhoneNumber());
		assertEquals("mobile", dto.getSecondaryPhoneType());
		assertEquals("9055550302", dto.getThirdPhoneNumber());
		assertEquals("operational", dto.getConsent());
	}

	@Test
	void unknownCustomerFails() {
		// A number the service does not hold must throw IllegalStateException rather than return
		// an empty DTO.
		assertThrows(IllegalStateException.class, () -> rest.retriveWBCustomerDetails("9999999"));
	}

	@Test
	void scheduledTransfersOfCustomerAndJointOwnerNameTheirAccounts() throws Exception {
		List<ScheduledTransfersDTO> transfers = rest.retrievescheduledTransfer("1015817");
		assertEquals(6, transfers.size());
		ScheduledTransfersDTO first = transfers.get(0);
		assertEquals("High Rate Savings 1", first.getFromAccount());
		assertEquals("TFSA Savings 2", first.getToAccount());
		assertEquals("Monthly", first.getFrequency());
		// End dates come back reshaped from dashes to slashes.
		assertEquals("2023/01/15", first.getEndDate());
		// The next transfer is a Date, and both sides parse in the JVM's default time zone, so
		// they compare equal.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2022-02-15"), first.getNextTransfer());
		// An external account shows as its bank name followed by the last four digits of its
		// number, the same form the product lists use.
		assertEquals("Northern Bank0111", transfers.get(1).getToAccount());
		assertEquals("Once every 14 Days", transfers.get(1).getFrequency());
		assertEquals("Member Savings 1", transfers.get(2).getToAccount());
		assertEquals("Joint Savings 5", transfers.get(4).getFromAccount());
		assertEquals("Once", transfers.get(4).getFrequency());
		// isTrashcan is true on every transfer this customer has.
		assertTrue(transfers.stream().allMatch(ScheduledTransfersDTO::isTrashcan));
		// A second call starts afresh instead of adding to the first call's transfers.
		assertEquals(6, rest.retrievescheduledTransfer("1015817").size());
	}

	@Test
	void linkedAccountsAreMaskedAndDeletableOnlyWhenTwoOrMore() {
		List<LinkedAccountDTO> two = rest.retrieveLinkedAccounts("1015817");
		// Each number shows as 13 x's followed by its last four digits.
		assertEquals(List.of("xxxxxxxxxxxxx0111", "xxxxxxxxxxxxx0012"), two.stream().map(LinkedAccountDTO::getAccountNum).toList());
		assertEquals("Lakeside Credit Union", two.get(1).getBankName());
		// Serial numbers follow list order from 1, so the second account has 2.
		assertEquals(2, two.get(1).getSerialNum());
		assertTrue(two.get(0).isTrashCan());
		// The test's rule is that a customer with fewer than two linked accounts cannot delete
		// one, so this customer's first entry has no trash can.
		assertFalse(rest.retrieveLinkedAccounts("1015981").get(0).isTrashCan());
	}

	@Test
	void allProductsListHoldsOwnJointMemberAndExternalAccounts() {
		List<ProductDetailsDTO> all = rest.retrieveAllProductsList("1015817");
		// The order is own products, then the joint product, then member accounts, then external
		// accounts, each named as in the transfers test.
		assertEquals(List.of("None:High Rate Savings 1", "None:TFSA Savings 2", "None:Fixed Rate GIC 3", "None:Tax Free Savings GIC 4",
				"Joint:Joint Savings 5", "MemberTransfer:Member Savings 1", "MemberTransfer:Tax Free Savings GIC 4",
				"External Account:Northern Bank0111", "External Account:Lakeside Credit Union0012"), names(all));
		assertEquals(3101, all.get(2).getContractNumber());
		// The joint product carries contract number 0, while the third own product has 3101.
		assertEquals(0, all.get(4).getContractNumber());
		// The last external account's id is its serial number 2, matching the linked accounts
		// list.
		assertEquals(2, all.get(8).getId());
	}

	@Test
	void wbProductsListFiltersMemberAccountsOnlyWithoutToken() {
		// Member Savings shares the joint product's category, so only the token overload keeps it.
		assertEquals(List.of("None:High Rate Savings 1", "None:TFSA Savings 2", "None:Fixed Rate GIC 3", "None:Tax Free Savings GIC 4",
				"Joint:Joint Savings 5", "MemberTransfer:Tax Free Savings GIC 4"), names(rest.retrieveWBProductsList("1015817")));
		List<String> withToken = names(rest.retrieveWBProductsList("1015817", rest.getToken("1015817")));
		// Seven entries: the six of the plain call plus Member Savings 1 at index 5, before the
		// member GIC.
		assertEquals(7, withToken.size());
		assertEquals("MemberTransfer:Member Savings 1", withToken.get(5));
		// With no joint product, a member account gets in only while the list holds one entry at most.
		assertEquals(4, names(rest.retrieveWBProductsList("1008218")).size());
	}

	@Test
	void fullProductDetailsFillDemandAndTermProducts() {
		List<ProductFullDetailsDTO> products = rest.retrieveWBProductFullDetails("1015817");
		// One full entry for each of the five own and joint products in the lists above.
		assertEquals(5, products.size());
		ProductFullDetailsDTO savings = products.get(0);
		assertEquals(152075, savings.getCurrentBalance());
		// Available funds are the current balance less funds on hold: 152075 - 2000 = 150075.
		assertEquals(150075, savings.getAvailableFunds());
		assertEquals(2000, savings.getFundsOnHold());
		// Its last interest cycle is years old, so no interest figures are shown.
		assertEquals(0, savings.getInterestETY());
		ProductFullDetailsDTO tfsa = products.get(1);
		assertEquals(6000, tfsa.getInterestETY());
		assertEquals(11035, tfsa.getInterestELY());
		assertEquals("TF701", tfsa.getTFSAContractNumber());
		ProductFullDetailsDTO gic = products.get(2);
		assertEquals("2 Years", gic.getRenewalFrequency());
		assertEquals("No", gic.getRedeemable());
		assertEquals(275, gic.getInterestRate());
		// Only the tax-free products carry the TFSA contract number, so the plain GIC has null.
		assertNull(gic.getTFSAContractNumber());
		assertEquals("Tax Free Savings GIC 4", products.get(3).getProdName());
		assertEquals("365 Days", products.get(3).getRenewalFrequency());
		// The tax-free GIC shares the TFSA savings account's contract number, TF701.
		assertEquals("TF701", products.get(3).getTFSAContractNumber());
	}

	@Test
	void tfsaContractInformation() {
		TFSAContractInformationDTO plan = rest.retrieveTFSAContractInformations("1015817").get(0);
		assertEquals("TFSA", plan.getType());
		assertEquals("John Doe", plan.getHoldersName());
		assertEquals(1050100, plan.getBalance());
		assertEquals(120050, plan.getWithdrawalsYTD());
	}

	@Test
	void transactionsAreFilteredAndNewestFirst() {
		// Arguments are the customer, the from and to dates as yyyy-MM-dd, then the three account
		// selectors DMDS, 1 and hrs, all passed as strings.
		List<TransactionsDTO> txns = rest.retrieveTransations("1018910", "2021-12-01", "2022-01-10", "DMDS", "1", "hrs");
		assertEquals(List.of("Grocery store", "Transfer in"), txns.stream().map(TransactionsDTO::getDescription).toList());
		// Money out stays negative, and money in on the same row is 0.
		assertEquals(-8640, txns.get(0).getMoneyOut());
		assertEquals(0, txns.get(0).getMoneyIn());
		assertEquals(40000, txns.get(1).getMoneyIn());
		assertEquals(389525, txns.get(1).getBalance());
		// Another customer over a wider window returns its two rows for the same selectors, again
		// newest first.
		assertEquals(List.of("Hydro bill", "Payroll deposit"), rest.retrieveTransations("1015817", "2000-03-03", "2021-11-03", "DMDS",
				"1", "hrs").stream().map(TransactionsDTO::getDescription).toList());
		// The TFAV, 2 and tfsahrs selectors pick the tax-free account's rows instead: one row in
		// this window.
		assertEquals(1, rest.retrieveTransations("1015817", "2000-03-03", "2022-12-31", "TFAV", "2", "tfsahrs").size());
	}

	@Test
	void consentUpdatesAreReadBack() {
		// Each update is read straight back with no waiting. The WBClient updates in WBClientTest,
		// by contrast, return before they are applied.
		rest.updateConsentAsNo("1016534");
		assertEquals("no", rest.retriveWBCustomerDetails("1016534").getConsent());
		rest.updateConsentAsExpressed("1016534");
		assertEquals("expressed", rest.retriveWBCustomerDetails("1016534").getConsent());
		rest.updateConsentAsOperational("1016534");
		assertEquals("operational", rest.retriveWBCustomerDetails("1016534").getConsent());
	}

	@Test
	void statusAndEmailUpdatesAreReadBack() {
		// This first assertion needs 1015981 still inactive. That holds only while no earlier test
		// in the JVM has activated it, as WBClientTest does.
		assertEquals("inactive", rest.retriveWBCustomerDetails("1015981").getStatus());
		assertEquals("active", rest.updateCustStatusActive("1015981").getStatus());
		assertEquals("active", rest.retriveWBCustomerDetails("1015981").getStatus());

		// updateEmailAddress returns the new address it set, and the read back must hold the same
		// one.
		String email = rest.updateEmailAddress("1015981");
		assertTrue(email.matches("qa\\.user\\+\\d+@mail\\.example"), email);
		assertEquals(email, rest.retriveWBCustomerDetails("1015981").getEmail());
	}

	@Test
	void permanentPasswordNeedsTheCurrentOne() {
		// The first call replaces the current password, so repeating it with the old one must
		// fail, and only the new one is accepted afterwards.
		rest.updatePermanentPassword("1018910", "Welcome5!", "N3w-Secret");
		assertThrows(IllegalStateException.class, () -> rest.updatePermanentPassword("1018910", "Welcome5!", "Other-1"));
		rest.updatePermanentPassword("1018910", "N3w-Secret", "Other-1");
	}
}
