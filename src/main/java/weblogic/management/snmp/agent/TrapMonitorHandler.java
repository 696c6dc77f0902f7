/*
 * Creates or updates JMX gauge, counter and string monitors that watch WebLogic MBean attributes,
 * and attaches a TrapMonitorListener to each one so that monitor notifications become SNMP traps.
 * init loads the configured SNMP monitor MBeans from the admin MBeanHome into monitorMBeanList, so
 * it must run before registerToOneServer. For each configured monitor that applies to a server,
 * registerToOneServer handles MBeans that already exist through registerToExistingMBeans. It
 * handles MBeans registered later through a filtered listener on the MBean server delegate. Both
 * routes end in createMonitor, which either builds and registers a new monitor or updates the one
 * already registered under the derived name.
 */
package weblogic.management.snmp.agent;

import java.util.Iterator;
import java.util.Set;

import javax.management.Attribute;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.monitor.CounterMonitor;
import javax.management.monitor.GaugeMonitor;
import javax.management.monitor.Monitor;
import javax.management.monitor.StringMonitor;

import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.SNMPCounterMonitorMBean;
import weblogic.management.configuration.SNMPGaugeMonitorMBean;
import weblogic.management.configuration.SNMPJMXMonitorMBean;
import weblogic.management.configuration.SNMPStringMonitorMBean;
import weblogic.utils.Debug;

public final class TrapMonitorHandler
{
  private WlsSnmpAgent wlAgent = null;
  /**
   * Configured SNMPCounterMonitor, SNMPGaugeMonitor and SNMPStringMonitor MBeans; this stays null
   * until init fills it, and registerToOneServer iterates it, so init must come first.
   */
  private Set monitorMBeanList = null;

  public TrapMonitorHandler(WlsSnmpAgent wlAgent)
  {
    this.wlAgent = wlAgent;
  }

