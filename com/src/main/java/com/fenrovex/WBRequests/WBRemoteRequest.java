/*
 * Carries one request from WBClient to WBServer through Java serialization, so both sides must
 * load this same class. reqType chooses the call. The TRANSACTIONS fields line up with the
 * parameters of RestExtention.getTransactions, which parses customer number and id with
 * Integer.valueOf. That call throws NumberFormatException on any text that is not an int.
 */
package com.fenrovex.WBRequests;

import com.fenrovex.profile.BeanFunctions;

import java.io.Serializable;

/**
 * One request that WBClient puts on the queue for WBServer: its type, the customer number and, for
 * TRANSACTIONS, the date range ("yyyy-MM-dd"), product category, id and type.
 */
public class WBRemoteRequest implements Serializable
{
	/**
	 * Changing this number makes objects written under the old one fail to read, with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8347479534670034269L;

	/**
	 * Enum constants serialize by name, so reordering them is harmless, but renaming one breaks
	 * requests already queued under the old name.
	 */
	public enum WB_REQ_TYPE {
		GET_CUSTOMER_DETAILS, SCHEDULED_TRANSFERS, EXTLINKEDACCOUNTS, ALLPRODUCTDETAILS, WBPRODUCTLIST,
		FULLPRODUCTDETAILS, TFSACONTRACTDETAILS, TRANSACTIONS, UpdateConsentNo, UpdateConsentExpressed,
		UpdateConsentOperational, UpdateCustStatusActive, UpdateEmailAddress
	}

	private WB_REQ_TYPE reqType;
	private String customerNumber;
	private String startDate;
	private String endDate;
	private String category;
	private String prodId;
	private String type;

	public WB_REQ_TYPE getReqType() {
		return reqType;
	}
	public void setReqType(WB_REQ_TYPE reqType) {
		this.reqType = reqType;
	}
	public String getCustomerNumber() {
		return customerNumber;
	}
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getProdId() {
		return prodId;
	}
	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public String toString() {
		return BeanFunctions.serializeBeanForDisplay(this);
	}
}
