/*
 * Collects send outcomes by address. Both lists start empty, and the getters return the live
 * lists, so a sender fills them through the getters.
 */
package com.valdador.cuf.mail;

import java.util.ArrayList;
import java.util.List;

public class SendReport {

	private List<String> successfulEmails = new ArrayList<String>();

	private List<String> failedEmails = new ArrayList<String>();

	public List<String> getSuccessfulEmails() {
		return successfulEmails;
	}

	public List<String> getFailedEmails() {
		return failedEmails;
	}
}
