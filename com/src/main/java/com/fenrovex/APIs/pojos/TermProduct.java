/*
 * Holds one term product record. It covers amounts, balance and accrual values, contract details,
 * interest frequency, period and destination product, maturity, start and opening dates, renewal
 * count, status, a third-party flag and year-to-date paid amounts. Each field is private and
 * reached only through its getter and setter, which store and return values unchanged.
 */
package com.fenrovex.APIs.pojos;

public class TermProduct {
    /**
     * accr is a primitive double defaulting to 0.0, while cmpAccr and most amounts, including
     * amount, balance, origAmt and rate, are strings. Sums or comparisons across them need
     * parsing.
     */
    private double accr;
    private String amount;
    private String balance;
    private String benefit;
    private String category;
    private String cmpAccr;
    private String contract;
    private String contractType;
    private String description;
    /**
     * funds is a String, but getFunds returns it typed as Object. Callers therefore need a cast to
     * use it as text, while setFunds still accepts only a String.
     */
    private String funds;
    private String hearFrom;
    private int id;
    /**
     * intFreq and termFreq are ints defaulting to 0, whereas intPer and termPer are strings that
     * stay null until set.
     */
    private int intFreq;
    private String intPer;
    private String intendedUse;
    /**
     * interestMethod is typed Object, so whatever is stored comes back untyped and must be checked
     * before a cast.
     */
    private Object interestMethod;
    /**
     * interestToProdId is an int defaulting to 0, so an unset value and one pointing at id 0 look
     * alike.
     */
    private int interestToProdId;
    private String interestToProdType;
    /**
     * maturityDate, nextInt, opened and startDate are held as plain strings; nothing here parses
     * or orders them.
     */
    private String maturityDate;
    private String nextInt;
    private String opened;
    private String origAmt;
    private String rate;
    private String redeemable;
    /**
     * getRenwlCount and setRenwlCount keep the field's spelling, so the bean property is
     * renwlCount.
     */
    private int renwlCount;
    private String startDate;
    private String status;
    private int termFreq;
    private String termPer;
    /**
     * thirdParty is read through isThirdParty, the boolean getter form, and defaults to false
     * until set.
     */
    private boolean thirdParty;
    private String type;
    /**
     * ytdPaid and ytdPaidLast are strings like the other amounts, so they are returned exactly as
     * stored, with no rounding or formatting.
     */
    private String ytdPaid;
    private String ytdPaidLast;
	public double getAccr() {
		return accr;
	}
	public void setAccr(double accr) {
		this.accr = accr;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getBenefit() {
		return benefit;
	}
	public void setBenefit(String benefit) {
		this.benefit = benefit;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getCmpAccr() {
		return cmpAccr;
	}
	public void setCmpAccr(String cmpAccr) {
		this.cmpAccr = cmpAccr;
	}
	public String getContract() {
		return contract;
	}
	public void setContract(String contract) {
		this.contract = contract;
	}
	public String getContractType() {
		return contractType;
	}
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Object getFunds() {
		return funds;
	}
	public void setFunds(String funds) {
		this.funds = funds;
	}
	public String getHearFrom() {
		return hearFrom;
	}
	public void setHearFrom(String hearFrom) {
		this.hearFrom = hearFrom;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIntFreq() {
		return intFreq;
	}
	public void setIntFreq(int intFreq) {
		this.intFreq = intFreq;
	}
	public String getIntPer() {
		return intPer;
	}
	public void setIntPer(String intPer) {
		this.intPer = intPer;
	}
	public String getIntendedUse() {
		return intendedUse;
	}
	public void setIntendedUse(String intendedUse) {
		this.intendedUse = intendedUse;
	}
	public Object getInterestMethod() {
		return interestMethod;
	}
	public void setInterestMethod(Object interestMethod) {
		this.interestMethod = interestMethod;
	}
	public int getInterestToProdId() {
		return interestToProdId;
	}
	public void setInterestToProdId(int interestToProdId) {
		this.interestToProdId = interestToProdId;
	}
	public String getInterestToProdType() {
		return interestToProdType;
	}
	public void setInterestToProdType(String interestToProdType) {
		this.interestToProdType = interestToProdType;
	}
	public String getMaturityDate() {
		return maturityDate;
	}
	public void setMaturityDate(String maturityDate) {
		this.maturityDate = maturityDate;
	}
	public String getNextInt() {
		return nextInt;
	}
	public void setNextInt(String nextInt) {
		this.nextInt = nextInt;
	}
	public String getOpened() {
		return opened;
	}
	public void setOpened(String opened) {
		this.opened = opened;
	}
	public String getOrigAmt() {
		return origAmt;
	}
	public void setOrigAmt(String origAmt) {
		this.origAmt = origAmt;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getRedeemable() {
		return redeemable;
	}
	public void setRedeemable(String redeemable) {
		this.redeemable = redeemable;
	}
	public int getRenwlCount() {
		return renwlCount;
	}
	public void setRenwlCount(int renwlCount) {
		this.renwlCount = renwlCount;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public int getTermFreq() {
		return termFreq;
	}
	public void setTermFreq(int termFreq) {
		this.termFreq = termFreq;
	}
	public String getTermPer() {
		return termPer;
	}
	public void setTermPer(String termPer) {
		this.termPer = termPer;
	}
	public boolean isThirdParty() {
		return thirdParty;
	}
	public void setThirdParty(boolean thirdParty) {
		this.thirdParty = thirdParty;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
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
