/*
 * Holds one customer address as the WB API returns it. RestExtention reads it for the
 * address-by-id call and for the e-mail update, where only getEmail is used. Jackson matches JSON
 * keys to the getter and setter names. The shared mapper ignores unknown keys, so a renamed
 * accessor leaves its field null instead of failing.
 */
package com.fenrovex.APIs.pojos;

/**
 * Address data holder, with the customer's consent, e-mail address and three phones.
 */
public class Address {

	private String addr1;
	private String addr2;
	private String addr3;
	private String region;
	private String pc;
	private String country;
	private String consent;
	/**
	 * updateEmailAddress reads only this field from the PUT answer, so it returns null when that
	 * answer has no email key.
	 */
	private String email;
	/**
	 * Each Phone is null when the answer omits it. The getters return the held object itself, so a
	 * caller's change to it shows here.
	 */
	private Phone phone;
	private Phone phone3;
	private Phone phone4;
	private String addressIndicator;

	public String getAddr1() {
		return addr1;
	}
	public void setAddr1(String addr1) {
		this.addr1 = addr1;
	}
	public String getAddr2() {
		return addr2;
	}
	public void setAddr2(String addr2) {
		this.addr2 = addr2;
	}
	public String getAddr3() {
		return addr3;
	}
	public void setAddr3(String addr3) {
		this.addr3 = addr3;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getPc() {
		return pc;
	}
	public void setPc(String pc) {
		this.pc = pc;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getConsent() {
		return consent;
	}
	public void setConsent(String consent) {
		this.consent = consent;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public Phone getPhone() {
		return phone;
	}
	public void setPhone(Phone phone) {
		this.phone = phone;
	}
	public Phone getPhone3() {
		return phone3;
	}
	public void setPhone3(Phone phone3) {
		this.phone3 = phone3;
	}
	public Phone getPhone4() {
		return phone4;
	}
	public void setPhone4(Phone phone4) {
		this.phone4 = phone4;
	}
	public String getAddressIndicator() {
		return addressIndicator;
	}
	public void setAddressIndicator(String addressIndicator) {
		this.addressIndicator = addressIndicator;
	}
}
