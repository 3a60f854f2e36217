/*
 * Holds one registered plan as a data bean. It covers contract and fund, holder identity and
 * dates, a contribution amount for each part of the year, minimum and maximum amounts, pay
 * schedule and due date, balance and totals, and a destination customer, id and type. Every field
 * is public and also has a getter and setter that read or write it directly, so code may use
 * either route and both see the same value.
 */
package com.fenrovex.APIs.pojos;

public class RegisteredPlans {
	
	
	
	
    /**
     * With public fields and setters that only assign, nothing keeps values consistent. For
     * example, maximumAmount may be set below minimumAmount and nothing here notices.
     */
    public String contract;
    public double contributionFirstPartOfTheYear;
    public double contributionSecondPartOfTheYear;
    public String description;
    public String fund;
    /**
     * holderBirthDate, holderDeathDate, opened and paydueDate are raw strings with no format
     * enforced here, so comparing or sorting them needs parsing first.
     */
    public String holderBirthDate;
    public String holderDeathDate;
    public String holderName;
    /**
     * holderSIN is a String, which keeps any leading zeros a numeric field would drop.
     */
    public String holderSIN;
    public String holderSurname;
    public String locked;
    public double maximumAmount;
    public double minimumAmount;
    public String opened;
    public String paySchedule;
    public String paydueDate;
    /**
     * planBalance, totalContribution and ytdTFSAWithdrawals are strings, while the contribution
     * and limit amounts are doubles. Arithmetic across them therefore needs an explicit parse.
     */
    public String planBalance;
    public double rifElection;
    public int rifPyment;
    /**
     * toCustomerNumber and toId are primitives defaulting to 0, so an unset target cannot be told
     * apart from one set to 0.
     */
    public int toCustomerNumber;
    public int toId;
    /**
     * toType is declared Object, so callers of getToType must check and cast whatever was stored;
     * it is null until set.
     */
    public Object toType;
    public String totalContribution;
    public String type;
    public String ytdTFSAWithdrawals;
    
	public String getContract() {
		return contract;
	}
	public void setContract(String contract) {
		this.contract = contract;
	}
	public double getContributionFirstPartOfTheYear() {
		return contributionFirstPartOfTheYear;
	}
	public void setContributionFirstPartOfTheYear(double contributionFirstPartOfTheYear) {
		this.contributionFirstPartOfTheYear = contributionFirstPartOfTheYear;
	}
	public double getContributionSecondPartOfTheYear() {
		return contributionSecondPartOfTheYear;
	}
	public void setContributionSecondPartOfTheYear(double contributionSecondPartOfTheYear) {
		this.contributionSecondPartOfTheYear = contributionSecondPartOfTheYear;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getFund() {
		return fund;
	}
	public void setFund(String fund) {
		this.fund = fund;
	}
	public String getHolderBirthDate() {
		return holderBirthDate;
	}
	public void setHolderBirthDate(String holderBirthDate) {
		this.holderBirthDate = holderBirthDate;
	}
	public String getHolderDeathDate() {
		return holderDeathDate;
	}
	public void setHolderDeathDate(String holderDeathDate) {
		this.holderDeathDate = holderDeathDate;
	}
	public String getHolderName() {
		return holderName;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public String getHolderSIN() {
		return holderSIN;
	}
	public void setHolderSIN(String holderSIN) {
		this.holderSIN = holderSIN;
	}
	public String getHolderSurname() {
		return holderSurname;
	}
	public void setHolderSurname(String holderSurname) {
		this.holderSurname = holderSurname;
	}
	public String getLocked() {
		return locked;
	}
	public void setLocked(String locked) {
		this.locked = locked;
	}
	public double getMaximumAmount() {
		return maximumAmount;
	}
	public void setMaximumAmount(double maximumAmount) {
		this.maximumAmount = maximumAmount;
	}
	public double getMinimumAmount() {
		return minimumAmount;
	}
	public void setMinimumAmount(double minimumAmount) {
		this.minimumAmount = minimumAmount;
	}
	public String getOpened() {
		return opened;
	}
	public void setOpened(String opened) {
		this.opened = opened;
	}
	public String getPaySchedule() {
		return paySchedule;
	}
	public void setPaySchedule(String paySchedule) {
		this.paySchedule = paySchedule;
	}
	public String getPaydueDate() {
		return paydueDate;
	}
	public void setPaydueDate(String paydueDate) {
		this.paydueDate = paydueDate;
	}
	public String getPlanBalance() {
		return planBalance;
	}
	public void setPlanBalance(String planBalance) {
		this.planBalance = planBalance;
	}
	public double getRifElection() {
		return rifElection;
	}
	public void setRifElection(double rifElection) {
		this.rifElection = rifElection;
	}
	/**
	 * The getter and setter keep the field's spelling exactly, so bean introspection reports the
	 * property as rifPyment.
	 */
	public int getRifPyment() {
		return rifPyment;
	}
	public void setRifPyment(int rifPyment) {
		this.rifPyment = rifPyment;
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
	public Object getToType() {
		return toType;
	}
	public void setToType(Object toType) {
		this.toType = toType;
	}
	public String getTotalContribution() {
		return totalContribution;
	}
	public void setTotalContribution(String totalContribution) {
		this.totalContribution = totalContribution;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getYtdTFSAWithdrawals() {
		return ytdTFSAWithdrawals;
	}
	public void setYtdTFSAWithdrawals(String ytdTFSAWithdrawals) {
		this.ytdTFSAWithdrawals = ytdTFSAWithdrawals;
	}
    
    
    

}
