package weblogic.management.runtime;

import java.io.PrintWriter;

/**
 * A long running job of a server, such as a deployment: whether it still runs, when it ended, its error and log.
 */
public interface TaskRuntimeMBean extends RuntimeMBean {
  String getDescription();
  long getBeginTime();
  long getEndTime();
  /** What the task is at: in progress, completed or failed, in words. */
  String getStatus();
  boolean isRunning();
  Exception getError();
  void cancel() throws Exception;
  void printLog(PrintWriter out);
}
