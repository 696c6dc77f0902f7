/*
 * Turns application bytes and protocol messages into records and sends them on an underlying
 * stream. Writes go through a MessageFragmentor built around this handler. compressEncryptSend
 * appends finished records to an in-memory buffer, which flush copies to the underlying stream and
 * then clears. The current CryptoRecordState supplies the MAC, the cipher and the sequence number
 * for each record, and setCryptoRecordState can replace it.
 */
package com.zalmerix.tls.record;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.record.alert.Alert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import weblogic.security.utils.SSLSetup;

public final class WriteHandler extends OutputStream implements ProtocolVersions {
	private TLSConnectionImpl connection;

	private CryptoRecordState cryptoRecordState;

	private OutputStream out;

	private ByteArrayOutputStream buffer;

	private MessageFragmentor messageFragmentor;
	
	private boolean closed = false;

	public WriteHandler(TLSConnectionImpl connection, OutputStream out) {
		this.connection = connection;
		this.out = out;

		buffer = new ByteArrayOutputStream(1460);
		messageFragmentor = new MessageFragmentor(this);
		cryptoRecordState = new CryptoRecordState();
	}

	public void setCryptoRecordState(CryptoRecordState cryptoRecordState) {
		this.cryptoRecordState = cryptoRecordState;
	}

	/**
	 * If flush throws, closed stays false, so a later close tries again. The exception is logged
	 * only when debug eating is enabled.
	 */
	public void close() {
		try {
			if (!closed) {
				flush();
				buffer.close();
				closed = true;
			}
		} catch (IOException e) {
			if (SSLSetup.getDebugEaten()) 
				SSLSetup.debug(3, e, "........... Eating Exception ..........");
		}
	}

	public void flush() throws IOException {
		if (!closed) {
			buffer.writeTo(out);
			buffer.reset();
			out.flush();
		}
	}

	public void write(int b) throws IOException {
		write(new byte[] { (byte) b });
	}

	public void write(byte[] bytes) throws IOException {
		write(bytes, 0, bytes.length);
	}

	public void write(byte[] bytes, int offset, int length) throws IOException {
		if (closed) {
			throw new IOException(Resources.getMessage("148"));
		}

		// Application data is never written before the handshake finishes, and even a zero-length
		// write drives the handshake to completion.
		if (!connection.isHandshakeComplete()) {
			connection.completeHandshake();
		}

		if (length == 0) {
			return;
		}

		messageFragmentor.write(bytes, offset, length);
		// Each application write is flushed at once, so its records leave the buffer before the
		// call returns.
		flush();
	}

	/**
	 * Unlike the byte-array writes, this method neither completes the handshake nor calls flush
	 * itself.
	 */
	public void write(com.zalmerix.tls.record.Message msg) throws IOException {
		if (closed) {
			throw new IOException(Resources.getMessage("148"));
		}

		messageFragmentor.write(msg);
	}

	void compressEncryptSend(int contentType, byte[] content) throws IOException {
		compressEncryptSend(contentType, content, 0, content.length);
	}

	void compressEncryptSend(int contentType, byte[] content, int offset, int length) throws IOException {
		try {
			// 0: SSL 2.0 record, sent without MAC or encryption
			if (contentType == 0) {
				SSLSetup.debug(3, "write SSL_20_RECORD");
				int total = (content.length | 0x8000);
				buffer.write((byte) (total >> 8));
				buffer.write((byte) (total & 0x00ff));
				buffer.write(content, offset, length);
			} else {
				// 23: application data, 22: handshake, 21: alert, 20: change cipher spec
				SSLSetup.debug(3, "write " + 
					  (contentType == 23 ? "APPLICATION_DATA" : 
						   (contentType == 22 ? "HANDSHAKE" : 
						    (contentType == 21 ? "ALERT" :
							 (contentType == 20 ? "CHANGE_CIPHER_SPEC" :
							  "UNKNOWN")))) + " offset = " + offset + " length = " + length);

				ProtocolVersion protocolVersion = connection.getProtocolVersion();
				com.zalmerix.tls.provider.Mac mac = cryptoRecordState.getMac();
				Cipher cipher = cryptoRecordState.getCipher();

				// The MAC covers, in order, the sequence number, the content type, the version
				// bytes (only for TLS 1.0), the 16-bit length and the content. The receiver must
				// hash the same fields in the same order.
				mac.reset();
				mac.update(cryptoRecordState.getSequenceNumber());
				mac.update(Util.toUInt8(contentType));

				if (protocolVersion.equals(ProtocolVersions.TLS10)) {
					mac.update(Util.toUInt8(protocolVersion.getMajor()));
					mac.update(Util.toUInt8(protocolVersion.getMinor()));
				}

				mac.update(Util.toUInt16(length));
				mac.update(content, offset, length);

				byte[] macBytes = mac.doFinal();
				int blockSize = cipher.getBlockSize();
				int macLength = mac.getMacLength();
				ByteArrayOutputStream encryptedContentStream;

				encryptedContentStream = new ByteArrayOutputStream(length + macLength + blockSize);
				encryptedContentStream.write(cipher.update(content, offset, length));
				encryptedContentStream.write(cipher.update(macBytes));

//
//				Block Cipher Padding
//
				if (blockSize > 1) {
					// Padding brings content, MAC and padding to a whole number of blocks, and
					// every padding byte, including the final length byte, equals paddingLength.
					// Example: block size 8, length 5, MAC length 20 gives 25 % 8 = 1 and
					// paddingLength = 6, so seven bytes of 6 make 32 in total. A remainder of 0
					// adds a full block.
					int paddingLength = blockSize - ((length + macLength) % blockSize) - 1;
					byte[] padding = new byte[paddingLength + 1];

					for (int i = 0; i <= paddingLength; i++) {
						padding[i] = (byte) paddingLength;
					}

					encryptedContentStream.write(cipher.update(padding));
				}

				// The header holds the content type, the major and minor version, and the 16-bit
				// length of the encrypted body.
				Util.writeUInt8(contentType, buffer);
				Util.writeUInt8(protocolVersion.getMajor(), buffer);
				Util.writeUInt8(protocolVersion.getMinor(), buffer);
				Util.writeUInt16(encryptedContentStream.size(), buffer);
				encryptedContentStream.writeTo(buffer);

				// Incremented only after the record is in the buffer, so a record that failed
				// earlier does not use up a sequence number.
				cryptoRecordState.incrementSequenceNumber();
			}
		} catch (IOException e) {
			// Any I/O failure invalidates the session unless the peer already sent close_notify,
			// and the exception is rethrown either way.
			if (!connection.isCloseNotifyReceived()) {
				connection.getSessionImpl().invalidate();
			}

			throw e;
		}
	}

	void fireAlert(Alert alert) throws IOException {
		connection.fireAlertSent(alert);
	}
}
