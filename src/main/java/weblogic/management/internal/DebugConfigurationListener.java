package weblogic.management.internal;

import javax.management.AttributeChangeNotification;
import javax.management.Notification;
import javax.management.NotificationListener;

import weblogic.utils.Debug;

/**
 * Turns a debug category of the server on or off when the boolean attribute of the same name of
 * the ServerDebug MBean changes (attribute DebugXyz switches category "weblogic.Xyz").
 */
public class DebugConfigurationListener implements NotificationListener {

  public void handleNotification(Notification notification, Object handback) {
    if (!(notification instanceof AttributeChangeNotification)) return;
    AttributeChangeNotification change = (AttributeChangeNotification) notification;
    String attribute = change.getAttributeName();
    Object value = change.getNewValue();
    if (attribute == null || !(value instanceof Boolean)) return;
    String category = attribute.startsWith("Debug") ? attribute.substring("Debug".length()) : attribute;
    Debug.getCategory("weblogic." + category).setEnabled(((Boolean) value).booleanValue());
  }
}
