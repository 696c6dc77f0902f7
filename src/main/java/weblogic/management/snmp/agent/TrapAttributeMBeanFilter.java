/*
 * Lets through to the delegate listener only registration notices for MBeans whose
 * WebLogicObjectName type equals the monitored MBean type from the SNMPAttributeChange
 * configuration. The configured MBean name is checked later by the listener, and getFilterName
 * supplies the monitor's name, which registerToUpcomingMBeans passes as the handback.
 */
package weblogic.management.snmp.agent;

import java.io.Serializable;

import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationFilter;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.SNMPAttributeChangeMBean;

/**
 * This class is used to filter MBeans so that we recieve only
 * the desired ones.
 */

class TrapAttributeMBeanFilter implements NotificationFilter, Serializable {
  private String usrFilterName = null;
  private String type = null;

  public TrapAttributeMBeanFilter(SNMPAttributeChangeMBean monitorMBean) {
    this.usrFilterName = monitorMBean.getName();
    this.type = monitorMBean.getAttributeMBeanType();
  }

  public String getFilterName() {
    return this.usrFilterName;
  }

  public boolean isNotificationEnabled(Notification notice) {
    String MBeanServerNotificationREGISTRATION =
    "JMX.mbean.registered";

    MBeanServerNotification mbnNotice =
    (MBeanServerNotification)notice;


    // Unregistration notices fail here, and names that are not WebLogicObjectNames fail below
    // because they carry no WebLogic type.
    boolean bOk = MBeanServerNotificationREGISTRATION.equals(mbnNotice.getType());
    if (bOk) {
      if (mbnNotice.getMBeanName() instanceof WebLogicObjectName) {
        WebLogicObjectName wlmbeanName = (WebLogicObjectName)mbnNotice.getMBeanName();
        bOk = type.equals(wlmbeanName.getType());
      } else
      bOk = false;
    }

    return bOk;
  }
}
