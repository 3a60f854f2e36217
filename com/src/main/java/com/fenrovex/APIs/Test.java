/*
 * Manual drivers for the WB APIs. getCustomer reuses one request spec: it posts a customer number
 * to a local token service and takes the printed response body as the bearer token. It then points
 * the same spec at the WB API and gets that customer's record. main lists one customer's products
 * through RestUtil and prints each name.
 */
package com.fenrovex.APIs;

import com.fenrovex.APIs.pojos.LinkedExtAccountsPojo;
import com.fenrovex.APIs.pojos.ProductsPojo;
import com.fenrovex.dto.ProductDetailsDTO;

import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.util.List;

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
		// prettyPrint both prints the body and returns it, so the whole response text becomes the
		// token used in the Authorization header.
		String token = res.getBody().prettyPrint();
		
		System.out.println("TESTING TOKEN" + token);
		

		request.baseUri(RestExtention.wbApiUrl());
		request.header("Content-Type","application/json");
		request.header("Authorization","Bearer "+token);
		
        Response response = request.get("/WB/api/Customer/v1/1008218");
		
		response.getBody().prettyPrint();

		
	}
	public static void main(String[] args) throws Throwable {
	
		
		RestUtil rest = new RestUtil();
		
		List<ProductDetailsDTO>  prods = rest.retrieveWBProductsList("1015817");
		
		
		for(ProductDetailsDTO prod : prods) {
			System.out.println(prod.getProdName());
		}
		
    }
	
}
