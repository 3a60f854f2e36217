/*
 * Runs a long-lived polling loop that pulls queued requests from a SerialOracleRequests_ThreadSafe
 * store. Each request is rebuilt as a WBRemoteRequest and handed, with its id, to a WBServerThread
 * on a pool of four threads. The same store object is given to every worker, which writes the
 * response back under that id, so this thread and the workers share it. Empty polls back off step
 * by step. An exception ends the inner loop and counts one failure, and after 100 failures the
 * pool is shut down and main returns.
 */
package com.fenrovex.WBRequests;

import com.fenrovex.profile.MiscFunctions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WBServer {

	private static Logger log = LogManager.getLogger(WBServer.class);
	
	public static void main (String [] args) {
		
		
		SerialOracleRequests_ThreadSafe oracleReqs = new SerialOracleRequests_ThreadSafe();
		// Four workers run requests at once while this thread keeps polling; further tasks wait in
		// the fixed pool's unbounded queue.
		ExecutorService  service = Executors.newFixedThreadPool(4);
		
		int i = 0;
		// restart the polling loop after each failure, up to 100 times, each after one poll
		// back-off so that a brief outage of the queue does not use them all up at once
		while (i < 100) {
			log.info("Starting server i=" + i);
			// Set afresh on each restart, so the back-off after a failure starts again from 500.
			int interval =500;
			try {
				while(true) { 
					Object [] req = oracleReqs.readRequest();
					// A null read means nothing is queued: the wait grows by 100 per empty poll
					// and stops growing at 30000, e.g. 500, 600, 700, and after 295 empty polls
					// 29900 becomes 30000 and stays there.
					if (req == null) {
						System.out.println("Sleeping " + interval);
						MiscFunctions.sleep(interval);
						if (interval<30000)
						interval+=100;
						continue;
					}
					// Any received request resets the back-off, so the next empty poll waits 500
					// again.
					interval = 500;
					// Each read is a two-slot array: slot 0 holds the request id as a Long, used
					// to route the response, and slot 1 holds the payload.
					long id = (Long)req[0];	
					System.out.println("Recieved request id=" + id + " req=" + req[1]);
					log.info("Recieved request id=" + id + " req=" + req[1]);
					
					WBRemoteRequest r = null;
					// A WBRemoteRequest payload is copied into a fresh instance. The customer
					// number is always copied, and the request type is copied when it matches one
					// of the listed kinds. The date range, category, product id and type are
					// copied only for TRANSACTIONS. A type matched by no branch stays unset on the
					// copy.
					if(req[1] instanceof WBRemoteRequest)
					{
						r = new WBRemoteRequest();
						WBRemoteRequest received=(WBRemoteRequest)req[1];
						r.setCustomerNumber(received.getCustomerNumber());
						if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.GET_CUSTOMER_DETAILS)
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.GET_CUSTOMER_DETAILS);
						}
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.SCHEDULED_TRANSFERS)
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.SCHEDULED_TRANSFERS);
						}
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.EXTLINKEDACCOUNTS)
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.EXTLINKEDACCOUNTS);
						}
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.ALLPRODUCTDETAILS)
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.ALLPRODUCTDETAILS);
						}
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.WBPRODUCTLIST)
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.WBPRODUCTLIST);
						}
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.FULLPRODUCTDETAILS)
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.FULLPRODUCTDETAILS);
						}
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.TFSACONTRACTDETAILS)
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.TFSACONTRACTDETAILS);
						}
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.TRANSACTIONS)
						{
							r.setStartDate(received.getStartDate());
							r.setEndDate(received.getEndDate());
							r.setCategory(received.getCategory());
							r.setProdId(received.getProdId());
							r.setType(received.getType());
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.TRANSACTIONS);
						}
						
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.UpdateConsentNo)								
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateConsentNo);
							
						}
						
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.UpdateConsentExpressed)								
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateConsentExpressed);
							
						}
						
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.UpdateConsentOperational)								
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateConsentOperational);
							
						}
						
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.UpdateCustStatusActive)								
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateCustStatusActive);
							
						}
						
						else if (received.getReqType()==WBRemoteRequest.WB_REQ_TYPE.UpdateEmailAddress)								
						{
							r.setReqType(WBRemoteRequest.WB_REQ_TYPE.UpdateEmailAddress);
							
						}
						
						
						
						log.info("Setting request uid=" +received.getCustomerNumber());
						r.setCustomerNumber(received.getCustomerNumber());
						
						
					}	
			else
						r = (WBRemoteRequest)req[1];
					// The worker gets the shared store and the id so it can write the response
					// itself; this thread does not wait and goes straight back to polling.
					WBServerThread workerThread = new WBServerThread(r, oracleReqs, id);
					service.submit(workerThread);
				}
			} catch (Exception ex) {
				// An exception from reading, casting or submitting lands here. It uses up one of
				// the 100 restarts and waits the back-off reached so far before the loop starts
				// over.
				log.error("Caught exception ex=" + ex.getMessage(), ex);
				ex.printStackTrace();
				i++;
				MiscFunctions.sleep(interval);
			} 
		}
		
		// Reached only after 100 failures; shutdown refuses new tasks but lets already submitted
		// workers finish.
		service.shutdown();
	}
}
