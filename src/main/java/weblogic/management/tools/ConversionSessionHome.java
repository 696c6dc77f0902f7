package weblogic.management.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * The conversion sessions of the console's converter pages, one for each root directory, so that
 * the page that chooses the files and the page that converts them share one.
 */
public final class ConversionSessionHome {

  private static final Map sessions = new HashMap();

  private ConversionSessionHome() {
  }

  public static ConversionSession getConversionSession(String root) {
    return getConversionSession(root, null);
  }

  /** The session of the root; a home directory, when given, is the one its conversion reads. */
  public static synchronized ConversionSession getConversionSession(String root, String home) {
    ConversionSession session = (ConversionSession) sessions.get(root);
    if (session == null) {
      session = new ConversionSession(root);
      sessions.put(root, session);
    }
    if (home != null) {
      session.setHome(home);
    }
    return session;
  }
}
