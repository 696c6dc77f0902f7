package weblogic.common;

import java.util.Hashtable;

/**
 * A class that the server runs when it starts, with the arguments of its configuration.
 */
public interface T3StartupDef {

  void setServices(T3ServicesDef services);

  /** Runs the startup work; returns a report of it for the log. */
  String startup(String name, Hashtable args) throws Exception;
}
