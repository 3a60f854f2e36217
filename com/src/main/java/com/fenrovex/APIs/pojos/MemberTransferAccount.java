/*
 * Holds one account of another member as RestExtention.getInterMemberTransferAccounts reads it
 * from the MemberAccounts path. customerNumber is a String here, while ScheduledTransfersPojo
 * holds customer numbers as int, so matching the two needs a conversion.
 */
package com.fenrovex.APIs.pojos;

/**
 * Another member's account that the customer may transfer to.
 */
public class MemberTransferAccount {

	private String customerNumber;
	private String description;
	private String type;
	private String category;
	private int id;

	public String getCustomerNumber() {
		return customerNumber;
	}
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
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
}
