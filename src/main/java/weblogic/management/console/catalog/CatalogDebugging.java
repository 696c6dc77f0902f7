package weblogic.management.console.catalog;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Records the ids that were asked of a catalog and not found in it, once each, to a log file
 * (or to standard output when no file is set), while enabled.
 */
public final class CatalogDebugging {

  private static final CatalogDebugging INSTANCE = new CatalogDebugging();

  private boolean mEnabled = false;
  private String mLogFile = null;
  private final Set mReported = new HashSet();

  private CatalogDebugging() {
  }

  public static CatalogDebugging getInstance() {
    return INSTANCE;
  }

  public boolean isEnabled() {
    return mEnabled;
  }

  public synchronized void setEnabled(boolean enabled) {
    mEnabled = enabled;
    mReported.clear();
  }

  public String getLogFile() {
    return mLogFile;
  }

  public synchronized void setLogFile(String logFile) {
    mLogFile = (logFile == null || logFile.trim().length() == 0) ? null : logFile.trim();
    mReported.clear();
  }

  /**
   * Notes an id that the named catalog does not hold.
   */
  synchronized void reportMissing(String catalogName, String id) {
    if (!mEnabled || !mReported.add(catalogName + "\t" + id)) return;
    String line = "[Catalog " + catalogName + "] no text for '" + id + "'";
    if (mLogFile == null) {
      System.out.println(line);
      return;
    }
    PrintWriter out = null;
    try {
      out = new PrintWriter(new FileWriter(mLogFile, true));
      out.println(line);
    } catch (IOException e) {
      System.out.println(line);
    } finally {
      if (out != null) out.close();
    }
  }
}
