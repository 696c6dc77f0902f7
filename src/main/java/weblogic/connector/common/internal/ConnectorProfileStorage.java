/*
 * Persists connection-pool profiles (a pool name plus a stack trace) for idle and leaked
 * connections in two line-oriented text files, and reads them back as ConnectionLeakProfile
 * arrays. The store methods build one small XML element per profile and pass it to writeString,
 * which appends it through a cached append-mode writer per storage name and flushes at once. The
 * read methods open a fresh reader on the same file, skip to a starting record and parse each line
 * as its own XML document. Counting reopens the file and counts lines, so the files are the only
 * state that writers and readers share.
 */
package weblogic.connector.common.internal;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.jdbc.common.internal.ConnectionLeakProfile;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.server.Server;

public final class ConnectorProfileStorage {

	/**
	 * Base name of the idle-profile file, prefixed with the configured server name and later
	 * suffixed with ".tsf", giving a path relative to the working directory; both names are
	 * computed once at class load.
	 */
	private final static String STORAGE_IDLE_CONNECTION = Server.getConfig().getName() + "sicn";

	private final static String STORAGE_LEAKED_CONNECTION = Server.getConfig().getName() + "slcn";

	/**
	 * Maps a storage name to its open append writer so the file is opened once and reused; the
	 * writers are closed only in finalize.
	 */
	private HashMap writers = null;

	public ConnectorProfileStorage() {
		writers = new HashMap(2);
	}

	public int ConnectionIdleProfileCount() {

		return getProfileCount(STORAGE_IDLE_CONNECTION);

	}

	public int ConnectionLeakProfileCount() {

		return getProfileCount(STORAGE_LEAKED_CONNECTION);

	}

	/**
	 * A failure on one writer is swallowed so the remaining writers are still flushed and closed.
	 */
	public void finalize() {

		if (writers != null) {

			Iterator writerIterator = writers.values().iterator();

			while (writerIterator.hasNext()) {
				try {
					Writer theWriter = (Writer) writerIterator.next();
					theWriter.flush();
					theWriter.close();
				} catch (Exception ex) {
					// dont care.
				}
			}

		}

	}

	public ConnectionLeakProfile[] getConnectionIdleProfiles() {
		return getConnectionIdleProfiles(0, ConnectionIdleProfileCount());
	}

	public ConnectionLeakProfile[] getConnectionIdleProfiles(int startRecord,
			int howMany) {

		LineNumberReader reader = null;

		Vector retVal = new Vector();

		DocumentBuilder builder = null;

		Document doc = null;

		Element elementFound = null;

		NodeList nodeListFound = null;

		String poolName = null;

		String stackTrace = null;

		try {

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				// Refuses DOCTYPE declarations where the parser supports the feature; otherwise
				// parsing goes on with default settings.
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException pce) {
				// parser does not support this feature
			}

			builder = factory.newDocumentBuilder();

			reader = makeLineNumberReader(STORAGE_IDLE_CONNECTION);

			if (reader != null) {

				for (int skip = 0; skip < startRecord; skip++)
					reader.readLine();

				boolean done = false;

				while (false == done) {

					String aLine = reader.readLine();

					poolName = null;

					stackTrace = null;

					if (aLine != null) {

						// Each stored line is a bare element, so an XML declaration is prepended
						// to make it a standalone document.
						aLine = new StringBuffer().append(
								"<?xml version=\"1.0\"?>").append(aLine)
								.toString();
						
						doc = builder.parse(
								new org.xml.sax.InputSource(
										new StringReader(aLine)));

						elementFound = doc.getDocumentElement();

						nodeListFound = doc
								.getElementsByTagName("pool");

						if (nodeListFound.getLength() > 0)
							poolName = nodeListFound.item(0).getFirstChild()
									.getNodeValue();

						// The pool is searched in the whole document but the stacktrace only under
						// the root element; a missing element leaves that field null in the
						// profile.
						nodeListFound = elementFound.getElementsByTagName("stacktrace");

						// Stack traces were URL-encoded on write, which turns line breaks into
						// escapes and keeps each record on one line; they are decoded back here.
						if (nodeListFound.getLength() > 0)
							stackTrace = 
							java.net.URLDecoder.decode(
									nodeListFound.item(0).getFirstChild()
									.getNodeValue());
						
						retVal.add(new ConnectionLeakProfile(poolName,
								stackTrace));

					}

					// Counts down on every pass, including the one that hits end of file; a
					// howMany of zero or less never reaches zero, so reading then runs to end of
					// file.
					if ((--howMany == 0) || (null == aLine))
						done = true;

				}

				reader.close();

				reader = null;

			}

		} catch (Exception ex) {
			// just stop.
			if (reader != null)
				try { reader.close(); } catch (java.io.IOException ioe) { }
		}

		// If any line fails to parse, the loop stops and the profiles collected so far are still
		// returned, copied from the Vector into a typed array.
		Object[] retArray = new Object[retVal.size()];

		retVal.toArray(retArray);

		ConnectionLeakProfile[] retVal2 = new ConnectionLeakProfile[retVal
				.size()];

		for (int ii = 0; ii < retVal2.length; ii++)
			retVal2[ii] = (ConnectionLeakProfile) retArray[ii];

		retVal = null;

		retArray = null;