  /**
   * Builds the monitor for one configured SNMP monitor and one monitored MBean. The monitor name
   * joins the monitored MBean's domain, the configured monitor's name and the monitored MBean's
   * name, so the same pair always maps to the same name; for example, domain mydomain, monitor M1
   * and MBean Srv give mydomain:Name=M1_Srv_Monitor. If nothing is registered under that name, a
   * new monitor is configured locally and registered; otherwise the registered one is updated
   * through the MBean server. In both cases a new listener is attached and recorded.
   */
  public void createMonitor(MBeanHome serverMBeanHome, String serverName, SNMPJMXMonitorMBean monitorMBean, ObjectName monitoredMBeanName)
    throws Exception
  {
    ObjectName name = null;
    WebLogicObjectName wlsMBeanName = null;
    Monitor monitor = null;
    MBeanInfo mb = null;
    boolean isRegistered = false;
    String domainName = null;

    wlsMBeanName = (WebLogicObjectName) monitoredMBeanName;
    domainName = wlsMBeanName.getDomain();
    MBeanServer server = serverMBeanHome.getMBeanServer();
    // Attribute metadata of the monitored MBean, used below to choose whether threshold numbers
    // are passed as Long or Integer.
    mb = server.getMBeanInfo(wlsMBeanName);

    if (monitorMBean instanceof SNMPGaugeMonitorMBean) {
      SNMPGaugeMonitorMBean gMonitorMBean = (SNMPGaugeMonitorMBean) monitorMBean;

      WlsSnmpAgent.log(128,
                      "creating GAUGE monitor for " + monitoredMBeanName +
                      " /Attr:" + monitorMBean.getMonitoredAttributeName() +
                      " /up:" + gMonitorMBean.getThresholdHigh() +
                      " /low" + gMonitorMBean.getThresholdLow());

      Debug.say("creating monitor for " + monitoredMBeanName + "/Attr:" + monitorMBean.getMonitoredAttributeName() +
                      "/up:" + gMonitorMBean.getThresholdHigh() + "/low" + gMonitorMBean.getThresholdLow());

      name = new ObjectName(domainName + ":Name=" + monitorMBean.getName() + "_" + wlsMBeanName.getName() +
                      "_Monitor");
      isRegistered = server.isRegistered(name);
      Number highArg = null;
      Number lowArg  = null;

      // Thresholds are wrapped as Long when the observed attribute is declared long or
      // java.lang.Long and as Integer otherwise, so that the threshold and the observed value
      // share one number type.
      if (TrapMonitorHandler
         .isMBeanAttributeTypeLong(mb, monitorMBean.getMonitoredAttributeName())){
        highArg = new Long(gMonitorMBean.getThresholdHigh());
        lowArg  = new Long(gMonitorMBean.getThresholdLow());
      }
      else {
        highArg = new Integer(gMonitorMBean.getThresholdHigh());
        lowArg  = new Integer(gMonitorMBean.getThresholdLow());
      }
      if (!isRegistered){
        monitor = new GaugeMonitor();
        ((GaugeMonitor) monitor).setThresholds(highArg, lowArg);
        ((GaugeMonitor) monitor).setNotifyHigh(true);
        ((GaugeMonitor) monitor).setNotifyLow(true);
      }
      else {
        // A registered gauge monitor's thresholds are changed by invoking its two-argument
        // setThresholds operation, which needs both Number arguments and their signature rather
        // than a single attribute write.
        Object params [] = new Object[2];
        params[0] = highArg;
        params[1] = lowArg;
        String signature [] = new String[2];
        signature[0] = "java.lang.Number";
        signature[1] = "java.lang.Number";
                 try{
                         server.invoke(name, "setThresholds", params, signature);
                 }catch (Exception e) {
                         // A failure here is logged and propagated to the caller.
                         WlsSnmpAgent.log(16, "MBeanServer invoke : Received an exception: " + e );
                         throw e;
               }

      }
    } else if (monitorMBean instanceof SNMPCounterMonitorMBean) {
      SNMPCounterMonitorMBean counterMonitorMBean = (SNMPCounterMonitorMBean) monitorMBean;
      WlsSnmpAgent.log(128,
                      "creating COUNTER monitor for " + monitoredMBeanName +
                      "/Attr:" + monitorMBean.getMonitoredAttributeName() +
                      " /Threshold:" + counterMonitorMBean.getThreshold() +
                      " /Offset" + counterMonitorMBean.getOffset() +
                      " /Modulus" + counterMonitorMBean.getModulus());

      name = new ObjectName(domainName + ":Name=" + monitorMBean.getName() + "_" + wlsMBeanName.getName() +
                            "_Monitor");
      isRegistered = server.isRegistered(name);

      Number thArg = null;
      Number offArg = null;
      Number modArg = null;

      // The same Long-or-Integer choice as for the gauge is applied to threshold, offset and
      // modulus.
      if (TrapMonitorHandler
         .isMBeanAttributeTypeLong(mb, monitorMBean.getMonitoredAttributeName())){
        thArg  = new Long(counterMonitorMBean.getThreshold());
        offArg = new Long(counterMonitorMBean.getOffset());
        modArg = new Long(counterMonitorMBean.getModulus());
      }
      else {
        thArg  = new Integer(counterMonitorMBean.getThreshold());
        offArg = new Integer(counterMonitorMBean.getOffset());
        modArg = new Integer(counterMonitorMBean.getModulus());
      }
      // A new counter monitor is created with notification switched on; a registered one only has
      // its three numbers rewritten as attributes, and its other settings are left as they are.
      if (!isRegistered) {
        monitor = new CounterMonitor();
        ((CounterMonitor) monitor).setThreshold(thArg);
        ((CounterMonitor) monitor).setOffset(offArg);
        ((CounterMonitor) monitor).setModulus(modArg);
        ((CounterMonitor) monitor).setNotify(true);
      }
      else {
        server.setAttribute(name, new Attribute("Threshold", thArg));
        server.setAttribute(name, new Attribute("Offset", offArg));
        server.setAttribute(name, new Attribute("Modulus", modArg));
      }
    } else if (monitorMBean instanceof SNMPStringMonitorMBean){
      SNMPStringMonitorMBean stringMonitorMBean = (SNMPStringMonitorMBean) monitorMBean;
      WlsSnmpAgent.log(128,
                      "creating STRING monitor for " + monitoredMBeanName +
                      " /Attr:" + monitorMBean.getMonitoredAttributeName() +
                      " /StringToCompare:" + stringMonitorMBean.getStringToCompare() +
                      " /isNotifyDiffer:" + stringMonitorMBean.isNotifyDiffer());
      name = new ObjectName(domainName + ":Name=" + monitorMBean.getName() + "_" + wlsMBeanName.getName() +
                            "_Monitor");
      isRegistered = server.isRegistered(name);
      // String monitors need no type check: the comparison string and the match and differ flags
      // are copied straight from the configuration.
      if (!isRegistered){
        monitor = new StringMonitor();
        ((StringMonitor) monitor).setStringToCompare(stringMonitorMBean.getStringToCompare());
        ((StringMonitor) monitor).setNotifyDiffer(stringMonitorMBean.isNotifyDiffer());
        ((StringMonitor) monitor).setNotifyMatch(stringMonitorMBean.isNotifyMatch());
      }
      else {
        server.setAttribute(name, new Attribute("StringToCompare", stringMonitorMBean.getStringToCompare()));
        server.setAttribute(name, new Attribute("NotifyDiffer", new Boolean(stringMonitorMBean.isNotifyDiffer())));
        server.setAttribute(name, new Attribute("NotifyMatch", new Boolean(stringMonitorMBean.isNotifyMatch())));
      }
    }

    // Observed object, observed attribute and polling period are applied to new and registered
    // monitors alike; the polling interval is multiplied by 1000 for the millisecond
    // GranularityPeriod, so an interval of 5 gives 5000.
    if (!isRegistered){
      monitor.setObservedObject(monitoredMBeanName);
      monitor.setObservedAttribute(monitorMBean.getMonitoredAttributeName());
      monitor.setGranularityPeriod(monitorMBean.getPollingInterval() * 1000);
    }
    else {
      server.setAttribute(name, new Attribute("ObservedObject", monitoredMBeanName));
      server.setAttribute(name, new Attribute("ObservedAttribute", monitorMBean.getMonitoredAttributeName()));
      server.setAttribute(name, new Attribute("GranularityPeriod", new Long(monitorMBean.getPollingInterval() * 1000)));
    }

    // register and start the monitor mbean
    if (!isRegistered) {
      // The monitor is registered before the listener is added, because addNotificationListener
      // needs a registered name. It is started only after the listener and its
      // SNMPTrapListenersDBase entry exist, so its first notifications already have a receiver.
      server.registerMBean(monitor, name);
      TrapMonitorListener mbeanListener = new TrapMonitorListener(this.wlAgent, serverName, serverMBeanHome, monitorMBean, name, wlsMBeanName);
      server.addNotificationListener(name, mbeanListener, null, null);
      SNMPTrapListenersDBase.addEntry(monitorMBean.getName(), serverName, name, mbeanListener);
      server.invoke(name, "start", null, null);
    } else {
      // An already registered monitor is not started again; it only gets one more listener and one
      // more entry for this configured monitor and server.
      TrapMonitorListener mbeanListener = new TrapMonitorListener(this.wlAgent, serverName, serverMBeanHome, monitorMBean, name, wlsMBeanName);
      server.addNotificationListener(name, mbeanListener, null, null);
      SNMPTrapListenersDBase.addEntry(monitorMBean.getName(), serverName, name, mbeanListener);
    }
  }

