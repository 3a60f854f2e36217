package com.fenrovex.APIs.pojos;

import java.util.List;

/**
 * The products held under one customer number: the customer's own or a joint owner's.
 */
public class ProductsPojo {

	private String customerNumber;
	private List<Product> products;

	public String getCustomerNumber() {
		return customerNumber;
	}
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}
	public List<Product> getProducts() {
		return products;
	}
	public void setProducts(List<Product> products) {
		this.products = products;
	}
}
