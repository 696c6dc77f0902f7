/*
 * Answers SNMP GET, GET-NEXT and SET requests for a table of JDBC multi-pool rows held in the
 * inherited model tModelComplete. GET and GET-NEXT first refresh that model from the configuration
 * MBeans. They then split the request OID into table OID, column sub-id and row instance, and hand
 * the matching row to the column-level processGetRequest, which fills in the value and the
 * response OID. GET-NEXT walks forward row by row until one yields a value for the column. SET
 * adds a row for an unknown instance, gets NoAccess on every listed column, and deletes that row
 * again.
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

/**
 * Serves the JDBC multi-pool SNMP table: GET and GET-NEXT read columns from entries refreshed out
 * of the configuration MBeans, and SET only creates rows, removed again as every column rejects
 * writes.
 */
public final class JdbcMultiPoolTableRequestHandler
extends BaseTableRequestHandler
{
  /**
   * Starts with an empty table model; rows arrive from the MBean refresh in the GET paths or from
   * a SET for an unknown instance. The agent reference is kept so each request can pass its
   * listener on and new rows can be linked to it.
   */
  public JdbcMultiPoolTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    tModelComplete = new AgentTableModel(); 
    this.agentName = agentName;
  }

  /**
   * Column sub-ids, one per column. The OID component right after the table OID selects one of
   * them, and both switch statements and getSubidList use these same ten values.
   */
  static final int JDBCMULTIPOOLINDEX = 1;
  static final int JDBCMULTIPOOLOBJECTNAME = 5;
  static final int JDBCMULTIPOOLTYPE = 10;
  static final int JDBCMULTIPOOLNAME = 15;
  static final int JDBCMULTIPOOLPARENT = 20;
  static final int JDBCMULTIPOOLACLNAME = 25;
  static final int JDBCMULTIPOOLPOOLLIST = 30;
  static final int JDBCMULTIPOOLLOADBALANCE = 35;
  static final int JDBCMULTIPOOLHIGHAVAIL = 40;
  static final int JDBCMULTIPOOLTARGETS = 45;

  /*
  * Object ID for this table.
  */

  private static final int[] jdbcMultiPoolTableOidRep = 
                 {1, 3, 6, 1, 4, 1, 140, 625, 580, 1 };

  /**
   * Returns the shared static array itself, not a copy, just as getOidRep does.
   */
  public static int[] getJdbcMultiPoolTableOidRep()
  {
    return jdbcMultiPoolTableOidRep;
  }
  public int[] getOidRep()
  {
    return jdbcMultiPoolTableOidRep;
  }

  /**
   * Lists the same column sub-ids as the constants above, in ascending order; a new array is built
   * on each call.
   */
  protected int[] getSubidList()
  {
    return(new int[] { 
                       1, 
                       5, 
                       10, 
                       15, 
                       20, 
                       25, 
                       30, 
                       35, 
                       40, 
                       45
                     });
  }

  /**
   * Finds the next readable cell in the requested column. The column is taken from the node, and
   * only the row advances. An unknown column, or one whose value is null in every later row,
   * therefore ends in NoNextObject rather than moving on to another column.
   */
  protected void processGetNextRequest(SnmpVarBind pdu, AgentNode node, VarBindRequestEvent reqEvent)
  throws AgentSnmpException
  {
    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetNextRequest ");
    /* Pass the request's property RegistrationListener on to the agent */
    agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());


    JdbcMultiPoolEntry entry = null;
    int oid[] = pdu.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), pdu, oid));

    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

    /* Refresh the table entries from the JDBCMultiPool configuration MBeans */

    ServerInfo.setConfigMBeansVector(this, ServerInfo.jdbcMultiPool, "JDBCMultiPool", "weblogic.management.snmp.agent.JdbcMultiPoolEntry", "jdbcMultiPool");
    int instanceIdentifier[] = null ;
    // The table OID has 10 components. So 1.3.6.1.4.1.140.625.580.1.15 (11 components) names only
    // a column and starts at the first row, while ...580.1.15.3.7 (13 components) carries instance
    // 3.7, and the walk starts at the row after it.
    if (oid.length < (jdbcMultiPoolTableOidRep.length + 2))
    {
      entry = (JdbcMultiPoolEntry)tModelComplete.getFirstEntry();
    }
    else
    {
      int temp[] = AgentUtil.getInstance(oid, jdbcMultiPoolTableOidRep.length + 1);
      instanceIdentifier = temp;
      entry = (JdbcMultiPoolEntry)tModelComplete.getNext(instanceIdentifier);
    }

    // The loop ends either by returning on the first entry that produced a value or by running
    // past the last entry.
    while(entry != null)
    {
      utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetNextRequest : entry is not null");
      try
      {
        // On success this call has already set the value and a response OID built from this
        // entry's instance, which is what makes the answer the next cell.
        processGetRequest(pdu, node.getSubId(), reqEvent, entry);
        return; // entry found.
      }
      catch(AgentSnmpException ex)
      {
        // Thrown for a null column value or an unknown column; the walk moves on in table order
        // instead of failing the whole request.
        entry = (JdbcMultiPoolEntry)tModelComplete.getNextEntry(entry);
      }
    }

    // Reached only when no later entry had a value for the column.
    if(entry == null)
    {
      utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    }
  }

  /**
   * Reads one column of one entry into the varbind. Text columns become SnmpString and the two
   * integer columns become SnmpInt. A null getter result, or a column outside the ten constants,
   * throws NoSuchInstance, which the GET-NEXT walk relies on to skip rows.
   */
  protected void processGetRequest(SnmpVarBind pdu, int req, VarBindRequestEvent reqEvent, JdbcMultiPoolEntry entry)
  throws AgentSnmpException
  {
    SnmpVar var =  null;
    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetRequest : req = " + req );
    switch(req)
    {
          case JDBCMULTIPOOLINDEX :
                      String index = entry.getJdbcMultiPoolIndex();
                      // The throw comes before setVariable, so an absent cell leaves the varbind
                      // value as it was.
                      if (index == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(index) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLOBJECTNAME :
                      String objectName = entry.getJdbcMultiPoolObjectName();
                      if (objectName == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(objectName) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLTYPE :
                      String type = entry.getJdbcMultiPoolType();
                      if (type == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(type) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLNAME :
                      String name = entry.getJdbcMultiPoolName();
                      if (name == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(name) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLPARENT :
                      String parent = entry.getJdbcMultiPoolParent();
                      if (parent == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(parent) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLACLNAME :
                      String aCLName = entry.getJdbcMultiPoolACLName();
                      if (aCLName == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(aCLName) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLPOOLLIST :
                      String poolList = entry.getJdbcMultiPoolPoolList();
                      if (poolList == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(poolList) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLLOADBALANCE :
                      Integer loadBalance = entry.getJdbcMultiPoolLoadBalance();
                      if (loadBalance == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpInt(loadBalance) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLHIGHAVAIL :
                      Integer highAvail = entry.getJdbcMultiPoolHighAvail();
                      if (highAvail == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpInt(highAvail) ;
                      pdu.setVariable(var);
                      break;
               
          case JDBCMULTIPOOLTARGETS :
                      String targets = entry.getJdbcMultiPoolTargets();
                      if (targets == null)
                          AgentUtil.throwNoSuchInstance(reqEvent.getVersion()); 
                      var = new SnmpString(targets) ;
                      pdu.setVariable(var);
                      break;
               
      default :
             utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
             AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
    }
    // Reached only after a case has set a value. The OID becomes table OID, column and the entry's
    // own instance OID.
    pdu.setObjectID(AgentUtil.getColumnarOid(jdbcMultiPoolTableOidRep, req, entry.getInstanceOID()));
  }

  /**
   * An exact GET needs an OID that carries both a column and an instance. The instance must match
   * a row in the freshly refreshed model, and the column is then read by the column-level
   * processGetRequest.
   */
  protected void processGetRequest(SnmpVarBind pdu, AgentNode node, VarBindRequestEvent reqEvent)
  throws AgentSnmpException
  {
    /* Pass the request's property RegistrationListener on to the agent */
    agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());


    SnmpVar var = null;
    JdbcMultiPoolEntry entry = null;
    int oid[] = pdu.getObjectID().toValue();
    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetRequest ");
    fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), pdu, oid));

    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));

    /* Refresh the table entries from the JDBCMultiPool configuration MBeans */
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jdbcMultiPool, "JDBCMultiPool", "weblogic.management.snmp.agent.JdbcMultiPoolEntry", "jdbcMultiPool");

    int index[] = null; 
    // Fewer than 12 components means there is no instance part, so there is nothing to look up.
    if(oid.length < (jdbcMultiPoolTableOidRep.length + 2))
          AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
    int temp[] = AgentUtil.getInstance(oid, jdbcMultiPoolTableOidRep.length + 1);
    index = temp ;
    entry = (JdbcMultiPoolEntry)tModelComplete.get(index);
    // The component right after the table OID is the column sub-id. For ...580.1.30.3.7 it is 30,
    // the pool list column.
    int req = oid[jdbcMultiPoolTableOidRep.length];

    if(entry == null){
       // The varbind is given -1 before NoSuchInstance is thrown.
       var = new SnmpInt(-1);
       pdu.setVariable(var);
       utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
       AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
    }

    processGetRequest(pdu, req, reqEvent, entry);
    // Replaces the OID the helper built from the entry's instance with one built from the
    // requested instance.
    pdu.setObjectID(AgentUtil.getColumnarOid(jdbcMultiPoolTableOidRep, req, index));
  }

  /**
   * A SET of value -1 is refused with NoAccess; any other creates a missing row, writing any
   * column then fails with NoAccess, and a row created for that write is removed again.
   */
  protected void processSetRequest(SnmpVarBind pdu, AgentNode node, VarBindRequestEvent reqEvent)
  throws AgentSnmpException
  {
    /* Pass the request's property RegistrationListener on to the agent */
    agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());


    SnmpVar var = null;
    JdbcMultiPoolEntry entry = null;
    int oid[] = pdu.getObjectID().toValue();
    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest ");
    fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), pdu, oid));

    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));

    // As in GET, an OID without an instance part is refused before any row lookup.
    if(oid.length < (jdbcMultiPoolTableOidRep.length + 2))
      AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
    int indexArray[] = AgentUtil.getInstance(oid, jdbcMultiPoolTableOidRep.length + 1);
    // entry stays null when no row has this instance, and that decides below whether a row is
    // created.
    entry = (JdbcMultiPoolEntry)tModelComplete.get(indexArray);

    // An integer value of -1 is refused like any other set, as every column is read-only.
    SnmpVar pVar = pdu.getVariable();
    // Removal is checked before index validation.
    if((pVar instanceof SnmpInt) && ((Integer)pVar.getVarObject()).intValue() == -1)
    {
      AgentUtil.throwNoAccess(reqEvent.getVersion());
      if(entry != null)
         remove(entry);
      return ; 
    }
    SnmpVar indexVar[];
    byte rowStatusArr[] = {(byte)('\004')};
    // Turns the instance components into index values. A null result is reported as BadValue
    // naming Rowstatus, before any row is added.
    indexVar = AgentUtil.resolveIndex(indexArray, rowStatusArr);

    if(indexVar == null ){
       utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null"); 
       AgentUtil.throwBadValue("Rowstatus");
    }
    // The row is added before the column switch and removed again if the switch throws.
    boolean created = (entry == null);
    // The new row gets the agent reference and the requested instance, so later lookups by that
    // instance find it.
    if(entry == null) {
       entry =  new JdbcMultiPoolEntry();
       entry.setAgentRef(agentName);
       entry.setInstanceOID(indexArray);
       tModelComplete.addRow(entry);
    }
    // The column comes from the node, not from the OID.
    int req = node.getSubId();
    utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : req = " + req);
    try {
    // Each listed column throws NoAccess and an unknown column throws NoSuchInstance, so no case
    // stores a value.
    switch(req)
    {
          case JDBCMULTIPOOLINDEX :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLOBJECTNAME :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLTYPE :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLNAME :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLPARENT :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLACLNAME :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLPOOLLIST :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLLOADBALANCE :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLHIGHAVAIL :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
          case JDBCMULTIPOOLTARGETS :
               utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
               AgentUtil.throwNoAccess(reqEvent.getVersion());
               break;
               
      default :
             utils_2.debugPrintLow("JdbcMultiPoolTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
             AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
    }
    } catch(AgentSnmpException ex) {
      // Only a row added by this request is deleted, and an existing row is left in place. The
      // exception is rethrown so the request still fails with the original error.
      if(created)
        remove(entry);
      throw ex;
    }
  }
  
  /**
   * Failures while deleting are swallowed, so remove never throws.
   */
  private void remove(JdbcMultiPoolEntry entry)
  {
    try{
       tModelComplete.deleteRow(entry);
    }catch(Exception ex){}
  }
}
