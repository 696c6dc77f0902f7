package weblogic.logging;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the rotated copies of a log file out of its directory: the log's name followed by a
 * five digit number ("server.log00042"), or, for a log named by a date pattern, the names that
 * begin with the text before the pattern.
 */
public class WeblogicLogfileFilter implements FilenameFilter {

  private static final int DIGITS = 5;

  private final String name;
  private final boolean prefixOnly;

  public WeblogicLogfileFilter(String logFileName) {
    this(logFileName, false);
  }

  /**
   * @param prefixOnly whether any name that begins with name is taken (logs named by a date)
   */
  public WeblogicLogfileFilter(String name, boolean prefixOnly) {
    this.name = name;
    this.prefixOnly = prefixOnly;
  }

  public boolean accept(File dir, String file) {
    if (!file.startsWith(name)) return false;
    if (prefixOnly) return true;
    String rest = file.substring(name.length());
    if (rest.length() != DIGITS) return false;
    for (int i = 0; i < DIGITS; i++) {
      if (!Character.isDigit(rest.charAt(i))) return false;
    }
    return true;
  }
}
