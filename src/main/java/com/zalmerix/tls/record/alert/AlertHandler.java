/*
 * Splits received alert bytes into two-byte alerts and reacts to each. A lone trailing byte is
 * kept in alertFragment and paired with the first byte of the next call, so alerts split across
 * records still decode.
 */
package com.zalmerix.tls.record.alert;

import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLSetup;

public final class AlertHandler {
	private TLSConnectionImpl connection;

	private int alertFragment = -1;

	public AlertHandler(TLSConnectionImpl connection) {
		this.connection = connection;
	}

	public void handleAlertMessages(ByteArrayInputStream messages) throws IOException {
		if (alertFragment != -1) {
			handle(new Alert(alertFragment, messages.read()));
		}

		while (messages.available() >= 2) {
			handle(new Alert(messages.read(), messages.read()));
		}

		// ByteArrayInputStream.read returns -1 when the stream is empty, which clears the pending
		// byte. Otherwise the odd byte is kept. Example: three bytes give one alert and save the
		// third byte.
		alertFragment = messages.read();
	}

	public void handle(Alert alert) throws IOException {
		SSLSetup.debug(2, "Alert received from peer, notifying peer we received it: " + alert);

		connection.fireAlertReceived(alert);

		// 0: close_notify
		if (alert.getAlertType() == 0) {
			SSLSetup.debug(3, "CLOSE_NOTIFY received from peer, closing connection: ");
			connection.closeReadHandler();
			connection.close();
		}

		// Checked separately from close_notify, so a fatal close_notify both closes and drops the
		// connection.
		if (alert.getSeverity() == Alert.FATAL) {
			SSLSetup.debug(2, "FATAL alert received from peer, dropping connection: " + alert);
			connection.drop();
		}

		// 41: no_certificate
		if (alert.getAlertType() == 41
			&& !connection.isClient()) {
			SSLSetup.debug(3, "NO_CERTIFICATE received by peer, checking with TrustManager");
			// On the server side an empty certificate chain is passed to the trust check, and if
			// it is rejected, handshake_failure is sent.
			if (!connection.getCertificateSupport().isServerTrusted(new X509Certificate[0], "", connection.getProtocolVersion())) {
				SSLSetup.debug(3, "NO_CERTIFICATE received by peer, not trusted, sending HANDSHAKE_FAILURE to peer");

				// 40: handshake_failure
				Alert handshakeFailureAlert = new Alert(Alert.FATAL, 40);
				connection.fireAlertSent(handshakeFailureAlert);
			}
		}
	}
}
