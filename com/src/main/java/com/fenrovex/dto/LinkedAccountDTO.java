/*
 * Serializable record of one linked bank account: a serial number, bank name, account number and a
 * trashcan flag. The serial number can be set from an int or from text, and toString hands the
 * whole bean to BeanFunctions.serializeBeanForDisplay.
 */
package com.fenrovex.dto;

import com.fenrovex.profile.BeanFunctions;

import java.io.Serializable;

public class LinkedAccountDTO implements Serializable{

	private static final long serialVersionUID = 5219303479669117401L;
	
	private int serialNum;
	private String bankName;
	private String accountNum;
	private boolean trashcan;
	
	public int getSerialNum() {
		return serialNum;
	}
	public void setSerialNum(int serialNum) {
		this.serialNum = serialNum;
	}
	/**
	 * Integer.parseInt accepts only an optional sign followed by digits, so "7" gives 7, while "
	 * 7", "7.0" or null throw NumberFormatException and leave the old value in place.
	 */
	public void setSerialNum(String serialNumS) {
		this.serialNum = Integer.parseInt(serialNumS);
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getAccountNum() {
		return accountNum;
	}
	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}
	/**
	 * The accessor pair is named TrashCan with a capital C, although the field it reads and writes
	 * is trashcan.
	 */
	public boolean isTrashCan() {
		return trashcan;
	}
	public void setTrashCan(boolean trashcan) {
		this.trashcan = trashcan;
	}
	public String toString() {
		return BeanFunctions.serializeBeanForDisplay(this);
	}
}
