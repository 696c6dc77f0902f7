/*
 * Answers SNMP GET, GETNEXT and SET requests against a table of BridgeDestinationEntry rows held
 * in tModelComplete. Each request reads the varbind's OID and fires a change event tagged with the
 * PDU type. The column subid sits at oid[oidRep.length], and the arcs after it name the row. GET
 * and GETNEXT first call ServerInfo.setConfigMBeansVector with this handler, then look rows up and
 * delegate to the column-specific processGetRequest overload, which fills in the value and
 * rewrites the varbind OID. SET rejects every listed column, and it deletes any row it added
 * itself when the request fails.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

public final class BridgeDestinationTableRequestHandler extends BaseTableRequestHandler {
  /**
   * Column subids under the table OID; both processGetRequest overloads and processSetRequest
   * switch on these values, and getSubidList returns them in ascending order.
   */
  static final int BRIDGEDESTINATIONINDEX=1;
  static final int BRIDGEDESTINATIONOBJECTNAME=5;
  static final int BRIDGEDESTINATIONTYPE=10;
  static final int BRIDGEDESTINATIONNAME=15;
  static final int BRIDGEDESTINATIONPARENT=20;
  static final int BRIDGEDESTINATIONSYSTEM=25;
  static final int BRIDGEDESTINATIONADAPTERJNDINAME=30;
  
  /**
   * Table OID prefix of 10 arcs. A full instance OID needs at least 12 arcs: this prefix, one
   * column subid and at least one row-index arc.
   */
  private static final int oidRep[] =
  {1,3,6,1,4,1,140,625,782,1};
  /**
   * Marker value: GET stores it in the varbind when the row is missing, and a SET whose value is
   * SnmpInt -1 is handled as a removal request.
   */
  private static final int REMOVE_ENTRY=-1;
  
  
  /**
   * Starts with an empty table model owned by this handler; agentName receives listener
   * registrations and is handed to each new row.
   */
  public BridgeDestinationTableRequestHandler(BEA_WEBLOGIC_MIB aname){
	    tModelComplete = new AgentTableModel();
	    agentName=aname;

  }
  
  /**
   * Returns the same array instance as getOidRep, but without needing a handler object.
   */
  public static int[] getBridgeDestinationTableOidRep() {
    return oidRep;
  }

  public int[] getOidRep() {
    return oidRep;
  }

  protected int[] getSubidList() {
        int subids [] = {
BRIDGEDESTINATIONINDEX, // 1
BRIDGEDESTINATIONOBJECTNAME, // 5
BRIDGEDESTINATIONTYPE, // 10
BRIDGEDESTINATIONNAME, // 15
BRIDGEDESTINATIONPARENT, // 20
BRIDGEDESTINATIONSYSTEM, // 25
BRIDGEDESTINATIONADAPTERJNDINAME // 30
};
        return subids;
  }

  /**
   * When the OID stops at or before the column, the walk starts at the first row; otherwise it
   * continues after the given instance. Each candidate row is tried with the column-specific get.
   * A null column value there throws NoSuchInstance, which is caught so the walk moves on to the
   * next row. When no row is left, NoNextObject is thrown.
   */
  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
	utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	int oid[] = null;
	oid = bind.getObjectID().toValue();

	// -95 is the GETNEXT PDU type
	fireChangeEvent(createChangeEvent((byte) -95,node.getSubId(),bind,oid));

    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
    ServerInfo.setConfigMBeansVector(this,ServerInfo.bridgeDestination,"BridgeDestination","weblogic.management.snmp.agent.BridgeDestinationEntry",
      "bridgeDestination");

    BridgeDestinationEntry entry = null;
    // Example: prefix plus column 15 is 11 arcs, which is below 12, so the first row is used;
    // prefix.15.x gives instance x and asks for the row after it.
    if (oid.length < (oidRep.length+2)) {
      entry = (BridgeDestinationEntry)tModelComplete.getFirstEntry();
    }else {
      int subsetLength=oidRep.length+1;
      int instanceOid[] = AgentUtil.getInstance(oid, subsetLength);
      entry = (BridgeDestinationEntry)tModelComplete.getNext(instanceOid);
    }
    while(entry != null) {
	  utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetNextRequest : entry is not null");
	  try {
       processGetRequest(bind,node.getSubId(),event,entry);
       return;
      } catch (AgentSnmpException ex) {
       entry = (BridgeDestinationEntry)tModelComplete.getNextEntry(entry);
      }
    }
    if(entry == null) {
	  utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    }
  }

  /**
   * req is the column subid. A null value or an unknown column throws NoSuchInstance before the
   * varbind OID is touched. On success the OID becomes prefix, column and the entry's own instance
   * OID, which is how GETNEXT reports the row it picked.
   */
  protected void processGetRequest(SnmpVarBind bind, int req,VarBindRequestEvent event, BridgeDestinationEntry entry) throws AgentSnmpException {
        String stringValue=null;
    	utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetRequest : req = "+req);
    	switch(req) {
  	    case BRIDGEDESTINATIONINDEX: 
    		stringValue = entry.getBridgeDestinationIndex();
    		if(stringValue == null) AgentUtil.throwNoSuchInstance(event.getVersion());
    		bind.setVariable(new SnmpString(stringValue));
    		break;
  	    case BRIDGEDESTINATIONOBJECTNAME: 
    		stringValue = entry.getBridgeDestinationObjectName();
    		if(stringValue == null) AgentUtil.throwNoSuchInstance(event.getVersion());
    		bind.setVariable(new SnmpString(stringValue));
    		break;
  	    case BRIDGEDESTINATIONTYPE: 
    		stringValue = entry.getBridgeDestinationType();
    		if(stringValue == null) AgentUtil.throwNoSuchInstance(event.getVersion());
    		bind.setVariable(new SnmpString(stringValue));
    		break;
  	    case BRIDGEDESTINATIONNAME: 
    		stringValue = entry.getBridgeDestinationName();
    		if(stringValue == null) AgentUtil.throwNoSuchInstance(event.getVersion());
    		bind.setVariable(new SnmpString(stringValue));
    		break;
  	    case BRIDGEDESTINATIONPARENT: 
    		stringValue = entry.getBridgeDestinationParent();
    		if(stringValue == null) AgentUtil.throwNoSuchInstance(event.getVersion());
    		bind.setVariable(new SnmpString(stringValue));
    		break;
  	    case BRIDGEDESTINATIONSYSTEM: 
    		stringValue = entry.getBridgeDestinationSystem();
    		if(stringValue == null) AgentUtil.throwNoSuchInstance(event.getVersion());
    		bind.setVariable(new SnmpString(stringValue));
    		break;
  	    case BRIDGEDESTINATIONADAPTERJNDINAME: 
    		stringValue = entry.getBridgeDestinationAdapterJNDIName();
    		if(stringValue == null) AgentUtil.throwNoSuchInstance(event.getVersion());
    		bind.setVariable(new SnmpString(stringValue));
    		break;
        default:
	    	utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(event.getVersion());
            break;
	    }
        SnmpOID finalOid = AgentUtil.getColumnarOid(oidRep, req, entry.getInstanceOID());
        bind.setObjectID(finalOid);
  }
  /**
   * Exact-match GET: an OID shorter than 12 arcs is rejected outright. Otherwise the column comes
   * from oid[10] and the row from the arcs after the column.
   */
  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
      agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	int oid[] = null;
	oid = bind.getObjectID().toValue();
    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetRequest ");

	// -96 is the GET PDU type
	fireChangeEvent(createChangeEvent((byte) -96,node.getSubId(),bind,oid));

    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
    ServerInfo.setConfigMBeansVector(this,ServerInfo.bridgeDestination,"BridgeDestination","weblogic.management.snmp.agent.BridgeDestinationEntry","bridgeDestination");

    if (oid.length < (oidRep.length+2)) {
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    int subsetLength=oidRep.length+1;
    int instanceOid[] = AgentUtil.getInstance(oid, subsetLength);
    BridgeDestinationEntry entry = (BridgeDestinationEntry)tModelComplete.get(instanceOid);
    // Example: an OID of prefix.30.x.y gives req 30 (the adapter JNDI name column) and instance
    // x.y.
    int req = oid[oidRep.length];

	if(entry == null) {
	  // The -1 marker is written into the varbind before NoSuchInstance is thrown.
	  bind.setVariable(new SnmpInt(REMOVE_ENTRY));
	  utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	  AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    processGetRequest(bind, req, event, entry);
    // Replaces the OID set by the overload with one built from the requested instance rather than
    // from entry.getInstanceOID().
    bind.setObjectID(AgentUtil.getColumnarOid(oidRep, req, instanceOid));
  }
  /**
   * Order: find the row, handle the -1 value, check the index type, add a row if none exists, then
   * dispatch on the column. Every listed column throws no-access, and an unknown column throws
   * NoSuchInstance. The catch deletes a row only if this call created it, then rethrows.
   */
  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
      agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	int oid[] = null;
	BridgeDestinationEntry previousEntry,entry = null;
	SnmpVar indexVar;
	oid = bind.getObjectID().toValue();
    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest ");

	// -93 is the SET PDU type
	fireChangeEvent(createChangeEvent((byte) -93,node.getSubId(),bind,oid));

    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

    if (oid.length < (oidRep.length+2)) {
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    int subsetLength=oidRep.length+1;
    int instanceOid[] = AgentUtil.getInstance(oid, subsetLength);
    previousEntry = (BridgeDestinationEntry)tModelComplete.get(instanceOid);

	SnmpVar intValue=bind.getVariable();
    // The -1 case returns before index checks and row creation, so it never adds a row.
    if((intValue instanceof SnmpInt) && (((Integer)intValue.getVarObject()).intValue()==REMOVE_ENTRY)) {
      AgentUtil.throwNoAccess(event.getVersion());
      if (previousEntry!=null) {
        remove(previousEntry);
      }
	  return;
	}

    // index is an OCTET STRING (type 4)
    indexVar = resolveIndex(instanceOid,new byte[] {4});
    // resolveIndex is asked to read the instance arcs as one OCTET STRING index; a null result is
    // reported as a bad value.
    if (indexVar == null) {
      utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    }
    entry = previousEntry;

    // The new row gets its agent reference and instance OID before addRow, so later
    // get(instanceOid) lookups find it.
    if(entry == null) {
    	entry = new BridgeDestinationEntry(); 
    	entry.setAgentRef(agentName);
      entry.setInstanceOID(instanceOid);
      tModelComplete.addRow(entry);
    } 

    // The column comes from the registered node's subid here, not from the varbind OID as it does
    // in GET.
    int req= node.getSubId();
    try {
	utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : req = "+req);

	switch(req) {
	    case BRIDGEDESTINATIONINDEX: 
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case BRIDGEDESTINATIONOBJECTNAME: 
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case BRIDGEDESTINATIONTYPE: 
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case BRIDGEDESTINATIONNAME: 
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case BRIDGEDESTINATIONPARENT: 
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case BRIDGEDESTINATIONSYSTEM: 
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case BRIDGEDESTINATIONADAPTERJNDINAME: 
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
		break;
       default:
	    utils_2.debugPrintLow("BridgeDestinationTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(event.getVersion());
			break;
      }
    } catch (AgentSnmpException ex) {
      // Rows that existed before the SET stay in the table; only a row added by this request is
      // deleted.
      if (previousEntry == null) {
        remove(entry);
      }
      throw ex;
    }
    }

	/**
	 * Exceptions from deleteRow are discarded, so the caller's catch block still rethrows the
	 * original SNMP error.
	 */
	private void remove(BridgeDestinationEntry entry) {
	try {
     tModelComplete.deleteRow(entry);
     }catch (Exception e) {
    }
  }
}
