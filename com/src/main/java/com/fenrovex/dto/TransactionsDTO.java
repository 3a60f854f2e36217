/*
 * Serializable row of an account transaction: a date, a description, and money in, money out and
 * running balance as longs. The date is set directly or parsed from yyyy-MM-dd. The balance can
 * also be set from a Double, which is first turned into text and then given to the same parser.
 * toString delegates to BeanFunctions.serializeBeanForDisplay.
 */
package com.fenrovex.dto;

import com.fenrovex.profile.BeanFunctions;
import com.fenrovex.profile.MiscFunctions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransactionsDTO implements Serializable{

	private static final long serialVersionUID = 5219303479669117409L;

	private Date date;
	private String description;
	private long moneyIn;
	private long moneyOut;
	private long balance;
	
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	/**
	 * Lenient parse: a month of 13 rolls into the next year and any trailing time text is ignored.
	 * A failure becomes a RuntimeException.
	 */
	public void setDate(String dateS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.date = sdf.parse(dateS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS=" + dateS, e);
		}
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public long getMoneyIn() {
		return moneyIn;
	}
	/**
	 * Amounts here use MiscFunctions.parseCurrency, like the other DTOs. With no long setters,
	 * text is the only way to set them.
	 */
	public void setMoneyIn(String moneyIn) {
		this.moneyIn = MiscFunctions.parseCurrency(moneyIn);
	}
	public long getMoneyOut() {
		return moneyOut;
	}
	public void setMoneyOut(String moneyOut) {
		this.moneyOut = MiscFunctions.parseCurrency(moneyOut);
	}
	public long getBalance() {
		return balance;
	}
	/**
	 * A bare call setBalance(null) does not compile, because it matches both this overload and the
	 * Double one; the caller must cast the null to pick one.
	 */
	public void setBalance(String balance) {
		this.balance = MiscFunctions.parseCurrency(balance);
	}
	public void setBalance(Double balanceS) {
		// String.valueOf uses Double's text form, so 1234.5 becomes "1234.5", 12345678.0 becomes
		// "1.2345678E7", and a null Double becomes the text "null" before it reaches
		// parseCurrency.
		this.balance = MiscFunctions.parseCurrency(String.valueOf(balanceS));		
	}
	public String toString() {
		return BeanFunctions.serializeBeanForDisplay(this);
	}
}
