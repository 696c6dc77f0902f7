package weblogic.management.runtime;

import java.util.Map;

/**
 * An active transaction of a server, as its monitoring pages show it.
 */
public interface JTATransaction {
  String getName();
  String getStatus();
  long getSecondsActiveCurrentCount();
  /** The servers taking part. */
  String[] getServers();
  /** Each enlisted resource by name, with the state of its work. */
  Map getResourceNamesAndStatus();
  Map getUserProperties();
}
