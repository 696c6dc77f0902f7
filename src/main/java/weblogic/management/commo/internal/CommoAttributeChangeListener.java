package weblogic.management.commo.internal;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.Notification;
import javax.management.ObjectName;

import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.utils.Debug;

/**
 * Keeps a server's copy of a domain-wide custom (Commo) MBean up to date: each attribute change
 * of the admin server's MBean is set on the copy in the home given as handback.
 */
public class CommoAttributeChangeListener implements RemoteNotificationListener {

  public void handleNotification(Notification notification, Object handback) {
    if (!(notification instanceof AttributeChangeNotification) || !(handback instanceof MBeanHome)) {
      return;
    }
    AttributeChangeNotification change = (AttributeChangeNotification) notification;
    Object source = change.getSource();
    if (!(source instanceof ObjectName)) return;
    try {
      ((MBeanHome) handback).getMBeanServer().setAttribute(
        (ObjectName) source, new Attribute(change.getAttributeName(), change.getNewValue()));
    } catch (Exception e) {
      Debug.say("Updating the copy of " + source + " failed: " + e);
    }
  }
}
