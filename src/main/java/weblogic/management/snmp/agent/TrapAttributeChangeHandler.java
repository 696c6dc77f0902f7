package weblogic.management.snmp.agent;

import java.util.Iterator;
import java.util.Set;

import javax.management.AttributeChangeNotificationFilter;
import javax.management.MBeanServer;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.SNMPAttributeChangeMBean;

/**
 * Creates the listeners for attribute changes on the MBeans of a server.
 *
 */
public final class TrapAttributeChangeHandler {

  /**
   * Agent passed to every listener this handler creates; traps are sent through it.
   */
  private WlsSnmpAgent wlAgent = null;
  /**
   * Stays null until init() runs; registerToOneServer does nothing before then.
   */
  private Set attrChgMBeanList = null;

  public TrapAttributeChangeHandler(WlsSnmpAgent agent) {
    wlAgent = agent;
  }

  /**
   * This method creates the actual listener for attribute change traps on
   * the MBean named 'mbeanName'
   */
  public void createMonitor(MBeanHome serverMH, String serverName,
    SNMPAttributeChangeMBean monitorMBean,
    ObjectName mbeanName) throws Exception {

    NotificationListener listener = null;

    // The cast throws ClassCastException unless the name is a WebLogicObjectName; the value itself
    // is not used afterwards.
    WebLogicObjectName wmbeanName = (WebLogicObjectName) mbeanName;
    AttributeChangeNotificationFilter fltr = new
      AttributeChangeNotificationFilter();

    // Only changes to the one configured attribute reach the listener; other attributes of the
    // same MBean are filtered out by the MBeanServer.
    fltr.enableAttribute(monitorMBean.getAttributeName());

    MBeanServer monMS = serverMH.getMBeanServer();

    listener = new TrapAttributeChangeListener(wlAgent, serverName,
      serverMH, monitorMBean);

    // The listener is attached before it is recorded, so a failing addNotificationListener leaves
    // no stale entry in SNMPTrapListenersDBase.
    monMS.addNotificationListener(mbeanName, listener, fltr, null);
    // Recording the listener under the monitor name, server and MBean lets it be found again
    // later.
    SNMPTrapListenersDBase.addEntry(monitorMBean.getName(), serverName,
      mbeanName, listener);

    WlsSnmpAgent.log(128,
      "Added Notification Listener for " + monitorMBean.getAttributeName());
  }

  /**
   * Loads the SNMPAttributeChange MBeans from the admin MBean home
   */
  public void init() {
    // Snapshot of the monitor MBeans at call time; monitors added afterwards are not seen until
    // init() runs again.
    attrChgMBeanList =
      ServerMap.getAdminMBeanHome().getMBeansByType("SNMPAttributeChange");
  }

  /**
   * Used for MBeans that are already registered in the Server Runtime.
   */
  private void registerToExistingMBeans(MBeanHome serverMH, String serverName,
    SNMPAttributeChangeMBean monitorMBean) {

    String attrMBeanType = null;
    String attrMBeanName = null;
    WebLogicMBean mbean = null;

    attrMBeanType = monitorMBean.getAttributeMBeanType();
    attrMBeanName = monitorMBean.getAttributeMBeanName();

    // When attrMBeanType matches nothing, the loop body never runs and no listener is added.
    Iterator mBeansOfType = serverMH.getMBeansByType(attrMBeanType).iterator();

    try {
      while (mBeansOfType.hasNext()) {
        mbean = (WebLogicMBean) mBeansOfType.next();

        // Name not specified means apply to all MBeans of that type
        if ((attrMBeanName != null) &&
          !(attrMBeanName.equals(mbean.getName()))) {
          continue;
        }

        // On the admin MBean home, skip MBeans located on other servers
        if (serverMH == ServerMap.adminMBH) {
          // A null location is taken to be local, so such MBeans are still monitored.
          WebLogicObjectName wb = mbean.getObjectName();
          if(wb.getLocation()!=null &&
                !wb.getLocation().equals(serverName))
            continue;
        }
        // The first exception from createMonitor ends the loop, so the MBeans left in the
        // iteration get no listener.
        createMonitor(serverMH, serverName, monitorMBean, mbean.getObjectName());
      } //MBeans of a certain type
    } catch (Exception generalEx) {
      generalEx.printStackTrace();
      WlsSnmpAgent.log(16,
        " Failed to register Attribute Change trap in " + monitorMBean.getName() + " for Server " + serverName);
    }
  }

  /**
   * This method iterates through the listener MBeans looking for the ones
   * that apply to a particular server.
   */
  public void registerToOneServer(MBeanHome serverMBeanHome, String serverName) {

    Iterator trapMBeans = null;
    SNMPAttributeChangeMBean monitorMBean = null;

    // Returns quietly if init() has not run, or if the lookup returned null.
    if (attrChgMBeanList == null)
      return;
    trapMBeans = (attrChgMBeanList).iterator();

    while (trapMBeans.hasNext()) {
      monitorMBean = (SNMPAttributeChangeMBean) (trapMBeans.next());

      // Existing MBeans are registered before the registration listener is added; an MBean
      // registered between the two steps is missed by both.
      if (TrapUtil.mbeanAppliedToServer(serverName, monitorMBean)) {
        // First step is to register to the existing MBeans of that type
        registerToExistingMBeans(serverMBeanHome, serverName, monitorMBean);

        // Next step is to register to the upcoming MBeans of that type
        registerToUpcomingMBeans(serverMBeanHome, serverName, monitorMBean);
      } // iff mbean is applicable to the server
    } // loop through all monitor MBeans
  }

  /**
   * Registers a listener on the MBeanServerDelegate so that monitors are
   * created for MBeans of the monitored type when they get registered.
   */
  private void registerToUpcomingMBeans(MBeanHome serverMBeanHome,
    String serverName, SNMPAttributeChangeMBean monitorMBean) {

    NotificationListener listener = null;
    MBeanServer monitoredMBs = serverMBeanHome.getMBeanServer();

    // Register to the WebLogic MBeanServer for any MBeans being added
    try {
      // Standard JMX delegate name; it emits an MBeanServerNotification for every MBean registered
      // or unregistered.
      ObjectName regDelegate =
        new ObjectName("JMImplementation:type=MBeanServerDelegate");

      // The listener is shared for both notification kinds; handleNotification sends delegate
      // events to handleMBeanNotification.
      listener = new TrapAttributeChangeListener(wlAgent, serverName, serverMBeanHome, monitorMBean);
      TrapAttributeMBeanFilter fltr = new TrapAttributeMBeanFilter(monitorMBean);
      // The filter name is passed as handback; TrapAttributeChangeListener ignores the handback.
      monitoredMBs.addNotificationListener(regDelegate, listener, fltr, fltr.getFilterName());
      WlsSnmpAgent.log(128, "add one MBean listener");
    } catch (Exception monitorEx) {
      WlsSnmpAgent.log(16, " Failed to register Attribute Change trap in " + monitorMBean.getName() + " for server " + serverName);
    }
  }
}
