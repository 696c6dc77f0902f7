/*
 * Checked exception that carries an optional message and a fixed serialVersionUID.
 */
package weblogic.security.SSL;

public final class BadMACException extends Exception {
	
	private static final long serialVersionUID = -2706439571387453238L;

  public BadMACException() {
    super();
  }

  public BadMACException(String msg) {
    super(msg);
  }


}
