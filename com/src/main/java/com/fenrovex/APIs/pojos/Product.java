/*
 * Carries one account product as a plain bean. It holds balances and hold amount, category and
 * type, contract and id numbers, rate, MICR, routing and transit numbers, and three flags. Each
 * field has only a plain getter and setter, with no checks or derived values.
 */
package com.fenrovex.APIs.pojos;

public class Product {
	
	/**
	 * availableBalance, balance and holdAmount are boxed Double, so they stay null until set. rate
	 * and the int fields default to 0 and cannot signal absence.
	 */
	private Double availableBalance;
	private Double balance;
	private String category;
	private int contractNumber;
	private String description;
	/**
	 * Its accessors are iseStatementFlag and seteStatementFlag. With a lowercase first letter
	 * before an uppercase one, JavaBeans introspection reads them as the property eStatementFlag.
	 */
	private boolean eStatementFlag; 
	private String fund;
	private Double holdAmount;
	private int id;
	private int lineOfCredit;
	/**
	 * micrAcctNumber, routeNumber and transitNumber are strings, so any leading zeros they hold
	 * are kept as given.
	 */
	private String micrAcctNumber;
	private double rate;
	private String routeNumber;
	private boolean transferFromFlag;
	private boolean transferToFlag;
	private String transitNumber;
	private String type;
	
	public Double getAvailableBalance() {
		return availableBalance;
	}
	/**
	 * A null argument is stored as is. Unboxing getAvailableBalance into a double afterwards
	 * throws NullPointerException.
	 */
	public void setAvailableBalance(Double availableBalance) {
		this.availableBalance = availableBalance;
	}
	public Double getBalance() {
		return balance;
	}
	public void setBalance(Double balance) {
		this.balance = balance;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public int getContractNumber() {
		return contractNumber;
	}
	public void setContractNumber(int contractNumber) {
		this.contractNumber = contractNumber;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean iseStatementFlag() {
		return eStatementFlag;
	}
	public void seteStatementFlag(boolean eStatementFlag) {
		this.eStatementFlag = eStatementFlag;
	}
	public String getFund() {
		return fund;
	}
	public void setFund(String fund) {
		this.fund = fund;
	}
	public Double getHoldAmount() {
		return holdAmount;
	}
	public void setHoldAmount(Double holdAmount) {
		this.holdAmount = holdAmount;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getLineOfCredit() {
		return lineOfCredit;
	}
	public void setLineOfCredit(int lineOfCredit) {
		this.lineOfCredit = lineOfCredit;
	}
	public String getMicrAcctNumber() {
		return micrAcctNumber;
	}
	public void setMicrAcctNumber(String micrAcctNumber) {
		this.micrAcctNumber = micrAcctNumber;
	}
	public double getRate() {
		return rate;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	public String getRouteNumber() {
		return routeNumber;
	}
	public void setRouteNumber(String routeNumber) {
		this.routeNumber = routeNumber;
	}
	public boolean isTransferFromFlag() {
		return transferFromFlag;
	}
	public void setTransferFromFlag(boolean transferFromFlag) {
		this.transferFromFlag = transferFromFlag;
	}
	public boolean isTransferToFlag() {
		return transferToFlag;
	}
	public void setTransferToFlag(boolean transferToFlag) {
		this.transferToFlag = transferToFlag;
	}
	public String getTransitNumber() {
		return transitNumber;
	}
	public void setTransitNumber(String transitNumber) {
		this.transitNumber = transitNumber;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
