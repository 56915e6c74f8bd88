/*
 * Supplies the subject, body and attachment file paths for one outgoing message.
 */
package com.valdador.cuf.mail;

import java.util.List;

public interface MailContent {
	
	String getSubject();
	
	String getContent();
	
	boolean hasAttachment();

	List<String> getAttachments();
}
