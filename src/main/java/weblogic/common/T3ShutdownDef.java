package weblogic.common;

import java.util.Hashtable;

/**
 * A class that the server runs when it shuts down, with the arguments of its configuration.
 */
public interface T3ShutdownDef {

  void setServices(T3ServicesDef services);

  /** Runs the shutdown work; returns a report of it for the log. */
  String shutdown(String name, Hashtable args) throws Exception;
}
