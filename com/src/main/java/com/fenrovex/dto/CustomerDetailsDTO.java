/*
 * Flattens a customer into one Serializable record of Strings for the screens. The first eight
 * fields line up with CustomerPojo's fields and the rest with Address's. Each of the three Phone
 * objects is split into a type string and a number string. Because every field is a String, the
 * whole object serializes. A field whose type does not implement Serializable would make writing
 * it throw NotSerializableException.
 */
package com.fenrovex.dto;

import com.fenrovex.profile.BeanFunctions;

import java.io.Serializable;

/**
 * A customer's record with the address and phones of its active address, as the screens show it.
 */
public class CustomerDetailsDTO implements Serializable {

	/**
	 * Differs from ProductDetailsDTO's value only in its last digit. Changing it makes previously
	 * serialized copies fail to read, with InvalidClassException.
	 */
	private static final long serialVersionUID = 5219303479669117402L;

	private String title;
	/**
	 * firstName, midName, surName and dateOfBirth stand where CustomerPojo has name, middle,
	 * surname and birthdate. Copying properties by matching names would leave these four null.
	 */
	private String firstName;
	private String midName;
	private String surName;
	private String jobTitle;
	private String dateOfBirth;
	private String status;
	private String dateOpened;
	private String addressLine1;
	private String addressLine2;
	private String addressLine3;
	private String region;
	private String postalCode;
	private String country;
	/**
	 * Holds consent as a plain String, the same form RestExtention.updateConsent sends in its
	 * body.
	 */
	private String consent;
	private String email;
	/**
	 * A Phone carries an int area code and a String number, while each of these holds a single
	 * String. Whoever fills them joins the two, and an area code of 0 is what Jackson leaves for
	 * an absent key.
	 */
	private String primaryPhoneType;
	private String primaryPhoneNumber;
	private String secondaryPhoneType;
	private String secondaryPhoneNumber;
	private String thirdPhoneType;
	private String thirdPhoneNumber;
	/**
	 * The bean property name follows the accessor spelling addresIndicator, unlike Address's
	 * addressIndicator, so name-based copying or mapping does not pair the two.
	 */
	private String addresIndicator;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getMidName() {
		return midName;
	}
	public void setMidName(String midName) {
		this.midName = midName;
	}
	public String getSurName() {
		return surName;
	}
	public void setSurName(String surName) {
		this.surName = surName;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getDateOpened() {
		return dateOpened;
	}
	public void setDateOpened(String dateOpened) {
		this.dateOpened = dateOpened;
	}
	public String getAddressLine1() {
		return addressLine1;
	}
	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}
	public String getAddressLine2() {
		return addressLine2;
	}
	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}
	public String getAddressLine3() {
		return addressLine3;
	}
	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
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
	public String getPrimaryPhoneType() {
		return primaryPhoneType;
	}
	public void setPrimaryPhoneType(String primaryPhoneType) {
		this.primaryPhoneType = primaryPhoneType;
	}
	public String getPrimaryPhoneNumber() {
		return primaryPhoneNumber;
	}
	public void setPrimaryPhoneNumber(String primaryPhoneNumber) {
		this.primaryPhoneNumber = primaryPhoneNumber;
	}
	public String getSecondaryPhoneType() {
		return secondaryPhoneType;
	}
	public void setSecondaryPhoneType(String secondaryPhoneType) {
		this.secondaryPhoneType = secondaryPhoneType;
	}
	public String getSecondaryPhoneNumber() {
		return secondaryPhoneNumber;
	}
	public void setSecondaryPhoneNumber(String secondaryPhoneNumber) {
		this.secondaryPhoneNumber = secondaryPhoneNumber;
	}
	public String getThirdPhoneType() {
		return thirdPhoneType;
	}
	public void setThirdPhoneType(String thirdPhoneType) {
		this.thirdPhoneType = thirdPhoneType;
	}
	public String getThirdPhoneNumber() {
		return thirdPhoneNumber;
	}
	public void setThirdPhoneNumber(String thirdPhoneNumber) {
		this.thirdPhoneNumber = thirdPhoneNumber;
	}
	public String getAddresIndicator() {
		return addresIndicator;
	}
	public void setAddresIndicator(String addresIndicator) {
		this.addresIndicator = addresIndicator;
	}
	/**
	 * Delegates to BeanFunctions, so the display text depends on what that helper reads through
	 * these getters.
	 */
	public String toString() {
		return BeanFunctions.serializeBeanForDisplay(this);
	}
}
