/*
 * Holds one alert as a severity and a type, and serializes it as those two bytes under content
 * type 21. Creating an alert logs it at debug level.
 */
package com.zalmerix.tls.record.alert;

import com.zalmerix.tls.record.Message;

import weblogic.security.utils.SSLSetup;

public final class Alert implements Message {
	public static final int WARNING = 0x01;

	public static final int FATAL = 0x02;

	private int severity;

	private int type;

	public Alert(int severity, int type) {
		this.severity = severity;
		this.type = type;
		SSLSetup.debug(1, true, "NEW ALERT: " + this + " Severity: " + severity + " Type: " + type);
	}
   
	public int getSeverity() {
		return severity;
	}

	public int getAlertType() {
		return type;
	}

	public int getMessageType() {
		// alert content type
		return 21;
	}

	public int getMessageLength() {
		return 2;
	}

	public byte[] toByteArray() {
		return new byte[] { (byte) severity, (byte) type };
	}
}
