package weblogic.management.runtime;

/**
 * A deployed web application: its context root and sessions.
 */
public interface WebAppComponentRuntimeMBean extends RuntimeMBean {
  String getContextRoot();
  ServletSessionRuntimeMBean[] getServletSessions();
}
