package weblogic.management.commo;

import java.io.Serializable;

import javax.management.Notification;

  /**
    * All jmx Notifications enqueue-ed to a NotificationQueue must be 
    * wrapped in a PendingNotification object.
    *
    * PendingNotification implements the Serializable interface so that
    * it can be persisted to disk.
    *
    */
    
class PendingNotification implements Serializable
{
  //
  // Fields
  //

  Notification notification;
  /**
   * Holds the notificationID of the listener the notification was enqueued for.
   */
  String notificationID;

  // Identifies this notification within its persisted queue;
  // -1 until the queue assigns one.
  //
  long pid = -1L;

  //
  // Methods
  //

  PendingNotification( Notification jmxNotification,
                       String jmxNotificationID )
  {
    this.notification = jmxNotification;
    this.notificationID = jmxNotificationID;
  }
}
