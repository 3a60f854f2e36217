/*
 * Checks the conversions the DTO setters apply: amounts to cents through
 * MiscFunctions.parseCurrency, transfer frequencies to display text, end dates, and renewal terms.
 * The frequency helper first sets the text "before", so a unit the setter does not handle shows up
 * as that text left unchanged.
 */
package com.fenrovex.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fenrovex.profile.MiscFunctions;

import org.junit.jupiter.api.Test;

class DtoRulesTest {

	@Test
	void parseCurrencyGivesCents() {
		assertEquals(123456, MiscFunctions.parseCurrency("1234.56"));
		assertEquals(-2550, MiscFunctions.parseCurrency("-25.5"));
		assertEquals(1000000000, MiscFunctions.parseCurrency("1.0E7"));
		// 0.005 is half a cent, which HALF_UP rounds to 1.
		assertEquals(1, MiscFunctions.parseCurrency("0.005"));
		// The text "null" is no number, so BigDecimal throws NumberFormatException.
		assertThrows(NumberFormatException.class, () -> MiscFunctions.parseCurrency("null"));

		TransactionsDTO txn = new TransactionsDTO();
		txn.setBalance(Double.valueOf(12345678.9));
		// setBalance takes a Double and stores cents: 12345678.9 becomes 1234567890.
		assertEquals(1234567890, txn.getBalance());
	}

	@Test
	void scheduledTransferFrequencyIsShownByUnit() {
		// When the next date equals the end date the result is "Once", whatever the interval.
		assertEquals("Once", frequency(3, "weeks", "2022-01-10", "2022-01-10"));
		assertEquals("Once every 5 Days", frequency(5, "days", "2022-01-10", "2023-01-10"));
		// Weeks are shown as days: 2 weeks gives 14.
		assertEquals("Once every 14 Days", frequency(2, "weeks", "2022-01-10", "2023-01-10"));
		// An interval of one month reads "Monthly", and more months read "Once every N Months".
		assertEquals("Monthly", frequency(1, "months", "2022-01-10", "2023-01-10"));
		assertEquals("Once every 3 Months", frequency(3, "months", "2022-01-10", "2023-01-10"));
		assertEquals("Once every 2 Years", frequency(2, "years", "2022-01-10", "2023-01-10"));
		assertEquals("before", frequency(2, "fortnights", "2022-01-10", "2023-01-10"));
	}

	private static String frequency(int num, String unit, String next, String end) {
		ScheduledTransfersDTO dto = new ScheduledTransfersDTO();
		dto.setFrequency("before");
		dto.setFrequency(num, unit, next, end);
		return dto.getFrequency();
	}

	@Test
	void endDateAndRenewalFrequencyAreReshaped() {
		ScheduledTransfersDTO transfer = new ScheduledTransfersDTO();
		transfer.setEndDate("2023-01-15");
		assertEquals("2023/01/15", transfer.getEndDate());
		transfer.setEndDate1(transfer.getEndDate());
		// setEndDate1 accepts the slash form that getEndDate returns but throws on a dashed date.
		assertThrows(RuntimeException.class, () -> transfer.setEndDate1("2023-01-15"));

		ProductFullDetailsDTO product = new ProductFullDetailsDTO();
		product.setRenewalFrequency(18, "years");
		// The term does not pass straight through: 18 with years shows as 1 Years, and a months
		// term gives empty text.
		assertEquals("1 Years", product.getRenewalFrequency());
		product.setRenewalFrequency(365, "days");
		assertEquals("365 Days", product.getRenewalFrequency());
		product.setRenewalFrequency(6, "months");
		assertEquals("", product.getRenewalFrequency());
	}
}
