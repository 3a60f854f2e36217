/*
 * Serializable holder for a customer's name, number, date of birth and age, all kept as text
 * exactly as given, with a getter and a setter per field and a toString that lists all four.
 */
package com.fenrovex.dto;

import java.io.Serializable;

public class CustomerDTO implements Serializable {

	private static final long serialVersionUID = 5219303479669117400L;

	/**
	 * These fields have no access modifier, so classes in the same package can read and write them
	 * directly, without going through the setters.
	 */
	String CuustomerName;
	String CustomerNumber;
	String CustomerDOB;
	/**
	 * Age is stored as given; no code here computes it from CustomerDOB or checks that the two
	 * agree.
	 */
	String CustomerAge;

	public String getCuustomerName() {
		return CuustomerName;
	}

	public void setCuustomerName(String cuustomerName) {
		CuustomerName = cuustomerName;
	}

	public String getCustomerNumber() {
		return CustomerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		CustomerNumber = customerNumber;
	}

	public String getCustomerDOB() {
		return CustomerDOB;
	}

	public void setCustomerDOB(String customerDOB) {
		CustomerDOB = customerDOB;
	}

	public String getCustomerAge() {
		return CustomerAge;
	}

	public void setCustomerAge(String customerAge) {
		CustomerAge = customerAge;
	}

	@Override
	public String toString() {
		return "CustomerDTO [CuustomerName=" + CuustomerName
				+ ", CustomerNumber=" + CustomerNumber + ", CustomerDOB="
				+ CustomerDOB + ", CustomerAge=" + CustomerAge + "]";
	}

}
