/*
 * Collects customer data and applies customer updates through RestUtil, driven by flags that
 * callers turn on with the no-argument setters before running process or transactionsprocess. Each
 * run builds a fresh RestUtil, performs every enabled step in a fixed order and leaves the results
 * in fields that the getters return afterwards, so a getter gives null until a run has filled its
 * field. Both public run methods are synchronized on the instance and retry a failed attempt once
 * before throwing. Flags are never cleared, so a reused helper repeats every step enabled earlier.
 */
package com.fenrovex.WBRequests;

import com.fenrovex.APIs.RestUtil;
import com.fenrovex.dto.CustomerDetailsDTO;
import com.fenrovex.dto.LinkedAccountDTO;
import com.fenrovex.dto.ProductDetailsDTO;
import com.fenrovex.dto.ProductFullDetailsDTO;
import com.fenrovex.dto.ScheduledTransfersDTO;
import com.fenrovex.dto.TFSAContractInformationDTO;
import com.fenrovex.dto.TransactionsDTO;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WBActionHelper {

	private static Logger log = LogManager.getLogger(WBActionHelper.class);
	
	/**
	 * Flags start false and only their setters change them, always to true; nothing resets them.
	 */
	private boolean scrapeWBCustomerDetails = false;
	CustomerDetailsDTO WBCustomerDetails;
	public void setWBCustomerDetails() {
		scrapeWBCustomerDetails = true;
	}
	public CustomerDetailsDTO getWBCustomerDetails() {
		return WBCustomerDetails;
	}
	
	private boolean scheduledTransfers = false;
	private List<ScheduledTransfersDTO> bankScheduledTransfers;
	public void setScheduledTransfers() {
		scheduledTransfers= true;
	}
	public List<ScheduledTransfersDTO> getScheduledTransfersDTO() {
		return bankScheduledTransfers;
	}
	
	private boolean extLinkedAccounts = false;
	private List<LinkedAccountDTO> bankExtLinkedAccounts;
	public void setExtLinkedAccounts() {
		extLinkedAccounts= true;
	}
	public List<LinkedAccountDTO> getExtLinkedAccountsDTO() {
		return bankExtLinkedAccounts;
	}

	
	private boolean allproductDetails = false;
	private List<ProductDetailsDTO> allProductDetails;
	public void setAllProductDetails() {
		allproductDetails= true;
	}
	public List<ProductDetailsDTO> getAllProductDetails() {
		return allProductDetails;
	}
	
	private boolean scrapeWBFullProductDetails = false;
	private List<ProductFullDetailsDTO> wbFullProductDetails;
	public void setWBFullProductDetails() {
		scrapeWBFullProductDetails= true;
	}	
	public List<ProductFullDetailsDTO> getWBFullProductDetails() {
		// Prints the current list on each call, null before a successful run.
		System.out.println("****"+wbFullProductDetails);
		return wbFullProductDetails;
	}
	
	private boolean scrapeWBProductList = false;
	private List<ProductDetailsDTO> wbProductList;
	public void setWBProductList() {
		scrapeWBProductList = true;
	}
	public List<ProductDetailsDTO> getWBProductList() {
		System.out.println("****"+wbProductList);
		return wbProductList;
	}
	
	private boolean scrapeTFSAContractDetails= false;
	List<TFSAContractInformationDTO>  TFSAContractDetails;
	public void setTFSAContractDetails() {
		scrapeTFSAContractDetails= true;
	}
	public List<TFSAContractInformationDTO>  getTFSAContractDetails() {
		return TFSAContractDetails;
	}
	
	/**
	 * Left without an initialiser, these boolean fields still start false by default.
	 */
	private boolean updateConsentNo;
	public void setupdateConsentNo() {
		updateConsentNo = true;
	}
	
	private boolean updateConsentExpressed;
	public void setupdateConsentExpressed() {
		updateConsentExpressed = true;
	}
	
	private boolean updateConsentOperational;
	public void setupdateConsentOperational() {
		updateConsentOperational = true;
	}
	
	private boolean updateCustStatusActive;
	public void setupdateCustStatusActive() {
		updateCustStatusActive = true;
	}
	
	private boolean updateEmailAddress = false;
	/**
	 * Holds the String returned by util.updateEmailAddress on the last run that reached that step.
	 */
	String newEmailAddress;
	public void setupdateEmailAddress() {
		updateEmailAddress = true;
	}
	public String getnewEmailAddress() {
		return newEmailAddress;
	}

	private boolean scrapeTransactions = false;
	List<TransactionsDTO>  transactions;
	public void setTransactions() {
		scrapeTransactions= true;
	}
	public List<TransactionsDTO>  getTransactions() {
		return transactions;
	}
	/**
	 * Calls _process; if it throws an Exception, runs it again from the start, so every flagged
	 * step, including the update calls, is repeated. An Error is not caught and skips the retry.
	 * If the second attempt also fails, its stack trace is printed and a new Exception with no
	 * message or cause is thrown.
	 */
	public synchronized void process(String pan)	throws Throwable{
		try {
			_process(pan);
		} catch (Exception ex) {
			try {
				_process(pan);
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception();
			}

		}
	}

	/**
	 * Same one-retry pattern as process, applied to the transactions fetch; all six arguments are
	 * passed unchanged to both attempts.
	 */
	public synchronized void transactionsprocess(String custNum, String startDate,String endDate, String prodCategory,String prodId,String prodType)	throws Throwable{
		try {
			_transactionsprocess(custNum,startDate,endDate,prodCategory,prodId,prodType);
		} catch (Exception ex) {
			try {
				_transactionsprocess(custNum,startDate,endDate,prodCategory,prodId,prodType);
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception();
			}

		}
	}
	
	/**
	 * Only fetches when setTransactions was called. A failure is printed and thrown on, so
	 * transactionsprocess can retry it.
	 */
	private void _transactionsprocess(String custNum, String startDate, String endDate,
			String prodCategory, String prodId, String prodType) throws Throwable {
		
		RestUtil util;

		try {
			
			// Built anew on every attempt, so a retry does not reuse the RestUtil of the failed
			// one.
			util = new RestUtil();
										
			if (scrapeTransactions) {
				transactions = util.retrieveTransations(custNum, startDate, endDate, prodCategory, prodId, prodType);
				System.out.println("Helper "+transactions);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrowing the same exception is what lets transactionsprocess see the failure and
			// retry.
			throw e;
		}
	}

	/**
	 * Runs every step whose flag is set and stores each result in the field its getter returns.
	 * Any Exception stops the remaining steps, is printed and is thrown on, so process can retry.
	 */
	private void _process(String custNum) throws Throwable {
		RestUtil util;

		try {
			
			util = new RestUtil();
										
			// Steps run in this order; an exception in one skips all later steps, while fields
			// already assigned in this attempt keep their new values.
			if (scrapeWBCustomerDetails) {
				log.info("Get Transfers Details ");
				WBCustomerDetails = util.retriveWBCustomerDetails(custNum);
				System.out.println("Helper "+WBCustomerDetails);
			}

			if (scheduledTransfers) {
				log.info("Get Scheduled Transfers Details ");
				bankScheduledTransfers = util.retrievescheduledTransfer(custNum);
				System.out.println("Helper "+bankScheduledTransfers);
			}
			if (extLinkedAccounts) {
				log.info("Get External Linked Accounts ");
				bankExtLinkedAccounts = util.retrieveLinkedAccounts(custNum);
				System.out.println("Helper "+bankExtLinkedAccounts);
			}
			if (allproductDetails) {
				log.info("Get All Products List ");
				allProductDetails = util.retrieveAllProductsList(custNum);
				System.out.println("Helper "+allProductDetails);
			}
			if (scrapeWBProductList) {
				log.info("Get All Products List ");
				wbProductList = util.retrieveWBProductsList(custNum);
				System.out.println("Helper "+wbProductList);
			}
			
			
			if (scrapeWBFullProductDetails) {
				wbFullProductDetails = util.retrieveWBProductFullDetails(custNum);
				System.out.println("Helper "+wbFullProductDetails);
			}
			if (scrapeTFSAContractDetails) {
				TFSAContractDetails = util.retrieveTFSAContractInformations(custNum);
				System.out.println("Helper "+TFSAContractDetails);
			}
			// The four status updates return nothing here, so their only trace is the printed
			// line.
			if(updateConsentNo) {
				util.updateConsentAsNo(custNum);
				System.out.println("Updated Consent as No ");
			}
			if(updateConsentExpressed) {
				util.updateConsentAsExpressed(custNum);
				System.out.println("Updated Consent as Expressed ");
			}
			if(updateConsentOperational) {
				util.updateConsentAsOperational(custNum);
				System.out.println("Updated Consent as Operational ");
			}
			
			if(updateCustStatusActive) {
				util.updateCustStatusActive(custNum);
				System.out.println("Updated Customer Status as Active ");
			}
			if(updateEmailAddress) {
				// Unlike the other updates, this one keeps the returned address for
				// getnewEmailAddress.
				newEmailAddress = util.updateEmailAddress(custNum) ;
				System.out.println("Updated Customer email derived from 'qa.user@mail.example' "+newEmailAddress);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// Passing the exception on lets process decide on the retry; the stack trace is
			// printed once per failed attempt.
			throw e;
		}
	}
	
	/**
	 * Manual run: the flag must be set before transactionsprocess, otherwise the call fetches
	 * nothing and the printed list is null.
	 */
	public static void main(String[] args) throws Throwable {
		WBActionHelper wb = new WBActionHelper();
		wb.setTransactions();
		wb.transactionsprocess("1018910","2021-12-01","2022-01-10","DMDS","1","hrs");
		
		List<TransactionsDTO>data = wb.getTransactions();
		System.out.println("data is "+data);
	}
	
}