		return retVal2;

	}

	public ConnectionLeakProfile[] getConnectionLeakProfiles() {
		return getConnectionLeakProfiles(0, ConnectionLeakProfileCount());
	}

	public ConnectionLeakProfile[] getConnectionLeakProfiles(int startRecord,
			int howMany) {

		LineNumberReader reader = null;

		Vector retVal = new Vector();

		DocumentBuilder builder = null;

		Document doc = null;

		Element elementFound = null;

		NodeList nodeListFound = null;

		String poolName = null;

		String stackTrace = null;

		try {

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException pce) {
				// parser does not support this feature
			}

			builder = factory.newDocumentBuilder();

			reader = makeLineNumberReader(STORAGE_LEAKED_CONNECTION);

			if (reader != null) {

				for (int skip = 0; skip < startRecord; skip++)
					reader.readLine();

				boolean done = false;

				while (false == done) {

					String aLine = reader.readLine();

					poolName = null;

					stackTrace = null;

					if (aLine != null) {

						aLine = new StringBuffer().append(
								"<?xml version=\"1.0\"?>").append(aLine)
								.toString();
						
						doc = builder.parse(
								new org.xml.sax.InputSource(
										new StringReader(aLine)));

						elementFound = doc.getDocumentElement();

						nodeListFound = doc
								.getElementsByTagName("pool");

						if (nodeListFound.getLength() > 0)
							poolName = nodeListFound.item(0).getFirstChild()
									.getNodeValue();

						nodeListFound = elementFound.getElementsByTagName("stacktrace");

						if (nodeListFound.getLength() > 0)
							stackTrace = 
							java.net.URLDecoder.decode(
									nodeListFound.item(0).getFirstChild()
									.getNodeValue());
						
						retVal.add(new ConnectionLeakProfile(poolName,
								stackTrace));

					}

					if ((--howMany == 0) || (null == aLine))
						done = true;

				}

				reader.close();

				reader = null;

			}

		} catch (Exception ex) {
			// just stop.
			if (reader != null)
				try { reader.close(); } catch (java.io.IOException ioe) { }
		}

		Object[] retArray = new Object[retVal.size()];

		retVal.toArray(retArray);

		ConnectionLeakProfile[] retVal2 = new ConnectionLeakProfile[retVal
				.size()];

		for (int ii = 0; ii < retVal2.length; ii++)
			retVal2[ii] = (ConnectionLeakProfile) retArray[ii];

		retVal = null;

		retArray = null;

		return retVal2;

	}

	/**
	 * Counts records as lines by reading the whole file; a missing file counts as zero and a read
	 * error returns the lines counted so far.
	 */
	protected int getProfileCount(String storageName) {

		LineNumberReader reader = makeLineNumberReader(storageName);

		int retVal = 0;

		if (reader != null) {

			try {

				while (reader.readLine() != null)
					retVal++;

			} catch (java.io.IOException ex) {
			}

			try {
				reader.close();
			} catch (java.io.IOException ex) {
			}

			reader = null;

		}

		return retVal;

	}

	/**
	 * Returns the cached writer or opens the ".tsf" file in append mode so earlier records
	 * survive. If the open fails, null is cached, and since a null lookup counts as absent, the
	 * next call tries to open it again.
	 */
	protected synchronized Writer getWriter(String storageName) {

		Writer theWriter = (Writer) this.writers.get(storageName);

		if (theWriter == null) {

			try {

				theWriter = new PrintWriter(
						new FileOutputStream(storageName + ".tsf", true));

			} catch (FileNotFoundException ex) {
			}

			this.writers.put(storageName, theWriter);

		}

		return theWriter;

	}

	/**
	 * Opens a new reader for each call and returns null when the file does not exist, which
	 * callers treat as no records.
	 */
	protected synchronized LineNumberReader makeLineNumberReader(
			String theFile) {

		LineNumberReader retVal = null;

		try {

			retVal = new LineNumberReader(new FileReader(theFile + ".tsf"));

		} catch (java.io.FileNotFoundException ex) {
		}

		return retVal;

	}

	/**
	 * Appends one record with a connidle root holding pool and stacktrace; profiles with a null
	 * pool name or stack trace are skipped. The pool name is XML-escaped so it cannot break the
	 * element structure.
	 */
	public void storeIdleConnTrace(ConnectionLeakProfile p) {

		if ((p.getPoolName() != null) && (p.getStackTrace() != null)) {

			StringBuffer trace = new StringBuffer();

			trace.append("<connidle>");

			trace.append("<pool>").append(XMLElementMBeanDelegate.escape(p.getPoolName())).append("</pool>");

			trace.append("<stacktrace>").append(
					java.net.URLEncoder.encode(p.getStackTrace())).append(
					"</stacktrace>");
			
			trace.append("</connidle>");
			
			writeString(STORAGE_IDLE_CONNECTION, trace.toString());

			trace = null;

		}

	}

	/**
	 * Same record layout as the idle store but with a connleak root, written to the
	 * leaked-connection file.
	 */
	public void storeLeakedConnTrace(ConnectionLeakProfile p) {

		if ((p.getPoolName() != null) && (p.getStackTrace() != null)) {

			StringBuffer trace = new StringBuffer();

			trace.append("<connleak>");

			trace.append("<pool>").append(XMLElementMBeanDelegate.escape(p.getPoolName())).append("</pool>");

			trace.append("<stacktrace>").append(java.net.URLEncoder.encode(p.getStackTrace())).append(
					"</stacktrace>");

			trace.append("</connleak>");

			writeString(STORAGE_LEAKED_CONNECTION, trace.toString());

			trace = null;

		}

	}

	/**
	 * Synchronized with getWriter on this instance so lines from concurrent callers do not
	 * interleave; a failed open or write drops the record without error.
	 */
	protected synchronized void writeString(String storageName, String aString) {

		Writer targetWriter = getWriter(storageName);

		if (targetWriter != null) {

			try {

				targetWriter.write(aString);
				// The newline ends the record, since readers and the count treat each line as one
				// profile; flushing at once makes it visible to a reader opened next.
				targetWriter.write("\n");
				targetWriter.flush();

			} catch (java.io.IOException ex) {
			}

		}

	}

}
