package com.fenrovex.APIs;

import com.fenrovex.APIs.pojos.Address;
import com.fenrovex.APIs.pojos.AddressInfoPojo;
import com.fenrovex.APIs.pojos.CustomerPojo;
import com.fenrovex.APIs.pojos.DemandProduct;
import com.fenrovex.APIs.pojos.LinkedExtAccountsPojo;
import com.fenrovex.APIs.pojos.MemberTransferAccount;
import com.fenrovex.APIs.pojos.ProductsPojo;
import com.fenrovex.APIs.pojos.RegisteredPlans;
import com.fenrovex.APIs.pojos.ScheduledTransfersPojo;
import com.fenrovex.APIs.pojos.TermProduct;
import com.fenrovex.APIs.pojos.Transaction;
import com.fenrovex.dto.ProductDetailsDTO;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.restassured.RestAssured;
import io.restassured.common.mapper.TypeRef;
import io.restassured.config.ObjectMapperConfig;
import io.restassured.config.RestAssuredConfig;
import io.restassured.http.ContentType;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * The REST calls to the WB API, each with a Bearer token that the token service hands out for the
 * customer number. Both addresses are system properties: wb.api.url for the WB API and
 * wb.token.url for the token service. Any answer other than 2xx throws IllegalStateException.
 */
public class RestExtention {

	// RestAssured asks the factory for a mapper on every answer, so it hands out this one.
	private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	private static final RestAssuredConfig CONFIG = RestAssuredConfig.config()
			.objectMapperConfig(new ObjectMapperConfig().jackson2ObjectMapperFactory((type, charset) -> MAPPER));

	/**
	 * Filled by RestUtil before the from/to account names are looked up in them.
	 */
	protected List<ScheduledTransfersPojo> allFuturedatedTransfers = new ArrayList<ScheduledTransfersPojo>();
	protected List<ScheduledTransfersPojo> futuredatedTransfers = new ArrayList<ScheduledTransfersPojo>();
	protected List<ProductDetailsDTO> internalProductList = new ArrayList<ProductDetailsDTO>();
	protected List<LinkedExtAccountsPojo> externalLinkedAccounts = new ArrayList<LinkedExtAccountsPojo>();

	public static String wbApiUrl() {
		return System.getProperty("wb.api.url", "http://wbapi-qa.internal.example");
	}

	public static String tokenUrl() {
		return System.getProperty("wb.token.url", "http://localhost:9000");
	}

	/**
	 * Posts {"customerNbr": custNum} to the token service and returns the whole answer as the token.
	 */
	public String getToken(String custNum) {
		JSONObject body = new JSONObject();
		body.put("customerNbr", custNum);
		return check(RestAssured.given().baseUri(tokenUrl()).contentType(ContentType.JSON).body(body.toJSONString())
				.post("/getToken")).asString();
	}

	private static RequestSpecification wbApi(String token) {
		return RestAssured.given().config(CONFIG).baseUri(wbApiUrl()).contentType(ContentType.JSON)
				.header("Authorization", "Bearer " + token);
	}

	private static Response check(Response res) {
		if (res.getStatusCode() / 100 != 2)
			throw new IllegalStateException("Answered " + res.getStatusCode() + ": " + res.asString());
		return res;
	}

	private static Response get(String token, String path, Object... pathParams) {
		return check(wbApi(token).get(path, pathParams));
	}

	private static Response put(String token, JSONObject body, String path, Object... pathParams) {
		return check(wbApi(token).body(body.toJSONString()).put(path, pathParams));
	}

	public CustomerPojo getCustomer(String custNum, String token) {
		return get(token, "/WB/api/Customer/v1/{customer}", custNum).as(CustomerPojo.class);
	}

	public List<AddressInfoPojo> getAddressList(String custNum, String token) {
		return get(token, "/WB/api/Customer/v1/{customer}/Addresses", custNum).as(new TypeRef<List<AddressInfoPojo>>() {});
	}

	public Address getAddressByID(String custNum, String token, int addrId) {
		return get(token, "/WB/api/Customer/v1/{customer}/Addresses/{id}", custNum, addrId).as(Address.class);
	}

	public List<ProductsPojo> getProductsList(String custNum, String token) {
		return get(token, "/WB/api/Product/v1/{customer}", custNum).as(new TypeRef<List<ProductsPojo>>() {});
	}

	public DemandProduct getDemandProductByTypeIDFunds(String custNum, String token, String type, int id, String fund) {
		return check(wbApi(token).queryParam("fund", fund).get("/WB/api/Product/v1/{customer}/Demand/{type}/{id}", custNum, type, id))
				.as(DemandProduct.class);
	}

