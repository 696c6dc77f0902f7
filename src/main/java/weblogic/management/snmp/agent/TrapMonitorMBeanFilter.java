/*
 * Passes only MBean registration notifications whose name is a WebLogicObjectName of the type a
 * configured SNMP monitor watches; the configured monitor's name also serves as the filter name.
 */
package weblogic.management.snmp.agent;

import java.io.Serializable;

import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationFilter;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.SNMPJMXMonitorMBean;

class TrapMonitorMBeanFilter implements NotificationFilter, Serializable {

  private String usrFilterName = null;
  private String type = null;

  public TrapMonitorMBeanFilter(SNMPJMXMonitorMBean mbean) {
    this.usrFilterName = mbean.getName();
    this.type = mbean.getMonitoredMBeanType();
  }

  public String getFilterName()
  {
    return this.usrFilterName;
  }

  public boolean isNotificationEnabled (Notification n)
  {
    boolean enabled = false;
    MBeanServerNotification mbeanNotification = (MBeanServerNotification) n;
    // Unregistrations and other delegate notifications are rejected, and so is a plain ObjectName,
    // because it carries no WebLogic type to compare.
    enabled = "JMX.mbean.registered".equals(mbeanNotification.getType());
    if (enabled) {
      if (mbeanNotification.getMBeanName() instanceof WebLogicObjectName) {
        WebLogicObjectName wlsName = (WebLogicObjectName) mbeanNotification.getMBeanName();
        enabled = this.type.equals(wlsName.getType());
      }
      else
        enabled = false;
    }
    return enabled;
  }
}
