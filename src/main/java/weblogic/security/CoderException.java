/*
 * Checked exception for block coding errors, such as misaligned data lengths.
 */
package weblogic.security;

public class CoderException extends Exception {
	public CoderException() {
	}

	public CoderException(String s) {
		super(s);
	}
}
