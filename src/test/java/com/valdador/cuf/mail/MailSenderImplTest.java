/*
 * Sends mail through MailSenderImpl to an in-process GreenMail SMTP server. It checks that each
 * recipient gets a separate message, that a malformed address is reported as failed without
 * stopping the others, and that the message holds an HTML body part followed by one part per
 * attachment.
 */
package com.valdador.cuf.mail;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MailSenderImplTest {

	@Rule
	public GreenMailRule smtp = new GreenMailRule(ServerSetupTest.SMTP.dynamicPort());

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void sendsToEachRecipientAndReportsMalformedAddress() throws Exception {
		File file = folder.newFile("report.txt");
		// The attachment gets known content so its body can be checked after delivery.
		Files.write(file.toPath(), "data".getBytes());
		MailConfiguration cfg = new MailConfiguration();
		cfg.setSourceMail("cuf@example.com");
		cfg.setHost(smtp.getSmtp().getBindTo());
		// Only the sender, host and port are set, so authentication, SSL and TLS stay off.
		cfg.setSmtpPort(String.valueOf(smtp.getSmtp().getPort()));

		SendReport report = new MailSenderImpl().send(cfg, content(file.getPath()), Arrays.asList("jan@example.com", "bad@@example", "ola@example.com"));
		// Successful addresses keep their input order, and the malformed one fails alone without
		// blocking the third address.
		assertEquals(Arrays.asList("jan@example.com", "ola@example.com"), report.getSuccessfulEmails());
		assertEquals(Arrays.asList("bad@@example"), report.getFailedEmails());

		new MailSenderImpl().send(cfg, content(), Arrays.asList("ewa@example.com"));
		MimeMessage[] received = smtp.getReceivedMessages();
		// Two messages come from the first send and one from the second, because the malformed
		// address produces none.
		assertEquals(3, received.length);
		assertEquals("ola@example.com", received[1].getAllRecipients()[0].toString());
		MimeMultipart parts = (MimeMultipart) received[1].getContent();
		assertEquals("<b>Hello</b>", parts.getBodyPart(0).getContent());
		// The attachment part is named after the file's last path component.
		assertEquals("report.txt", parts.getBodyPart(1).getFileName());
		assertEquals("data", GreenMailUtil.getBody(parts.getBodyPart(1)));
		// Without attachments a message still has a multipart body, holding only the text part.
		assertEquals(1, ((MimeMultipart) received[2].getContent()).getCount());
	}

	private MailContent content(String... files) {
		List<String> attachments = Arrays.asList(files);
		return new MailContent() {
			public String getSubject() {
				return "Report";
			}

			public String getContent() {
				return "<b>Hello</b>";
			}

			// Derived from the varargs, so calling content() with no arguments means no
			// attachments.
			public boolean hasAttachment() {
				return !attachments.isEmpty();
			}

			public List<String> getAttachments() {
				return attachments;
			}
		};
	}
}
