/*
 * Carries one customer number string, with a plain getter and setter and no checks on the value.
 */
package com.valmetro.tokengenerator;

public class CustomerNumberInput {
    private String customerNbr;

    public String getCustomerNbr() {
        return customerNbr;
    }

    public void setCustomerNbr(String customerNbr) {
        this.customerNbr = customerNbr;
    }
}
