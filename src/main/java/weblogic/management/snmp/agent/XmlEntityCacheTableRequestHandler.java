/*
 * Answers SNMP Get, GetNext and Set requests for a table whose rows are XmlEntityCacheEntry
 * objects kept in tModelComplete. Get and GetNext first call ServerInfo.setConfigMBeansVector with
 * this handler, then split the request OID into column subid and row instance and look the row up
 * in the model. They pass the row to the column-based processGetRequest, which reads the matching
 * getter, wraps the value as an SNMP type and sets the columnar OID. Set checks the instance, may
 * add a temporary row, then refuses every known column and removes any row it added.
 */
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

public final class XmlEntityCacheTableRequestHandler extends BaseTableRequestHandler {

		  /**
		   * Column subids are the last arc of the columnar OID and step by 5, so an unlisted value
		   * such as 2 reaches the default branch of each switch.
		   */
		  static final int XMLENTITYCACHEINDEX = 1;
		  static final int XMLENTITYCACHEOBJECTNAME = 5;
		  static final int XMLENTITYCACHETYPE = 10;
		  static final int XMLENTITYCACHENAME = 15;
		  static final int XMLENTITYCACHEPARENT = 20;
		  static final int XMLENTITYCACHECACHEMEMORYSIZE = 25;
		  static final int XMLENTITYCACHECACHEDISKSIZE = 30;
		  static final int XMLENTITYCACHECACHETIMEOUTINTERVAL = 35;

  /**
   * Ten-element table OID. A full request OID is this, then the column subid, then the row
   * instance, so it needs at least 12 elements.
   */
  private static final int[] xmlEntityCacheTableOidRep =
  {1, 3, 6, 1, 4, 1, 140, 625, 794, 1};

  /**
   * An integer of this value written on a set is treated as a request to delete the row.
   */
  private static final int REMOVE_ENTRY = -1;

  /**
   * Starts with an empty table model and keeps the agent reference for listener registration on
   * each request.
   */
  public XmlEntityCacheTableRequestHandler(BEA_WEBLOGIC_MIB aa) {
    tModelComplete = new AgentTableModel();
    agentName = aa;
  }

  public int[] getOidRep() {
       return xmlEntityCacheTableOidRep;   
  }

  /**
   * Lists the served columns in ascending subid order.
   */
  protected int[] getSubidList() {
    return new int[] {
    XMLENTITYCACHEINDEX,
    XMLENTITYCACHEOBJECTNAME,
    XMLENTITYCACHETYPE,
    XMLENTITYCACHENAME,
    XMLENTITYCACHEPARENT,
    XMLENTITYCACHECACHEMEMORYSIZE,
    XMLENTITYCACHECACHEDISKSIZE,
    XMLENTITYCACHECACHETIMEOUTINTERVAL};
  }

  public static int[] getXmlEntityCacheTableOidRep() {
       return xmlEntityCacheTableOidRep;   
  }

  // methods for handling processGetNextRequest  
  protected void processGetNextRequest(SnmpVarBind var, AgentNode node,
    VarBindRequestEvent event) throws AgentSnmpException {
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetNextRequest ");
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    XmlEntityCacheEntry entry = null;
    int[] oid = var.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), var, oid));
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
    ServerInfo.setConfigMBeansVector(this,ServerInfo.xmlEntityCache,"XMLEntityCache","weblogic.management.snmp.agent.XmlEntityCacheEntry","xmlEntityCache");    
    // A request OID shorter than 12 elements, such as the bare table OID or the table plus a
    // column, names no row, so the walk starts at the first row. Otherwise it resumes after the
    // instance taken from position 11 onward.
    if(oid.length < xmlEntityCacheTableOidRep.length+2) {
      entry = (XmlEntityCacheEntry)tModelComplete.getFirstEntry();
    } else {
      oid = AgentUtil.getInstance(oid, xmlEntityCacheTableOidRep.length+1);
      entry = (XmlEntityCacheEntry)tModelComplete.getNext(oid);
    }
    // A row whose value for the requested column cannot be returned raises an exception and is
    // skipped, so the walk moves to the next row instead of failing.
    while (entry != null) {
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetNextRequest : entry is not null");
        try {
          // The column comes from node.getSubId(), not from the request OID, and processGetRequest
          // rewrites the variable's OID to point at the row actually returned.
          processGetRequest(var, node.getSubId(), event,entry);
          return;
        } catch(AgentSnmpException e) {
        }
      entry = (XmlEntityCacheEntry) tModelComplete.getNextEntry(entry);
    }

    // Reached once the model has no further row, which ends this column's walk with NoNextObject.
    if ( entry == null ){
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    }

  }


/**
 * Maps the column subid to an entry getter and an SNMP type: string columns become SnmpString, and
 * the size and interval columns become SnmpInt. A null value or an unknown column raises
 * NoSuchInstance, which GetNext treats as a cue to try the next row.
 */
