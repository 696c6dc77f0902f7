/*
 * Signals cipher failures. Because it is a CoderException, Coder-level callers also catch it.
 */
package weblogic.security;

public class CipherException extends CoderException {
	public CipherException() {
	}

	public CipherException(String s) {
		super(s);
	}
}
