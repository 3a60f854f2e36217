/*
 * Holds one external account from RestExtention.getLinkedAccounts. getAccountName finds it by
 * productType and sub, not by type. It names the account institutionName followed by the last four
 * characters of accountNumber, so "Bank" and "0012345678" give "Bank5678".
 */
package com.fenrovex.APIs.pojos;

/**
 * External linked account data holder. sub is the account's id.
 */
public class LinkedExtAccountsPojo {

	private String institutionName;
	/**
	 * Must hold at least four characters whenever the account gets named, or substring throws
	 * StringIndexOutOfBoundsException.
	 */
	private String accountNumber;
	private String productType;
	private String type;
	private int sub;

	public String getInstitutionName() {
		return institutionName;
	}
	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
	}
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getSub() {
		return sub;
	}
	public void setSub(int sub) {
		this.sub = sub;
	}
}
