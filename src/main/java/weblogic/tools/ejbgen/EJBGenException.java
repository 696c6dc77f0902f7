/*
 * Unchecked exception for reporting failures, optionally tagging the message with a bracketed path
 * prefix.
 */
package weblogic.tools.ejbgen;

public class EJBGenException extends RuntimeException {
  public EJBGenException() {
  }

  public EJBGenException(String msg) {
    super(msg);
  }

  /**
   * For example, path "a/B.java" and message "bad tag" give "[a/B.java] bad tag"; a null path
   * shows as "[null]".
   */
  public EJBGenException(String path, String message) {
    super("[" + path + "] " + message);
  }
}
