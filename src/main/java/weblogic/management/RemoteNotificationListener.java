package weblogic.management;

import java.rmi.Remote;

import javax.management.NotificationListener;

/**
 * A notification listener that may live in another JVM: the MBean server hands it notifications
 * over RMI.
 */
public interface RemoteNotificationListener extends NotificationListener, Remote {
}
