/*
 * Fetches a customer's transactions from the WB API. It gets a bearer token for a fixed customer
 * through RestExtention, then posts a JSON filter (category, customer number, date range, id and
 * type) to the GetTransactions endpoint. It prints the status code and the pretty-printed body;
 * main only calls getCustomerTransaction.
 */
package com.fenrovex.APIs;

import io.restassured.RestAssured;
import io.restassured.http.ContentType;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import org.json.simple.JSONObject;

public class RetrieveScheduledTransfer {
	
	
	public static void getCustomerTransaction() {
		
		
		RequestSpecification request = RestAssured.given();
		
		RestExtention rest = new RestExtention();
		String token = rest.getToken("1015817");
		System.out.println("TESTING TOKEN" + token);
		
	
		// Set on this request, which given() made before: a later RestAssured.baseURI would not reach it.
		request.baseUri(RestExtention.wbApiUrl());
		
		JSONObject	body	=	new	JSONObject();
		
		body.put("category", "DMDS");
		// customerNumber is put into the body as a JSON number, while the token call above takes
		// the same customer as a String.
		body.put("customerNumber", 1015817);
		body.put("endDate", "2021-11-03");
		body.put("id", 1);
		body.put("startDate", "2000-03-03");
		body.put("type", "hrs");
		
		request.header("Authorization","Bearer "+token);
		
		request.contentType(ContentType.JSON);
		
		request.body(body.toJSONString());

		// The path resolves against the base URI set earlier on this request. The header, content
		// type and body must all be set before this call, since post sends them.
		Response response = request.post("/WB/api/Product/v1/GetTransactions");
		
		System.out.println(response.getStatusCode());
		
		response.getBody().prettyPrint();
		
		
	}

	public static void main(String[] args) {

		getCustomerTransaction();
		
	}

}
