/*
 * Holds one account of a product list. RestExtention.getAccountName returns prodName for the first
 * entry in internalProductList whose custNum, prodType and id all match. It compares the strings
 * with equals and the id with ==.
 */
package com.fenrovex.dto;

import com.fenrovex.profile.BeanFunctions;

import java.io.Serializable;

/**
 * One account in a product list: the customer's own ("None"), a joint owner's ("Joint"), a
 * member transfer account ("MemberTransfer") or an external linked account ("External Account").
 */
public class ProductDetailsDTO implements Serializable {

	private static final long serialVersionUID = 5219303479669117403L;

	private String jointType;
	private String prodName;
	/**
	 * Serves as the argument of customerNumber.equals, so a null here just fails to match. A null
	 * customer number passed to the lookup throws NullPointerException.
	 */
	private String custNum;
	/**
	 * A boxed Double, so it is null when unset, and unboxing it to double then throws
	 * NullPointerException.
	 */
	private Double availaBalance;
	private String prodType;
	private String category;
	/**
	 * contractNumber and id are ints that stay 0 when unset, so a lookup for id 0 can match an
	 * entry whose id was never set.
	 */
	private int contractNumber;
	private int id;

	public String getJointType() {
		return jointType;
	}
	public void setJointType(String jointType) {
		this.jointType = jointType;
	}
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	public String getCustNum() {
		return custNum;
	}
	public void setCustNum(String custNum) {
		this.custNum = custNum;
	}
	public Double getAvailaBalance() {
		return availaBalance;
	}
	public void setAvailaBalance(Double availaBalance) {
		this.availaBalance = availaBalance;
	}
	public String getProdType() {
		return prodType;
	}
	public void setProdType(String prodType) {
		this.prodType = prodType;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public int getContractNumber() {
		return contractNumber;
	}
	public void setContractNumber(int contractNumber) {
		this.contractNumber = contractNumber;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String toString() {
		return BeanFunctions.serializeBeanForDisplay(this);
	}
}
