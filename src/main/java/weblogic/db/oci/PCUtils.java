package weblogic.db.oci;

import java.io.UnsupportedEncodingException;

/**
 * Logs a connection in through the precompiler runtime (sqlld2), which registers the login under
 * the connection's LDA so that native precompiled code can share the session. The call goes to the
 * native library that the driver loads.
 */
public final class PCUtils {

  private final OciConnection conn;
  private final boolean debug;

  public PCUtils(OciConnection conn, boolean debug) {
    this.conn = conn;
    this.debug = debug;
  }

  /**
   * Logs in user/password to the database named by cname (null: the default database). Returns
   * true when the login failed; the connection's LDA then holds the error.
   */
  public boolean sqlld2(String user, String password, String cname) {
    if (debug)
      System.out.println("PCUtils.sqlld2: user " + user + ", database " + cname);
    boolean failed = native_sqlld2(conn, bytes(user), bytes(password), cname == null ? null : bytes(cname), debug);
    if (!failed) conn.servername = cname == null ? "" : cname;
    if (debug)
      System.out.println("PCUtils.sqlld2: " + (failed ? "failed" : "succeeded"));
    return failed;
  }

  private byte[] bytes(String s) {
    if (conn.jdk_codeset != null) {
      try {
        return s.getBytes(conn.jdk_codeset);
      } catch (UnsupportedEncodingException e) {
        // an unknown codeset falls back to the platform default
      }
    }
    return s.getBytes();
  }

  private static native boolean native_sqlld2(OciConnection conn, byte[] user, byte[] password,
                                              byte[] cname, boolean debug);
}
