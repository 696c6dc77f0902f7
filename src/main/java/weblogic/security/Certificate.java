/*
 * Base class for certificates that can be loaded from a file, a stream or a URL. The File and URL
 * forms each open an InputStream and pass it to the abstract initialize(InputStream), which a
 * subclass implements to fill holder, key and validated. Failures to open the file or URL are
 * rethrown as KeyManagementException carrying the text of the original exception. valid() only
 * reports the validated flag, and verify() is the check that each subclass defines.
 */
package weblogic.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public abstract class Certificate {
	protected Entity holder;
	protected boolean validated;
	protected Key key;

	public Certificate() {
	}

	/**
	 * These constructors call the subclass's initialize before the subclass constructor body runs,
	 * so the subclass's own field initializers have not yet executed at that point.
	 */
	public Certificate(File file)
			throws KeyManagementException {
		initialize(file);
	}

	public Certificate(InputStream inStream)
			throws KeyManagementException {
		initialize(inStream);
	}

	public Certificate(URL input)
			throws KeyManagementException {
		initialize(input);
	}

	public Entity getHolder() {
		return holder;
	}

	public Key getKey() {
		return key;
	}

	public void initialize(File file)
			throws KeyManagementException {
		try {
			initialize(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			throw new KeyManagementException(e.toString());
		}
	}

	public abstract void initialize(InputStream inStream)
			throws KeyManagementException;

	public void initialize(URL input)
			throws KeyManagementException {
		try {
			// openStream can throw IOException, which is converted here. A KeyManagementException
			// from the stream-based initialize passes through unchanged.
			initialize(input.openStream());
		} catch (IOException e) {
			throw new KeyManagementException(e.toString());
		} catch (KeyManagementException ek) {
			throw ek;
		}
	}

	public abstract void save(OutputStream outStream);

	public boolean valid() {
		return validated;
	}

	public abstract boolean verify()
			throws KeyManagementException, AuthenticationException;
}
