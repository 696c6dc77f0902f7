package weblogic.management;

import javax.management.Notification;

/**
 * Sent by an application MBean as a server moves the application through a deployment phase. Its
 * notification type is the phase, such as "weblogic.management.deployment.activated".
 */
public class DeploymentNotification extends Notification {

  private static final long serialVersionUID = 5914829335190236172L;

  private static long sequence = 0;

  private final String serverName;
  private final String appName;
  private String task;

  public DeploymentNotification(Object source, String serverName, String appName, String type) {
    super(type, source, nextSequence(), serverName + ": " + type + " " + appName);
    this.serverName = serverName;
    this.appName = appName;
  }

  /** A phase move of one server from the state fromState to toState within the transition. */
  public DeploymentNotification(Object source, String serverName, String appName, String fromState,
                                String toState, String transition, String type) {
    super(type, source, nextSequence(), serverName + ": " + type + " " + appName + " ("
          + transition + ": " + fromState + " -> " + toState + ")");
    this.serverName = serverName;
    this.appName = appName;
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }

  public String getServerName() {
    return serverName;
  }

  public String getAppName() {
    return appName;
  }

  /** The id of the deployment task this phase belongs to. */
  public String getTask() {
    return task;
  }

  public void setTask(String task) {
    this.task = task;
  }
}
