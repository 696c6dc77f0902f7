package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

/*
 * The WtctBridgeGlobalTableRequestHandler Class
 */

public final class WtctBridgeGlobalTableRequestHandler extends BaseTableRequestHandler
{
  static final int WTCTBRIDGEGLOBALINDEX = 1;
  static final int WTCTBRIDGEGLOBALOBJECTNAME = 5;
  static final int WTCTBRIDGEGLOBALTYPE = 10;
  static final int WTCTBRIDGEGLOBALNAME = 15;
  static final int WTCTBRIDGEGLOBALPARENT = 20;
  static final int WTCTBRIDGEGLOBALALLOWNONSTANDARDTYPES = 25;
  static final int WTCTBRIDGEGLOBALDEFAULTREPLYDELIVERYMODE = 30;
  static final int WTCTBRIDGEGLOBALDELIVERYMODEOVERRIDE = 35;
  static final int WTCTBRIDGEGLOBALJMSFACTORY = 40;
  static final int WTCTBRIDGEGLOBALJMSTOTUXPRIORITYMAP = 45;
  static final int WTCTBRIDGEGLOBALJNDIFACTORY = 50;
  static final int WTCTBRIDGEGLOBALRETRIES = 55;
  static final int WTCTBRIDGEGLOBALRETRYDELAY = 60;
  static final int WTCTBRIDGEGLOBALTIMEOUT = 65;
  static final int WTCTBRIDGEGLOBALTRANSACTIONAL = 70;
  static final int WTCTBRIDGEGLOBALTUXERRORQUEUE = 75;
  static final int WTCTBRIDGEGLOBALTUXFACTORY = 80;
  static final int WTCTBRIDGEGLOBALTUXTOJMSPRIORITYMAP = 85;
  static final int WTCTBRIDGEGLOBALUSERID = 90;
  static final int WTCTBRIDGEGLOBALWLSERRORDESTINATION = 95;



  /**
   * Table prefix; every row OID is this prefix, then a column sub-id, then the instance sub-ids.
   */
  private static final int[] wtctBridgeGlobalTableOidRep =  { 1,3,6,1,4,1,140,625,805,1 };

  /**
   * Integer value that, when written with SET, is refused like any other.
   */
  private static final int REMOVE_ENTRY = -1;

