/*
 * Offers one static call per customer operation, each sending a WBRemoteRequest through its own
 * new SerialOracleRequests. A call sets the request type and the trimmed customer number, plus
 * extra fields for transactions, and writeRequest returns an id. The fetch calls and the email
 * update pass that id to readResponse and cast the returned Object to the expected type; the
 * consent and status updates write their request and return without reading any answer. Nothing is
 * shared between calls apart from the logger.
 */
package com.fenrovex.WBRequests;

import com.fenrovex.dto.CustomerDetailsDTO;
import com.fenrovex.dto.LinkedAccountDTO;
import com.fenrovex.dto.ProductDetailsDTO;
import com.fenrovex.dto.ProductFullDetailsDTO;
import com.fenrovex.dto.ScheduledTransfersDTO;
import com.fenrovex.dto.TFSAContractInformationDTO;
import com.fenrovex.dto.TransactionsDTO;
import com.fenrovex.oraclerequests.SerialOracleRequests;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WBClient {

	/**
	 * Manual entry point that runs one email update for a fixed customer number; the returned
	 * address is discarded.
	 */
	public static void main(String[] args) throws Exception {

		updateEmailAddress("1015981");

	}

	private static Logger log = LogManager.getLogger(WBClient.class);
	
	/**
	 * Returns whatever object readResponse yields for the id, cast to CustomerDetailsDTO; any
	 * other non-null type fails with ClassCastException.
	 */
	public static CustomerDetailsDTO scrapeCustomerDetails(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		// A new SerialOracleRequests is built per call with the no-argument constructor, unlike
		// SerialOracleRequests_ThreadSafe, which builds one for VALMETRO and shares it.
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.GET_CUSTOMER_DETAILS);
		// trim removes surrounding whitespace; a null customerNumber throws NullPointerException
		// here, before any request is written.
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		// The id returned here is the only link to the answer, so it must reach readResponse
		// unchanged.
		long id = oracleReqs.writeRequest(remoteReq,65);	
				
		CustomerDetailsDTO bean =  (CustomerDetailsDTO)oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape Dash Request");
		
		log.info("Returning");
		return bean;
	}
	
	
	public static List<ScheduledTransfersDTO> scrapeScheduledTransfers(String customerNumber) throws Exception

	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.SCHEDULED_TRANSFERS);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		long id = oracleReqs.writeRequest(remoteReq,65);	
				
		// The raw List cast only checks that the object is a List; element types go unchecked
		// until a caller reads them as ScheduledTransfersDTO.
		List<ScheduledTransfersDTO> bean =  (List) oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape Dash Request");
		
		log.info("Returning");
		return bean;
	}
	
	/**
	 * Same flow as scrapeScheduledTransfers but asks for EXTLINKEDACCOUNTS and writes with 66 as
	 * the second argument.
	 */
	public static List<LinkedAccountDTO> scrapeExtLinkedAccounts(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.EXTLINKEDACCOUNTS);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		long id = oracleReqs.writeRequest(remoteReq,66);	
				
		List<LinkedAccountDTO> bean =  (List) oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape External Linked Accounts");
		
		log.info("Returning");
		return bean;
	}
	
	/**
	 * Same request shape as scrapeAllProductDetails, with type WBPRODUCTLIST; both return
	 * List<ProductDetailsDTO>.
	 */
	public static List<ProductDetailsDTO> scrapeWBProductDetails(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.WBPRODUCTLIST);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		long id = oracleReqs.writeRequest(remoteReq,68);	
				
		List<ProductDetailsDTO> bean =  (List) oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape Internal Product Details for" + customerNumber);
		
		log.info("Returning");
		return bean;
	}
	
	/**
	 * Asks for ALLPRODUCTDETAILS; the result list has the same element type as
	 * scrapeWBProductDetails.
	 */
	public static List<ProductDetailsDTO> scrapeAllProductDetails(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.ALLPRODUCTDETAILS);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		long id = oracleReqs.writeRequest(remoteReq,67);	
				
		List<ProductDetailsDTO> bean =  (List) oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape Product Details for" + customerNumber);
		
		log.info("Returning");
		return bean;
	}
	
	/**
	 * Asks for FULLPRODUCTDETAILS and returns the answer as a list of ProductFullDetailsDTO, again
	 * unchecked per element.
	 */
	public static List<ProductFullDetailsDTO> scrapeFullProductDetails(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.FULLPRODUCTDETAILS);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		long id = oracleReqs.writeRequest(remoteReq,67);	
				
		List<ProductFullDetailsDTO> bean =  (List) oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape Product Details for" + customerNumber);
		
		log.info("Returning");
		return bean;
	}
	
	/**
	 * Asks for TFSACONTRACTDETAILS; a null response passes through the cast and is returned as
	 * null.
	 */
	public static List<TFSAContractInformationDTO> scrapeTFSAContractDetails(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.TFSACONTRACTDETAILS);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		long id = oracleReqs.writeRequest(remoteReq,67);	
				
		List<TFSAContractInformationDTO> bean =  (List) oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape TFSA  Contract Details for" + customerNumber);
		
		log.info("Returning");
		return bean;
	}
	
	
	/**
	 * The only request here that carries more than the customer number.
	 */
	public static List<TransactionsDTO> scrapeTransactions(String custNum, String startDate,String endDate, String prodCategory, String prodId, String prodType) throws Exception
	{
		log.info("Entering Customer Number=" + custNum);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.TRANSACTIONS);
		remoteReq.setCustomerNumber(custNum.trim());
		// Only the customer number is trimmed; dates, category, product id and type are copied
		// onto the request as given, and none of them is checked for null.
		remoteReq.setStartDate(startDate);
		remoteReq.setEndDate(endDate);
		remoteReq.setCategory(prodCategory);
		remoteReq.setProdId(prodId);
		remoteReq.setType(prodType);
		
		long id = oracleReqs.writeRequest(remoteReq,68);	
				
		List<TransactionsDTO> bean =  (List) oracleReqs.readResponse(id, 360000L);
		System.out.println("Scrape TFSA  Contract Details for" + custNum);
		
		log.info("Returning");
		return bean;
	}
	
	/**
	 * Write-only update: the id from writeRequest is not kept, so no response is read and the
	 * method returns as soon as writeRequest does.
	 */
	public static void updateConsentAsOperational(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateConsentOperational);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		oracleReqs.writeRequest(remoteReq,67);	
						
		System.out.println("Updated Consent as Operational for" + customerNumber);
	}
	
	/**
	 * Same write-only pattern as updateConsentAsOperational, with request type
	 * UpdateConsentExpressed.
	 */
	public static void updateConsentAsExpressed(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateConsentExpressed);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		oracleReqs.writeRequest(remoteReq,67);	
						
		System.out.println("Updated Consent as Expressed for" + customerNumber);
	}
	
	/**
	 * Write-only, with request type UpdateConsentNo.
	 */
	public static void updateConsentAsNo(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateConsentNo);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		oracleReqs.writeRequest(remoteReq,67);	
						
		System.out.println("Updated Consent as No for" + customerNumber);
	}
	
	/**
	 * Write-only, with request type UpdateCustStatusActive.
	 */
	public static void updateCustStatusActive(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateCustStatusActive);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		oracleReqs.writeRequest(remoteReq,67);	
						
		System.out.println("Updated Customer status as active for" + customerNumber);
	}

	/**
	 * The one update that waits for an answer: the response is cast to String and returned, so a
	 * non-String reply throws ClassCastException.
	 */
	public static String updateEmailAddress(String customerNumber) throws Exception
	{
		log.info("Entering Customer Number=" + customerNumber);
		
		SerialOracleRequests oracleReqs = new SerialOracleRequests();
		
		WBRemoteRequest remoteReq = new WBRemoteRequest(); 
		remoteReq.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateEmailAddress);
		remoteReq.setCustomerNumber(customerNumber.trim());
		
		long id = oracleReqs.writeRequest(remoteReq,68);	
				
		// A null reply is returned as null, and the printed line then shows null.
		String bean =  (String) oracleReqs.readResponse(id, 360000L);
		
		System.out.println("Updated Customer Email as "+bean+" for "+customerNumber);
		
		return bean;
	
	}

}
