/*
 * Reads and writes a client hello in the SSL version 2 record format. The format is a 2-byte
 * length with its high bit set, then message type 1, the version, three 2-byte lengths, each
 * cipher spec as 3 bytes, the session ID and the challenge. Both input and output feed the bytes
 * after the 2-byte header into state.md5Handshake and state.shaHandshake, so calls must come in
 * handshake order. getCipherSuites, getRandom and getSessionID convert the parsed fields into
 * 2-byte suites, a 32-byte random and a session ID.
 */
package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;
import weblogic.security.Streamable;
import weblogic.security.Utils;

final class V2ClientHello implements Streamable {
	public SSLState state;
	public ProtocolVersion version;
	public int[] cipherSpecs; // uint24
	public byte[] sessionID;
	public byte[] challenge;

	public V2ClientHello(SSLState state) {
		this.state = state;
		version = new ProtocolVersion();
		cipherSpecs = new int[0];
		sessionID = new byte[0];
		challenge = new byte[0];
	}

	public V2ClientHello(short[] cipherSuites, RandomBitsSource rng, SessionID sessionID, SSLState state) {
		this.state = state;
		version = new ProtocolVersion();
		cipherSpecs = new int[cipherSuites.length];
		for (int i = 0; i < cipherSuites.length; i++)
			cipherSpecs[i] = (int)cipherSuites[i];
		if (sessionID == null)
			this.sessionID = new byte[0];
		else
			this.sessionID = sessionID.id;
		// The challenge is the serialized bytes of a new Random drawn from rng.
		challenge = Utils.toBytes(new Random(rng));
	}

	/**
	 *  Cipher specs with a nonzero high byte are skipped.
	 */
	public short[] getCipherSuites() {
		// Counts the matching specs first to size the array, then fills it in the same order. For
		// example, {0x000004, 0x010080, 0x00000a} yields {4, 10}.
		int count = 0;
		for (int i = 0; i < cipherSpecs.length; i++)
			if ((cipherSpecs[i] & 0xff0000) == 0)
				count++;
		short[] result = new short[count];
		int k = 0;
		for (int i = 0; i < cipherSpecs.length; i++)
			if ((cipherSpecs[i] & 0xff0000) == 0)
				result[k++] = (short)cipherSpecs[i];
		return result;
	}

	public Random getRandom() {
		// Right-aligns the challenge in 32 zero bytes. A 16-byte challenge lands in bytes 16-31
		// with bytes 0-15 zero, and a challenge over 32 bytes keeps only its last 32.
		byte[] rand256 = new byte[32];
		Utils.setArray(rand256, (byte)0);
		System.arraycopy(challenge, Math.max(challenge.length-32,0), rand256, Math.max(32-challenge.length,0), Math.min(challenge.length,32));
		Random result = new Random();
		try {
			result.input(new ByteArrayInputStream(rand256));
		} catch (IOException x) {
		}
		return result;
	}

	public SessionID getSessionID() {
		return new SessionID(sessionID);
	}

	public void input(InputStream in) throws IOException {

		// read the 2-byte length and remove the high bit
		int length = (Utils.inputByte(in) & 0x7f) << 8 | Utils.inputByte(in) & 0xff;

		// Only the low 15 bits count, so a body is at most 32767 bytes. The whole body is read and
		// hashed before parsing, so the handshake digests include every byte, even for a message
		// rejected below.
		byte[] buffer = new byte[length];
		Utils.inputByteArray(buffer, in);
		state.md5Handshake.update(buffer);
		state.shaHandshake.update(buffer);

		in = new ByteArrayInputStream(buffer);

		// 1 = client hello
		if (Utils.inputByte(in) != 1) {
			throw new IOException("Incorrect message type");
		}

		version.input(in);
		// The spec list length is given in bytes, three per spec, and is divided by 3 for the
		// count. All three lengths come before any of the data they describe.
		cipherSpecs = new int[Utils.inputShort(in) / 3];
		sessionID = new byte[Utils.inputShort(in)];
		challenge = new byte[Utils.inputShort(in)];

		for (int i = 0; i < cipherSpecs.length; i++)
			cipherSpecs[i] = Utils.input24bit(in);

		Utils.inputByteArray(sessionID, in);
		Utils.inputByteArray(challenge, in);
	}

	public int length() {
		// The 2-byte header, 1 type byte, the version, three 2-byte lengths, 3 bytes per spec,
		// then the session ID and challenge bytes.
		return 2 + 1 + version.length() + 2 + 2 + 2 + 3*cipherSpecs.length + sessionID.length + challenge.length;
	}

	public void output(OutputStream out) throws IOException {
		// Body size without the 2-byte header; for example, a size of 0x0123 is written as the
		// bytes 0x81 and 0x23.
		int length = length() - 2;
	
		// need to set the high bit.
		out.write(0x80 | (length >> 8 & 0xff));
		out.write(length & 0xff);
		// a stream to contain the message
		ByteArrayOutputStream msg = new ByteArrayOutputStream();
	
		msg.write(1);	// client hello
		version.output(msg);
	
		Utils.output((short)(3*cipherSpecs.length), msg);
		Utils.output((short)sessionID.length, msg);
		Utils.output((short)challenge.length, msg);
	
		for (int i = 0; i < cipherSpecs.length; i++)
			Utils.output24bit(cipherSpecs[i],msg);
	
		msg.write(sessionID);
		msg.write(challenge);
		// update md5 and sha1
		byte[] buffer = msg.toByteArray();
		state.md5Handshake.update(buffer);
		state.shaHandshake.update(buffer);
		out.write(buffer);
	}

	public String toString() {
		String result = "version = " + version + ", ";
		result += "cipherSpecs = " + cipherSpecs.length + " {";

		for (int i = 0; i < cipherSpecs.length; i++) {
			// Specs print in hex without padding, so 0x010080 appears as 10080.
			result += Integer.toString(cipherSpecs[i],16);
			if (i < cipherSpecs.length-1)
				result += ", ";
			else
				result += "}, ";
		}

		result += "sessionID = " + sessionID.length + " " + Utils.toHexString(sessionID) + ", ";
		result += "challenge = " + challenge.length + " " + Utils.toHexString(challenge);
		return result;
	}
}