  /**
   * Uses the cached admin MBeanHome, or looks it up through ServerMap.getAdminMBeanHome when
   * ServerMap.adminMBH is not set, and gathers all three kinds of SNMP monitor configuration into
   * one set.
   */
  public void init()
  {
    MBeanHome adminMbeanHome = null;
    if (ServerMap.adminMBH == null)
      adminMbeanHome = ServerMap.getAdminMBeanHome();
    else
      adminMbeanHome = ServerMap.adminMBH;
    this.monitorMBeanList = adminMbeanHome.getMBeansByType("SNMPCounterMonitor");
    this.monitorMBeanList.addAll(adminMbeanHome.getMBeansByType("SNMPGaugeMonitor"));
    this.monitorMBeanList.addAll(adminMbeanHome.getMBeansByType("SNMPStringMonitor"));
  }

  /**
   * Scans the attribute descriptors for the one named monitoredAttrName and returns true only when
   * its type is long or java.lang.Long; an unknown name or an int attribute gives false, so
   * callers then use Integer.
   */
  public static boolean isMBeanAttributeTypeLong(MBeanInfo mbInfo, String monitoredAttrName)
  {
         MBeanAttributeInfo [] attrInfo = mbInfo.getAttributes();
         String tempAttrName = null;
         boolean isLong = false;
         for (int i = 0; i < attrInfo.length; i ++){
            tempAttrName = attrInfo[i].getName();
            if(tempAttrName.equals(monitoredAttrName)){
              if (("long".equals(attrInfo[i].getType())) || ("java.lang.Long".equals(attrInfo[i].getType()))) {
                  isLong = true;
                  break;
              }
            }
         }
         return isLong;
  }

