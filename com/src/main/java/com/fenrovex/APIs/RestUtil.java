/*
 * Builds display DTOs for one customer number from the inherited REST fetchers: products,
 * scheduled transfers, linked external accounts, customer and address details, TFSA plans and
 * transactions. Each read method except retrieveTransations and the two-argument
 * retrieveWBProductsList first gets a token for the customer number, calls one or more fetchers
 * with it, and maps each returned pojo into a new DTO. Products owned by the given customer are
 * tagged "None", those under any other customer number "Joint", and inter-member and external
 * accounts get their own tags. retrievescheduledTransfer writes inherited fields, so its calls
 * share state. The update methods pass fixed values to inherited update calls.
 */
package com.fenrovex.APIs;

import com.fenrovex.APIs.pojos.Address;
import com.fenrovex.APIs.pojos.AddressInfoPojo;
import com.fenrovex.APIs.pojos.CustomerPojo;
import com.fenrovex.APIs.pojos.DemandProduct;
import com.fenrovex.APIs.pojos.LinkedExtAccountsPojo;
import com.fenrovex.APIs.pojos.MemberTransferAccount;
import com.fenrovex.APIs.pojos.Product;
import com.fenrovex.APIs.pojos.ProductsPojo;
import com.fenrovex.APIs.pojos.RegisteredPlans;
import com.fenrovex.APIs.pojos.ScheduledTransfersPojo;
import com.fenrovex.APIs.pojos.TermProduct;
import com.fenrovex.APIs.pojos.Transaction;
import com.fenrovex.dto.CustomerDetailsDTO;
import com.fenrovex.dto.LinkedAccountDTO;
import com.fenrovex.dto.ProductDetailsDTO;
import com.fenrovex.dto.ProductFullDetailsDTO;
import com.fenrovex.dto.ScheduledTransfersDTO;
import com.fenrovex.dto.TFSAContractInformationDTO;
import com.fenrovex.dto.TransactionsDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class RestUtil extends RestExtention {

	/**
	 * Collects future-dated transfers for the customer and for every other customer number that
	 * appears on its products, then resolves readable from and to account names for each transfer.
	 * The inherited lists it fills stay set after it returns.
	 */
	public List<ScheduledTransfersDTO> retrievescheduledTransfer(String custNum) {
		List<ScheduledTransfersDTO> scheduledTransfers = new ArrayList<>();
		if (!scheduledTransfers.isEmpty())
			scheduledTransfers.clear();
		// allFuturedatedTransfers is inherited and outlives a call, so it is emptied first;
		// without this a second call would append the same transfers again and return duplicates.
		if (!allFuturedatedTransfers.isEmpty()) {
			System.out.println("allFuturedatedTransfers" + allFuturedatedTransfers);
			allFuturedatedTransfers.clear();
			System.out.println("allFuturedatedTransfersAfter" + allFuturedatedTransfers);
		}
		String token = getToken(custNum);
		// custList always starts with the caller's own number and then takes each distinct other
		// owner once. Example: products owned by 100, 200, 200 and 300 for caller 100 give [100,
		// 200, 300], so there are three transfer lookups.
		List<String> custList = new ArrayList<String>();
		custList.add(custNum);
		// Uses the two-argument overload so the token already fetched is reused and member
		// transfer accounts are not filtered out.
		internalProductList = retrieveWBProductsList(custNum, token);
		for (ProductDetailsDTO internalProd : internalProductList) {
			if (!internalProd.getCustNum().equals(custNum)) {
				if (!custList.contains(internalProd.getCustNum()))
					custList.add(internalProd.getCustNum());
			}
		}
		System.out.println("custList" + custList);
		for (String secondarycustNum : custList) {
			// Every lookup is made on behalf of custNum with its token; only the third argument
			// changes. futuredatedTransfers keeps just the last batch, while
			// allFuturedatedTransfers accumulates all of them.
			futuredatedTransfers = getfutureDatedTransactions(custNum, token, secondarycustNum);
			allFuturedatedTransfers.addAll(futuredatedTransfers);
		}
		// Linked accounts are stored in the inherited field before the account name lookups below
		// run.
		externalLinkedAccounts = getLinkedAccounts(custNum, token);
		// Computed once for the whole result. Because a DTO is only built when the list holds at
		// least one transfer, each returned DTO gets true.
		Boolean trashCan = allFuturedatedTransfers.size() >= 1 ? true : false;
		for (ScheduledTransfersPojo transfers : allFuturedatedTransfers) {
			ScheduledTransfersDTO scheduledTrans = new ScheduledTransfersDTO();
			System.out.println("JointDTA " + String.valueOf(transfers.getJntDtaNo()));
			System.out.println("FromCustomerNumber " + transfers.getFromCustomerNumber());
			System.out.println("ToCustomerNumber " + transfers.getToCustomerNumber());
			System.out.println("TransactionType " + transfers.getTransactionType());
			// Names are resolved with the caller's number plus the transfer's own type, id, joint
			// number and owning customer number. The from side uses getType and getId, and the to
			// side uses getToType and getToId.
			String fromAccount = getFromAccountName(custNum, transfers.getTransactionType(), transfers.getType(),
					transfers.getId(), String.valueOf(transfers.getJntDtaNo()),
					String.valueOf(transfers.getFromCustomerNumber()));
			scheduledTrans.setFromAccount(fromAccount);
			String toAccount = getToAccountName(custNum, transfers.getTransactionType(), transfers.getToType(),
					transfers.getToId(), String.valueOf(transfers.getJntDtaNo()),
					String.valueOf(transfers.getToCustomerNumber()));
			scheduledTrans.setToAccount(toAccount);
			scheduledTrans.setAmount(String.valueOf(transfers.getAmount()));
			System.out.println("FromAccount " + scheduledTrans.getFromAccount() + " || ToAccount "
					+ scheduledTrans.getToAccount() + " || Amount" + scheduledTrans.getAmount());
			scheduledTrans.setFrequency(transfers.getFrequency(), transfers.getPeriod(), transfers.getExpiryDate(),
					transfers.getNextTransfer());
			scheduledTrans.setFrequencyNum(transfers.getFrequency());
			scheduledTrans.setTimePeriod(transfers.getPeriod());
			scheduledTrans.setDateCreated(transfers.getStartDate());
			scheduledTrans.setEndDate(transfers.getExpiryDate());
			scheduledTrans.setNextTransfer(transfers.getNextTransfer());
			scheduledTrans.setTrashcan(trashCan);
			scheduledTransfers.add(scheduledTrans);
		}
		return scheduledTransfers;
	}

	/**
	 * Maps each linked external account to a numbered, masked row. serialNum starts at 1 and
	 * follows the order the fetcher returns.
	 */
	public List<LinkedAccountDTO> retrieveLinkedAccounts(String custNum) {
		List<LinkedAccountDTO> extLinkedAcconts = new ArrayList<>();
		String token = getToken(custNum);
		List<LinkedExtAccountsPojo> extAccountslist = getLinkedAccounts(custNum, token);
		int serialNum = 1;
		// The flag needs more than one account: with a single linked account every row gets false,
		// and with two or more every row gets true.
		Boolean trashCan = extAccountslist.size() > 1 ? true : false;
		for (LinkedExtAccountsPojo extAccount : extAccountslist) {
			LinkedAccountDTO linkedAccount = new LinkedAccountDTO();
			linkedAccount.setSerialNum(serialNum);
			linkedAccount.setBankName(extAccount.getInstitutionName());
			// Keeps only the last four characters after a fixed mask, so "123456789" becomes the
			// mask followed by "6789". An account number shorter than four characters makes
			// substring throw StringIndexOutOfBoundsException.
			linkedAccount.setAccountNum(
					"xxxxxxxxxxxxx" + extAccount.getAccountNumber().substring(extAccount.getAccountNumber().length() - 4));
			linkedAccount.setTrashCan(trashCan);
			extLinkedAcconts.add(linkedAccount);
			serialNum++;
		}
		return extLinkedAcconts;
	}

	/**
	 * Returns every selectable account for the customer in four groups, in this order: own
	 * products, joint products, inter-member transfer accounts and external linked accounts.
	 */
	public List<ProductDetailsDTO> retrieveAllProductsList(String custNum) {

		List<ProductDetailsDTO> allProdDetails = new ArrayList<ProductDetailsDTO>();
		String token = getToken(custNum);
		List<ProductsPojo> internalList = getProductsList(custNum, token);

		for (ProductsPojo internalProdList : internalList) {
			// A product group counts as the customer's own only when its customer number equals
			// custNum exactly; any other number is treated as joint.
			if (internalProdList.getCustomerNumber().equals(custNum)) {
				for (Product product : internalProdList.getProducts()) {
					ProductDetailsDTO prodDetails = new ProductDetailsDTO();
					prodDetails.setJointType("None");
					// The description is matched ignoring case and the id is appended, so "tax
					// free savings g" with id 3 becomes "Tax Free Savings GIC 3".
					String prodName = product.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
							: product.getDescription();
					prodDetails.setProdName(prodName + " " + product.getId());
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					prodDetails.setAvailaBalance(product.getAvailableBalance());
					prodDetails.setProdType(product.getType());
					prodDetails.setCategory(product.getCategory());
					prodDetails.setContractNumber(product.getContractNumber());
					prodDetails.setId(product.getId());
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					allProdDetails.add(prodDetails);
				}
			} else {
				// Joint rows copy the same fields as own rows except the contract number, which
				// stays unset.
				for (Product product : internalProdList.getProducts()) {
					ProductDetailsDTO prodDetails = new ProductDetailsDTO();
					prodDetails.setJointType("Joint");
					String prodName = product.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
							: product.getDescription();
					prodDetails.setProdName(prodName + " " + product.getId());
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					prodDetails.setAvailaBalance(product.getAvailableBalance());
					prodDetails.setProdType(product.getType());
					prodDetails.setCategory(product.getCategory());
					prodDetails.setId(product.getId());
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					allProdDetails.add(prodDetails);
				}
			}
		}
		// Inter Account Transfers
		List<MemberTransferAccount> iMbrTsfAccountList = getInterMemberTransferAccounts(custNum, token);
		// Member transfer rows carry no balance; their customer number comes from the transfer
		// account rather than from custNum.
		if (iMbrTsfAccountList != null && iMbrTsfAccountList.size() > 0) {
			for (MemberTransferAccount iMbrTsfAccount : iMbrTsfAccountList) {
				ProductDetailsDTO prodDetails = new ProductDetailsDTO();
				String prodName = iMbrTsfAccount.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
						: iMbrTsfAccount.getDescription();
				prodDetails.setJointType("MemberTransfer");
				prodDetails.setCustNum(iMbrTsfAccount.getCustomerNumber());
				prodDetails.setProdName(prodName + " " + iMbrTsfAccount.getId());
				prodDetails.setProdType(iMbrTsfAccount.getType());
				prodDetails.setCategory(iMbrTsfAccount.getCategory());
				prodDetails.setId(iMbrTsfAccount.getId());
				allProdDetails.add(prodDetails);
			}
		}

		// External Linked Accounts
		List<LinkedExtAccountsPojo> extAccountslist = getLinkedAccounts(custNum, token);
		if (extAccountslist != null && extAccountslist.size() >= 0) {
			for (LinkedExtAccountsPojo extProd : extAccountslist) {
				ProductDetailsDTO prodDetails = new ProductDetailsDTO();
				// Institution name and last four digits are joined with no separator, so "Bank"
				// and "123456789" give "Bank6789". The row id comes from getSub and no customer
				// number is set.
				String extProdName = extProd.getInstitutionName() + extProd.getAccountNumber()
						.substring(extProd.getAccountNumber().length() - 4);
				prodDetails.setProdName(extProdName);
				prodDetails.setJointType("External Account");
				prodDetails.setProdType(extProd.getProductType());
				prodDetails.setCategory(extProd.getType());
				prodDetails.setId(extProd.getSub());
				allProdDetails.add(prodDetails);
			}
		}
		return allProdDetails;
	}

	/**
	 * Like retrieveAllProductsList but without external accounts, and each inter-member account is
	 * kept only when the rule below allows it.
	 */
	public List<ProductDetailsDTO> retrieveWBProductsList(String custNum) {
		List<ProductDetailsDTO> allProdDetails = new ArrayList<ProductDetailsDTO>();
		String token = getToken(custNum);
		List<ProductsPojo> internalList = getProductsList(custNum, token);
		for (ProductsPojo internalProdList : internalList) {
			if (internalProdList.getCustomerNumber().equals(custNum)) {
				for (Product product : internalProdList.getProducts()) {
					ProductDetailsDTO prodDetails = new ProductDetailsDTO();
					prodDetails.setJointType("None");
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					String prodName = product.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
							: product.getDescription();
					prodDetails.setProdName(prodName + " " + product.getId());
					prodDetails.setAvailaBalance(product.getAvailableBalance());
					prodDetails.setProdType(product.getType());
					prodDetails.setCategory(product.getCategory());
					prodDetails.setContractNumber(product.getContractNumber());
					prodDetails.setId(product.getId());
					allProdDetails.add(prodDetails);
				}
			} else {
				for (Product product : internalProdList.getProducts()) {
					ProductDetailsDTO prodDetails = new ProductDetailsDTO();
					prodDetails.setJointType("Joint");
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					String prodName = product.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
							: product.getDescription();
					prodDetails.setProdName(prodName + " " + product.getId());
					prodDetails.setAvailaBalance(product.getAvailableBalance());
					prodDetails.setProdType(product.getType());
					prodDetails.setCategory(product.getCategory());
					prodDetails.setId(product.getId());
					allProdDetails.add(prodDetails);
				}
			}
		}

		// Inter Account Transfers
		List<MemberTransferAccount> iMbrTsfAccountList = getInterMemberTransferAccounts(custNum, token);
		if (iMbrTsfAccountList != null && iMbrTsfAccountList.size() > 0) {
			for (MemberTransferAccount iMbrTsfAccount : iMbrTsfAccountList) {
				ProductDetailsDTO prodDetails = new ProductDetailsDTO();
				String prodName = iMbrTsfAccount.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
						: iMbrTsfAccount.getDescription();
				prodDetails.setJointType("MemberTransfer");
				prodDetails.setCustNum(iMbrTsfAccount.getCustomerNumber());
				prodDetails.setProdName(prodName + " " + iMbrTsfAccount.getId());
				prodDetails.setProdType(iMbrTsfAccount.getType());
				prodDetails.setCategory(iMbrTsfAccount.getCategory());
				prodDetails.setId(iMbrTsfAccount.getId());
				// The new row is added only after the scan, so it is not compared with itself.
				boolean toBeadded = false;
				if (allProdDetails.size() <= 1)
					toBeadded = true;
				// allProdDetails holds the member accounts added by earlier iterations too, so they
				// count here. A member account is added when the list holds at most one entry, or
				// when some entry that differs from it in customer number, category, type and id is
				// a "Joint" product. Example: with no internal products, the first two member
				// accounts are added because the size is 0 and then 1, and a third needs a
				// qualifying joint product.
				for (ProductDetailsDTO prod : allProdDetails) {
					// Any single match skips the entry: a Joint product with the same category or
					// the same customer number cannot make the member account eligible.
					if (iMbrTsfAccount.getCustomerNumber().equals(prod.getCustNum())
							|| iMbrTsfAccount.getCategory().equals(prod.getCategory())
							|| iMbrTsfAccount.getType().equals(prod.getProdType())
							|| iMbrTsfAccount.getId() == prod.getId())
						continue;
					if (prod.getJointType().equals("Joint"))
						toBeadded = true;
				}
				if (toBeadded) {
					allProdDetails.add(prodDetails);
				}
			}
		}
		return allProdDetails;
	}

	/**
	 * Takes a token from the caller instead of fetching one, and adds every inter-member transfer
	 * account without filtering. retrievescheduledTransfer relies on this overload.
	 */
	public List<ProductDetailsDTO> retrieveWBProductsList(String custNum, String token) {
		List<ProductDetailsDTO> allProdDetails = new ArrayList<ProductDetailsDTO>();
		List<ProductsPojo> internalList = getProductsList(custNum, token);
		for (ProductsPojo internalProdList : internalList) {
			if (internalProdList.getCustomerNumber().equals(custNum)) {
				for (Product product : internalProdList.getProducts()) {
					ProductDetailsDTO prodDetails = new ProductDetailsDTO();
					prodDetails.setJointType("None");
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					String prodName = product.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
							: product.getDescription();
					prodDetails.setProdName(prodName + " " + product.getId());
					prodDetails.setAvailaBalance(product.getAvailableBalance());
					prodDetails.setProdType(product.getType());
					prodDetails.setCategory(product.getCategory());
					prodDetails.setContractNumber(product.getContractNumber());
					prodDetails.setId(product.getId());
					allProdDetails.add(prodDetails);
				}
			} else {
				for (Product product : internalProdList.getProducts()) {
					ProductDetailsDTO prodDetails = new ProductDetailsDTO();
					prodDetails.setJointType("Joint");
					prodDetails.setCustNum(internalProdList.getCustomerNumber());
					String prodName = product.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
							: product.getDescription();
					prodDetails.setProdName(prodName + " " + product.getId());
					prodDetails.setAvailaBalance(product.getAvailableBalance());
					prodDetails.setProdType(product.getType());
					prodDetails.setCategory(product.getCategory());
					prodDetails.setId(product.getId());
					allProdDetails.add(prodDetails);
				}
			}
		}
		// Inter Account Transfers
		List<MemberTransferAccount> iMbrTsfAccountList = getInterMemberTransferAccounts(custNum, token);
		if (iMbrTsfAccountList != null && iMbrTsfAccountList.size() > 0) {
			for (MemberTransferAccount iMbrTsfAccount : iMbrTsfAccountList) {
				ProductDetailsDTO prodDetails = new ProductDetailsDTO();
				String prodName = iMbrTsfAccount.getDescription().equalsIgnoreCase("Tax Free Savings G") ? "Tax Free Savings GIC"
						: iMbrTsfAccount.getDescription();
				prodDetails.setJointType("MemberTransfer");
				prodDetails.setCustNum(iMbrTsfAccount.getCustomerNumber());
				prodDetails.setProdName(prodName + " " + iMbrTsfAccount.getId());
				prodDetails.setProdType(iMbrTsfAccount.getType());
				prodDetails.setCategory(iMbrTsfAccount.getCategory());
				prodDetails.setId(iMbrTsfAccount.getId());
				allProdDetails.add(prodDetails);
			}
		}
		return allProdDetails;
	}

	/**
	 * Builds one detailed row per product across all owners, with no None or Joint tagging. Demand
	 * and term categories are enriched with an extra fetch per product, and every other category
	 * keeps only name, type, id and category.
	 */
	public List<ProductFullDetailsDTO> retrieveWBProductFullDetails(String custNum) {
		List<ProductFullDetailsDTO> prodDetailsList = new ArrayList<ProductFullDetailsDTO>();
		String token = getToken(custNum);
		List<ProductsPojo> internalList = getProductsList(custNum, token);
		// A null product list prints a message and returns an empty list; an empty list returns an
		// empty list with no message.
		if (internalList != null) {
			for (ProductsPojo internalProdList : internalList) {
				for (Product product : internalProdList.getProducts()) {
					ProductFullDetailsDTO prodDetails = new ProductFullDetailsDTO();
					// Unlike the other methods this uses a case-sensitive contains, so "Tax Free
					// Savings GIC" is also mapped to itself, while a lowercase description is not
					// renamed.
					String prodName = product.getDescription().contains("Tax Free Savings G") ? "Tax Free Savings GIC"
							: product.getDescription();
					prodDetails.setProdName(prodName + " " + product.getId());
					prodDetails.setProdType(product.getType());
					prodDetails.setId(product.getId());
					prodDetails.setCategory(product.getCategory());
					// Category is trimmed and compared ignoring case, so " dmds " still matches.
					if (product.getCategory().trim().equalsIgnoreCase("DMDS")
							|| product.getCategory().trim().equalsIgnoreCase("TFAV")) {
						// Only demand products whose type contains "hrs" (case-sensitive) are
						// enriched; other DMDS or TFAV products are added with the basic fields
						// only.
						if (product.getType().contains("hrs")) {
							DemandProduct demandProd = getDemandProductByTypeIDFunds(custNum, token, product.getType(),
									product.getId(), product.getFund());
							prodDetails.setCurrentBalance(demandProd.getBalance());
							prodDetails.setAvailableFunds(demandProd.getAvailableBalance());
							prodDetails.setInterestRate(demandProd.getRate());
							// Today is formatted and parsed back with the same pattern, so both
							// dates are midnight in the default time zone and only the calendar
							// year is compared.
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
							formatter.setTimeZone(TimeZone.getDefault());
							Calendar cal = Calendar.getInstance();
							// An empty cycle date skips parsing and uses both year-to-date figures
							// as returned.
							if (!demandProd.getCycledate1().equals("")) {
								try {
									Date lastPaymentDate = formatter.parse(demandProd.getCycledate1());
									Date curentDate = formatter.parse(formatter.format(cal.getTime()));

									// getYear is year minus 1900 on both sides, so the comparison
									// still holds. A last payment in the current year keeps both
									// figures, one in the previous year reports this year's
									// interest as "0.00", and anything older sets neither. A parse
									// failure prints the stack trace, leaves both unset and the
									// row is still added.
									if (lastPaymentDate.getYear() == curentDate.getYear()) {
										System.out.println("lastPaymentDate is in current year");
										prodDetails.setInterestETY(demandProd.getYtdPaid());
										prodDetails.setInterestELY(demandProd.getYtdPaidLast());
									} else if (lastPaymentDate.getYear() == (curentDate.getYear() - 1)) {
										System.out.println("lastPaymentDate is Not current year");
										prodDetails.setInterestETY("0.00");
										prodDetails.setInterestELY(demandProd.getYtdPaidLast());
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								prodDetails.setInterestETY(demandProd.getYtdPaid());
								prodDetails.setInterestELY(demandProd.getYtdPaidLast());
							}
							prodDetails.setOpenDate(demandProd.getOpened());

							// The TFSA contract number is copied only for the exact type
							// "tfsahrs".
							if (demandProd.getType().equals("tfsahrs"))
								prodDetails.setTFSAContractNumber(demandProd.getContract());
							prodDetails.setFundsOnHold(demandProd.getHoldAmount());
							prodDetails.setStatus(demandProd.getStatus());
						}

					} else {
						// TERM and TFAT products use the same trimmed, case-insensitive match; the
						// term fetch takes type and id but no fund.
						if (product.getCategory().trim().equalsIgnoreCase("TERM")
								|| product.getCategory().trim().equalsIgnoreCase("TFAT")) {

							TermProduct termProd = getTermProductByTypeID(custNum, token, product.getType(),
									product.getId());
							prodDetails.setCurrentBalance(termProd.getBalance());
							prodDetails.setInterestRate(termProd.getRate());
							prodDetails.setNextInterestPaymentDate(termProd.getNextInt());
							prodDetails.setPrincipalInvestment(termProd.getAmount());
							prodDetails.setOriginalDeposit(termProd.getOrigAmt());
							prodDetails.setOpenDate(termProd.getOpened());
							prodDetails.setTotalDeposit(termProd.getBalance());
							prodDetails.setInterestPaidYTD(termProd.getYtdPaid());
							prodDetails.setInterestCompounded(termProd.getNextInt());
							prodDetails.setRenewalFrequency(termProd.getTermFreq(), termProd.getIntPer());
							prodDetails.setStartedOn(termProd.getStartDate());
							prodDetails.setMaturityDate(termProd.getMaturityDate());
							prodDetails.setRedeemable(termProd.getRedeemable());
							prodDetails.setStatus(termProd.getStatus());
							// Here the contract number is copied when the term type contains
							// "TFSGC", a case-sensitive substring test.
							if (termProd.getType().contains("TFSGC"))
								prodDetails.setTFSAContractNumber(termProd.getContract());
						}
					}
					prodDetailsList.add(prodDetails);
				}
			}
		} else {
			System.out.println("No Internal Product Fount for customer  " + custNum);
		}
		return prodDetailsList;
	}

	/**
	 * Combines the customer record with one address record: the address list is scanned for an id,
	 * and that single address is fetched in full.
	 */
	public CustomerDetailsDTO retriveWBCustomerDetails(String custNum) {
		CustomerDetailsDTO dto = new CustomerDetailsDTO();
		String token = getToken(custNum);
		CustomerPojo cust = getCustomer(custNum, token);
		dto.setTitle(cust.getTitle());
		dto.setFirstName(cust.getName());
		dto.setMidName(cust.getMiddle());
		dto.setSurName(cust.getSurname());
		dto.setJobTitle(cust.getJobTitle());
		dto.setDateOfBirth(cust.getBirthdate());
		dto.setStatus(cust.getStatus());
		dto.setDateOpened(cust.getDateOpened());
		List<AddressInfoPojo> addrList = getAddressList(custNum, token);
		// If several addresses are "active" the last one in list order wins. If none is, addrId
		// stays 0 and address 0 is requested. The status is trimmed but compared case-sensitively.
		int addrId = 0;
		for (AddressInfoPojo address : addrList) {
			if (address.getStatus().trim().equals("active")) {
				addrId = address.getId();
			}
		}
		System.out.println("addrId " + addrId);
		Address address = getAddressByID(custNum, token, addrId);
		dto.setAddressLine1(address.getAddr1());
		dto.setAddressLine2(address.getAddr2());
		dto.setAddressLine3(address.getAddr3());
		dto.setRegion(address.getRegion());
		dto.setPostalCode(address.getPc());
		dto.setCountry(address.getCountry());
		System.out.println("Consent1" + address.getConsent());
		dto.setConsent(address.getConsent());
		dto.setEmail(address.getEmail());
		dto.setPrimaryPhoneType(address.getPhone().getPhoneType());
		// Each phone number is the area code turned into a string followed directly by the number,
		// with no separator. The primary, third and fourth phone entries feed the primary,
		// secondary and third fields.
		dto.setPrimaryPhoneNumber(String.valueOf(address.getPhone().getAreaCode()) + address.getPhone().getPhoneNumber());
		dto.setSecondaryPhoneType(address.getPhone3().getPhoneType());
		dto.setSecondaryPhoneNumber(String.valueOf(address.getPhone3().getAreaCode()) + address.getPhone3().getPhoneNumber());
		dto.setThirdPhoneType(address.getPhone4().getPhoneType());
		dto.setThirdPhoneNumber(String.valueOf(address.getPhone4().getAreaCode()) + address.getPhone4().getPhoneNumber());
		dto.setAddresIndicator(address.getAddressIndicator());
		return dto;
	}

	/**
	 * One DTO per registered plan, in the order returned; the plan type is trimmed and the
	 * holder's first name and surname are joined with one space.
	 */
	public List<TFSAContractInformationDTO> retrieveTFSAContractInformations(String custNum) {
		String token = getToken(custNum);
		List<TFSAContractInformationDTO> contractInformations = new ArrayList<TFSAContractInformationDTO>();
		List<RegisteredPlans> registeredPlans = getRegisteredPlans(custNum, token);
		for (RegisteredPlans plan : registeredPlans) {
			TFSAContractInformationDTO contractInformation = new TFSAContractInformationDTO();
			contractInformation.setBalance(plan.getPlanBalance());
			contractInformation.setContributionsYTD(plan.getTotalContribution());
			contractInformation.setHoldersName(plan.getHolderName() + " " + plan.getHolderSurname());
			contractInformation.setOpenDate(plan.getOpened());
			contractInformation.setTFSAContractNumber(plan.getContract());
			contractInformation.setType(plan.getType().trim());
			contractInformation.setWithdrawalsYTD(plan.getYtdTFSAWithdrawals());
			contractInformations.add(contractInformation);
		}
		return contractInformations;
	}

	/**
	 * Unlike the other read methods, no token is fetched here; the fetcher gets the customer
	 * number and filters directly.
	 */
	public List<TransactionsDTO> retrieveTransations(String custNum, String startDate, String endDate,
			String prodCategory, String prodId, String prodType) {
		List<TransactionsDTO> transactions = new ArrayList<TransactionsDTO>();
		List<Transaction> txns = getTransactions(custNum, startDate, endDate, prodCategory, prodId, prodType);
		for (Transaction txn : txns) {
			TransactionsDTO transaction = new TransactionsDTO();
			transaction.setDate(txn.getEffectiveDate());
			transaction.setDescription(txn.getDescription());
			String amount = String.valueOf(txn.getAmount());
			// The sign is read from the text form of the amount: -25.5 becomes money out "-25.5"
			// with money in "0.00", and 25.5 becomes money in "25.5". Money out keeps its minus
			// sign.
			if (amount.contains("-")) {
				transaction.setMoneyOut(amount);
				transaction.setMoneyIn("0.00");
			} else {
				transaction.setMoneyOut("0.00");
				transaction.setMoneyIn(amount);
			}
			transaction.setBalance(Double.valueOf(txn.getBalance()));
			transactions.add(transaction);
		}
		// The list is reversed in place, so rows come back in the opposite order from the
		// fetcher's.
		Collections.reverse(transactions);
		return transactions;
	}

	/**
	 * Passes false as the final flag of updatePassword; the other arguments go through unchanged.
	 */
	public void updatePermanentPassword(String CustomerNumber, String currentPassword, String NewPassword) {
		updatePassword(CustomerNumber, currentPassword, NewPassword, false);
	}

	/**
	 * The three consent methods each pass one fixed value, "no", "expressed" or "operational", to
	 * updateConsent.
	 */
	public void updateConsentAsNo(String CustNum) {
		updateConsent(CustNum, "no");
	}

	public void updateConsentAsExpressed(String CustNum) {
		updateConsent(CustNum, "expressed");
	}

	public void updateConsentAsOperational(String CustNum) {
		updateConsent(CustNum, "operational");
	}

	/**
	 * Overrides the inherited method by delegating to updateCustStatus with the fixed status
	 * "active" and returning its result.
	 */
	@Override
	public CustomerPojo updateCustStatusActive(String custNum) {
		return updateCustStatus(custNum, "active");
	}

}
