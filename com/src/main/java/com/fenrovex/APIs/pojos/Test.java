package com.fenrovex.APIs.pojos;

import com.fenrovex.APIs.RestExtention;
import com.fenrovex.WBRequests.WBActionHelper;
import com.fenrovex.sessioncontext.WBSessionContext;

import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.util.List;

/**
 * Manual driver that fetches a token, runs the WB action for a customer and prints one scheduled
 * transfer amount.
 */
public class Test {
	
	static List<ProductsPojo> internalProducts;
	static List<LinkedExtAccountsPojo> externalLinkedAccounts;
	
	
	
	public static void getCustomer() {
		
		
		RequestSpecification request = RestAssured.given();
		request.baseUri("http://localhost:9000");
		
		String payload = "{\r\n" + 
				"\"customerNbr\" :\"1008218\" }";
		request.header("Content-Type","application/json");
		Response res = request.body(payload).post("/getToken");
		// prettyPrint prints the body and returns it, so the entire response body becomes the
		// token.
		String token = res.getBody().prettyPrint();
		
		System.out.println("TESTING TOKEN" + token);
		

		// The same spec is reused, so this baseUri sends the customer call to the WB API host
		// (RestExtention's setting) instead of the local address.
		request.baseUri(RestExtention.wbApiUrl());
		request.header("Content-Type","application/json");
		request.header("Authorization","Bearer "+token);
		
        Response response = request.get("/WB/api/Customer/v1/1008218");
		
		response.getBody().prettyPrint();

		
	}
	public static void main(String[] args) throws Throwable {
	
		
		RestExtention rest = new RestExtention();
		String custNum = "1016534";
		
		rest.getToken(custNum);
		
		WBActionHelper wb = new WBActionHelper();
		
		wb.setScheduledTransfers();
		wb.process("1015817");
		
		WBSessionContext context = new WBSessionContext();
		context.setScheduledTransfers(wb.getScheduledTransfersDTO());
		
		// get(4) needs at least five entries or it throws IndexOutOfBoundsException.
		System.out.println(context.getScheduledTransfers().get(4).getAmount());
		
	}

}
