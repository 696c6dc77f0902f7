package weblogic.management.snmp.agent;

import java.util.Iterator;
import java.util.Set;

import weblogic.management.MBeanHome;
import weblogic.management.configuration.SNMPLogFilterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.LogBroadcasterRuntimeMBean;

/**
 * This class handles the log notifications
 *
 */
public final class TrapLogHandler {
  private WlsSnmpAgent agent = null;
  public TrapLogHandler(WlsSnmpAgent agent) {
    this.agent = agent;
  }

  /**
   * This method checks whether the supplied filterMBean is targeted,
   * so that a trap needs to be sent of the server with the name as
   * specified by serverName.
   * @return true if at least one of the enabled servers is the one
   * specified by serverName
   *
   */
  private boolean filterAppliedToServer(String serverName, SNMPLogFilterMBean filterMBean) {
    ServerMBean[] serversEnabledOnFilter = filterMBean.getEnabledServers();
    // A filter with no enabled servers applies to no server.
    if (serversEnabledOnFilter == null || serversEnabledOnFilter.length == 0)
      return false;
    for (int cntr = 0; cntr < serversEnabledOnFilter.length; cntr++)
      if (serversEnabledOnFilter[cntr].getName().equals(serverName))
        return true;
    return false;
  }

  /*****************************************************************************************
   * Iterates through the SNMPLogFilters of the domain and, for every filter that applies to
   * the particular server, registers a log trap listener on the server's log broadcaster.
   *****************************************************************************************/
  public void registerToOneServer(MBeanHome serverMBeanHome, String serverName) {

    LogBroadcasterRuntimeMBean logBroadcaster = null;

    // Built but never used afterwards.
    String broadcasterName = "weblogic.management.home." + serverName;
    // logBroadcaster stays null when no broadcaster exists, so the null check below covers
    // both a missing and a null element.
    Iterator broadcasters = serverMBeanHome.getMBeansByType("LogBroadcasterRuntime").iterator();
    if (broadcasters.hasNext())
      logBroadcaster = (LogBroadcasterRuntimeMBean) (broadcasters.next());

    SNMPLogFilterMBean logFilterMBean = null;
    TrapLogNotificationFilter notificationFilter = null;
    TrapLogListener listener = null;

    MBeanHome adminMBeanHome = null;

    Set logFilterMBeans = null;

    // Uses the cached admin home when it exists and looks it up otherwise.
    if (ServerMap.adminMBH == null)
      adminMBeanHome = ServerMap.getAdminMBeanHome();
    else
      adminMBeanHome = ServerMap.adminMBH;
    logFilterMBeans = adminMBeanHome.getMBeansByType("SNMPLogFilter");

    if (logBroadcaster == null)
    {
      WlsSnmpAgent.log(16, "Unable to add Server-Log based traps at this moment due to unavailability of LogBroadcaster Runtime MBean on server " + serverName);
      return;
    }

    Iterator filters = logFilterMBeans.iterator();

    while (filters.hasNext()) {
      logFilterMBean = (SNMPLogFilterMBean) (filters.next());

      // Test whether this filter is applicable to the server
      if (!filterAppliedToServer(serverName, logFilterMBean))
        continue;

      notificationFilter = new TrapLogNotificationFilter(logFilterMBean); // NotificationFilter
      listener = new TrapLogListener(agent);

      // Every applicable filter adds its own listener, so one log message can send one trap per
      // matching filter.
      logBroadcaster.addNotificationListener(listener, notificationFilter, notificationFilter.getFilterName());
      SNMPTrapListenersDBase.addEntry(logFilterMBean.getName(), serverName, null, listener);
      // Only a single broadcaster is kept; each server registered replaces the one stored before.
      SNMPTrapListenersDBase.logBroadcaster = logBroadcaster;
    } // loop through all filters
  }
}
