package weblogic.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import weblogic.management.ManagementException;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServerLifeCycleTaskRuntimeMBean;
import weblogic.management.runtime.TaskRuntimeMBean;

public class ServerLifeCycleTaskRuntime extends RuntimeMBeanDelegate implements ServerLifeCycleTaskRuntimeMBean {

  private long beginTime;
  private long endTime;
  private String taskName;
  private String taskMBeanName;
  private boolean isRunning = true;
  private String status;
  private int op;
  private File logFile = null;
  private Exception exception;
  private ServerMBean serverMBean;
  private Thread taskThread;

  private static int num = 0;
  private boolean sysTask = false;

  /**
   * The task is in progress.
   */
  public static final String TASK_IN_PROGRESS = "TASK IN PROGRESS";

  /**
   * The task is completed without any errors.
   */
  public final static String COMPLETED = "TASK COMPLETED";

  /**
   * The task did not complete successfully due to an error.
   */
  public final static String FAILED = "FAILED";

  /**
   * Constructor
   * @param serverMBean ServerMBean
   * @param op operation
   */
  public ServerLifeCycleTaskRuntime(ServerMBean serverMBean, int op)
    throws ManagementException {
    this(serverMBean, op, nextNum());
  }

  private static synchronized int nextNum() {
    return num++;
  }

  private ServerLifeCycleTaskRuntime(ServerMBean serverMBean, int op, int n)
    throws ManagementException {
    super("ServerLifeCycleTask-" + n, "ServerLifeCycleTask");
    taskMBeanName = "ServerLifeCycleTask-" + n;
    this.serverMBean = serverMBean;
    this.op = op;
    this.status = TASK_IN_PROGRESS;
    beginTime = System.currentTimeMillis();
    switch (op) {
      case ServerLifeCycleRuntime.START_OP:
        taskName = "Starting " + serverMBean.getName() + " server ...";
        break;
      case ServerLifeCycleRuntime.STARTINSTANDBY_OP:
        taskName = "Starting " + serverMBean.getName() + " server in standby mode ...";
        break;
      case ServerLifeCycleRuntime.SUSPEND_OP:
        taskName = "Gracefully suspending " + serverMBean.getName() +
            " server ...";
        break;
      case ServerLifeCycleRuntime.FORCESUSPEND_OP:
        taskName = "Forcefully suspending " + serverMBean.getName() + " server ...";
        break;
      case ServerLifeCycleRuntime.RESUME_OP:
        taskName = "Resuming " + serverMBean.getName() + " server ...";
        break;
      case ServerLifeCycleRuntime.SHUTDOWN_OP:
        taskName = "Shutting down " + serverMBean.getName() + " server ...";
        break;
      case ServerLifeCycleRuntime.FORCESHUTDOWN_OP:
        taskName = "Forcefully shutting down " + serverMBean.getName() + " server ...";
        break;
      default:
        taskName = "Unknown ...";
        break;
    }
  }

  /**
   * Cancel the task. Not implemented.
   * @throws Exception always
   */
  public void cancel() throws Exception {
    throw new Exception("Operation can not be cancelled ...");
  }

  public void doneWithTheTask() {
  }

  public long getBeginTime() {
    return beginTime;
  }

  public String getDescription() {
    return taskName;
  }

    public long getEndTime() {
    if (isRunning)
      return -1L;
    else
      return endTime;
  }

  public Exception getError() {
    return exception;
  }

  /**
   * @return File
   */
  public File getLogFile() {
    return logFile;
  }

  public String getName() {
    return taskName;
  }

  /**
   * Get op
   * @return int
   */
  public int getOp() {
    return op;
  }

  public TaskRuntimeMBean getParentTask() {
    return null;
  }

  /**
   * Get the ServerMBean that this task works for.
   *
   * @return ServerMBean
   */
  public ServerMBean getServerMBean() {
    return serverMBean;
  }

  /**
   * Get the status of operation.
   * Default value would be "TASK IN PROGRESS",
   * "TASK COMPLETED" on completion and "FAILED" on error.
   *
   * @return String
   */
  public String getStatus() {
    return this.status;
  }

  public TaskRuntimeMBean[] getSubTasks() {
    return null;
  }

  /**
   * Whether the task is still running.
   */
  public boolean isRunning() {
    return isRunning;
  }

  public boolean isSystemTask() {
    return sysTask;
  }

  /**
   * Print the log of the operation.
   */
  public void printLog(PrintWriter p) {

    try {
      if (logFile != null) {
        BufferedReader br = new BufferedReader(new FileReader(logFile));
        try {
          String line;
          while ( (line = br.readLine()) != null) {
            // Skip the command-done and command-exception marker lines.
            if (line.indexOf("__COMMAND_DONE__") == -1 &&
                line.indexOf("__COMMAND_EXCEPTION__") == -1) {
              p.println(line);
            }
          }
        }
        finally {
          br.close();
        }
      }
    }
    catch (IOException ex) {
    }
  }

  public void setEndTime(long l) {
    this.endTime = l;
  }

  public void setError(Exception e) {
    this.exception = e;
  }

  public void setIsRunning(boolean b) {
    this.isRunning = b;
  }

  /**
   * Set the file which keeps the log of the operation.
   * @param file File
   */
  public void setLogFile(File file) {
    this.logFile = file;
  }

  public void setStatus(String s) {
    this.status = s;
  }

  public void setSystemTask(boolean b) {
    this.sysTask = b;
  }

  public void setisRunning(boolean b) {
    this.isRunning = b;
  }

}
