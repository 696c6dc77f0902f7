package weblogic.management.internal;

import javax.management.Notification;

/**
 * Sent by a configuration MBean when an application on it was deployed or undeployed.
 */
public class ApplicationNotification extends Notification {

  private static final long serialVersionUID = -1457323904457188430L;

  private static long sequence = 0;

  public ApplicationNotification(Object source, String type, String message) {
    super(type, source, nextSequence(), message);
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }
}
