/*
 * Serves SNMP get, get-next and set requests on a table of JTA statistics rows whose vector is
 * fetched from the ServerInfo under the "JTAStatisticsRuntime" type. Get and get-next first
 * refresh that vector for the addressed server under a lock. They swap it into the table model
 * only when a different vector object arrives, then answer no-such-instance if the server is down.
 * Both then route to a per-column reader, which fills the varbind from an entry getter and
 * rewrites its OID as table prefix, column and instance. Sets skip the refresh and reject every
 * known column as read-only.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

public final class JtaStatisticsRuntimeTableRequestHandler extends BaseTableRequestHandler {

    /**
     * Column sub-identifiers of the table, spaced by five rather than numbered 1 to 9. In a get,
     * reqOid[10] is matched against these; in get-next and set, node.getSubId() is matched
     * instead.
     */
    static final int JTASTATISTICSRUNTIMEINDEX = 1;
    static final int JTASTATISTICSRUNTIMEOBJECTNAME = 5;
    static final int JTASTATISTICSRUNTIMETYPE = 10;
    static final int JTASTATISTICSRUNTIMENAME = 15;
    static final int JTASTATISTICSRUNTIMEPARENT = 20;
    static final int JTASTATISTICSRUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT = 25;
    static final int JTASTATISTICSRUNTIMETRANSACTIONHEURISTICSTOTALCOUNT = 30;
    static final int JTASTATISTICSRUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT = 35;
    static final int JTASTATISTICSRUNTIMETRANSACTIONTOTALCOUNT = 40;

    /**
     * Ten sub-identifiers naming the table; its length fixes the offsets used below. Position 10
     * of a request OID holds the column and the instance starts at position 11, so a full instance
     * OID has at least 12 sub-identifiers.
     */
    private static final int[] jtaStatisticsRuntimeTableOidRep = {1, 3 ,6 ,1 ,4
    ,1 ,140 ,625 ,312 ,1};

    /**
     * Sentinel integer: a get for a missing row puts it in the varbind before failing, and a set
     * whose value equals it is handled apart from column writes.
     */
    private static final int REMOVE_ENTRY = -1;
    /**
     * Last row vector given to setTableVector, compared by reference so the model is only rebuilt
     * when ServerInfo hands back a different vector object; read and written only under the lock
     * on this handler.
     */
    private Vector preVector = null;
    /**
     * Constructor for the Table
     *
     * @param agt The Agent
     */
    public JtaStatisticsRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agt) {
        // The table model and agent reference are inherited fields that every request path reads,
        // so both are filled here before the handler can serve anything.
        super();
        tModelComplete = new AgentTableModel();
        agentName = agt;
    }

    /**
     * Returns the shared static array itself, not a copy, so writing into the result changes the
     * prefix used by every request.
     */
    public static int[] getJtaStatisticsRuntimeTableOidRep() {
        return jtaStatisticsRuntimeTableOidRep;
    }
    
    /**
     * Instance-level access to the same static prefix, for callers that only hold the base handler
     * type.
     */
    public int[] getOidRep() {
        return jtaStatisticsRuntimeTableOidRep;
    }

    /**
     * Gets the subidList attribute of the Table
     *
     * @return The subidList value
     */
    protected int[] getSubidList()
    {
        // Lists the nine column sub-ids in ascending order, 1 through 40.
        return new int[] { JTASTATISTICSRUNTIMEINDEX, JTASTATISTICSRUNTIMEOBJECTNAME, JTASTATISTICSRUNTIMETYPE, JTASTATISTICSRUNTIMENAME, JTASTATISTICSRUNTIMEPARENT, JTASTATISTICSRUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT, JTASTATISTICSRUNTIMETRANSACTIONHEURISTICSTOTALCOUNT, JTASTATISTICSRUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT, JTASTATISTICSRUNTIMETRANSACTIONTOTALCOUNT };
    }

    /**
     * Processes a SNMP Get Next Request. If a column id is not valid, this
     * function returns the next valid entry.
     *
     * @param svb Variable binding
     * @param node AgentNode
     * @param reqInfo The VarBindRequestevent
     */
    protected void processGetNextRequest(SnmpVarBind svb, com.adventnet.snmp.snmp2.agent.AgentNode node,
            VarBindRequestEvent reqInfo)
        throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(reqInfo.getPropertyRegistrationListener());

        Object reqObject = null;
        int[] reqOid = svb.getObjectID().toValue();
        // A change event carrying the column sub-id and the requested OID is fired before the lock
        // and any lookup, so listeners see the request even when it then fails.
        fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), svb, reqOid));
        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(reqOid));
        // The refresh of the row vector and of preVector runs under the handler's own lock, so
        // concurrent get and get-next calls do not interleave a model swap with a lookup.
        synchronized(this) {
            ServerInfo si = super.setTableVectorForServer(reqInfo);
            // The result is stored back into the ServerInfo field, and the reference check below
            // compares that stored vector with preVector to decide whether the model needs
            // rebuilding.
            si.jtaStatisticsRuntimeVector = si.getRuntimeMBeansVector(si.jtaStatisticsRuntimeVector, ServerInfo.jtaStatisticsRuntime, "JTAStatisticsRuntime", "weblogic.management.snmp.agent.JtaStatisticsRuntimeEntry", "jtaStatisticsRuntime");
            if(preVector != si.jtaStatisticsRuntimeVector) {
                setTableVector(si.jtaStatisticsRuntimeVector);
                preVector = si.jtaStatisticsRuntimeVector;
            }
            // Checked after the refresh, so a down server still has its vector refreshed, but the
            // read then answers no-such-instance.
            if(!si.isServerUp()) {
                utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
            }
            JtaStatisticsRuntimeEntry entry = null;
            int[] newOid = null;

            // An OID shorter than 12 sub-identifiers has no instance part, e.g.
            // 1.3.6.1.4.1.140.625.312.1.15 alone. In that case the walk starts at the model's
            // first row; otherwise it starts at the row after the given instance.
            if (reqOid.length < (jtaStatisticsRuntimeTableOidRep.length + 2))
            {
                entry = (JtaStatisticsRuntimeEntry) tModelComplete.getFirstEntry();
            }
            else
            {
                // Offset 11 skips the 10 table sub-identifiers and the column, leaving only the
                // instance part for the model lookup.
                newOid = AgentUtil.getInstance(reqOid , (jtaStatisticsRuntimeTableOidRep.length + 1));
                entry = (JtaStatisticsRuntimeEntry) tModelComplete.getNext(newOid);
            }

            // A row whose value for this column fails to read, for example a null getter result,
            // is skipped and the next row is tried. The column here comes from node.getSubId(),
            // not from the request OID.
            for ( ; entry != null ; entry = (JtaStatisticsRuntimeEntry) tModelComplete.getNextEntry(entry))
            {
                utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
                try
                {
                    // On success the inner reader has already replaced the varbind's OID with this
                    // row's full columnar OID, which is the OID get-next must return.
                    processGetRequest(svb, node.getSubId(), reqInfo, entry);
                    break;
                }
                catch (AgentSnmpException ex) {}
            }

            // entry is null only when the loop ran past the last row or no row followed the
            // starting point.
            if ( entry == null )
            {
                utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                AgentUtil.throwNoNextObject();
            }
        }
    }


    /**
     * Reads one column of one row into the varbind: string columns become SnmpString and the four
     * counts become SnmpInt. A null value, or a column number not in the list, fails with
     * no-such-instance before the OID is touched. The string getters already cut values to their
     * column widths, e.g. 16 characters for the index and 256 for the object name. Last, the OID
     * is rewritten as table prefix, column and the entry's own instance OID.
     */
    protected void processGetRequest(SnmpVarBind svb, int req, VarBindRequestEvent reqInfo, JtaStatisticsRuntimeEntry entry)
        throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {

        Object reqObject = null;
        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetRequest : req = "+req);
        switch (req) {
        case JTASTATISTICSRUNTIMEINDEX:
            {
                String jtaStatisticsRuntimeIndex = entry.getJtaStatisticsRuntimeIndex();
                if (jtaStatisticsRuntimeIndex == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpString(jtaStatisticsRuntimeIndex));
                break;
            }
        case JTASTATISTICSRUNTIMEOBJECTNAME:
            {
                String jtaStatisticsRuntimeObjectName = entry.getJtaStatisticsRuntimeObjectName();
                if (jtaStatisticsRuntimeObjectName == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpString(jtaStatisticsRuntimeObjectName));
                break;
            }
        case JTASTATISTICSRUNTIMETYPE:
            {
                String jtaStatisticsRuntimeType = entry.getJtaStatisticsRuntimeType();
                if (jtaStatisticsRuntimeType == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpString(jtaStatisticsRuntimeType));
                break;
            }
        case JTASTATISTICSRUNTIMENAME:
            {
                String jtaStatisticsRuntimeName = entry.getJtaStatisticsRuntimeName();
                if (jtaStatisticsRuntimeName == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpString(jtaStatisticsRuntimeName));
                break;
            }
        case JTASTATISTICSRUNTIMEPARENT:
            {
                String jtaStatisticsRuntimeParent = entry.getJtaStatisticsRuntimeParent();
                if (jtaStatisticsRuntimeParent == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpString(jtaStatisticsRuntimeParent));
                break;
            }
        case JTASTATISTICSRUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT:
            {
                java.lang.Integer  jtaStatisticsRuntimeTransactionCommittedTotalCount = entry.getJtaStatisticsRuntimeTransactionCommittedTotalCount();
                if (jtaStatisticsRuntimeTransactionCommittedTotalCount == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpInt(jtaStatisticsRuntimeTransactionCommittedTotalCount));
                break;
            }
        case JTASTATISTICSRUNTIMETRANSACTIONHEURISTICSTOTALCOUNT:
            {
                java.lang.Integer  jtaStatisticsRuntimeTransactionHeuristicsTotalCount = entry.getJtaStatisticsRuntimeTransactionHeuristicsTotalCount();
                if (jtaStatisticsRuntimeTransactionHeuristicsTotalCount == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpInt(jtaStatisticsRuntimeTransactionHeuristicsTotalCount));
                break;
            }
        case JTASTATISTICSRUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT:
            {
                java.lang.Integer  jtaStatisticsRuntimeTransactionRolledBackTotalCount = entry.getJtaStatisticsRuntimeTransactionRolledBackTotalCount();
                if (jtaStatisticsRuntimeTransactionRolledBackTotalCount == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpInt(jtaStatisticsRuntimeTransactionRolledBackTotalCount));
                break;
            }
        case JTASTATISTICSRUNTIMETRANSACTIONTOTALCOUNT:
            {
                java.lang.Integer  jtaStatisticsRuntimeTransactionTotalCount = entry.getJtaStatisticsRuntimeTransactionTotalCount();
                if (jtaStatisticsRuntimeTransactionTotalCount == null) {
                    AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
                }
                svb.setVariable(new SnmpInt(jtaStatisticsRuntimeTransactionTotalCount));
                break;
            }
        default:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
        }
        // Uses the entry's instance OID, so a get-next caller receives the OID of the row actually
        // found rather than the one it asked for.
        svb.setObjectID( AgentUtil.getColumnarOid(jtaStatisticsRuntimeTableOidRep, req, entry.getInstanceOID() ));
    }

    /**
     * Processes a Get Request.
     */
    protected void processGetRequest(SnmpVarBind svb, com.adventnet.snmp.snmp2.agent.AgentNode node, VarBindRequestEvent reqInfo)
        throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
        agentName.setPropertyRegistrationListener(reqInfo.getPropertyRegistrationListener());
        Object reqObject = null;

        int reqOid[];
        reqOid = svb.getObjectID().toValue();

        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetRequest ");
        // Fired before the lock is taken, so listeners run before the row vector is refreshed.
        fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), svb, reqOid));
        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(reqOid));
        
        synchronized(this) {
            ServerInfo si = super.setTableVectorForServer(reqInfo);
            si.jtaStatisticsRuntimeVector = si.getRuntimeMBeansVector(si.jtaStatisticsRuntimeVector, ServerInfo.jtaStatisticsRuntime, "JTAStatisticsRuntime", "weblogic.management.snmp.agent.JtaStatisticsRuntimeEntry", "jtaStatisticsRuntime");
            if(preVector != si.jtaStatisticsRuntimeVector) {
                setTableVector(si.jtaStatisticsRuntimeVector);
                preVector = si.jtaStatisticsRuntimeVector;
            }
            if(!si.isServerUp()) {
                utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
            }
            // A get needs a full instance OID; a bare table or column OID has no row to answer
            // for, unlike get-next, which then starts from the first row.
            if (reqOid.length < (jtaStatisticsRuntimeTableOidRep.length + 2))
            {
                AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
            }

            int[] newOid = AgentUtil.getInstance(reqOid , (jtaStatisticsRuntimeTableOidRep.length + 1));
            JtaStatisticsRuntimeEntry entry = (JtaStatisticsRuntimeEntry) tModelComplete.get(newOid);
            // The sub-identifier right after the 10-element table prefix selects the column; e.g.
            // ...312.1.25.<instance> reads the committed count.
            int req = reqOid[jtaStatisticsRuntimeTableOidRep.length];
            // A missing row leaves REMOVE_ENTRY as the varbind's value before the no-such-instance
            // error is raised.
            if(entry == null)
            {
                svb.setVariable(new SnmpInt(REMOVE_ENTRY));
                utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
            }
            processGetRequest(svb, req, reqInfo, entry);
            // Resets the OID from the requested instance, replacing the entry's instance OID that
            // the inner reader wrote.
            svb.setObjectID( AgentUtil.getColumnarOid(jtaStatisticsRuntimeTableOidRep, req, newOid ));
        }
    }


    /**
     * Processes the Set Request.
     */
    protected void processSetRequest(SnmpVarBind svb, com.adventnet.snmp.snmp2.agent.AgentNode node, VarBindRequestEvent reqInfo)
        throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
        agentName.setPropertyRegistrationListener(reqInfo.getPropertyRegistrationListener());
        Object reqObject = null;

        int reqOid[] = svb.getObjectID().toValue();

        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), svb, reqOid));
        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(reqOid));
        
        // Unlike get, a set does no refresh, takes no lock and makes no server-up check; a short
        // OID still fails as no-such-instance.
        if (reqOid.length < (jtaStatisticsRuntimeTableOidRep.length + 2))
            AgentUtil.throwNoSuchInstance(reqInfo.getVersion());

        int newOid[] = AgentUtil.getInstance(reqOid , (jtaStatisticsRuntimeTableOidRep.length + 1));
       	// The row is looked up in the model as it stands after the last get or get-next refresh.
       	JtaStatisticsRuntimeEntry entry = (JtaStatisticsRuntimeEntry) tModelComplete.get(newOid);

        SnmpVar var =  svb.getVariable();
        // An integer value equal to REMOVE_ENTRY (-1) is answered with a no-access error instead
        // of reaching the column switch.
        if(var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY) {
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            if(entry != null)
                remove(entry);
            return ;
        }
        
        // The instance part must resolve against the index description passed to resolveIndex; if
        // it does not, the set fails as a bad value before any row is created.
        if(AgentUtil.resolveIndex(newOid, new byte[] {4}) == null) {
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        
        // A set on an unknown instance adds a new entry, holding its default field values and the
        // requested instance OID, to the model before the column is checked.
        if(entry == null)
        {
            entry = new JtaStatisticsRuntimeEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(newOid);
            tModelComplete.addRow(entry);
        }
        
        // The column comes from the node, not the OID. All nine known columns refuse writes with
        // no-access, and any other column number gets no-such-instance.
        int req = node.getSubId();
        utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : req = "+req);
        switch (req) {
        case JTASTATISTICSRUNTIMEINDEX:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMEOBJECTNAME:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMETYPE:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMENAME:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMEPARENT:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMETRANSACTIONHEURISTICSTOTALCOUNT:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        case JTASTATISTICSRUNTIMETRANSACTIONTOTALCOUNT:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(reqInfo.getVersion());
            break;
        default:
            utils_2.debugPrintLow("JtaStatisticsRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
            AgentUtil.throwNoSuchInstance(reqInfo.getVersion());
        }
    }

    /**
     * Deletes the row from the model and drops any exception the model raises, so a failed delete
     * leaves the row in place without notice.
     */
    private void remove(JtaStatisticsRuntimeEntry entry) {
        try{
            tModelComplete.deleteRow(entry);
        }
        catch(Exception e) {}
    }    
}
