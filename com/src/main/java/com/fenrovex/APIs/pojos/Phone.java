package com.fenrovex.APIs.pojos;

/**
 * Phone data holder. The area code is an int and the number a string, which callers join.
 */
public class Phone {

	private String phoneType;
	private int areaCode;
	private String phoneNumber;

	public String getPhoneType() {
		return phoneType;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public int getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
