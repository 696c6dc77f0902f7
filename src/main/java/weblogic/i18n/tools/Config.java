package weblogic.i18n.tools;

/**
 * How chatty the catalog tools are: inform prints unless quiet, debug only when debugging.
 */
public final class Config {

  private boolean quiet;
  private boolean debug;

  public void setQuiet(boolean quiet) {
    this.quiet = quiet;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public boolean isDebug() {
    return debug;
  }

  public void inform(String msg) {
    if (!quiet) System.out.println(msg);
  }

  public void debug(String msg) {
    if (debug) System.out.println("[debug] " + msg);
  }
}
