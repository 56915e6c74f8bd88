/*
 * Sends one content to a list of recipients with the given settings and reports the outcome for
 * each address.
 */
package com.valdador.cuf.mail;

import java.util.List;

public interface MailSender {

	SendReport send(MailConfiguration cfg, MailContent content, List<String> destinationMails);
}