  /**
   * Creates monitors for existing MBeans of the configured type. A null configured name matches
   * every MBean of that type; otherwise any MBean whose name contains it as a substring matches,
   * so Pool matches MyPool1.
   */
  private void registerToExistingMBeans (MBeanHome serverMBeanHome, String serverName, SNMPJMXMonitorMBean monitorMBean)
  {
     String monitoredMBeanType = monitorMBean.getMonitoredMBeanType();
     String monitoredMBeanName = monitorMBean.getMonitoredMBeanName();
     Iterator mbeans = null;
     WebLogicMBean mbean = null;
     WebLogicObjectName objectName = null;
     mbeans = serverMBeanHome.getMBeansByType(monitoredMBeanType).iterator();
     while (mbeans.hasNext()){
             try {
               mbean = (WebLogicMBean) mbeans.next();
               if (monitoredMBeanName == null || mbean.getName().indexOf(monitoredMBeanName) != -1) {
                 // The admin MBeanHome reaches MBeans of every server, so from it only MBeans with
                 // no location or located on serverName are monitored; from any other home, every
                 // matching MBean is monitored.
                 if (serverMBeanHome == ServerMap.adminMBH)
                   {
                    objectName = mbean.getObjectName();
                    if (objectName.getLocation() == null || objectName.getLocation().equals(serverName))
                     createMonitor(serverMBeanHome,
                             serverName,
                             monitorMBean,
                             mbean.getObjectName());
                 }
                 else
                   createMonitor(serverMBeanHome,
                             serverName,
                           monitorMBean,
                           mbean.getObjectName());
              }
      } catch (Exception e) {
        // A failure for one MBean is logged, and the loop goes on with the next one.
        WlsSnmpAgent
                .log(16, "Failed to register trap for JMX Monitor " +
                        monitorMBean.getName() + " of type " +
                        monitoredMBeanType+  "on server " +
                        serverName);
                e.printStackTrace();
      }
     }
  }

  /**
   * Handles every configured monitor whose enabled servers include serverName, covering both the
   * MBeans that exist now and those registered later.
   */
  public void registerToOneServer(MBeanHome serverMBeanHome, String serverName)
  {
    Iterator it = null;
    SNMPJMXMonitorMBean mbean = null;
    it = monitorMBeanList.iterator();
    while (it.hasNext()) {
      mbean = (SNMPJMXMonitorMBean) (it.next());
      if (TrapUtil.mbeanAppliedToServer(serverName,mbean)) {
        registerToExistingMBeans(serverMBeanHome, serverName, mbean);
        registerToUpcomingMBeans(serverMBeanHome, serverName, mbean);
      }
    }
  }

  /**
   * Subscribes to the MBean server delegate, which announces MBean registrations. The listener
   * starts with no monitor or monitored name. The filter passes only registrations of the
   * configured type, each of which leads to createMonitor for the new MBean. The filter's name is
   * passed as the handback object.
   */
  private void registerToUpcomingMBeans(MBeanHome serverMbeanHome, String serverName, SNMPJMXMonitorMBean mbean)
  {
    ObjectName name = null;
    TrapMonitorMBeanFilter filter = null;
    MBeanServer server = serverMbeanHome.getMBeanServer();

    try {
      name = new ObjectName("JMImplementation:type=MBeanServerDelegate");
      ObjectName monitorName = null;
      ObjectName monitoredName = null;
      TrapMonitorListener mbeanListener = new TrapMonitorListener(this.wlAgent, serverName, serverMbeanHome, mbean,
              monitorName, monitoredName);
      filter = new TrapMonitorMBeanFilter(mbean);
      server.addNotificationListener(name, mbeanListener, filter, filter.getFilterName());

   } catch (Exception e) {
      WlsSnmpAgent.log(16, "Failed to register trap for JMX Monitor " +
            mbean.getName() + " of type " +
            mbean.getType() +  " on server " +
            serverName);
      e.printStackTrace();
    }
  }
}
