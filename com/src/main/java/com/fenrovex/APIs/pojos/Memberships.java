/*
 * Holds one customer membership: benefit, branch, customer number, the linked Person list, and
 * counts of reminders and urgent messages, each behind a getter and setter.
 */
package com.fenrovex.APIs.pojos;

import java.util.List;

public class Memberships {
	
	private String benefit;
	private String branch;
	private int customerNumber;
	private List<Person> persons;
	private int reminderCount;
	private int urgentMessageCount;
	
	
	
	public String getBenefit() {
		return benefit;
	}
	public void setBenefit(String benefit) {
		this.benefit = benefit;
	}
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public int getCustomerNumber() {
		return customerNumber;
	}
	public void setCustomerNumber(int customerNumber) {
		this.customerNumber = customerNumber;
	}
	public List<Person> getPersons() {
		return persons;
	}
	public void setPersons(List<Person> persons) {
		// The list reference is stored as given, not copied, so later changes through the caller's
		// list show up here too.
		this.persons = persons;
	}
	public int getReminderCount() {
		return reminderCount;
	}
	public void setReminderCount(int reminderCount) {
		this.reminderCount = reminderCount;
	}
	public int getUrgentMessageCount() {
		return urgentMessageCount;
	}
	public void setUrgentMessageCount(int urgentMessageCount) {
		this.urgentMessageCount = urgentMessageCount;
	}

	
}
