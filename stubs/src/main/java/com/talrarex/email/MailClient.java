// Stand-in for the platform that loads the plug-in: sends over SMTP with javax.mail.
package com.talrarex.email;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailClient {

    private final Session session;
    private final String user;
    private final String password;
    private final String fromAddress;

    public MailClient(String fromName, String user, String password, String domain, String host, String port, String smtpAuth,
            boolean debug, String fromAddress, String ssl, String tls) {
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", port);
        props.put("mail.smtp.auth", smtpAuth);
        props.put("mail.smtp.ssl.enable", ssl);
        props.put("mail.smtp.starttls.enable", tls);
        this.session = Session.getInstance(props);
        this.session.setDebug(debug);
        this.user = user;
        this.password = password;
        this.fromAddress = fromAddress;
    }

    public void sendMessage(String to, String subject, String content, boolean html) throws MessagingException, UnsupportedEncodingException {
        sendMessage(to, subject, content, new String[0], new String[0], html);
    }

    public void sendMessage(String to, String subject, String content, String[] paths, String[] names, boolean html) throws MessagingException {
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(fromAddress));
        msg.setRecipient(Message.RecipientType.TO, new InternetAddress(to, true));
        msg.setSubject(subject, "UTF-8");
        MimeMultipart parts = new MimeMultipart();
        MimeBodyPart body = new MimeBodyPart();
        body.setText(content, "UTF-8", html ? "html" : "plain");
        parts.addBodyPart(body);
        for (int i = 0; i < paths.length; i++) {
            MimeBodyPart file = new MimeBodyPart();
            file.setDataHandler(new DataHandler(new FileDataSource(paths[i])));
            file.setFileName(names[i]);
            parts.addBodyPart(file);
        }
        msg.setContent(parts);
        Transport.send(msg, user, password);
    }
}
