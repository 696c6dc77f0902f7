/*
 * Receives JMX notifications for one configured SNMP monitor on one server and acts on two kinds
 * of them. A registration notification makes TrapMonitorHandler.createMonitor build a monitor for
 * the newly registered MBean. A monitor notification is turned into an SNMP trap of type
 * TRAP_MONITOR and sent through TrapUtil; any other notification is ignored.
 */
package weblogic.management.snmp.agent;

import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.ObjectName;
import javax.management.monitor.MonitorNotification;

import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.SNMPJMXMonitorMBean;

public final class TrapMonitorListener implements RemoteNotificationListener {

  private WlsSnmpAgent wlAgent = null;
  private String serverName = null;
  private MBeanHome serverMBeanHome = null;
  private SNMPJMXMonitorMBean monitorMBean = null;
  private ObjectName monitorName = null;
  /**
   * Both names are null for listeners attached to the MBean server delegate, which delivers only
   * registration-related notifications.
   */
  private ObjectName monitoredMBeanName = null;

  TrapMonitorListener(WlsSnmpAgent wlAgent, String serverName, MBeanHome serverMBeanHome, SNMPJMXMonitorMBean monitorMBean, ObjectName monitorName, ObjectName monitoredMBeanName)
  {
		this.wlAgent = wlAgent;
    this.serverName = serverName;
    this.serverMBeanHome = serverMBeanHome;
    this.monitorMBean = monitorMBean;
    this.monitorName = monitorName;
    this.monitoredMBeanName = monitoredMBeanName;
	}

  private void handleMBeanNotification(Notification n, Object hb){
    try {
      MBeanServerNotification mbeanNotification = (MBeanServerNotification) n;
      // When a monitored MBean name is configured, the notification is dropped unless that name
      // equals the registered MBean's name; with none configured, every registration the filter
      // passes gets a monitor.
      if (monitorMBean.getMonitoredMBeanName() != null) {
        if (!monitorMBean.getMonitoredMBeanName().equals(mbeanNotification.getMBeanName()))
          return;
      }
      this.wlAgent.getTrapMonitorHandler().createMonitor(this.serverMBeanHome, this.serverName, monitorMBean, mbeanNotification.getMBeanName());
    } catch (Exception e) {
      WlsSnmpAgent.log(16, "Failed to handle MBeanNotification in JMX Listener : " + e);
      e.printStackTrace();
    }
  }

  private void handleMonitorNotification(Notification n, Object hb) {
    MonitorNotification monitorNotification = (MonitorNotification) n;
    Vector restOids = new Vector(10);
    String observedObjectName = null;
    try {
      String type = monitorNotification.getType();
      // On an observed-object or observed-attribute error, the monitor is unregistered if the
      // monitored MBean is no longer registered; the trap is still sent afterwards.
      if (type.equals(MonitorNotification.OBSERVED_ATTRIBUTE_ERROR)
        || type.equals(MonitorNotification.OBSERVED_OBJECT_ERROR)) {
        MBeanServer mbs = this.serverMBeanHome.getMBeanServer();
        if (!mbs.isRegistered(this.monitoredMBeanName))
          mbs.unregisterMBean(this.monitorName);
      }
      DateFormat dateFormat = DateFormat.getDateTimeInstance();

      // Holds the notification timestamp formatted in the default date-time style, and goes into
      // sub-OID 5.
      observedObjectName = dateFormat.format(new java.util.Date(monitorNotification.getTimeStamp()));
      WebLogicObjectName wlsObjectName = (WebLogicObjectName) monitorNotification.getObservedObject();
      // Each value becomes a string var bind under the trap variables OID extended by the given
      // sub-OID: 5 time, 10 server, 55 notification type, 60 trigger, 65 derived gauge, 75 and 70
      // the observed MBean's type and name, and 80 the attribute.
      TrapUtil.addVarBind(restOids, 5, observedObjectName);
      TrapUtil.addVarBind(restOids, 10, this.serverName);
      TrapUtil.addVarBind(restOids, 55, monitorNotification.getType());
      // A missing trigger or derived gauge is sent as the text null, so every trap carries the
      // same set of var binds.
      if (monitorNotification.getTrigger() != null)
        TrapUtil.addVarBind(restOids, 60, monitorNotification.getTrigger().toString());
      else
        TrapUtil.addVarBind(restOids, 60, "null");
      if (monitorNotification.getDerivedGauge() != null)
        TrapUtil.addVarBind(restOids, 65, monitorNotification.getDerivedGauge().toString());
      else
        TrapUtil.addVarBind(restOids, 65, "null");
      TrapUtil.addVarBind(restOids, 75, wlsObjectName.getType());
      TrapUtil.addVarBind(restOids, 70, wlsObjectName.getName());
      TrapUtil.addVarBind(restOids, 80, monitorNotification.getObservedAttribute());
      TrapUtil.sendTrap(this.wlAgent, restOids, TrapUtil.TRAP_MONITOR);

    } catch (Exception e) {
       WlsSnmpAgent.log(16, "Failed to send JMX Monitor Trap :" + e);
       e.printStackTrace();
    }
  }

  public void handleNotification(Notification n, Object hb) {
    if (n instanceof MonitorNotification) {
      handleMonitorNotification(n, hb);
    } else if (n instanceof MBeanServerNotification) {
      handleMBeanNotification(n, hb);
    }
  }
}
