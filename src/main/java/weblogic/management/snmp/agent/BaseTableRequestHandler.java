/*
 * Base for table request handlers. It keeps a lazily created list of change listeners, builds a
 * ChangeEvent for a request and hands it to each listener in registration order, and exposes the
 * element vector of a shared table model. It also chooses which server's data a request addresses
 * by reading the request's community string.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.ChangeEvent;
import com.adventnet.snmp.snmp2.agent.ChangeListener;
import com.adventnet.snmp.snmp2.agent.SimpleRequestHandler;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;

import java.util.Enumeration;
import java.util.Vector;

import weblogic.management.Admin;

public abstract class BaseTableRequestHandler extends SimpleRequestHandler {
    protected BEA_WEBLOGIC_MIB agentName;

    /**
     * Null until the first addChangeListener; every method here checks for null before using it.
     */
    public Vector listenerList = null;
    public AgentTableModel tModelComplete = null;

    public void addChangeListener(ChangeListener l) {
        if (listenerList == null)
            listenerList = new Vector();
        listenerList.addElement(l);
    }

    /**
     * Returns null when no listener is registered, and fireChangeEvent ignores null, so callers
     * can pair the two calls unconditionally.
     */
    public ChangeEvent createChangeEvent(byte requestType, int subId, 
                                         SnmpVarBind mibAttr, int[] instanceId) {
        if (listenerList == null) return (null);
        Object setValObject = mibAttr.getVariable().getVarObject();
        ChangeEvent evt = new ChangeEvent(this); 
        evt.setRequestType(requestType);
        evt.setSubId(subId);
        evt.setOIDArray(instanceId);
        // Only set requests carry a value; for get requests the event has no value even though
        // setValObject was read.
        if (requestType == SnmpAPI.SET_REQ_MSG) evt.setValue(setValObject);

        return evt;
    }

    /**
     * The value of a single-column index, or null when the instance does not decode as the type.
     */
    protected static SnmpVar resolveIndex(int[] instance, byte[] types) {
        // For a single-column index only the first decoded value matters; a failed decode yields
        // null instead of an array access on null.
        SnmpVar[] vars = AgentUtil.resolveIndex(instance, types);
        return (vars == null) ? null : vars[0];
    }

    public void fireChangeEvent(ChangeEvent evt) {
        if (evt == null)     return;
        if (listenerList == null) return;

        Enumeration listeners = listenerList.elements();

        while (listeners.hasMoreElements()) {
            ((ChangeListener) listeners.nextElement()).handleRequest(evt);
        }
    }

    /**
     * tModelComplete starts null and must be assigned before this or setTableVector is called.
     */
    public Vector getTableVector() {

        return tModelComplete.getTableElements();
    }

    public void removeChangeListener (ChangeListener l) {
        if(listenerList == null) return;
        listenerList.removeElement(l);
    }

    public void setTableVector(Vector tableVector) {
	
	tModelComplete.setTableElements(tableVector);    

    }

    /**
     * Example: with domain "mydomain", community "public@mydomain" picks the admin server,
     * "public@server1" picks server1, and plain "public" picks the local server; the target is the
     * text after the first '@'.
     */
    protected ServerInfo setTableVectorForServer(VarBindRequestEvent varBindEvent)
	throws AgentSnmpException {
    /*
     * A community of the form name@target selects the admin server when the
     * target is the domain name, else the named server; without '@' the local
     * server is used.
     */

	String community = varBindEvent.getCommunity();
	ServerInfo serverInfo = null;
	
	if (community.indexOf('@') == -1) {
		serverInfo = ServerMap.getServerInfo(Admin.getInstance().getServerName());		
    	}else if (Admin.getInstance().getDomainName().equals(community.substring(community.indexOf('@')+1, community.length()))) {
		serverInfo = ServerMap.getAdminServerInfo();
    	}else {
		serverInfo = ServerMap.getServerInfo(community.substring(community.indexOf('@')+1, community.length()));
    	}
	
	return serverInfo;
	
    }

}
