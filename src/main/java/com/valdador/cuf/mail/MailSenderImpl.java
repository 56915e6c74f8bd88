/*
 * Sends one MailContent to each address in a list through a MailClient built once from the
 * MailConfiguration, and reports which addresses succeeded and which failed. A messaging failure
 * for one address is logged and recorded, and the loop moves on to the next address.
 */
package com.valdador.cuf.mail;

import com.talrarex.email.MailClient;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.mail.MessagingException;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

public class MailSenderImpl implements MailSender {

	private static final Logger log = Logger.getLogger(MailSenderImpl.class);

	@Override
	public SendReport send(MailConfiguration cfg, MailContent content,
			List<String> destinationMails) {

		// The source address is split at '@' into its local part and domain, so it must contain
		// '@' or splitFrom[1] is out of range.
		String[] splitFrom = cfg.getSourceMail().split("@");

		MailClient client = new MailClient(splitFrom[0],
				cfg.getUser(), cfg.getPassword(), splitFrom[1],
				cfg.getHost(), cfg.getSmtpPort(), String.valueOf(cfg.isSmtpAuthEnabled()),
				false, cfg.getSourceMail(),
				String.valueOf(cfg.isSslEnabled()), String.valueOf(cfg.isTlsEnabled()));

		SendReport report = new SendReport();
		for (String mail : destinationMails) {
			try {
				send(client, mail, content);
				report.getSuccessfulEmails().add(mail);
			} catch (MessagingException e) {
				report.getFailedEmails().add(mail);
				log.warn(e.getMessage());
			}
		}

		return report;
	}

	private void send(MailClient client, String mail, MailContent content)
			throws MessagingException {
		if (content.hasAttachment()) {
			client.sendMessage(mail, content.getSubject(),
					content.getContent(), content.getAttachments().toArray(
							new String[0]), buildFileNames(content
							.getAttachments()), true);
		} else {
			// An encoding failure is rethrown unchecked, so it leaves the per-address loop instead
			// of being counted as a failed address.
			try {
				client.sendMessage(mail, content.getSubject(),
						content.getContent(), true);
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private String[] buildFileNames(List<String> attachments) {
		String[] names = new String[attachments.size()];
		int i = 0;
		for(String path : attachments){
			// Recipients see only the last path segment, e.g. /tmp/out/report.xlsx gives
			// report.xlsx.
			names[i] = FilenameUtils.getName(path);
			i++;
		}
		return names;
	}

}
