package weblogic.management.runtime;

/**
 * The runtime MBean of a servlet of a deployed web application: its calls and their times.
 */
public interface ServletRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {

  /** The servlet's name in its web application. */
  String getServletName();

  /** The times the servlet's class was loaded again after a change. */
  int getReloadTotalCount();

  /** The calls of the servlet. */
  int getInvocationTotalCount();

  /** The instances a single-threaded servlet keeps at most; 0 for others. */
  int getPoolMaxCapacity();

  /** The milliseconds of all its calls, of the longest, of the shortest, and on average. */
  int getExecutionTimeTotal();

  int getExecutionTimeHigh();

  int getExecutionTimeLow();

  int getExecutionTimeAverage();

  /** The path the servlet is mapped to, its web application's context path and its URL. */
  String getServletPath();

  String getContextPath();

  String getURL();
}
