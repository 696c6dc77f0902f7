package weblogic.management.tools;

/**
 * Helpers for the toXML methods of the descriptor MBeans.
 */
public final class ToXML {

  private ToXML() {
  }

  /** n spaces, to indent a line of XML n columns. */
  public static String indent(int n) {
    StringBuffer sb = new StringBuffer(n > 0 ? n : 0);
    for (int i = 0; i < n; i++) sb.append(' ');
    return sb.toString();
  }
}
