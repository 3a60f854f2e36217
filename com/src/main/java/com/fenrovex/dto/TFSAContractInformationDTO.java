/*
 * Serializable summary of one TFSA contract: contract number, type, holder's name, open date,
 * balance and the contributions and withdrawals so far this year. Amount setters take either a
 * long, stored unchanged, or text converted by MiscFunctions.parseCurrency. The open date can be
 * set as a Date or parsed from yyyy-MM-dd text. toString hands the bean to
 * BeanFunctions.serializeBeanForDisplay.
 */
package com.fenrovex.dto;

import com.fenrovex.profile.BeanFunctions;
import com.fenrovex.profile.MiscFunctions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TFSAContractInformationDTO implements Serializable{

	private static final long serialVersionUID = 5219303479669117407L;

	private String TFSAContractNumber;
	private long contributionsYTD;
	private long Balance;
	private Date openDate;
	private String Type;
	private String holdersName;
	private long withdrawalsYTD;

	public String toString() {
		return BeanFunctions.serializeBeanForDisplay(this);
	}
	public String getTFSAContractNumber() {
		return TFSAContractNumber;
	}
	public void setTFSAContractNumber(String tFSAContractNumber) {
		TFSAContractNumber = tFSAContractNumber;
	}
	public long getContributionsYTD() {
		return contributionsYTD;
	}
	public void setContributionsYTD(long contributionsYTD) {
		this.contributionsYTD = contributionsYTD;
	}
	/**
	 * The result's scale comes from parseCurrency, so values given to the long overload must use
	 * the same scale.
	 */
	public void setContributionsYTD(String contributionsYTDS) {
		this.contributionsYTD = MiscFunctions.parseCurrency(contributionsYTDS);		
	}
	public long getBalance() {
		return Balance;
	}
	public void setBalance(long balance) {
		Balance = balance;
	}
	/**
	 * Writes the same Balance field as the long overload above; the last call wins.
	 */
	public void setBalance(String balanceS) {
		this.Balance = MiscFunctions.parseCurrency(balanceS);

	}
	public Date getOpenDate() {
		return openDate;
	}
	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}
	/**
	 * Lenient yyyy-MM-dd parse: out-of-range parts roll over and trailing text is ignored. A
	 * failure is wrapped in a RuntimeException.
	 */
	public void setOpenDate(String openDateS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.openDate = sdf.parse(openDateS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS=" + openDateS, e);
		}
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getHoldersName() {
		return holdersName;
	}
	public void setHoldersName(String holdersName) {
		this.holdersName = holdersName;
	}
	public long getWithdrawalsYTD() {
		return withdrawalsYTD;
	}
	public void setWithdrawalsYTD(long withdrawalsYTD) {
		this.withdrawalsYTD = withdrawalsYTD;
	}
	public void setWithdrawalsYTD(String withdrawalsYTDS){
		this.withdrawalsYTD = MiscFunctions.parseCurrency(withdrawalsYTDS);			
	}
}
