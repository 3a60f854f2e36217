/*
 * Holds a customer's record as Jackson reads it from the WB API, both for
 * RestExtention.getCustomer and as the answer to the status update. Every field is a String that
 * stays null when the answer lacks its key, since absent or unknown keys raise no error.
 */
package com.fenrovex.APIs.pojos;

/**
 * Customer data holder. Dates are strings as given.
 */
public class CustomerPojo {

	private String title;
	private String name;
	private String middle;
	private String surname;
	private String jobTitle;
	private String birthdate;
	/**
	 * updateCustStatusActive sends "active", but this field holds whatever the status PUT answer
	 * carries back, not the value that was sent.
	 */
	private String status;
	private String dateOpened;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMiddle() {
		return middle;
	}
	public void setMiddle(String middle) {
		this.middle = middle;
	}
	public String getSurname() {
		return surname;
	}
	public void setSurname(String surname) {
		this.surname = surname;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public String getBirthdate() {
		return birthdate;
	}
	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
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
}
