/*
 * Serializable full-detail view of one product account, holding money figures as long and dates as
 * Date. Most numeric fields have two setters: one stores a long unchanged, the other converts text
 * through MiscFunctions.parseCurrency. Each date field has a Date setter and a String setter that
 * parses yyyy-MM-dd. renewalFrequency and redeemable are derived by their own setters. Every
 * setter touches only its own field, so they can be called in any order.
 */
package com.fenrovex.dto;

import com.fenrovex.profile.MiscFunctions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductFullDetailsDTO implements Serializable{

	private static final long serialVersionUID = 5219303479669117405L;
	
	private String prodName;
	private String ProdType;
	private String category;
	private int id;
	private String status;
	/**
	 * When these amounts are set from text, their scale is whatever parseCurrency returns. The
	 * long setters store the number unchanged, so a caller that mixes both kinds of setter must
	 * pass longs on that same scale.
	 */
	private long currentBalance;
	private long availableFunds;
	private long interestRate;
	private long interestETY;
	private long interestELY;
	private Date openDate;
	private long fundsOnHold;
	private Date nextInterestPaymentDate;
	private String TFSAContractNumber;
	private long principalInvestment;
	private long originalDeposit;
	private long totalDeposit;
	private long interestPaidYTD;
	private Date interestCompounded;
	private String renewalFrequency;
	private Date startedOn;
	private Date maturityDate;
	private String redeemable;
	
	public long getCurrentBalance() {
		return currentBalance;
	}
	public void setCurrentBalance(long currentBalance) {
		this.currentBalance = currentBalance;
	}
	/**
	 * Java picks the overload from the argument's static type: a String argument comes here, and a
	 * long or int argument goes to the setter above.
	 */
	public void setCurrentBalance(String currentBalanceS) {
		this.currentBalance = MiscFunctions.parseCurrency(currentBalanceS);
	}
	public long getAvailableFunds() {
		return availableFunds;
	}
	public void setAvailableFunds(long availableFunds) {
		this.availableFunds = availableFunds;
	}
	public void setAvailableFunds(String availableFundsS) {
		this.availableFunds = MiscFunctions.parseCurrency(availableFundsS);
	}
	public long getInterestRate() {
		return interestRate;
	}
	public void setInterestRate(long interestRate) {
		this.interestRate = interestRate;
	}
	/**
	 * The rate goes through the same currency parser as the money fields, so rate text is scaled
	 * exactly as an amount would be.
	 */
	public void setInterestRate(String interestRateS) {
		this.interestRate = MiscFunctions.parseCurrency(interestRateS);
	}
	public long getInterestETY() {
		return interestETY;
	}
	public void setInterestETY(long interestETY) {
		this.interestETY = interestETY;
	}
	public void setInterestETY(String interestETYS) {
		this.interestETY = MiscFunctions.parseCurrency(interestETYS);
	}
	public long getInterestELY() {
		return interestELY;
	}
	public void setInterestELY(long interestELY) {
		this.interestELY = interestELY;
	}
	public void setInterestELY(String interestELYS) {
		this.interestELY = MiscFunctions.parseCurrency(interestELYS);
	}
	public Date getOpenDate() {
		return openDate;
	}
	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}
	/**
	 * A new SimpleDateFormat is built on each call because instances keep mutable parse state and
	 * must not be shared between threads. Parsing is lenient by default, so a month of 13 rolls
	 * into January of the following year. Parsing also stops after the pattern, so any trailing
	 * time text is ignored. The result is midnight in the JVM's default time zone. On failure the
	 * ParseException is wrapped in a RuntimeException whose message reads dueDateS=, in every date
	 * setter, so only the stack trace shows which field failed.
	 */
	public void setOpenDate(String openDateS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.openDate = sdf.parse(openDateS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS=" + openDateS, e);
		}
	}
	public Date getNextInterestPaymentDate() {
		return nextInterestPaymentDate;
	}
	public void setNextInterestPaymentDate(Date nextInterestPaymentDate) {
		this.nextInterestPaymentDate = nextInterestPaymentDate;
	}
	/**
	 * Uses the same lenient yyyy-MM-dd parsing and failure handling as setOpenDate(String).
	 */
	public void setNextInterestPaymentDate(String nextInterestPaymentDateS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.nextInterestPaymentDate = sdf.parse(nextInterestPaymentDateS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS=" + nextInterestPaymentDateS, e);
		}
	}
	public String getTFSAContractNumber() {
		return TFSAContractNumber;
	}
	public void setTFSAContractNumber(String tFSAContractNumber) {
		TFSAContractNumber = tFSAContractNumber;
	}
	public long getPrincipalInvestment() {
		return principalInvestment;
	}
	public void setPrincipalInvestment(long principalInvestment) {
		this.principalInvestment = principalInvestment;
	}
	public void setPrincipalInvestment(String principalInvestmentS) {
		this.principalInvestment = MiscFunctions.parseCurrency(principalInvestmentS);
	}
	public long getOriginalDeposit() {
		return originalDeposit;
	}
	public void setOriginalDeposit(long originalDeposit) {
		this.originalDeposit = originalDeposit;
	}
	public void setOriginalDeposit(String originalDepositS) {
		this.originalDeposit = MiscFunctions.parseCurrency(originalDepositS);
	}
	public long getTotalDeposit() {
		return totalDeposit;
	}
	public void setTotalDeposit(long totalDeposit) {
		this.totalDeposit = totalDeposit;
	}
	public void setTotalDeposit(String totalDepositS) {
		this.totalDeposit = MiscFunctions.parseCurrency(totalDepositS);
	}
	public long getInterestPaidYTD() {
		return interestPaidYTD;
	}
	public void setInterestPaidYTD(long interestPaidYTD) {
		this.interestPaidYTD = interestPaidYTD;
	}
	public void setInterestPaidYTD(String interestPaidYTDS) {
		this.interestPaidYTD = MiscFunctions.parseCurrency(interestPaidYTDS);
	}
	public Date getInterestCompounded() {
		return interestCompounded;
	}
	public void setInterestCompounded(Date interestCompounded) {
		this.interestCompounded = interestCompounded;
	}
	/**
	 * Uses the same yyyy-MM-dd parsing and failure handling as setOpenDate(String).
	 */
	public void setInterestCompounded(String interestCompoundedS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.interestCompounded = sdf.parse(interestCompoundedS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS=" + interestCompoundedS, e);
		}
	}
	public String getRenewalFrequency() {
		return renewalFrequency;
	}
	/**
	 * Builds the display text from a count and a unit instead of storing a given string.
	 */
	public void setRenewalFrequency(int termFrequency, String freqType) {
		String frequency = "";
		// The unit comparison is case-sensitive, and a null freqType throws NullPointerException.
		// Any unit other than "years" or "days", for example "Years" or "months", stores an empty
		// string and overwrites the earlier value.
		if (freqType.equals("years")) {
			// For "years" the count is read as months and divided by twelve with integer division:
			// 24 gives "2 Years", 18 gives "1 Years", and 6 gives "0 Years".
			frequency = (termFrequency / 12) + " Years";
		}
		else if (freqType.equals("days")) {
			frequency = termFrequency + " Days";
		}
		this.renewalFrequency = frequency;
	}
	public Date getStartedOn() {
		return startedOn;
	}
	public void setStartedOn(Date startedOn) {
		this.startedOn = startedOn;
	}
	/**
	 * Uses the same yyyy-MM-dd parsing and failure handling as setOpenDate(String).
	 */
	public void setStartedOn(String startedOnS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.startedOn = sdf.parse(startedOnS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS=" + startedOnS, e);
		}
	}
	public Date getMaturityDate() {
		return maturityDate;
	}
	public void setMaturityDate(Date maturityDate) {
		this.maturityDate = maturityDate;
	}
	/**
	 * Uses the same yyyy-MM-dd parsing and failure handling as setOpenDate(String).
	 */
	public void setMaturityDate(String maturityDateS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.maturityDate = sdf.parse(maturityDateS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS=" + maturityDateS, e);
		}
	}
	public String getRedeemable() {
		return redeemable;
	}
	public void setRedeemable(String redeemable) {
		// Only the exact lowercase "no" is rewritten, to "No". "NO", "yes" and any other text are
		// stored unchanged, and null throws NullPointerException here.
		if (redeemable.equals("no")) {
			redeemable = "No";
		}
		this.redeemable = redeemable;
	}
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	public String getProdType() {
		return ProdType;
	}
	public void setProdType(String prodType) {
		ProdType = prodType;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public long getFundsOnHold() {
		return fundsOnHold;
	}
	public void setFundsOnHold(long fundsOnHold) {
		this.fundsOnHold = fundsOnHold;
	}
	/**
	 * Uses the same text-to-long conversion as the other amount setters.
	 */
	public void setFundsOnHold(String fundsOnHoldS) {
		this.fundsOnHold = MiscFunctions.parseCurrency(fundsOnHoldS);
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
