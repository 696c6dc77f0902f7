package weblogic.management.commo.internal;

import javax.management.AttributeChangeNotification;
import javax.management.Notification;
import javax.management.NotificationFilter;

/**
 * Lets through only the attribute changes of a custom (Commo) MBean.
 */
public class CommoAttributeChangeFilter implements NotificationFilter {

  private static final long serialVersionUID = -2330972114409117237L;

  public boolean isNotificationEnabled(Notification notification) {
    return notification instanceof AttributeChangeNotification;
  }
}
