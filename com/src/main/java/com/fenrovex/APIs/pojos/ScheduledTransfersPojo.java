/*
 * Holds one future-dated transfer read by RestExtention.getfutureDatedTransactions. The from
 * account is fromCustomerNumber, type and id, and the to account is toCustomerNumber, toType and
 * toId. getFromAccountName and getToAccountName look these triples up, first in
 * internalProductList and then in externalLinkedAccounts.
 */
package com.fenrovex.APIs.pojos;

/**
 * Future-dated transfer data holder. The from and to accounts are each named by customer number,
 * type and id; frequency counts periods ("days", "weeks", "months" or "years"). Dates are
 * "yyyy-MM-dd" strings.
 */
public class ScheduledTransfersPojo {

	private int jntDtaNo;
	/**
	 * Held as an int, while getAccountName compares String values with equals, so a caller
	 * converts with String.valueOf. 1008218 becomes "1008218", which matches only a custNum
	 * written without leading zeros or spaces.
	 */
	private int fromCustomerNumber;
	private String transactionType;
	private String type;
	private int id;
	private int toCustomerNumber;
	private String toType;
	private int toId;
	/**
	 * A double holds the nearest binary value, so 0.1 + 0.2 gives 0.30000000000000004, and exact
	 * comparison of amounts can fail.
	 */
	private double amount;
	/**
	 * With frequency 2 and period "weeks", the transfer repeats every two weeks. 0 is what Jackson
	 * leaves when the key is absent.
	 */
	private int frequency;
	private String period;
	/**
	 * Fixed-width yyyy-MM-dd strings sort lexically in date order, so compareTo orders startDate,
	 * expiryDate and nextTransfer without parsing them.
	 */
	private String startDate;
	private String expiryDate;
	private String nextTransfer;

	public int getJntDtaNo() {
		return jntDtaNo;
	}
	public void setJntDtaNo(int jntDtaNo) {
		this.jntDtaNo = jntDtaNo;
	}
	public int getFromCustomerNumber() {
		return fromCustomerNumber;
	}
	public void setFromCustomerNumber(int fromCustomerNumber) {
		this.fromCustomerNumber = fromCustomerNumber;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getToCustomerNumber() {
		return toCustomerNumber;
	}
	public void setToCustomerNumber(int toCustomerNumber) {
		this.toCustomerNumber = toCustomerNumber;
	}
	public String getToType() {
		return toType;
	}
	public void setToType(String toType) {
		this.toType = toType;
	}
	public int getToId() {
		return toId;
	}
	public void setToId(int toId) {
		this.toId = toId;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public String getNextTransfer() {
		return nextTransfer;
	}
	public void setNextTransfer(String nextTransfer) {
		this.nextTransfer = nextTransfer;
	}
}
