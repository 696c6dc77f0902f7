package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.utils.http.HttpParsing;

/**
 * Webserver Form processing
 * Collects the <field:value> pairs of a submitted form into a hashtable and passes it to sendResponse(), which
 * sends the response back to the browser. This servlet cannot handle file uploads.
 *
 */
public final class FormServlet extends HttpServlet {

	/**
	 * The table of the latest request; service() fills a new table for each request, so
	 * concurrent requests do not share one.
	 */
	Hashtable fields = new Hashtable();

	public String getServletInfo() {
		return "<none>";
	}

	public void sendResponse(HttpServletRequest req,
			HttpServletResponse res, Hashtable formElements)
			throws IOException {
		sendResponse(res, formElements);
	}

	public void sendResponse(HttpServletResponse res, Hashtable formElements)
			throws IOException {
		System.out.println("Empty Response");
	}

	public void service(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, IOException {
		// Reads the raw body itself and does not use the container's parameter parsing.
		DataInputStream inputStream = new DataInputStream(req.getInputStream());

		Hashtable fields = new Hashtable();
		this.fields = fields;

		int contentLength = req.getContentLength();
		String contentbuf = null;
		// A length of -1 means the header gave none, and then no body is read at all.
		if (contentLength != -1) {
			if (verbose)
				System.out.println("contentLength = " + contentLength);

			// Make sure that we read the number of bytes indicated
			// in the request header
			byte content[] = readContent(inputStream, contentLength);

			// Bytes past the declared length are skipped and ignored.
			if (inputStream.available() > 0)
				inputStream.skip(inputStream.available());
			// This deprecated constructor uses the hibyte 0, so each byte becomes one char with no
			// charset decoding.
			contentbuf = new String(content, 0);
		}

		String queryString = req.getQueryString();
		if (queryString != null && queryString.length() > 0) {
			// Query-string pairs are appended after the body pairs, so for a repeated key the
			// query value wins.
			if (contentbuf == null || contentbuf.length() == 0)
				contentbuf = queryString;
			else
				contentbuf += "&" + queryString;
		}

		if (verbose)
			System.out.println("formservlet got : " + contentbuf);

		if (contentbuf != null) {
			String key = null;
			String val = null;
			// Each "&" token is stored after the loop body runs; a token without "=" gets the
			// value "" and a repeated key keeps its last value.
			for (StringTokenizer st = new StringTokenizer(contentbuf, "&"); st
					.hasMoreTokens(); fields.put(key, val)) {
				key = st.nextToken();
				int equalIndex = key.indexOf("=");
				val = "";
				if (equalIndex != -1) {
					// The plus sign is turned into a space before unescaping, so an escaped plus
					// survives as a literal plus; keys are not unescaped.
					val = HttpParsing.unescape(key.substring(equalIndex + 1)
							.replace('+', ' '));
					key = key.substring(0, equalIndex);
				}
				if (verbose)
					System.out.println("got form element <" + key + ">=<" + val
							+ ">");
			}

		}
		// send the response to the browser
		sendResponse(req, res, fields);
	}

	/**
	 * Reads exactly length bytes and throws EOFException if the stream ends first; a length of
	 * zero or less yields an empty array.
	 */
	private static byte[] readContent(DataInputStream in, int length)
			throws IOException {
		byte chunk[] = new byte[4096];
		// The initial buffer size is capped at one chunk (4096 bytes) so a large declared length
		// does not allocate everything up front.
		ByteArrayOutputStream out = new ByteArrayOutputStream(
				Math.min(Math.max(length, 0), chunk.length));
		int remaining = length;
		while (remaining > 0) {
			int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0)
				throw new EOFException();
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	public static boolean verbose = false;
}
