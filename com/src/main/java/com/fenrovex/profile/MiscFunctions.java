package com.fenrovex.profile;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MiscFunctions {

	/**
	 * Sleeps for the given milliseconds. An interrupt ends the sleep early and keeps the thread's
	 * interrupt flag set.
	 */
	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Turns a decimal amount into cents: "1234.56" gives 123456, "-25.5" gives -2550 and "1.0E7"
	 * gives 1000000000. Fractions of a cent are rounded half up. Text that is not a number throws
	 * NumberFormatException.
	 */
	public static long parseCurrency(String amount) {
		return new BigDecimal(amount.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
	}
}