   /**
    * The Constructor
    *
    */
  public WtctBridgeGlobalTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
      tModelComplete= new AgentTableModel();
      this.agentName = agentName;
  }


  /**
   * @return the oid representation
   *
   */
  public int[] getOidRep() {
    return wtctBridgeGlobalTableOidRep;
  }

  /**
   * @return the sub-id list
   */

  protected int[] getSubidList() {
    // Must list exactly the column constants above, in ascending order, so column walks match the
    // cases handled in the switches.
    int[] oidList = {1,5,10,15,20,25,30,35,40,45,50,55,60,65,70,75,80,85,90,95};
    return oidList;
  }

  public static int[] getWtctBridgeGlobalTableOidRep() {
    return wtctBridgeGlobalTableOidRep;
  }


  /**
   * The processGetNextRequest method
   *
   */

  protected void processGetNextRequest(SnmpVarBind var, AgentNode node,VarBindRequestEvent e) throws AgentSnmpException {

    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetNextRequest ");

    agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener()); 

    //
    // First convert the value part of the variable binding of the request
    // to an object Identifier. This value represents the Object Identifier.
    // 

    int[] oid = var.getObjectID().toValue();
    
    // Fire change event (GET-NEXT PDU type)
    fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), var, oid));
   

    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

    WtctBridgeGlobalEntry entry = null;


    // Called before every table access, so the table model is refreshed from the configuration
    // MBeans on each request.
    ServerInfo.setConfigMBeansVector(this,
				     ServerInfo.wtctBridgeGlobal,
				     "WTCtBridgeGlobal",
				     "weblogic.management.snmp.agent.WtctBridgeGlobalEntry",
				     "wtctBridgeGlobal");
	

    // An OID shorter than the table prefix plus a column and at least one instance sub-id carries
    // no instance, so GET-NEXT starts from the first row; e.g. the 10-element prefix needs at
    // least 12 elements to name an instance.
    if ( oid.length < (wtctBridgeGlobalTableOidRep.length + 2)) {
      // return first entry
      entry = (WtctBridgeGlobalEntry) this.tModelComplete.getFirstEntry();
      
    }
    else {
      // The instance is everything after the prefix and the column sub-id, so it starts at offset
      // prefix length + 1 (here 11).
      int[] instance = AgentUtil.getInstance(oid,wtctBridgeGlobalTableOidRep.length + 1);
	 
      // return next entry
      entry = (WtctBridgeGlobalEntry) this.tModelComplete.getNext(instance);
    }

    // A row whose value for the requested column is null makes processGetRequest throw, so the
    // walk skips to the next row instead of failing the whole GET-NEXT; it ends only when a row
    // yields a value or the table runs out.
    while(entry != null) {
      utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetNextRequest : entry is not null");
      try {
	// The column is taken from the node's sub-id, not from the request OID, so GET-NEXT stays
	// within the column the node stands for and only the row advances.
	processGetRequest(var, node.getSubId(),e,entry);
	return;
      } catch (AgentSnmpException ex) {
	entry = (WtctBridgeGlobalEntry) this.tModelComplete.getNextEntry(entry);
      }
    }//end while
	
    // Reached only when no row from the starting point onward had a non-null value for this
    // column, including an empty table.
    if (entry == null)
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	AgentUtil.throwNoNextObject();
      }

  }

  /**
   * The processGetRequest method for a given column and entry
   *
   */

  protected void processGetRequest(SnmpVarBind var, int req ,VarBindRequestEvent e, WtctBridgeGlobalEntry entry) throws AgentSnmpException {

    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetRequest : req = " +req);
	

 
    switch(req) { 
   
    case WTCTBRIDGEGLOBALINDEX:
      {
	String temp = entry.getWtctBridgeGlobalIndex();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALOBJECTNAME:
      {
	String temp = entry.getWtctBridgeGlobalObjectName();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALTYPE:
      {
	String temp = entry.getWtctBridgeGlobalType();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALNAME:
      {
	String temp = entry.getWtctBridgeGlobalName();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALPARENT:
      {
	String temp = entry.getWtctBridgeGlobalParent();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALALLOWNONSTANDARDTYPES:
      {
	String temp = entry.getWtctBridgeGlobalAllowNonStandardTypes();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALDEFAULTREPLYDELIVERYMODE:
      {
	String temp = entry.getWtctBridgeGlobalDefaultReplyDeliveryMode();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALDELIVERYMODEOVERRIDE:
      {
	String temp = entry.getWtctBridgeGlobalDeliveryModeOverride();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALJMSFACTORY:
      {
	String temp = entry.getWtctBridgeGlobalJmsFactory();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALJMSTOTUXPRIORITYMAP:
      {
	String temp = entry.getWtctBridgeGlobalJmsToTuxPriorityMap();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALJNDIFACTORY:
      {
	String temp = entry.getWtctBridgeGlobalJndiFactory();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALRETRIES:
      {
	Integer intVar = entry.getWtctBridgeGlobalRetries();
	if (intVar == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	var.setVariable(new SnmpInt(intVar));
	break;
      }
            
    case WTCTBRIDGEGLOBALRETRYDELAY:
      {
	Integer intVar = entry.getWtctBridgeGlobalRetryDelay();
	if (intVar == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	var.setVariable(new SnmpInt(intVar));
	break;
      }
            
    case WTCTBRIDGEGLOBALTIMEOUT:
      {
	Integer intVar = entry.getWtctBridgeGlobalTimeout();
	if (intVar == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	var.setVariable(new SnmpInt(intVar));
	break;
      }
            
    case WTCTBRIDGEGLOBALTRANSACTIONAL:
      {
	String temp = entry.getWtctBridgeGlobalTransactional();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALTUXERRORQUEUE:
      {
	String temp = entry.getWtctBridgeGlobalTuxErrorQueue();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALTUXFACTORY:
      {
	String temp = entry.getWtctBridgeGlobalTuxFactory();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALTUXTOJMSPRIORITYMAP:
      {
	String temp = entry.getWtctBridgeGlobalTuxToJmsPriorityMap();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALUSERID:
      {
	String temp = entry.getWtctBridgeGlobalUserId();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    case WTCTBRIDGEGLOBALWLSERRORDESTINATION:
      {
	String temp = entry.getWtctBridgeGlobalWlsErrorDestination();
	if (temp == null)
	  AgentUtil.throwNoSuchInstance(e.getVersion());
	
	var.setVariable(new SnmpString(temp));
	break;
      }
            
    default:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	AgentUtil.throwNoSuchInstance(e.getVersion());
      }
    }//end switch

    // Rewrites the varbind OID to prefix + column + the entry's own instance, which matters for
    // GET-NEXT where the returned OID must name the row actually read, not the one asked for.
    var.setObjectID(AgentUtil.getColumnarOid(wtctBridgeGlobalTableOidRep, req,entry.getInstanceOID()));


  }

  protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent e) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener()); 

    //
    // First convert the value part of the variable binding of the request
    // to an object Identifier. This value represents the Object Identifier.
    // 

    int[] oid = var.getObjectID().toValue();
    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetRequest ");
    // Fire change event (GET PDU type)
    fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), var, oid));
    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));

    WtctBridgeGlobalEntry entry = null;


    ServerInfo.setConfigMBeansVector(this,
				     ServerInfo.wtctBridgeGlobal,
				     "WTCtBridgeGlobal",
				     "weblogic.management.snmp.agent.WtctBridgeGlobalEntry",
				     "wtctBridgeGlobal");
	

    int req = -1;
    int[] instance = null;
    	
    // A GET needs a full instance; a bare table or column OID is answered with no-such-instance
    // rather than a first row as GET-NEXT does.
    if ( oid.length < (wtctBridgeGlobalTableOidRep.length + 2))
      {
	AgentUtil.throwNoSuchInstance(e.getVersion());
      }
    else
      {
	instance = AgentUtil.getInstance(oid,wtctBridgeGlobalTableOidRep.length + 1);
		    
	entry = (WtctBridgeGlobalEntry) this.tModelComplete.get(instance);
		    
	// The column sub-id sits directly after the table prefix, at index 10 for the 10-element
	// prefix.
	req = oid[wtctBridgeGlobalTableOidRep.length];

      }
    //Case entry null
    if (entry == null)
      {
	//entry is null: no such instance
	var.setVariable(new SnmpInt(REMOVE_ENTRY));
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	// The value is set to REMOVE_ENTRY before throwing, so the varbind still carries that marker
	// if the exception is caught upstream.
	AgentUtil.throwNoSuchInstance(e.getVersion());
      }
    processGetRequest(var,req,e,entry);
    // The OID is rebuilt from the request's instance here; for a plain GET this equals the entry's
    // instance since the entry was looked up by it.
    var.setObjectID(AgentUtil.getColumnarOid(wtctBridgeGlobalTableOidRep,req,instance));


  }

 /**
   * The processSetRequest method
   *
   */
  protected void processSetRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent e)
    throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener());     

    //
    // First convert the value part of the variable binding of the request
    // to an object Identifier. This value represents the Object Identifier.
    // 
    int[] oid = var.getObjectID().toValue();
    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest ");
    // Fire change event (SET PDU type)
    fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), var, oid));

    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));

    int req = -1;

    // Unlike the GET path, execution continues past this check only because the throw leaves the
    // method; getInstance below relies on the OID having at least prefix + 2 elements.
    if ( oid.length < (wtctBridgeGlobalTableOidRep.length + 2))
      {
	AgentUtil.throwNoSuchInstance(e.getVersion());
      }
    int[] instance = AgentUtil.getInstance(oid,wtctBridgeGlobalTableOidRep.length + 1);

    WtctBridgeGlobalEntry entry = (WtctBridgeGlobalEntry)this.tModelComplete.get(instance);

    SnmpVar snmpVar = var.getVariable();

    // Every column is read-only, so an integer value equal to REMOVE_ENTRY (-1) is refused like
    // any other set.
    if (snmpVar instanceof SnmpInt && ((Integer)snmpVar.getVarObject()).intValue() == REMOVE_ENTRY) {
      AgentUtil.throwNoAccess(e.getVersion());
      if(entry != null)
	remove(entry);
      return;
    }

    // Set the Index values
    SnmpVar[] indexVar;

    // The single index is resolved with syntax tag 4, the SNMP OCTET STRING type, matching the
    // String index column.
    byte[] ivindexSyntax = new byte[]{4};
    indexVar = AgentUtil.resolveIndex(instance, ivindexSyntax);

    // An instance that cannot be decoded as the index type is rejected before any row is created.
    if(indexVar == null)
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
	AgentUtil.throwBadValue("Rowstatus");
      }


    boolean created = false;

    // Case Null Entry
    if (entry == null) {

      entry = new WtctBridgeGlobalEntry();

      entry.setAgentRef(agentName);

      entry.setInstanceOID(instance);

      /*
       * The Indexes values are not set
       * in the processSetRequest method
       * because they are a part of the instance and
       * hence have already got their values in the 
       * code above
       */

      this.tModelComplete.addRow(entry);
      created = true;

    }

    // For SET the column again comes from the node's sub-id rather than the OID.
    req = node.getSubId();
    utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : req = " +req);
	
	
    // Every column is read-only: each case throws no-access, and an unknown column throws
    // no-such-instance; no branch ever stores a value.
    try {
    switch(req) {

    case WTCTBRIDGEGLOBALINDEX:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALOBJECTNAME:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALTYPE:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALNAME:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALPARENT:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALALLOWNONSTANDARDTYPES:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALDEFAULTREPLYDELIVERYMODE:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALDELIVERYMODEOVERRIDE:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALJMSFACTORY:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALJMSTOTUXPRIORITYMAP:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALJNDIFACTORY:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALRETRIES:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALRETRYDELAY:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALTIMEOUT:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALTRANSACTIONAL:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALTUXERRORQUEUE:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALTUXFACTORY:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALTUXTOJMSPRIORITYMAP:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALUSERID:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    case WTCTBRIDGEGLOBALWLSERRORDESTINATION:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	AgentUtil.throwNoAccess(e.getVersion());
	break;
      }


    default:
      {
	utils_2.debugPrintLow("WtctBridgeGlobalTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	AgentUtil.throwNoSuchInstance(e.getVersion());
      }
    }//end switch
    } catch (AgentSnmpException ex) {
      if (created)
	remove(entry);
      throw ex;
    }
	

  }

  /**
   * Errors from deleteRow are swallowed, so remove never throws.
   */
  private void remove(WtctBridgeGlobalEntry entry)
  {
    try {
      tModelComplete.deleteRow(entry);
    }
    catch (Exception ex) {}
  }



}
