/*
 * Holds one account transaction. It covers amount, running balance, the crint, drint and sfee
 * values, service charge, effective date, description, destination customer, id and type, tracer,
 * trancode and transaction amount. Fields are public and also exposed through getters and setters
 * that store and return them unchanged.
 */
package com.fenrovex.APIs.pojos;

public class Transaction {
	
	
    /**
     * All money values are primitive doubles, so unset ones read 0.0 and cannot be told from a
     * real zero. Doubles also round in binary, so a sum of amounts can differ from its decimal
     * total in the last places.
     */
    public double amount;
    public double balance;
    public double crint;
    public String description;
    public double drint;
    /**
     * effectiveDate is an unparsed string, so ordering transactions by it depends entirely on its
     * text format.
     */
    public String effectiveDate;
    public double serviceCharge;
    public double sfee;
    public int toCustomerNumber;
    public int toId;
    public String toType;
    public String tracer;
    public String trancode;
    public double txnAmount;
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public double getCrint() {
		return crint;
	}
	public void setCrint(double crint) {
		this.crint = crint;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public double getDrint() {
		return drint;
	}
	public void setDrint(double drint) {
		this.drint = drint;
	}
	public String getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public double getServiceCharge() {
		return serviceCharge;
	}
	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	public double getSfee() {
		return sfee;
	}
	public void setSfee(double sfee) {
		this.sfee = sfee;
	}
	public int getToCustomerNumber() {
		return toCustomerNumber;
	}
	public void setToCustomerNumber(int toCustomerNumber) {
		this.toCustomerNumber = toCustomerNumber;
	}
	public int getToId() {
		return toId;
	}
	public void setToId(int toId) {
		this.toId = toId;
	}
	public String getToType() {
		return toType;
	}
	public void setToType(String toType) {
		this.toType = toType;
	}
	public String getTracer() {
		return tracer;
	}
	public void setTracer(String tracer) {
		this.tracer = tracer;
	}
	public String getTrancode() {
		return trancode;
	}
	public void setTrancode(String trancode) {
		this.trancode = trancode;
	}
	public double getTxnAmount() {
		return txnAmount;
	}
	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}
    
    

}
