/*
 * Serves SNMP requests for a group of two scalars under experimentalOidRep: an object name and an
 * object OID. Their values come from a BEA_WEBLOGIC_MIBInstrument built in the constructor and
 * tied to the same agent. Get and set accept only an OID made of the prefix, a scalar sub-id and
 * instance 0. Get-next finds the scalar through the node's nearest leaf cell and answers with that
 * scalar's full OID. The name is writable, while the OID scalar answers sets with no-access.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.SimpleRequestHandler;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.btree.TreeCell;

public final class ExperimentalRequestHandler extends SimpleRequestHandler {

    /**
     * Scalar sub-ids, matched against the node or leaf sub-id in each switch.
     */
    final static int MIBOBJECTNAME	=	1;
    final static int MIBOBJECTOID	=	2;

    /**
     * The prefix has 9 sub-ids, so a scalar instance OID has exactly 11: prefix, scalar sub-id,
     * then 0.
     */
    private static final int[] experimentalOidRep = {1,3,6,1,4,1,140,625,10};
	
    private  BEA_WEBLOGIC_MIB agentName;
	
	
    private static final int REMOVE_ENTRY = -1;
	
	
    BEA_WEBLOGIC_MIBInstrument instrument = null;

    public ExperimentalRequestHandler(BEA_WEBLOGIC_MIB agentName) 
    {
	this.agentName = agentName;
        instrument = new BEA_WEBLOGIC_MIBInstrument();
        instrument.setAgentRef(this.agentName);
    }

    public static int[] getExperimentalOidRep()  { 
	return experimentalOidRep;
    }

    public int[] getOidRep()  { 
	return experimentalOidRep;
    }

    protected int [] getSubidList () {
	return new int [] {MIBOBJECTNAME,MIBOBJECTOID};
    }

    protected void processGetNextRequest (SnmpVarBind snmpvarbind, AgentNode node, VarBindRequestEvent ev)  throws AgentSnmpException  {
		
	agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		
	if (node == null) {
	    AgentUtil.throwNoNextObject();
	}
	SnmpVar snmpvar = null;
	int[] oid =snmpvarbind.getObjectID().toValue();
	// An OID of 11 or more sub-ids already reaches an instance, and this handler reports nothing
	// after it.
	if (oid.length >= experimentalOidRep.length + 2) {
	    AgentUtil.throwNoNextObject();
	}
	// The nearest leaf cell in the node's tree decides which scalar answers, and its sub-id drives
	// the switch below.
	TreeCell cell = node.getNearestLeafCell(oid);
	int req = cell.getSubId();
	Object value = null;

	switch(req)
	    {
	    case ExperimentalRequestHandler.MIBOBJECTNAME:
		value = instrument.getMibObjectName();
		if (value == null)
		    {
			AgentUtil.throwNoNextObject();
		    }
		snmpvar = new SnmpString(	(String)value);
		break;  
	    case ExperimentalRequestHandler.MIBOBJECTOID:
		value = instrument.getMibObjectOid();
		if (value == null)
		    {
			AgentUtil.throwNoNextObject();
		    }
		// The OID scalar's value is held as a String and parsed into an SnmpOID.
		snmpvar = new SnmpOID(	(String)value);
		break;  
	    default:
		AgentUtil.throwNoNextObject();
	    }
        snmpvarbind.setVariable (snmpvar);
	// The reply carries the scalar's full instance OID, not the shorter OID that was asked for.
	snmpvarbind.setObjectID (AgentUtil.getScalarSnmpOID (experimentalOidRep, req));
    }

    protected void processGetRequest (SnmpVarBind snmpvarbind, AgentNode node, VarBindRequestEvent ev)  throws AgentSnmpException  {
		
		
	agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
	if (node == null) {
	    AgentUtil.throwNoSuchInstance(ev.getVersion());
	}
	SnmpVar snmpvar = null;
	int[] oid =snmpvarbind.getObjectID().toValue();
	if (oid.length != experimentalOidRep.length + 2) {
	    AgentUtil.throwNoSuchInstance(ev.getVersion());
	}
	// Keeps the two sub-ids after the prefix, where [0] is the scalar and [1] must be 0; for
	// example, prefix.2.0 passes and prefix.2.1 gives no-such-instance.
	oid = AgentUtil.getInstance (oid, experimentalOidRep.length);
	if (oid[1] != 0) {
	    AgentUtil.throwNoSuchInstance(ev.getVersion());
	}
	int req = node.getSubId();
	Object value = null;

	switch(req)
	    {
	    case ExperimentalRequestHandler.MIBOBJECTNAME:
		value = instrument.getMibObjectName();
		if (value == null)
		    {
			AgentUtil.throwNoSuchInstance(ev.getVersion());
		    }
		snmpvar = new SnmpString(	(String)value);
		break;  
	    case ExperimentalRequestHandler.MIBOBJECTOID:
		value = instrument.getMibObjectOid();
		if (value == null)
		    {
			AgentUtil.throwNoSuchInstance(ev.getVersion());
		    }
		snmpvar = new SnmpOID(	(String)value);
		break;  
	    default:
		AgentUtil.throwNoSuchInstance(ev.getVersion());
	    }
        snmpvarbind.setVariable (snmpvar);
	snmpvarbind.setObjectID (AgentUtil.getScalarSnmpOID (experimentalOidRep, req));
    }

    protected void processSetRequest(SnmpVarBind snmpvarbind, AgentNode node,VarBindRequestEvent ev)  throws AgentSnmpException  { 
		
		
	agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
	if (node == null) {
	    AgentUtil.throwNoSuchInstance(ev.getVersion());
	}		
	int[] intarray =snmpvarbind.getObjectID().toValue();
	if (intarray.length != experimentalOidRep.length + 2) {
	    AgentUtil.throwNoSuchInstance(ev.getVersion());
	}
	intarray = AgentUtil.getInstance (intarray, experimentalOidRep.length);
	if (intarray[1] != 0) {
	    AgentUtil.throwNoSuchInstance(ev.getVersion());
	}
		
	SnmpVar snmpvar =snmpvarbind.getVariable();
	int req = node.getSubId();

	switch(req)
	    {
	    case ExperimentalRequestHandler.MIBOBJECTNAME:
                // The request's community is stored in the static ManageMibObject.setCommunity
                // before the instrument receives the new value.
                ManageMibObject.setCommunity = ev.getCommunity();
		instrument.setMibObjectName(snmpvar);
		break;
	    case ExperimentalRequestHandler.MIBOBJECTOID:
		AgentUtil.throwNoAccess(ev.getVersion());
		break;
	    default:
		AgentUtil.throwNoSuchInstance(ev.getVersion());
	    }
    }
	

}
