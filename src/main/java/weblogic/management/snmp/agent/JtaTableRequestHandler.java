/*
 * Answers SNMP GET, GET-NEXT and SET varbinds for a table of JTA rows kept in an AgentTableModel,
 * whose rows are JtaEntry objects addressed by the instance sub-ids that follow the table OID and
 * a column sub-id. Each request first hands the event's property registration listener to the
 * agent and fires a change event tagged with the PDU type. GET and GET-NEXT then call
 * ServerInfo.setConfigMBeansVector for this handler before reading the model. Both reads end in
 * the column switch of processGetRequest(SnmpVarBind, int, ...), which fills the varbind value and
 * rewrites its OID to the row found. SET never stores a column value: it validates the index, may
 * add an empty row, and then refuses the write.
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
 * SNMP handler for the JTA table, registered under the table OID below; every column is read-only,
 * and a SET can only create an empty row.
 */
public final class JtaTableRequestHandler extends BaseTableRequestHandler {

  /**
   * Column sub-identifiers. GET reads the column from the request OID, at the position right after
   * the table OID, while GET-NEXT and SET take it from agentnode.getSubId(). getSubidList returns
   * the same eleven values in ascending order and must be kept in step with them.
   */
  static final int JTAINDEX = 1;
  static final int JTAOBJECTNAME = 5;
  static final int JTATYPE = 10;
  static final int JTANAME = 15;
  static final int JTAPARENT = 20;
  static final int JTATIMEOUTSECONDS = 25;
  static final int JTAABANDONTIMEOUTSECONDS = 30;
  static final int JTAFORGETHEURISTICS = 35;
  static final int JTABEFORECOMPLETIONITERATIONLIMIT = 40;
  static final int JTAMAXTRANSACTIONS = 45;
  static final int JTAMAXUNIQUENAMESTATISTICS = 50;

  /**
   * Table OID of ten sub-ids. A full request OID is these ten, then the column sub-id at index 10,
   * then at least one instance sub-id from index 11 on, which is why each handler needs a length
   * of at least 12.
   */
  private static final int[] jtaTableOidRep = {1,3,6,1,4,1,140,625,690,1};
  /**
   * Writing this value as an integer in a SET is refused like any other; a GET of a missing row
   * also leaves it in the varbind before failing.
   */
  private static final int REMOVE_ENTRY = -1;