	public TermProduct getTermProductByTypeID(String custNum, String token, String type, int id) {
		return get(token, "/WB/api/Product/v1/{customer}/Term/{type}/{id}", custNum, type, id).as(TermProduct.class);
	}

	public List<RegisteredPlans> getRegisteredPlans(String custNum, String token) {
		return get(token, "/WB/api/Product/v1/{customer}/RegisteredPlans", custNum).as(new TypeRef<List<RegisteredPlans>>() {});
	}

	public List<MemberTransferAccount> getInterMemberTransferAccounts(String custNum, String token) {
		return get(token, "/WB/api/Transfer/v1/{customer}/MemberAccounts", custNum).as(new TypeRef<List<MemberTransferAccount>>() {});
	}

	public List<LinkedExtAccountsPojo> getLinkedAccounts(String custNum, String token) {
		return get(token, "/WB/api/Transfer/v1/{customer}/LinkedAccounts", custNum).as(new TypeRef<List<LinkedExtAccountsPojo>>() {});
	}

	/**
	 * The future-dated transfers that custNum sees on the accounts of owner, the customer or one of
	 * its joint owners.
	 */
	public List<ScheduledTransfersPojo> getfutureDatedTransactions(String custNum, String token, String owner) {
		return get(token, "/WB/api/Transfer/v1/{customer}/FutureDated/{owner}", custNum, owner)
				.as(new TypeRef<List<ScheduledTransfersPojo>>() {});
	}

	public String getFromAccountName(String custNum, String transactionType, String type, int id, String jntDtaNo,
			String fromCustomerNumber) {
		return getAccountName(type, id, fromCustomerNumber);
	}

	public String getToAccountName(String custNum, String transactionType, String type, int id, String jntDtaNo,
			String toCustomerNumber) {
		return getAccountName(type, id, toCustomerNumber);
	}

	/**
	 * The name of the account with this customer number, type and id in internalProductList, else
	 * of the external linked account with this type and id, named as retrieveAllProductsList names
	 * it; null when neither holds it.
	 */
	private String getAccountName(String type, int id, String customerNumber) {
		for (ProductDetailsDTO prod : internalProductList) {
			if (customerNumber.equals(prod.getCustNum()) && type.equals(prod.getProdType()) && id == prod.getId())
				return prod.getProdName();
		}
		for (LinkedExtAccountsPojo ext : externalLinkedAccounts) {
			if (type.equals(ext.getProductType()) && id == ext.getSub())
				return ext.getInstitutionName() + ext.getAccountNumber().substring(ext.getAccountNumber().length() - 4);
		}
		return null;
	}

	/**
	 * Fetches its own token and posts the query in the form RetrieveScheduledTransfer sends it:
	 * customer number and id as JSON numbers, dates as "yyyy-MM-dd".
	 */
	public List<Transaction> getTransactions(String custNum, String startDate, String endDate, String prodCategory,
			String prodId, String prodType) {
		String token = getToken(custNum);
		JSONObject body = new JSONObject();
		body.put("category", prodCategory);
		body.put("customerNumber", Integer.valueOf(custNum));
		body.put("endDate", endDate);
		body.put("id", Integer.valueOf(prodId));
		body.put("startDate", startDate);
		body.put("type", prodType);
		return check(wbApi(token).body(body.toJSONString()).post("/WB/api/Product/v1/GetTransactions"))
				.as(new TypeRef<List<Transaction>>() {});
	}

	public void updatePassword(String custNum, String currentPassword, String newPassword, boolean temporary) {
		JSONObject body = new JSONObject();
		body.put("currentPassword", currentPassword);
		body.put("newPassword", newPassword);
		body.put("temporary", temporary);
		put(getToken(custNum), body, "/WB/api/Customer/v1/{customer}/Password", custNum);
	}

	public void updateConsent(String custNum, String consent) {
		JSONObject body = new JSONObject();
		body.put("consent", consent);
		put(getToken(custNum), body, "/WB/api/Customer/v1/{customer}/Consent", custNum);
	}

	public CustomerPojo updateCustStatus(String custNum, String status) {
		JSONObject body = new JSONObject();
		body.put("status", status);
		return put(getToken(custNum), body, "/WB/api/Customer/v1/{customer}/Status", custNum).as(CustomerPojo.class);
	}

	public CustomerPojo updateCustStatusActive(String custNum) {
		return updateCustStatus(custNum, "active");
	}

	/**
	 * Sets a new address derived from qa.user@mail.example, unique to this call, and returns the
	 * address the WB API then holds.
	 */
	public String updateEmailAddress(String custNum) {
		JSONObject body = new JSONObject();
		body.put("email", "qa.user+" + System.currentTimeMillis() + "@mail.example");
		return put(getToken(custNum), body, "/WB/api/Customer/v1/{customer}/Email", custNum).as(Address.class).getEmail();
	}
}
