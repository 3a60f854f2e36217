/*
 * main gets a token for one customer through RestUtil and then marks that customer's consent as
 * expressed. getCustomerDetails returns a CustomerDTO filled from two hard-coded customers.
 */
package com.fenrovex.APIs;

import com.fenrovex.dto.CustomerDTO;

import java.net.URISyntaxException;

public class Testing {
	
	
	public static void main(String args[]) throws URISyntaxException {
		
		RestUtil rest = new RestUtil();
		
		String custNum = "1015981";
		
		rest.getToken(custNum);
		
		rest.updateConsentAsExpressed(custNum);
		
	}

	public CustomerDTO getCustomerDetails(String custNum) {
		
		
		CustomerDTO cust = new CustomerDTO();
		
		if(custNum.equals("1234567")) {
			cust.setCuustomerName("Alex P");
			cust.setCustomerNumber("1234567");
			cust.setCustomerDOB("31-08-2021");
			cust.setCustomerAge("30");
		}
		    
		else if (custNum.equals("987654")) {
			cust.setCuustomerName("Sam R");
			cust.setCustomerNumber("987654");
			cust.setCustomerDOB("22-05-2021");
			cust.setCustomerAge("28");
		}
		
		// Any unmatched number yields an empty CustomerDTO rather than null, and a null custNum
		// throws at the first equals.
		return cust;
		
	}
	
	
	
}
