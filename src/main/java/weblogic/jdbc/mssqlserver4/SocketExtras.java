/*
 * Wraps a connected socket with optional compression, encryption and an HTTP-style handshake
 * chosen from an options string. The constructor reads tokens, builds the stream wrappers, then
 * performs any tunnel handshake on the raw socket streams. getInputStream and getOutputStream hand
 * out the wrapped streams, and close shuts them and the socket.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.StringTokenizer;

import weblogic.jdbc.JDBCTextTextFormatter;

public final class SocketExtras {


	private Socket socket;


	private InputStream is;


	private OutputStream os;



	public SocketExtras(Socket socket, String optionString) 
		throws IOException {

		boolean tunneledHTTP = false;
		boolean tunneledProxy = false;

		Compressor compressor = null;
		Cryptographer cryptographer = null;

		if (optionString != null) {

			// Tokens may be separated by spaces, commas, tabs or line breaks, and matching ignores
			// case.
			StringTokenizer st = new StringTokenizer(optionString, " ,\t\n\r");
			while(st.hasMoreTokens()) {
				String aToken = st.nextToken();

				if ("secure".equalsIgnoreCase(aToken)) {
					compressor = new TdsCompressor();
					cryptographer = new BlowfishCryptographer();
				} else if ("http".equalsIgnoreCase(aToken)) {
					tunneledHTTP = true;
				} else if ("httpserver".equalsIgnoreCase(aToken)) {
					tunneledProxy = true;
				} else {
					Object custom = null;

					try {
						// Any other token is treated as a class name; if it cannot be loaded it is
						// logged and skipped.
						custom = Class.forName(aToken).newInstance();
					} catch (Exception e) {
						DriverManager.println(new JDBCTextTextFormatter().
						  strangeOptionWarning(aToken));
					}

					// A later token overrides an earlier compressor or cryptographer, including
					// one set by "secure".
					if (custom != null && custom instanceof Compressor) {
						compressor = (Compressor) custom;
					}

					if (custom instanceof Cryptographer) {
						cryptographer = (Cryptographer) custom;
					}

				}

			}

		}

		initializeOptions(socket, compressor, cryptographer);
		initializeTunnel(tunneledHTTP, tunneledProxy);
	}
	
	public SocketExtras(Socket socket, Properties p) throws IOException {
		// Reads the option string from the "options" property; a missing property means no
		// options.
		this(socket, p.getProperty("options"));
	}


	public synchronized void close() throws IOException {
		// Every close is tried even if an earlier one fails; only the last exception is rethrown.
		IOException ioe = null;

		try {
			is.close();
		} catch (IOException ioe2) {
			ioe = ioe2;
		}

		try {
			os.close();
		} catch (IOException ioe2) {
			ioe = ioe2;
		}

		try {
			socket.close();
		} catch (IOException ioe2) {
			ioe = ioe2;
		}

		if (ioe != null) {
			throw ioe;
		}
	}


	public InputStream getInputStream() {
		return is;
	}


	public OutputStream getOutputStream() {
		return os;
	}


	public Socket getSocket() {
		return socket;
	}


	private void initializeOptions(Socket socket, Compressor compressor,
	  Cryptographer cryptographer) throws IOException {
		this.socket = socket;

		is = socket.getInputStream();
		os = socket.getOutputStream();

		// Compression wraps the raw streams first and encryption wraps that, so the
		// cryptographer's streams are outermost.
		if (compressor != null) {
			is = new CompressedInputStream(is, compressor);
			os = new CompressedOutputStream(os, compressor);
		}

		if (cryptographer != null) {
			is = new EncryptedInputStream(is, cryptographer);
			os = new EncryptedOutputStream(os, cryptographer);
		}
	}


	private void initializeTunnel(boolean tunneledHTTP, boolean tunneledProxy) 
	throws IOException {

		if (!tunneledHTTP && !tunneledProxy) {
			return;
		}

		// The handshake uses the raw socket streams, so it is neither compressed nor encrypted.
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		if (tunneledHTTP) {
			out.writeBytes("GET / HTTP/1.0 Accept: */* Connection: Keep-Alive");
		} else {
			out.writeBytes(
			"HTTP/1.0 Connection: Keep-Alive Content-Type: " + 
			  "application/octet-stream Accept-Ranges: bytes");
		}
		out.writeByte('\r');
		out.writeByte('\n');
		out.writeByte('\r');
		out.writeByte('\n');

		DataInputStream in = new DataInputStream(socket.getInputStream());
		int eol = 2;
		// Reads until two CR LF pairs have been seen, which ends the peer's header block.
		while (eol > 0) {
			if (in.readByte() == '\r' && in.readByte() == '\n') {
        eol--;
			}
		}

	}


	public String toString() {
		return "SocketExtras[" + is + "," + os + "]";
	}

}