protected void processGetRequest(SnmpVarBind var,int req, VarBindRequestEvent event,XmlEntityCacheEntry entry)   throws AgentSnmpException {
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetRequest : req = "+req);
    switch(req){

    case XMLENTITYCACHEINDEX: {
      String val = entry.getXmlEntityCacheIndex();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpString(val));
      break;
    }

    case XMLENTITYCACHEOBJECTNAME: {
      String val = entry.getXmlEntityCacheObjectName();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpString(val));
      break;
    }

    case XMLENTITYCACHETYPE: {
      String val = entry.getXmlEntityCacheType();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpString(val));
      break;
    }

    case XMLENTITYCACHENAME: {
      String val = entry.getXmlEntityCacheName();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpString(val));
      break;
    }

    case XMLENTITYCACHEPARENT: {
      String val = entry.getXmlEntityCacheParent();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpString(val));
      break;
    }

    case XMLENTITYCACHECACHEMEMORYSIZE: {
      Integer val = entry.getXmlEntityCacheCacheMemorySize();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpInt(val));
      break;
    }

    case XMLENTITYCACHECACHEDISKSIZE: {
      Integer val = entry.getXmlEntityCacheCacheDiskSize();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpInt(val));
      break;
    }

    case XMLENTITYCACHECACHETIMEOUTINTERVAL: {
      Integer val = entry.getXmlEntityCacheCacheTimeoutInterval();
      if(val == null) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
      }
      var.setVariable(new SnmpInt(val));
      break;
    }

    default:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    // Reached only when a value was set; the OID is rebuilt from the table OID, the column and the
    // entry's own instance OID.
    var.setObjectID(AgentUtil.getColumnarOid(xmlEntityCacheTableOidRep,req,entry.getInstanceOID()));
  }


  // methods for handling processGetRequest  
  protected void processGetRequest(SnmpVarBind var, AgentNode node,
      VarBindRequestEvent event) throws AgentSnmpException {
    // Exact Get: the row must already be in the model, and unlike GetNext there is no fallback to
    // another row.
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    XmlEntityCacheEntry entry = null;
    int[] oid = var.getObjectID().toValue();
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetRequest ");
    fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), var, oid));
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
    ServerInfo.setConfigMBeansVector(this,ServerInfo.xmlEntityCache,"XMLEntityCache","weblogic.management.snmp.agent.XmlEntityCacheEntry","xmlEntityCache");    
    if(oid.length < xmlEntityCacheTableOidRep.length+2) {
        AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    int[] instance = AgentUtil.getInstance(oid, xmlEntityCacheTableOidRep.length+1);
    entry = (XmlEntityCacheEntry)tModelComplete.get(instance);
    // The element right after the table OID is the column subid; for example, table OID, then 15,
    // then the instance selects the name column.
    int req = oid[xmlEntityCacheTableOidRep.length];
    if(entry == null){
      // The variable is filled with -1 before NoSuchInstance is raised for a missing row.
      var.setVariable(new SnmpInt(-1));
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    processGetRequest(var,req,event,entry);
    // Sets the OID again, from the requested instance, after the inner call set it from the
    // entry's stored instance.
    var.setObjectID(AgentUtil.getColumnarOid(xmlEntityCacheTableOidRep,req,instance));

}

  /**
   * Unlike Get and GetNext, a set does not call ServerInfo.setConfigMBeansVector before looking up
   * the row.
   */
  protected void processSetRequest(SnmpVarBind var, AgentNode node,
    VarBindRequestEvent event) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    XmlEntityCacheEntry entry = null;
    int[] oid = var.getObjectID().toValue();
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest ");
    fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), var, oid));
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
    if(oid.length < xmlEntityCacheTableOidRep.length+2) {
       AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    // From here oid holds only the row instance, which is what the model lookup, resolveIndex and
    // a new entry's instance OID expect.
    oid = AgentUtil.getInstance(oid, xmlEntityCacheTableOidRep.length+1);
    entry = (XmlEntityCacheEntry)tModelComplete.get(oid);
    SnmpVar snmpVar=var.getVariable();
    // Every column is read-only, so an integer value of -1 on any column is refused like any
    // other set.
    if (snmpVar instanceof SnmpInt && ((Integer)(snmpVar.getVarObject())).intValue() == REMOVE_ENTRY) {
        AgentUtil.throwNoAccess(event.getVersion());
        if (entry != null) {
            remove(entry);
        }
    return;
    }
    byte[] accessList_0 = new byte[1];
    accessList_0[0]=4;
    // The instance must decode as a single index of the listed kind; anything else is rejected as
    // a bad value before any row is created.
    if (AgentUtil.resolveIndex(oid,accessList_0) == null) {
        utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
        AgentUtil.throwBadValue("Rowstatus");
    }
    // A set on an unknown instance adds the row first. Because every column then refuses write
    // access, the new row is removed again when the set fails.
    boolean added = false;
    if(entry == null){
       entry = new XmlEntityCacheEntry();
       entry.setAgentRef(agentName);
       entry.setInstanceOID(oid);
      tModelComplete.addRow(entry);
      added = true;
    }
    // The column comes from the tree node, not the OID, as in GetNext.
    int req = node.getSubId();
    utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : req = "+req);
    // Every column is read-only over SNMP; no set changes the table.
    try {
    switch(req){

    case XMLENTITYCACHEINDEX:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    case XMLENTITYCACHEOBJECTNAME:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    case XMLENTITYCACHETYPE:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    case XMLENTITYCACHENAME:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    case XMLENTITYCACHEPARENT:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    case XMLENTITYCACHECACHEMEMORYSIZE:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    case XMLENTITYCACHECACHEDISKSIZE:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    case XMLENTITYCACHECACHETIMEOUTINTERVAL:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      AgentUtil.throwNoAccess(event.getVersion());
      break;

    default:
      utils_2.debugPrintLow("XmlEntityCacheTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
    } catch(AgentSnmpException e) {
      if (added) {
        remove(entry);
      }
      throw e;
    }
  }

  /**
   * Exceptions from deleteRow are swallowed so that, on the failing-set path, the original SNMP
   * error still reaches the caller.
   */
  private void remove(XmlEntityCacheEntry entry)  {
    try {
       tModelComplete.deleteRow(entry);
    } catch(Exception e) {}
  }

}
