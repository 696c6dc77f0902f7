package weblogic.management.console.utils;

import java.io.IOException;

import javax.servlet.ServletInputStream;

/**
 * Reads lines without consuming more than totalExpected bytes.
 */
class MultipartInputStreamHandler {

	ServletInputStream in;
	int totalExpected;
	int totalRead = 0;
	byte[] buf = new byte[8*1024];

	public MultipartInputStreamHandler(ServletInputStream in, int totalExpected) {
	this.in = in;
	this.totalExpected = totalExpected;
	}

	public String readLine() throws IOException  {
	StringBuffer sbuf = new StringBuffer();
	int result;
	String line;

	do {
		result = readLine(buf, 0, buf.length);  // this returns a -1 at end
		if (result != -1) {
		sbuf.append(new String(buf, 0, result, "ISO-8859-1"));
		}
	} while (result == buf.length);  // loop only if the buffer was filled

	if (sbuf.length() == 0) {
		return null;  // This only should happen if we are at end of stream
	}

	// Drops the CRLF or LF terminator, if present.
	int len = sbuf.length();
	if (len >= 2 && sbuf.charAt(len - 2) == '\r' && sbuf.charAt(len - 1) == '\n') {
		sbuf.setLength(len - 2);
	} else if (len >= 1 && sbuf.charAt(len - 1) == '\n') {
		sbuf.setLength(len - 1);
	}
	line =  sbuf.toString();
	return line;
	}

	public int readLine(byte[] b, int off, int len) throws IOException  {
	if (totalRead >= totalExpected) {
		return -1;
	}

	// Caps the read so totalRead never passes totalExpected.
	if (len > totalExpected - totalRead) {
		len = totalExpected - totalRead;
	}

	int result = in.readLine(b, off, len);
	if (result > 0) {
		totalRead += result;
	}

	return result;
	}
}
