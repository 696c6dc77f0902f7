/*
 * Answers SNMP GET, GETNEXT and SET requests for a twelve-column table whose rows are ClusterEntry
 * objects held in the inherited tModelComplete model. A request OID is split into the fixed table
 * prefix, one column subid and the row instance. GET looks the instance up directly, while GETNEXT
 * walks forward from it until some row has a non-null value for the requested column; both hand
 * the column read to the four-argument processGetRequest. Each handler first binds agentName to
 * the request's property listener and fires a change event carrying the PDU type, column and OID.
 * GET and GETNEXT call ServerInfo.setConfigMBeansVector before any row lookup, but SET does not.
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
 * Serves the SNMP table rooted at clusterTableOidRep, one row per cluster entry in tModelComplete;
 * every column is read-only over SET, and the only write a SET can make is adding a row.
 */
public final class ClusterTableRequestHandler extends BaseTableRequestHandler
{
    /**
     * Column subids, spaced by 5 from 1 to 55. Each one is a case label in both the GET and SET
     * switches and also an entry in getSubidList, so adding a column means changing all three
     * places.
     */
    static final int   CLUSTERINDEX = 1;
    static final int   CLUSTEROBJECTNAME = 5;
    static final int   CLUSTERTYPE = 10;
    static final int   CLUSTERNAME = 15;
    static final int   CLUSTERPARENT = 20;
    static final int   CLUSTERSERVERS = 25;
    static final int   CLUSTERCLUSTERADDRESS = 30;
    static final int   CLUSTERMULTICASTADDRESS = 35;
    static final int   CLUSTERMULTICASTTTL = 40;
    static final int   CLUSTERMULTICASTSENDDELAY = 45;
    static final int   CLUSTERDEFAULTLOADALGORITHM = 50;
    static final int   CLUSTERSERVICEAGETHRESHOLDSECONDS = 55;
    /**
     * Ten-subid table prefix. The column subid sits at index 10 and the instance starts at index
     * 11, so a request OID that names a cell has at least 12 subids, which is the length + 2 test
     * used by each handler.
     */
    private  static final int[]   clusterTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 510, 1};
    /**
     * A SET of this integer to any column is refused like any other; GET also puts it in the
     * varbind just before reporting a missing row.
     */
    private final static int REMOVE_ENTRY = -1;

    /**
     * Starts with an empty table model, so GET and GETNEXT find rows only once something adds
     * them, such as addRow in processSetRequest.
     */
    public ClusterTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        this.tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    /**
     * Both getters return the shared static array itself rather than a copy, so a caller that
     * writes into it changes the prefix seen by every handler.
     */
    public static int[] getClusterTableOidRep() { return clusterTableOidRep; }
    public int[] getOidRep() { return clusterTableOidRep; }
    /**
     * Builds a fresh array on each call, listing all twelve column subids in ascending order.
     */
    protected int[] getSubidList()
    {
        int[] subidList = { CLUSTERINDEX, CLUSTEROBJECTNAME, CLUSTERTYPE, CLUSTERNAME, CLUSTERPARENT, CLUSTERSERVERS, CLUSTERCLUSTERADDRESS, CLUSTERMULTICASTADDRESS, CLUSTERMULTICASTTTL, CLUSTERMULTICASTSENDDELAY, CLUSTERDEFAULTLOADALGORITHM, CLUSTERSERVICEAGETHRESHOLDSECONDS };
        return subidList;
    }

    /**
     * Finds the first row after the request OID that has a value for the column given by
     * node.getSubId(). For example, with rows A and B where A's value for the column is null, a
     * GETNEXT on the bare column OID reads A, catches the exception that read raises, moves on to
     * B, and answers with B's value and B's OID.
     */
    protected void processGetNextRequest(SnmpVarBind varbind,
                                         AgentNode node,
                                         VarBindRequestEvent reqEvent)
        throws AgentSnmpException
    {
        utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest ");
        // Binds agentName to this request's listener before anything else runs; the GET and SET
        // handlers begin the same way.
        agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
        ClusterEntry entry = null;
        int[] oid = varbind.getObjectID().toValue();
        // 0xA1: GETNEXT request PDU type
        fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), varbind, oid));
        utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

        // Runs on every GETNEXT before tModelComplete is read, so the lookups below see whatever
        // state this call leaves in the model.
        ServerInfo.setConfigMBeansVector(this, ServerInfo.cluster, "Cluster", "weblogic.management.snmp.agent.ClusterEntry", "cluster");
        int[] instance = null;
        // An OID with fewer than 12 subids names no instance, so the walk starts at the first row
        // instead of after a given row.
        if(oid.length < clusterTableOidRep.length + 2)
        {
            entry = (ClusterEntry) tModelComplete.getFirstEntry();
        }

        else
        {
            // The instance subids begin right after the table prefix and the column subid, that
            // is, at index 11.
            instance = AgentUtil.getInstance(oid, clusterTableOidRep.length+1);
            entry = (ClusterEntry) tModelComplete.getNext(instance);
        }

        while(true)
        {
            if(entry != null)
            {
                utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest : entry is not null");
                try
                {
                    // The column comes from node.getSubId() rather than from the OID. The
                    // four-argument read also rewrites the varbind OID to this entry's row, which
                    // lets the manager continue the walk from the row that was served.
                    processGetRequest(varbind, node.getSubId(), reqEvent, entry);
                    break;
                }
                catch (AgentSnmpException agentexc)
                {
                    // A row with no value for this column is skipped instead of ending the walk;
                    // the loop stops once the model has no further row.
                    entry = (ClusterEntry) tModelComplete.getNextEntry(entry);
                }
            }
            else
            {
                break;
            }
        }
        // Entry is null here when no row after the start point yielded a value, including when the
        // table is empty; that case is reported as end of table.
        if(entry == null)
        {
            utils_2.debugPrintLow("ClusterTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
    }

    /**
     * Reads one column of a known row into the varbind. String columns become SnmpString, and the
     * three Integer columns become SnmpInt through unboxing. A null value or an unknown column
     * subid answers NoSuchInstance. On success the varbind OID is set to the table prefix, the
     * column and entry.getInstanceOID(), so the reply names the row that was actually read.
     */
    protected void processGetRequest(SnmpVarBind varbind, int req, VarBindRequestEvent reqEvent, ClusterEntry entry)
        throws AgentSnmpException
    {
        utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : req = " + req);
        switch(req)
        {
        case CLUSTERINDEX:
                    String clusterIndex = entry.getClusterIndex();
                    if(clusterIndex == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterIndex));
                break;

        case CLUSTEROBJECTNAME:
                    String clusterObjectName = entry.getClusterObjectName();
                    if(clusterObjectName == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterObjectName));
                break;

        case CLUSTERTYPE:
                    String clusterType = entry.getClusterType();
                    if(clusterType == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterType));
                break;

        case CLUSTERNAME:
                    String clusterName = entry.getClusterName();
                    if(clusterName == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterName));
                break;

        case CLUSTERPARENT:
                    String clusterParent = entry.getClusterParent();
                    if(clusterParent == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterParent));
                break;

        case CLUSTERSERVERS:
                    String clusterServers = entry.getClusterServers();
                    if(clusterServers == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterServers));
                break;

        case CLUSTERCLUSTERADDRESS:
                    String clusterClusterAddress = entry.getClusterClusterAddress();
                    if(clusterClusterAddress == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterClusterAddress));
                break;

        case CLUSTERMULTICASTADDRESS:
                    String clusterMulticastAddress = entry.getClusterMulticastAddress();
                    if(clusterMulticastAddress == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterMulticastAddress));
                break;

        case CLUSTERMULTICASTTTL:
                // The Integer getters can return null, so this check has to come before SnmpInt
                // unboxes the value.
                Integer clusterMulticastTTL = entry.getClusterMulticastTTL();
                    if(clusterMulticastTTL == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpInt(clusterMulticastTTL));
                break;

        case CLUSTERMULTICASTSENDDELAY:
                Integer clusterMulticastSendDelay = entry.getClusterMulticastSendDelay();
                    if(clusterMulticastSendDelay == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpInt(clusterMulticastSendDelay));
                break;

        case CLUSTERDEFAULTLOADALGORITHM:
                    String clusterDefaultLoadAlgorithm = entry.getClusterDefaultLoadAlgorithm();
                    if(clusterDefaultLoadAlgorithm == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpString(clusterDefaultLoadAlgorithm));
                break;

        case CLUSTERSERVICEAGETHRESHOLDSECONDS:
                Integer clusterServiceAgeThresholdSeconds = entry.getClusterServiceAgeThresholdSeconds();
                    if(clusterServiceAgeThresholdSeconds == null)
                    {
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                    varbind.setVariable(new SnmpInt(clusterServiceAgeThresholdSeconds));
                break;

            default:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        }
        varbind.setObjectID(AgentUtil.getColumnarOid(clusterTableOidRep, req, entry.getInstanceOID()));
    }

    /**
     * Looks up the exact row named by the OID's instance part. Here the column is read from index
     * 10 of the OID, not from node.getSubId(). Example: prefix + 15 + instance answers CLUSTERNAME
     * of the row whose instance matches.
     */
    protected void processGetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent reqEvent)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
        ClusterEntry entry = null;
        int[] oid = varbind.getObjectID().toValue();
        utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest ");
        // 0xA0: GET request PDU type
        fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), varbind, oid));
        utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));

        ServerInfo.setConfigMBeansVector(this, ServerInfo.cluster, "Cluster", "weblogic.management.snmp.agent.ClusterEntry", "cluster");
        // Fewer than 12 subids means the OID stops at a column or above and names no row, which a
        // GET cannot answer.
        if(oid.length < clusterTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        int [] instance = AgentUtil.getInstance(oid, clusterTableOidRep.length + 1);
        // Unlike getNext in the GETNEXT path, get matches only this exact instance.
        entry = (ClusterEntry) tModelComplete.get(instance);
        int req = oid[clusterTableOidRep.length];
        if (entry == null)
        {
            varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("ClusterTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        }
        processGetRequest(varbind, req, reqEvent, entry);
        // Repeats the OID set by the inner call, this time building it from the parsed instance
        // instead of the entry's stored instance OID.
        varbind.setObjectID(AgentUtil.getColumnarOid(clusterTableOidRep, req, instance));

    }

    /**
     * A SET can only create an empty row; the removal value and every known column answer
     * NoAccess, so no value is ever stored.
     */
    protected void processSetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent reqEvent)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
        ClusterEntry entry = null;
        int[] oid = varbind.getObjectID().toValue();
        utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest ");
        // 0xA3: SET request PDU type
        fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), varbind, oid));
        utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
  
        // No ServerInfo.setConfigMBeansVector call runs on SET, so the lookup below sees the model
        // exactly as it stands.
        if(oid.length < clusterTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        int [] instance = AgentUtil.getInstance(oid, clusterTableOidRep.length + 1);
        entry = (ClusterEntry) tModelComplete.get(instance);
        SnmpVar tmpVar = varbind.getVariable();
        // Every column is read-only, so the removal value is refused with NoAccess like any other
        // SET, before index validation.
        if (tmpVar instanceof SnmpInt)
        {
            int value = ((Integer) tmpVar.getVarObject()).intValue();
            if(value == REMOVE_ENTRY)
            {
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                if(entry != null)
                {
                    remove(entry);
                }
                return;
            }
        }
        SnmpVar [] indexVar;
        // index is a single OCTET STRING (ASN.1 tag 4)
        indexVar = AgentUtil.resolveIndex(instance, new byte[] {4});
        // An instance that does not resolve to a single octet-string index is refused with
        // BadValue, before any row is created.
        if(indexVar == null)
        {
            utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // A missing row is created and added before the column is examined. Its instance OID is
        // set to the parsed instance so that later GETs find it. The switch below then answers an
        // error for every column, and the added row is not taken back out of the model.
        if (entry == null)
        {
            entry = new ClusterEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(instance);
            tModelComplete.addRow(entry);
        }
  
        // As in GETNEXT, the column comes from node.getSubId(). Subids outside the twelve known
        // columns answer NoSuchInstance rather than NoAccess.
        int req = node.getSubId();
        utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : req = " + req);
        switch (req)
        {
        case CLUSTERINDEX:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTEROBJECTNAME:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERTYPE:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERNAME:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERPARENT:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERSERVERS:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERCLUSTERADDRESS:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERMULTICASTADDRESS:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERMULTICASTTTL:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERMULTICASTSENDDELAY:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERDEFAULTLOADALGORITHM:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        case CLUSTERSERVICEAGETHRESHOLDSECONDS:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
  
        default:
                utils_2.debugPrintLow("ClusterTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                break;
        }
    }

    /**
     * A failed delete is swallowed, so remove never throws.
     */
    private void remove (ClusterEntry entry)
    {
        try
        {
            tModelComplete.deleteRow(entry);
        }
        catch (Exception ex)
        {
            // ignored
        }
    }
}
