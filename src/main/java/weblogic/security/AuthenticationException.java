/*
 * Checked exception for a failed authentication, with an optional detail message.
 */
package weblogic.security;

public final class AuthenticationException	extends Exception {
	private static final long serialVersionUID = 879599580984634968L;

	public AuthenticationException() {
	}

	public AuthenticationException(String s) {
		super(s);
	}
}
