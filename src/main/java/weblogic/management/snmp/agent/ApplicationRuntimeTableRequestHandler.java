/*
 * Answers SNMP get, get-next and set requests for the application-runtime table rooted at
 * 1.3.6.1.4.1.140.625.105.1, whose rows are ApplicationRuntimeEntry objects in the inherited model
 * tModelComplete. Get and get-next first take the ServerInfo that setTableVectorForServer derives
 * from the request and rebuild its ApplicationRuntime entry vector. They reload the model only
 * when that vector is a different object from the last one loaded, and report no such instance
 * while the server is down. Both end in the per-entry processGetRequest, which reads one column
 * and writes the answering OID. Every column is read-only, so each set is refused, though a set on
 * an unknown instance first adds an empty row.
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

import java.util.Vector;

public final class ApplicationRuntimeTableRequestHandler extends BaseTableRequestHandler
{

  /**
   * Column sub-identifiers; in a request OID the column sits at index 10, right after the
   * ten-element table prefix, and the instance suffix starts at index 11. The numbers are not
   * consecutive, so each switch lists them one by one.
   */
  static final int APPLICATIONRUNTIMEINDEX = 1;

  static final int APPLICATIONRUNTIMEOBJECTNAME = 5;

  static final int APPLICATIONRUNTIMETYPE = 10;

  static final int APPLICATIONRUNTIMENAME = 15;

  static final int APPLICATIONRUNTIMEPARENT = 20;

  static final int APPLICATIONRUNTIMEAPPLICATIONNAME = 25;

  private static final int[] applicationRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 105, 1 };

  /**
   * Marks row removal: a get on a missing row writes it into the variable binding, and a set
   * carrying integer -1 is treated as a removal request.
   */
  private static final int REMOVE_ENTRY = -1;

  /**
   * Last entry vector handed to setTableVector, compared by reference, so a new vector object
   * triggers a reload while changes inside the same object do not.
   */
  private Vector preVector = null;

  public ApplicationRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB handler)
  {
    // tModelComplete and agentName are inherited fields; the model starts empty and is first
    // loaded when a get or get-next calls setTableVector.
    this.tModelComplete = new AgentTableModel();
    this.agentName = handler;
  }

  /**
   * Returns the shared array itself, not a copy, so a caller that writes into it changes the table
   * prefix used by every request.
   */
  public static int[] getApplicationRuntimeTableOidRep()
  {
    return applicationRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return applicationRuntimeTableOidRep;
  }

  protected int[] getSubidList()
  {
    // Lists the six columns in ascending order.
    int[] subIdList = { APPLICATIONRUNTIMEINDEX, APPLICATIONRUNTIMEOBJECTNAME, APPLICATIONRUNTIMETYPE, APPLICATIONRUNTIMENAME, APPLICATIONRUNTIMEPARENT, APPLICATIONRUNTIMEAPPLICATIONNAME };
    return subIdList;
  }

  protected void processGetNextRequest(SnmpVarBind v, AgentNode req, VarBindRequestEvent event) throws AgentSnmpException
  {
    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetNextRequest ");
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    ApplicationRuntimeEntry entry = null;
    int[] oid = v.getObjectID().toValue();
    // -95 is 0xA1, the SNMP GetNextRequest PDU tag, so listeners see this event as a get-next.
    fireChangeEvent(createChangeEvent((byte) -95, req.getSubId(), v, oid));
    utils_2
        .debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
    // Holding the handler's lock keeps the model refresh and the row read together, so a
    // concurrent get or get-next cannot swap the table midway.
    synchronized(this)
    {
        ServerInfo serverInfo = super.setTableVectorForServer(event);
        serverInfo.applicationRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.applicationRuntimeVector,
                                         ServerInfo.applicationRuntime,
                                         "ApplicationRuntime",
                                         "weblogic.management.snmp.agent.ApplicationRuntimeEntry",
                                         "applicationRuntime");
        if (preVector != serverInfo.applicationRuntimeVector)
        {
            setTableVector(serverInfo.applicationRuntimeVector);
            preVector = serverInfo.applicationRuntimeVector;
        }
        if (!(serverInfo).isServerUp())
        {
            utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        int subid = 0;
        int[] oidSub = null;
        // A request with fewer than 12 sub-identifiers names no instance, for example the
        // 10-element table OID or the 11-element table-plus-column OID, so the walk starts at the
        // first row; otherwise it continues after the instance in the request.
        if (oid.length < applicationRuntimeTableOidRep.length + 2)
          entry = (ApplicationRuntimeEntry) tModelComplete.getFirstEntry();
        else
        {
          oidSub = AgentUtil.getInstance(oid, applicationRuntimeTableOidRep.length + 1);
          entry = (ApplicationRuntimeEntry) tModelComplete.getNext(oidSub);
        }

        // skip entries that cannot answer the requested column
        while (entry != null)
        {
            utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
            try
            {
              // The column comes from the request node, not from the OID, so the walk stays within
              // one column and moves only from row to row.
              subid = req.getSubId();
              processGetRequest(v, subid, event, entry);
              return;
            }
            catch (AgentSnmpException e)
            {
              // A row whose column cannot be read is skipped; an unknown column fails on every
              // row, so the walk ends in NoNextObject.
              entry = (ApplicationRuntimeEntry) tModelComplete.getNextEntry(entry);
            }
        }

        if (entry == null)
         {
          utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
          // Reached only when the model is empty or no row after the starting point could answer.
          AgentUtil.throwNoNextObject();
        }
    }
  }

  protected void processGetRequest(SnmpVarBind v, int req, VarBindRequestEvent event, ApplicationRuntimeEntry entry) throws AgentSnmpException
  {
    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetRequest : req = " + req);
    // Each column case reads the value through the entry's getter, so the returned text is already
    // capped at that column's length.
    switch (req)
    {
      case APPLICATIONRUNTIMEINDEX :
        String applicationRuntimeIndex = entry.getApplicationRuntimeIndex();
        if (applicationRuntimeIndex == null)
         AgentUtil.throwNoSuchInstance(event.getVersion());
        v.setVariable(new SnmpString(applicationRuntimeIndex));
        break;

      case APPLICATIONRUNTIMEOBJECTNAME :
        String applicationRuntimeObjectName = entry.getApplicationRuntimeObjectName();
        if (applicationRuntimeObjectName == null)
         AgentUtil.throwNoSuchInstance(event.getVersion());
        v.setVariable(new SnmpString(applicationRuntimeObjectName));
        break;

      case APPLICATIONRUNTIMETYPE :
        String applicationRuntimeType = entry.getApplicationRuntimeType();
        if (applicationRuntimeType == null)
         AgentUtil.throwNoSuchInstance(event.getVersion());
        v.setVariable(new SnmpString(applicationRuntimeType));
        break;

      case APPLICATIONRUNTIMENAME :
        String applicationRuntimeName = entry.getApplicationRuntimeName();
        if (applicationRuntimeName == null)
         AgentUtil.throwNoSuchInstance(event.getVersion());
        v.setVariable(new SnmpString(applicationRuntimeName));
        break;

      case APPLICATIONRUNTIMEPARENT :
        String applicationRuntimeParent = entry.getApplicationRuntimeParent();
        if (applicationRuntimeParent == null)
         AgentUtil.throwNoSuchInstance(event.getVersion());
        v.setVariable(new SnmpString(applicationRuntimeParent));
        break;

      case APPLICATIONRUNTIMEAPPLICATIONNAME :
        String applicationRuntimeApplicationName = entry.getApplicationRuntimeApplicationName();
        if (applicationRuntimeApplicationName == null)
         AgentUtil.throwNoSuchInstance(event.getVersion());
        v.setVariable(new SnmpString(applicationRuntimeApplicationName));
        break;

      default :
         utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	 // An unknown column id raises no such instance and leaves the variable binding untouched.
	 AgentUtil.throwNoSuchInstance(event.getVersion());
    }  
    
    // Rewrites the binding's OID as table prefix, column and the entry's instance; for example,
    // column 15 on instance suffix {2,97,98} gives 1.3.6.1.4.1.140.625.105.1.15.2.97.98, which
    // tells a get-next caller which row answered.
    v.setObjectID(AgentUtil.getColumnarOid(applicationRuntimeTableOidRep, req, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind v, AgentNode req, VarBindRequestEvent event) throws AgentSnmpException
  {
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = v.getObjectID().toValue();
    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetRequest ");
    // -96 is 0xA0, the SNMP GetRequest PDU tag.
    fireChangeEvent(createChangeEvent((byte) -96, req.getSubId(), v, oid));
    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
    synchronized(this)
    {
        ServerInfo serverInfo = super.setTableVectorForServer(event); 
        serverInfo.applicationRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.applicationRuntimeVector,
                                         ServerInfo.applicationRuntime,
                                         "ApplicationRuntime",
                                         "weblogic.management.snmp.agent.ApplicationRuntimeEntry",
                                          "applicationRuntime");
        if (preVector != serverInfo.applicationRuntimeVector)
        {
            setTableVector(serverInfo.applicationRuntimeVector);
            preVector = serverInfo.applicationRuntimeVector;
        }
        if (!serverInfo.isServerUp())
        {
            utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        // Unlike get-next, a get without a full column-plus-instance OID is refused instead of
        // starting at the first row.
        if (oid.length < applicationRuntimeTableOidRep.length + 2)
          AgentUtil.throwNoSuchInstance(event.getVersion());
        int[] oidSub = AgentUtil.getInstance(oid, applicationRuntimeTableOidRep.length + 1);
        ApplicationRuntimeEntry entry1 = (ApplicationRuntimeEntry) tModelComplete.get(oidSub);
        // The column is read from the OID itself here, at index 10.
        int req1 = oid[applicationRuntimeTableOidRep.length];

        if (entry1 == null)
        {
          // The binding carries REMOVE_ENTRY when no row matches the instance, alongside the
          // no-such-instance error.
          v.setVariable(new SnmpInt(REMOVE_ENTRY));
          utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
          AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        processGetRequest(v, req1, event, entry1);
        // Rebuilt from the requested instance suffix, which is the key the row was found under.
        v.setObjectID(AgentUtil.getColumnarOid(applicationRuntimeTableOidRep, req1, oidSub));
    }
  }

  protected void processSetRequest(SnmpVarBind v, AgentNode req, VarBindRequestEvent event) throws AgentSnmpException
  {
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    ApplicationRuntimeEntry entry = null;
    int[] oid = v.getObjectID().toValue();

    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest ");
    // -93 is 0xA3, the SNMP SetRequest PDU tag.
    fireChangeEvent(createChangeEvent((byte) -93, req.getSubId(), v, oid));
    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
  
    // A set must name both a column and an instance, so it needs at least 12 sub-identifiers.
    if (oid.length < applicationRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    int[] oidSub = AgentUtil.getInstance(oid, applicationRuntimeTableOidRep.length + 1);
    entry = (ApplicationRuntimeEntry) tModelComplete.get(oidSub);
    SnmpVar var = v.getVariable();

    // every column is read-only, so the value REMOVE_ENTRY is refused like any other set
    if ((var instanceof SnmpInt) && 
		(((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY))
    {
      AgentUtil.throwNoAccess(event.getVersion());
      if (entry != null)
        remove(entry);
      return;
    }

    // 4 is the ASN.1 OCTET STRING tag, so the instance suffix is decoded as the string-typed
    // index; a suffix that does not decode gives null and a bad value.
    byte code[] = new byte[]{(byte) 4};
    Object tc = AgentUtil.resolveIndex(oidSub, code);
    if (tc == null)
    {
       utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
       AgentUtil.throwBadValue("Rowstatus");
    }
    // An unknown instance gets a fresh row with default field values, keyed by the requested
    // suffix, and is added to the model before the column switch below refuses the write.
    if (entry == null)
    {
      entry = new ApplicationRuntimeEntry();
      entry.setAgentRef(agentName);
      entry.setInstanceOID(oidSub);
      tModelComplete.addRow(entry);
    }
    // As in get-next, the column is taken from the request node rather than from the OID.
    int req1 = req.getSubId();
    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : req = " + req1);

    // No branch stores a value: each known column raises no access, and any other id raises no
    // such instance.
    switch (req1)
    {
      case APPLICATIONRUNTIMEINDEX :
	    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
        break;

      case APPLICATIONRUNTIMEOBJECTNAME :
	    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
        break;

      case APPLICATIONRUNTIMETYPE :
	    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
        break;

      case APPLICATIONRUNTIMENAME :
	    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
        break;

      case APPLICATIONRUNTIMEPARENT :
	    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
        break;

      case APPLICATIONRUNTIMEAPPLICATIONNAME :
	    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(event.getVersion());
        break;

      default :
	    utils_2.debugPrintLow("ApplicationRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	    AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }

  /**
   * Deletes the row from the model; any exception from deleteRow is swallowed, so the caller is
   * not told whether the row existed.
   */
  private void remove(ApplicationRuntimeEntry entry)
  {
    try
    {
      this.tModelComplete.deleteRow((Object) entry);
    }
    catch (Exception ex)
    {}
   
  }

}
