package weblogic.management.runtime;

/**
 * A deployed web application: its context root, servlets and sessions.
 */
public interface WebAppComponentRuntimeMBean extends RuntimeMBean {
  /** The web application's name. */
  String getComponentName();
  String getContextRoot();
  /** The folder the application is served from. */
  String getSourceInfo();
  /** DEPLOYED while the application is. */
  String getStatus();
  ServletRuntimeMBean[] getServlets();
  int getOpenSessionsCurrentCount();
  int getOpenSessionsHighCount();
  int getSessionsOpenedTotalCount();
  ServletSessionRuntimeMBean[] getServletSessions();
}
