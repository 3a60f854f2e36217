/*
 * Handles one request on a pool thread. A fresh WBActionHelper is put into a mode by one of its
 * set methods and run for the customer with process. For TRANSACTIONS it runs with
 * transactionsprocess instead, which also takes the date range, category, product id and type. Its
 * result is then read with the matching get method and written to the shared store under the
 * request id. The consent and customer-status updates read no result, and neither does a type no
 * branch matches, so those write a null response. The e-mail update returns the new address.
 */
package com.fenrovex.WBRequests;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WBServerThread  implements Runnable {

	private static Logger log = LogManager.getLogger(WBServerThread.class);

	/**
	 * Shared with the polling thread and every other worker; only writeResponse is called on it
	 * here.
	 */
	private SerialOracleRequests_ThreadSafe oracleReqs = null;
	/**
	 * -1 is only an initial value; the constructor always sets the id the response is stored
	 * under.
	 */
	private long reqId = -1;
	private WBRemoteRequest req = null;
	
	public WBServerThread (WBRemoteRequest req, SerialOracleRequests_ThreadSafe oracleReqs, long reqId) {
		this.req = req;
		this.oracleReqs = oracleReqs;
		this.reqId = reqId;
	}
	
	@Override
	public  void run() {
		
		System.out.println("Entering serverThreadId=" + reqId +" theradId=" 
		+ Thread.currentThread().getId());
		try {
			Object ro = null;
			// A new helper per run means the mode chosen for one request is not shared with
			// requests on other threads. Each branch calls the setter before process and the
			// getter after it.
			WBActionHelper helper = new WBActionHelper();
		
			if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.GET_CUSTOMER_DETAILS) {
				log.info("Get WB Customer Details Details for Customer=" + req.getCustomerNumber());
				helper.setWBCustomerDetails();
				helper.process(req.getCustomerNumber());
				ro = helper.getWBCustomerDetails();
					
				log.info("Completed Send MOA Temp Password=" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.SCHEDULED_TRANSFERS) {
				log.info("Get Scheduled Transfers for Customer=" + req.getCustomerNumber());
				helper.setScheduledTransfers();
				helper.process(req.getCustomerNumber());
				ro = helper.getScheduledTransfersDTO();
					
				log.info("Completed Returning Scheduled Transfers=" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.EXTLINKEDACCOUNTS) {
				log.info("Get External Linked Accounts for Customer=" + req.getCustomerNumber());
				helper.setExtLinkedAccounts();
				helper.process(req.getCustomerNumber());
				ro = helper.getExtLinkedAccountsDTO();
					
				log.info("Completed Returning External Linked Accounts=" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.ALLPRODUCTDETAILS) {
				log.info("Get All Products Details for Customer=" + req.getCustomerNumber());
				helper.setAllProductDetails();
				helper.process(req.getCustomerNumber());
				ro = helper.getAllProductDetails();
					
				log.info("Completed Returning All Products Details=" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.FULLPRODUCTDETAILS) {
				log.info("Get All Products Details for Customer=" + req.getCustomerNumber());
				helper.setWBFullProductDetails();
				helper.process(req.getCustomerNumber());
				ro = helper.getWBFullProductDetails();
					
				log.info("Completed Returning All Products Details=" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.WBPRODUCTLIST) {
				log.info("Get All Products Details for Customer=" + req.getCustomerNumber());
				helper.setWBProductList();
				helper.process(req.getCustomerNumber());
				ro = helper.getWBProductList();
					
				log.info("Completed Returning WB Products List=" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.TFSACONTRACTDETAILS) {
				log.info("Get TFSA Contract Details for Customer=" + req.getCustomerNumber());
				helper.setTFSAContractDetails();
				helper.process(req.getCustomerNumber());
				ro = helper.getTFSAContractDetails();
					
				log.info("Completed Returning TFSA Contract Details List=" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.TRANSACTIONS) {
				log.info("Get Transactions for Customer=" + req.getCustomerNumber());
				helper.setTransactions();
				// Only this kind passes the filter fields copied from the received request on to
				// the helper.
				helper.transactionsprocess(req.getCustomerNumber(),req.getStartDate(), req.getEndDate(), req.getCategory(), req.getProdId(), req.getType());
				ro = helper.getTransactions();
					
				log.info("Completed Returning Transactions List" + ro);
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.UpdateConsentNo) {
				
				// The update kinds leave ro null, so the response stored for them carries no data.
				log.info("Updating Consent as No for Customer=" + req.getCustomerNumber());
				helper.setupdateConsentNo();
				helper.process(req.getCustomerNumber());
				
				log.info("Completed Updating Consent as No for Customer=" + req.getCustomerNumber());
			}
			
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.UpdateConsentExpressed) {
				
				log.info("Updating Consent as Expressed for Customer=" + req.getCustomerNumber());
				helper.setupdateConsentExpressed();
				helper.process(req.getCustomerNumber());
				
				log.info("Completed Updating Consent as Expressed for Customer=" + req.getCustomerNumber());
			}
			
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.UpdateConsentOperational) {
				
				log.info("Updating Consent as Operational for Customer=" + req.getCustomerNumber());
				helper.setupdateConsentOperational();
				helper.process(req.getCustomerNumber());
				
				log.info("Completed Updating Consent as Operational for Customer=" + req.getCustomerNumber());
			}
			
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.UpdateCustStatusActive) {
				
				log.info("Updating Customer status as active for Customer=" + req.getCustomerNumber());
				helper.setupdateCustStatusActive();
				helper.process(req.getCustomerNumber());
				
				log.info("Completed Updating Customer status as active for Customer=" + req.getCustomerNumber());
			}
			else if (req.getReqType() == WBRemoteRequest.WB_REQ_TYPE.UpdateEmailAddress) {
				
				log.info("Updating Customer status as active for Customer=" + req.getCustomerNumber());
				helper.setupdateEmailAddress();
				helper.process(req.getCustomerNumber());
				// Among the updates, only the e-mail change returns a value: the new address read
				// back from the helper.
				ro = helper.getnewEmailAddress();
				log.info("Completed Updating Customer status as active for Customer=" + req.getCustomerNumber());
			}
				
			
			System.out.println("RO " + ro);
			// Runs for every type, matched or not, once the chosen branch finishes without
			// throwing.
			oracleReqs.writeResponse(reqId, ro);
		}
		catch (Throwable t) {
			// A failure in any branch skips writeResponse, so nothing is stored for this id.
			// WBServer submits this task and keeps no Future, so the rethrown RuntimeException is
			// held in that discarded Future and the pool thread stays usable.
			log.info("Caught exception: " + t.getMessage(), t);			
			throw new RuntimeException(t);
		}
		// Skipped when an exception is rethrown, so a missing exit line marks a failed run.
		System.out.println("Exiting serverThreadId=" + reqId +" theradId=" 
				+ Thread.currentThread().getId());

	}

}
