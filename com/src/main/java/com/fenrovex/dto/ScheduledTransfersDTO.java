/*
 * Serializable scheduled-transfer record. The accounts and amount are kept as text. The creation
 * and next-transfer dates are parsed from yyyy-MM-dd. The end date is held twice: as
 * slash-separated text in endDate and as a Date parsed from yyyy/MM/dd in endDate1. The
 * four-argument setFrequency turns a count, a unit and the two transfer dates into a readable
 * label. It does not set frequencyNum or timePeriod, which are stored by their own setters.
 */
package com.fenrovex.dto;

import com.fenrovex.profile.BeanFunctions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScheduledTransfersDTO implements Serializable {

	private static final long serialVersionUID = 5219303479669117400L;

	private String fromAccount;
	private String toAccount;
	/**
	 * The amount stays as raw text and is not passed through currency parsing.
	 */
	private String amount;
	private String frequency;
	private Date dateCreated;
	private String endDate;
	private Date endDate1;
	private Date nextTransfer;
	private boolean trashcan;
	private int frequencyNum;
	private String timePeriod;

	public String getFromAccount() {
		return fromAccount;
	}

	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}

	public String getToAccount() {
		return toAccount;
	}

	public void setToAccount(String toAccount) {
		this.toAccount = toAccount;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amountS) {
		this.amount = amountS;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	/**
	 * If the unit matches none of the four branches and the dates differ, nothing is assigned and
	 * any earlier label stays.
	 */
	public void setFrequency(int freqNum, String frequency,
			String nextTransferDate, String transferEndDate) {
		// Equal date strings always produce "Once", whatever the unit. The comparison is on exact
		// text, so two spellings of the same day count as different, and a null nextTransferDate
		// throws NullPointerException.
		if (nextTransferDate.equals(transferEndDate)) {
			this.frequency = "Once";
		} else if (frequency.equals("days")) {
			this.frequency = "Once every " + freqNum + " Days";
		} else if (frequency.equals("weeks")) {
			// Weeks are shown as days: freqNum 2 gives "Once every 14 Days".
			this.frequency = "Once every " + freqNum * 7 + " Days";
		} else if (frequency.equals("months")) {
			// A count of 1 gives "Monthly", and 3 gives "Once every 3 Months".
			if (freqNum == 1) {
				this.frequency = "Monthly";
			} else {
				this.frequency = "Once every " + freqNum + " Months";
			}
		} else if (frequency.equals("years")) {
			this.frequency = "Once every " + freqNum + " Years";
		}

	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setDateCreated(String dateCreatedS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.dateCreated = sdf.parse(dateCreatedS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS="
					+ dateCreatedS, e);
		}
	}

	public String getEndDate() {
		return endDate;
	}

	/**
	 * Every hyphen is replaced, so yyyy-MM-dd text becomes yyyy/MM/dd, the pattern that
	 * setEndDate1 parses. This setter does not set endDate1.
	 */
	public void setEndDate(String endDate) {
		if (endDate.contains("-"))
			this.endDate = endDate.replace("-", "/");
		else
			this.endDate = endDate;
	}

	public Date getNextTransfer() {
		return nextTransfer;
	}

	public void setNextTransfer(Date nextTransfer) {
		this.nextTransfer = nextTransfer;
	}

	public void setNextTransfer(String nextTransferS) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			this.nextTransfer = sdf.parse(nextTransferS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse dueDateS="
					+ nextTransferS, e);
		}
	}

	public boolean isTrashcan() {
		return trashcan;
	}

	public void setTrashcan(boolean trashcan) {
		this.trashcan = trashcan;
	}

	public String toString() {
		return BeanFunctions.serializeBeanForDisplay(this);
	}

	public int getFrequencyNum() {
		return frequencyNum;
	}

	public void setFrequencyNum(int frequencyNum) {
		this.frequencyNum = frequencyNum;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	public Date getEndDate1() {
		return endDate1;
	}

	public void setEndDate1(String endDateS) {

		// Expects slashes, so hyphen-separated text fails with ParseException, which is wrapped in
		// a RuntimeException naming endDate1.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		try {
			this.endDate1 = sdf.parse(endDateS);
		} catch (ParseException e) {
			throw new RuntimeException("Unable to parse endDate1=" + endDateS,
					e);
		}
	}

}
