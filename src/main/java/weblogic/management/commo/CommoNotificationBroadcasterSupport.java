package weblogic.management.commo;

import javax.management.NotificationBroadcasterSupport;

/**
 * The broadcaster of a custom (Commo) MBean's notifications to its listeners.
 */
public class CommoNotificationBroadcasterSupport extends NotificationBroadcasterSupport {

  /** A listener whose undelivered notifications are kept in a persistent queue. */
  static class Listener {
    /** The id under which the listener's pending notifications are queued. */
    String notificationID;
  }
}
