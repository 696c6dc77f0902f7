/*
 * Builds and sends SNMP traps for the agent. Callers fill a Vector with addVarBind, whose sub-OIDs
 * extend the trap variables OID, and sendTrap wraps that Vector in one trap. The trap goes to each
 * enabled destination in turn by reconfiguring the agent's single trap service. It also reads the
 * configured trap destinations and checks whether a trap source applies to a server.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.SnmpTrapService;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;
import com.adventnet.utils.agent.utils_2;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import weblogic.management.MBeanHome;
import weblogic.management.configuration.SNMPTrapDestinationMBean;
import weblogic.management.configuration.SNMPTrapSourceMBean;
import weblogic.management.configuration.ServerMBean;

public final class TrapUtil {

  /**
   * Trap identifiers, passed as the specific trap number of each trap.
   */
  protected static final int TRAP_LOG = 60;
  protected static final int TRAP_SERVER_UP = 65;
  protected static final int TRAP_SERVER_DOWN = 70;
  protected static final int TRAP_MONITOR = 75;
  protected static final int TRAP_ATTRIBUTE_CHANGE = 80;

  private static final String WEBLOGIC_OID =  ".1.3.6.1.4.1.140.625";

  protected static final int MONITOR_COUNTER  = 0;
  protected static final int MONITOR_GAUGE    = 1;
  protected static final int MONITOR_STRING   = 2;

  public static void addVarBind(Vector v, int subOID, Object value)
  {
    // Values must be Strings; any other type fails this cast with a ClassCastException.
    String vVal = (String) value;
    v.addElement(generateVarBind(subOID, vVal));
  }

  public static long convertTimeToRFC1213(long setTime)
  {
    // Divides the agent's up time by 10 to get time ticks; for example, 12345 becomes 1234,
    // because the long division already drops the remainder.
    return Math.round (setTime / 10);
  }

  public static void fillDestinationList(Vector vDestinations)
  {
		Iterator dest = null;
		SNMPTrapDestinationMBean destBean = null;
		MBeanHome adminMBeanHome = null;

    // Uses the cached admin MBeanHome when it is set and otherwise looks it up; with none
    // available, the vector is left unchanged.
    if (ServerMap.adminMBH == null)
      adminMBeanHome = ServerMap.getAdminMBeanHome();
    else
      adminMBeanHome = ServerMap.adminMBH;

    if (adminMBeanHome == null)
      return;

    dest = adminMBeanHome.getMBeansByType("SNMPTrapDestination").iterator();
    while (dest.hasNext()) {
      destBean = (SNMPTrapDestinationMBean) dest.next();
      // Adds one TrapDestination for each configured SNMPTrapDestination, after whatever the
      // vector already holds.
      vDestinations.addElement(new TrapDestination(destBean.getName(),destBean.getHost(),destBean.getPort(),destBean.getCommunity()));
    }
  }

  /** Builds a var bind whose OID is the trap variables OID extended by the given sub-OID.
  */

  private static SnmpVarBind generateVarBind(int subOid, String vValue)
  {
    int subOid1[] = new int[1];
    subOid1[0] = subOid;
    int tmpArr[] = utils_2.addIntArrays(TrapVarsRequestHandler.getTrapVarsOidRep(),subOid1);
    return new SnmpVarBind(new SnmpOID(tmpArr),new SnmpString(vValue));
  }

  public static boolean mbeanAppliedToServer(String serverName, SNMPTrapSourceMBean enabledMBean)
  {
    // Returns true only if serverName equals the name of one of the enabled servers; an empty list
    // gives false.
    ServerMBean server[] = enabledMBean.getEnabledServers();
    if (server.length == 0)
      return false;
    for (int i=0; i < server.length; i++) {
      if (server[i].getName().equals(serverName))
        return true;
    }
    return false;
  }

	/**
	 * Sends a trap with no var binds under a fixed enterprise OID instead of WEBLOGIC_OID, with
	 * trapId as the specific trap number.
	 */
	public static void sendGenericTrap(WlsSnmpAgent wlAgent, int trapId)
	{
    TrapRequestEvent trap = null;
    Vector notBotVector = new Vector();
    SnmpTrapService trapService = wlAgent.getTrapService();

    trap = new TrapRequestEvent(
                        wlAgent,
                        notBotVector,
                        0,
                        ".1.3.6.1.2.1.11",
                        trapId
                        );

    trap.setTimeTicks(TrapUtil.convertTimeToRFC1213
                                (wlAgent.getUpTime()));

    trap.setSubAgent(wlAgent.getWindowsSubAgent());

    Iterator it = wlAgent.getTrapDestinationsEnabled().iterator();
    TrapDestination dest = null;

    // The agent address is overridden only when the admin IP address is known.
    if (ServerMap.AdminIPAddress != null)
      trapService.setAgentAddr(ServerMap.AdminIPAddress);

    // One trap service is shared by all destinations, so host, port and community are all reset
    // before each send; leaving one out would reuse the previous destination's value.
    while (it.hasNext()) {
      dest = (TrapDestination) it.next();
      trapService.setManagerHost(dest.getHost());
      trapService.setManagerPort(dest.getPort());
      trapService.setCommunity(dest.getCommunity());
      trapService.sendTrap(trap);
    }
	}

  public static void sendTrap(WlsSnmpAgent wlAgent, String serverName, int serverState)
  {
    // Only server up and server down traps are sent; any other state returns without sending.
    if (serverState != TRAP_SERVER_UP && serverState != TRAP_SERVER_DOWN)
      return;

    Vector restOids = new Vector(10);
    DateFormat dateFormat = DateFormat.getDateTimeInstance();
    String dateString = dateFormat.format(new Date());

    addVarBind(restOids, 5, dateString);     // logTime
    addVarBind(restOids, 10, serverName);  // Server name

    TrapUtil.sendTrap(wlAgent, restOids, serverState);
  }

  /**
   * Sends the given var binds as one trap under WEBLOGIC_OID, stamped with the agent's up time in
   * time ticks.
   */
  public static void sendTrap(WlsSnmpAgent wlAgent, Vector oidsFilled, int trapId)
  {
    TrapRequestEvent trap = null;
    SnmpTrapService trapService = wlAgent.getTrapService();

    trap = new TrapRequestEvent(
                        wlAgent,
                        oidsFilled,
                        0,
                        WEBLOGIC_OID,
                        trapId
                        );

    trap.setTimeTicks(TrapUtil.convertTimeToRFC1213
                                (wlAgent.getUpTime()));
    trap.setSubAgent(wlAgent.getWindowsSubAgent());

    Iterator it = wlAgent.getTrapDestinationsEnabled().iterator();
    TrapDestination dest = null;

    if (ServerMap.AdminIPAddress != null)
      trapService.setAgentAddr(ServerMap.AdminIPAddress);

    // Host, port and community are reset on the shared trap service before every send, so each
    // destination gets its own settings.
    while (it.hasNext()) {
      dest = (TrapDestination) it.next();
      trapService.setManagerHost(dest.getHost());
      trapService.setManagerPort(dest.getPort());
      trapService.setCommunity(dest.getCommunity());
      trapService.sendTrap(trap);
    }
  }
}