  /**
   * Each handler owns its own empty table model, so rows live only in this instance; agentName
   * receives the property registration listener of every request.
   */
  public JtaTableRequestHandler (BEA_WEBLOGIC_MIB agentName) {
    tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the OID used by every handler.
   */
  public static int[] getJtaTableOidRep() {
    return jtaTableOidRep;
  }
    
  public int[] getOidRep() {
    return jtaTableOidRep;
  }
    
  /**
   * Builds a new array on each call, holding the column constants above in the same order.
   */
  protected int[] getSubidList(){
    int[] subIds = {1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50};
    return subIds;  
  }

  /**
   * Finds the first row after the requested one that has a non-null value in the column given by
   * agentnode.getSubId(). It fills the varbind with that value and with that row's OID. Rows whose
   * value is missing are skipped rather than ending the walk.
   */
  protected void processGetNextRequest(SnmpVarBind snmpvarbind, 
                                       AgentNode agentnode, 
                                       VarBindRequestEvent varbindrequestevent) 
                                       throws AgentSnmpException {

    utils_2.debugPrintLow("JtaTableRequestHandler : processGetNextRequest ");

    // Set first on every request, before the change event fires and before any lookup or failure
    // below.
    agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());

    int oidRep[] = snmpvarbind.getObjectID().toValue();

    // -95 is the GetNextRequest PDU type (0xA1)
    fireChangeEvent(createChangeEvent((byte) -95, 
                    agentnode.getSubId(), 
                    snmpvarbind, 
                    oidRep));

    utils_2.debugPrintLow("JtaTableRequestHandler : processGetNextRequest : oid = " + 
                          utils_2.intArrayToString(oidRep));

    // Runs on every GET-NEXT before tModelComplete is read; the SET path does not make this call.
    ServerInfo.setConfigMBeansVector(this,
                                       ServerInfo.jta,
                                       "JTA",
                                       "weblogic.management.snmp.agent.JtaEntry",
                                       "jta");


    JtaEntry entry = null;

    // An OID of fewer than 12 sub-ids carries no instance, e.g. the bare table OID (10) or table
    // plus column (11), so the walk starts at the first row; otherwise it starts at the row after
    // the given instance.
    if( oidRep.length < (jtaTableOidRep.length + 2) )
    {
      entry = (JtaEntry)tModelComplete.getFirstEntry();
    }
    else
    {
      int instance[]  = AgentUtil.getInstance(oidRep,jtaTableOidRep.length + 1);
      entry = (JtaEntry)tModelComplete.getNext(instance);
    }

    // Each pass tries one row. processGetRequest throws when this column is null for the row or
    // the column is unknown, and the catch moves on to the next row, so the return is reached only
    // after a value and OID have been written. For rows A, B, C where B's value is null, a
    // GET-NEXT from A tries B, fails, and answers with C.
    while(entry != null)
    {
      utils_2.debugPrintLow("JtaTableRequestHandler : processGetNextRequest : entry is not null");
      try
      {
        processGetRequest(snmpvarbind,agentnode.getSubId(),varbindrequestevent,entry);
        return;
      }
      catch(AgentSnmpException e)
      {                    
        entry = (JtaEntry)tModelComplete.getNextEntry(entry);
      }
    }

    // Reached only when every remaining row failed or the model held none, which ends the walk for
    // this column with a no-next-object error.
    if(entry == null)
    {
      utils_2.debugPrintLow("JtaTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
    }

  }
    
  /**
   * Writes the value of column subModule of entry into the varbind, String columns as SnmpString
   * and Integer columns as SnmpInt. It fails with no-such-instance when the getter returns null or
   * when subModule is not one of the constants. On success the varbind OID becomes the table OID,
   * then the column, then the entry's own instance OID.
   */
  protected void processGetRequest(SnmpVarBind snmpvarbind, 
                                   int subModule, 
                                   VarBindRequestEvent varbindrequestevent, 
                                   JtaEntry entry) 
                                   throws AgentSnmpException {

    utils_2.debugPrintLow("JtaTableRequestHandler : processGetRequest : req = " + subModule);
    switch (subModule) {

      case JTAINDEX:

        String jtaIndexvar = entry.getJtaIndex();

        if (jtaIndexvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpString(jtaIndexvar));
        break;

        case JTAOBJECTNAME:

        String jtaObjectNamevar = entry.getJtaObjectName();

        if (jtaObjectNamevar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpString(jtaObjectNamevar));
        break;

        case JTATYPE:

        String jtaTypevar = entry.getJtaType();

        if (jtaTypevar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpString(jtaTypevar));
        break;

        case JTANAME:

        String jtaNamevar = entry.getJtaName();

        if (jtaNamevar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpString(jtaNamevar));
        break;

        case JTAPARENT:

        String jtaParentvar = entry.getJtaParent();

        if (jtaParentvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpString(jtaParentvar));
        break;

        // From this column on the values are Integers sent as SnmpInt; the columns above are
        // strings.
        case JTATIMEOUTSECONDS:

        Integer jtaTimeoutSecondsvar = entry.getJtaTimeoutSeconds();

        if (jtaTimeoutSecondsvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpInt(jtaTimeoutSecondsvar));
        break;

        case JTAABANDONTIMEOUTSECONDS:

        Integer jtaAbandonTimeoutSecondsvar = entry.getJtaAbandonTimeoutSeconds();

        if (jtaAbandonTimeoutSecondsvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpInt(jtaAbandonTimeoutSecondsvar));
        break;

        case JTAFORGETHEURISTICS:

        Integer jtaForgetHeuristicsvar = entry.getJtaForgetHeuristics();

        if (jtaForgetHeuristicsvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpInt(jtaForgetHeuristicsvar));
        break;

        case JTABEFORECOMPLETIONITERATIONLIMIT:

        Integer jtaBeforeCompletionIterationLimitvar = entry.getJtaBeforeCompletionIterationLimit();

        if (jtaBeforeCompletionIterationLimitvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpInt(jtaBeforeCompletionIterationLimitvar));
        break;

        case JTAMAXTRANSACTIONS:

        Integer jtaMaxTransactionsvar = entry.getJtaMaxTransactions();

        if (jtaMaxTransactionsvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpInt(jtaMaxTransactionsvar));
        break;

        case JTAMAXUNIQUENAMESTATISTICS:

        Integer jtaMaxUniqueNameStatisticsvar = entry.getJtaMaxUniqueNameStatistics();

        if (jtaMaxUniqueNameStatisticsvar == null) {
          AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        snmpvarbind.setVariable(new SnmpInt(jtaMaxUniqueNameStatisticsvar));
        break;

      default:

        utils_2.debugPrintLow("JtaTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
        AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
    }
    // Rewriting the OID here is what lets GET-NEXT report the row it actually found, instead of
    // the OID it was asked for.
    snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jtaTableOidRep,subModule,entry.getInstanceOID()));
  }

  /**
   * Exact GET: the column comes from the request OID rather than from agentnode, and the instance
   * must match an existing row in tModelComplete.
   */
  protected void processGetRequest(SnmpVarBind snmpvarbind, 
                                   AgentNode agentnode, 
                                   VarBindRequestEvent varbindrequestevent) 
                                   throws AgentSnmpException {

    agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());

    int oidRep[] = snmpvarbind.getObjectID().toValue();

    utils_2.debugPrintLow("JtaTableRequestHandler : processGetRequest ");

    // -96 is the GetRequest PDU type (0xA0)
    fireChangeEvent(createChangeEvent((byte) -96, 
                    agentnode.getSubId(), 
                    snmpvarbind, 
                    oidRep));

    utils_2.debugPrintLow("JtaTableRequestHandler : processGetRequest : oid = " + 
                          utils_2.intArrayToString(oidRep));

    ServerInfo.setConfigMBeansVector(this,
                                       ServerInfo.jta,
                                       "JTA",
                                       "weblogic.management.snmp.agent.JtaEntry",
                                       "jta");

    int instance[]  = null;
    JtaEntry entry = null;

    // Without at least one instance sub-id after the column, there is no row to read.
    if( oidRep.length < (jtaTableOidRep.length + 2) )
    {
      AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
    }

    instance = AgentUtil.getInstance(oidRep, jtaTableOidRep.length + 1); 
    entry = (JtaEntry)tModelComplete.get(instance);
    // Index 10 is the sub-id right after the ten table sub-ids. For example, a request OID of the
    // table OID, then 15, then 7 gives column 15 (JTANAME), and the instance is taken from index
    // 11 onward.
    int subModule = oidRep[jtaTableOidRep.length];

    if(entry == null)
    {
      snmpvarbind.setVariable(new SnmpInt(REMOVE_ENTRY));
      utils_2.debugPrintLow("JtaTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
      AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
    }

    processGetRequest(snmpvarbind,subModule,varbindrequestevent,entry);
    // Overwrites the OID the inner call set, using the instance parsed from the request.
    snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jtaTableOidRep,subModule,instance));
  }

  protected void processSetRequest(SnmpVarBind snmpvarbind, 
                                   AgentNode agentnode, 
                                   VarBindRequestEvent varbindrequestevent) 
                                   throws AgentSnmpException {

    agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());

    int oidRep[] = snmpvarbind.getObjectID().toValue();

    utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest ");

    // -93 is the SetRequest PDU type (0xA3)
    fireChangeEvent(createChangeEvent((byte) -93, 
                    agentnode.getSubId(), 
                    snmpvarbind, 
                    oidRep));

    utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : oid = " + 
                          utils_2.intArrayToString(oidRep));

    if(oidRep.length < (jtaTableOidRep.length + 2))
     {
      AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
    }

    int instance[] = AgentUtil.getInstance(oidRep,jtaTableOidRep.length + 1);
    JtaEntry entry = (JtaEntry)tModelComplete.get(instance);
    SnmpVar snmpVar = snmpvarbind.getVariable();

    // Row removal is checked before index validation and refused like any other SET, as every
    // column is read-only.
    if((snmpVar instanceof SnmpInt) && 
       (((Integer)snmpVar.getVarObject()).intValue() == REMOVE_ENTRY))
    {
      AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
      if(entry != null)
      {
        remove(entry);
      }
      return;
    }

    SnmpVar[] indexVar;
    // resolveIndex checks the instance against the index type given in the one-byte array. A null
    // result fails the request with bad-value before any row is created.
    indexVar = AgentUtil.resolveIndex(instance,new byte[] {4});

    if(indexVar == null)
    {
      utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    }

    // A row is created and added for any new, well-formed instance before the column is examined,
    // with its agent reference and instance OID set so later GETs can find it and rebuild its OID.
    // The refusals in the switch below do not remove it.
    if(entry == null)
    {
      entry = new JtaEntry();
      entry.setAgentRef(agentName);
      entry.setInstanceOID(instance);
      tModelComplete.addRow(entry);
    }

    // Unlike GET, the column is taken from agentnode.getSubId(), not from the request OID.
    int subModule = agentnode.getSubId();
    utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : req = " + subModule);
    switch (subModule) {

      case JTAINDEX:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTAOBJECTNAME:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTATYPE:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTANAME:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTAPARENT:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTATIMEOUTSECONDS:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTAABANDONTIMEOUTSECONDS:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTAFORGETHEURISTICS:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTABEFORECOMPLETIONITERATIONLIMIT:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTAMAXTRANSACTIONS:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
      case JTAMAXUNIQUENAMESTATISTICS:

        utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
        AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
        break;
    // A column sub-id outside the constants answers no-such-instance rather than no-access.
    default:
      utils_2.debugPrintLow("JtaTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
      AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
    }
  }

  /**
   * Deletes the row from the model and ignores any exception from deleteRow, so this method itself
   * never fails.
   */
  private void remove(JtaEntry entry)
  {
    try
    {
      tModelComplete.deleteRow(entry);
    }
    catch(Exception e)
    {
    }
  }

}
