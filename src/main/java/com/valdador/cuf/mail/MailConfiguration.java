/*
 * Mutable holder for SMTP settings: the sender address, login, host, port and three switches for
 * authentication, SSL and TLS. It only stores these values and validates none of them.
 */
package com.valdador.cuf.mail;

public class MailConfiguration {

	private String sourceMail;

	private String user;

	private String password;

	private String host;

	/**
	 * Kept as text, so a non-numeric port is not caught here.
	 */
	private String smtpPort;

	/**
	 * All three flags default to false, and the mail test leaves them that way when it sends plain
	 * unauthenticated SMTP.
	 */
	private boolean smtpAuthEnabled;

	private boolean sslEnabled;

	private boolean tlsEnabled;

	public String getSourceMail() {
		return sourceMail;
	}

	public void setSourceMail(String sourceMail) {
		this.sourceMail = sourceMail;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(String smtpPort) {
		this.smtpPort = smtpPort;
	}

	public boolean isSmtpAuthEnabled() {
		return smtpAuthEnabled;
	}

	public void setSmtpAuthEnabled(boolean smtpAuthEnabled) {
		this.smtpAuthEnabled = smtpAuthEnabled;
	}

	public boolean isSslEnabled() {
		return sslEnabled;
	}

	public void setSslEnabled(boolean sslEnabled) {
		this.sslEnabled = sslEnabled;
	}

	public boolean isTlsEnabled() {
		return tlsEnabled;
	}

	public void setTlsEnabled(boolean tlsEnabled) {
		this.tlsEnabled = tlsEnabled;
	}
}
