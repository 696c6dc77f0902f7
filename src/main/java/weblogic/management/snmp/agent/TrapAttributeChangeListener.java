/*
 * Turns JMX notifications into SNMP traps for one SNMPAttributeChange monitor on one server.
 * TrapAttributeChangeHandler registers the class in two roles: on a monitored MBean it gets
 * AttributeChangeNotifications and builds a trap, and on the MBeanServerDelegate it gets
 * registration notices and calls the handler's createMonitor so each new matching MBean gets its
 * own listener. handleNotification chooses the path by notification class, and both paths read the
 * same four fields, which are set once in the constructor.
 */
package weblogic.management.snmp.agent;

import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import javax.management.AttributeChangeNotification;
import javax.management.MBeanServerNotification;
import javax.management.Notification;

import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.SNMPAttributeChangeMBean;

public final class TrapAttributeChangeListener implements RemoteNotificationListener {

  private WlsSnmpAgent wlAgent = null;
  private String serverName = null;
  private MBeanHome serverMBeanHome = null;
  private SNMPAttributeChangeMBean monitorMBean = null;

  /**
   * The MBean home and server name are kept so the registration path can pass them back to
   * createMonitor.
   */
  TrapAttributeChangeListener(WlsSnmpAgent agent, String serverName, MBeanHome serverMBeanHome, SNMPAttributeChangeMBean mbean) {
    this.wlAgent = agent;
    this.serverName = serverName;
    this.serverMBeanHome = serverMBeanHome;
    this.monitorMBean = mbean;
  }

  /**
   * This method handles the Notifications emitted by the relevant MBeans
   */
  public void handleAttributeChangeNotification(Notification notification, Object handback) {
    // The cast holds because handleNotification routes only AttributeChangeNotifications here; any
    // later failure, such as a source that is not a WebLogicObjectName, is caught below, so the
    // trap is dropped and only a log entry and stack trace remain.
    AttributeChangeNotification notice = (AttributeChangeNotification) notification;
    Vector vValues = new Vector(10);
    String attrName = null;

    try {
      attrName = notice.getAttributeName();

      String timeStamp = DateFormat.getDateTimeInstance().format(new Date(notification.getTimeStamp()));
      WebLogicObjectName wmbeanName = (WebLogicObjectName) notification.getSource();

      TrapUtil.addVarBind(vValues, 5, timeStamp);

      // Fill the server name
      TrapUtil.addVarBind(vValues, 10, serverName);

      String typeOfChange = null;

      // Add and remove notices are told apart by class; any other change, including a plain
      // AttributeChangeNotification, is reported as UPDATE.
      if (notice instanceof AttributeAddNotification)
      typeOfChange = " ADD ";
      else if (notice instanceof AttributeRemoveNotification)
      typeOfChange = " REMOVE ";
      else
      typeOfChange = " UPDATE ";

      TrapUtil.addVarBind(vValues, 90, typeOfChange);

      // A null new or old value is sent as the text null rather than skipped.
      if (notice.getNewValue() != null)
        TrapUtil.addVarBind(vValues, 100, notice.getNewValue().toString());
      else
      TrapUtil.addVarBind(vValues, 100, "null");

      if (notice.getOldValue() != null)
        TrapUtil.addVarBind(vValues, 95, notice.getOldValue().toString());
      else
      TrapUtil.addVarBind(vValues, 95, "null");

      TrapUtil.addVarBind(vValues, 75, wmbeanName.getType());
      TrapUtil.addVarBind(vValues, 70, wmbeanName.getName());
      TrapUtil.addVarBind(vValues, 80, notice.getAttributeName());
      TrapUtil.addVarBind(vValues, 85, notice.getAttributeType());


      TrapUtil.sendTrap(wlAgent, vValues, 80);
    } catch(Exception ex) {
      WlsSnmpAgent.log(16, "Failed to send Attribute Change Trap. " + ex);
      ex.printStackTrace();
    }
  }

  /**
   * Handles the notification from MBeanServerDelegate and adds a monitor
   * to the new incoming MBean of this type.
   */
  private void handleMBeanNotification(Notification notification, Object handback) {
    MBeanServerNotification mbnNotice = null;

    try {
      // The name is checked here because TrapAttributeMBeanFilter compares only the type; a null
      // configured name gives every registered MBean of that type a monitor. Example: with the
      // name set to A, a new MBean named B returns without one.
      mbnNotice = (MBeanServerNotification) notification;
      // Handles the case where the name is filtered as well as the type
      if ((monitorMBean.getAttributeMBeanName() != null)
          && !(monitorMBean.getAttributeMBeanName().equals(((WebLogicObjectName) mbnNotice.getMBeanName()).getName())))
        return;
      wlAgent.getTrapAttributeChangeHandler().createMonitor(serverMBeanHome, serverName, monitorMBean,
      mbnNotice.getMBeanName());
    } catch (Exception ex) {
      WlsSnmpAgent.log(16, "Unable to handle MBeanServer Notification in AttrChange : " + ex);
      ex.printStackTrace();
    }
  }

  /**
   * This method wakes up when an MBeanServerNotification or an
   * AttributeChangeNotification is received. Based upon the Notification
   * received, it calls the appropriate method.
   */
  public void handleNotification(Notification notification, Object handback) {
    if (notification instanceof AttributeChangeNotification) {
      handleAttributeChangeNotification(notification, handback);
    } else if (notification instanceof MBeanServerNotification) {
      handleMBeanNotification(notification, handback);
    }
  }
}
