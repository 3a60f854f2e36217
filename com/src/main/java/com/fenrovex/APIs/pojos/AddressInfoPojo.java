package com.fenrovex.APIs.pojos;

/**
 * One entry of a customer's address list: the address id and its status.
 */
public class AddressInfoPojo {

	private int id;
	private String status;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
