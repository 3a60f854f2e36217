/*
 * Holds one demand product as RestExtention.getDemandProductByTypeIDFunds reads it, from the
 * Demand path keyed by customer, type and id, with fund as a query parameter. Amounts, rate and
 * dates stay text, so reading cannot round them or fail to parse them. Any arithmetic or date
 * comparison needs the caller's own parsing.
 */
package com.fenrovex.APIs.pojos;

/**
 * Demand product data holder. Amounts, rate and dates are strings; cycledate1 is the last
 * interest cycle date, or empty when there is none.
 */
public class DemandProduct {

	private String type;
	private String contract;
	private String status;
	/**
	 * balance, availableBalance and holdAmount are kept as separate strings, and nothing here
	 * checks how they relate to each other.
	 */
	private String balance;
	private String availableBalance;
	private String holdAmount;
	private String rate;
	private String opened;
	private String cycledate1;
	private String ytdPaid;
	private String ytdPaidLast;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getContract() {
		return contract;
	}
	public void setContract(String contract) {
		this.contract = contract;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getAvailableBalance() {
		return availableBalance;
	}
	public void setAvailableBalance(String availableBalance) {
		this.availableBalance = availableBalance;
	}
	public String getHoldAmount() {
		return holdAmount;
	}
	public void setHoldAmount(String holdAmount) {
		this.holdAmount = holdAmount;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getOpened() {
		return opened;
	}
	public void setOpened(String opened) {
		this.opened = opened;
	}
	/**
	 * Callers meet two no-date cases: null when the key is absent, and the empty string when there
	 * is no cycle. Test with a null check before isEmpty.
	 */
	public String getCycledate1() {
		return cycledate1;
	}
	public void setCycledate1(String cycledate1) {
		this.cycledate1 = cycledate1;
	}
	public String getYtdPaid() {
		return ytdPaid;
	}
	public void setYtdPaid(String ytdPaid) {
		this.ytdPaid = ytdPaid;
	}
	public String getYtdPaidLast() {
		return ytdPaidLast;
	}
	public void setYtdPaidLast(String ytdPaidLast) {
		this.ytdPaidLast = ytdPaidLast;
	}
}
