/*
 * Answers SNMP Get, GetNext and Set requests for a table of execute-queue runtime rows, each row
 * an ExecuteQueueRuntimeEntry held in the inherited tModelComplete model. Get and GetNext first
 * ask the event's ServerInfo for the current entry vector and load it into the model only when
 * that vector object differs from the one last loaded (preVector). They then refuse the request
 * with NoSuchInstance if the server is down. Both read paths hand one column of one entry to the
 * four-argument processGetRequest, and both run under the handler's own lock. Set runs without the
 * lock or a reload, may add a row for an unknown instance, and answers every column with an SNMP
 * error.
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

public final class ExecuteQueueRuntimeTableRequestHandler
    extends BaseTableRequestHandler
{

    /**
     * Column sub-identifiers; each matches one case in the get and set switches and one value
     * returned by getSubidList.
     */
    static final int EXECUTEQUEUERUNTIMEINDEX = 1;

    static final int EXECUTEQUEUERUNTIMEOBJECTNAME = 5;

    static final int EXECUTEQUEUERUNTIMETYPE = 10;

    static final int EXECUTEQUEUERUNTIMENAME = 15;

    static final int EXECUTEQUEUERUNTIMEPARENT = 20;

    static final int EXECUTEQUEUERUNTIMEEXECUTETHREADCURRENTIDLECOUNT = 25;

    static final int EXECUTEQUEUERUNTIMEPENDINGREQUESTOLDESTTIME = 30;

    static final int EXECUTEQUEUERUNTIMEPENDINGREQUESTCURRENTCOUNT = 35;

    static final int EXECUTEQUEUERUNTIMESERVICEDREQUESTTOTALCOUNT = 40;

    static final int EXECUTEQUEUERUNTIMEEXECUTETHREADS = 45;

    /**
     * Table OID prefix of 10 parts. A cell OID is this prefix, then the column sub-identifier at
     * index 10, then the row instance from index 11 on, so a full cell OID has at least 12 parts.
     */
    private static final int executeQueueRuntimeTableOidRep[] = {
        1, 3, 6, 1, 4, 1, 140, 625, 180, 1
    };

    private static final int REMOVE_ENTRY = -1;

    /**
     * Vector last passed to setTableVector, compared by reference so the model is reloaded only
     * when ServerInfo hands back a different vector object.
     */
    private Vector preVector;

    /**
     * Starts with an empty model and no loaded vector, so the first request that gets a non-null
     * vector from ServerInfo loads it.
     */
    public ExecuteQueueRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agent)
    {
        preVector = null;
        tModelComplete = new AgentTableModel();
        agentName = agent;
    }

    /**
     * Returns the shared array itself, so a caller that changed it would change the prefix this
     * handler uses for every request.
     */
    public static int[] getExecuteQueueRuntimeTableOidRep()
    {
        return executeQueueRuntimeTableOidRep;
    }

    public int[] getOidRep()
    {
        return executeQueueRuntimeTableOidRep;
    }

    /**
     * A fresh array is built on each call, listing the served columns in ascending order.
     */
    protected int[] getSubidList()
    {
        int subids[] = {
            1, 5, 10, 15, 20, 25, 30, 35, 40, 45
        };
        return subids;
    }

    /**
     * Finds the first readable cell after the requested OID in the column given by
     * node.getSubId(). A short OID starts the walk at the first row; a longer one starts at the
     * row after its instance. Rows whose column read fails are skipped, and NoNextObject is
     * reported once none remain.
     */
    protected void processGetNextRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event)
        throws AgentSnmpException
    {
        utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        ExecuteQueueRuntimeEntry entry = null;
        int oid[] = varBind.getObjectID().toValue();
        // Listeners are notified before any lookup, with a request-type code, the column, the
        // varbind and the raw OID.
        fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), varBind, oid));
        utils_2.debugPrintLow((new StringBuilder()).append("ExecuteQueueRuntimeTableRequestHandler : processGetNextRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        // Other Get and GetNext calls also lock this handler, so none of them can reload the model
        // while this walk runs.
        synchronized(this)
        {
            ServerInfo serverInfo = super.setTableVectorForServer(event);
            // The refreshed vector is stored back on ServerInfo so that later requests and the
            // preVector check below see the same object.
            serverInfo.executeQueueRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.executeQueueRuntimeVector, ServerInfo.executeQueueRuntime, "ExecuteQueueRuntime", "weblogic.management.snmp.agent.ExecuteQueueRuntimeEntry", "executeQueueRuntime");
            if(preVector != serverInfo.executeQueueRuntimeVector)
            {
                setTableVector(serverInfo.executeQueueRuntimeVector);
                preVector = serverInfo.executeQueueRuntimeVector;
            }
            // Checked after the reload, so the model is refreshed even when the server is down,
            // but no value is returned.
            if(!serverInfo.isServerUp())
            {
                utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            int instance[] = null;
            // The table OID (10 parts) or a column OID such as prefix.35 (11 parts) carries no
            // instance, so the walk begins at the first row.
            if(oid.length < executeQueueRuntimeTableOidRep.length + 2)
            {
                entry = (ExecuteQueueRuntimeEntry)tModelComplete.getFirstEntry();
            } else
            {
                // The instance is every OID part after the column, starting at index 11.
                instance = AgentUtil.getInstance(oid, executeQueueRuntimeTableOidRep.length + 1);
                entry = (ExecuteQueueRuntimeEntry)tModelComplete.getNext(instance);
            }
            // Skip entries whose requested column cannot be read
            for(; entry != null; entry = (ExecuteQueueRuntimeEntry)tModelComplete.getNextEntry(entry))
            {
                utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
                try
                {
                    // Reads the column from the node, not from the OID; on success the call also
                    // rewrites the varbind OID to this entry's cell, which is the OID GetNext must
                    // return.
                    processGetRequest(varBind, node.getSubId(), event, entry);
                }
                catch(AgentSnmpException ignored)
                {
                    continue;
                }
                // Stops at the first row whose column could be read.
                return;
            }

            // The loop exits without returning only when it has run out of rows, so entry is null
            // whenever this point is reached.
            if(entry == null)
            {
                utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                AgentUtil.throwNoNextObject();
            }
        }
    }

    /**
     * Reads one column of one entry into the varbind and reports NoSuchInstance when the value is
     * null or the column is unknown. Columns 1 to 20 and 45 are sent as strings, 25 to 40 as
     * integers. It ends by setting the OID to prefix, column, then the entry's instance, e.g.
     * column 35 with instance {3, 65} gives the prefix followed by 35, 3, 65.
     */
    protected void processGetRequest(SnmpVarBind varBind, int column, VarBindRequestEvent event, ExecuteQueueRuntimeEntry entry)
        throws AgentSnmpException
    {
        utils_2.debugPrintLow((new StringBuilder()).append("ExecuteQueueRuntimeTableRequestHandler : processGetRequest : req = ").append(column).toString());
        switch(column)
        {
        case 1:
            String index = entry.getExecuteQueueRuntimeIndex();
            if(index == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString(index));
            break;

        case 5:
            String objectName = entry.getExecuteQueueRuntimeObjectName();
            if(objectName == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString(objectName));
            break;

        case 10:
            String type = entry.getExecuteQueueRuntimeType();
            if(type == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString(type));
            break;

        case 15:
            String name = entry.getExecuteQueueRuntimeName();
            if(name == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString(name));
            break;

        case 20:
            String parent = entry.getExecuteQueueRuntimeParent();
            if(parent == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString(parent));
            break;

        case 25:
            Integer idleCount = entry.getExecuteQueueRuntimeExecuteThreadCurrentIdleCount();
            if(idleCount == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            // The null check must come first because unboxing a null Integer for SnmpInt throws
            // NullPointerException.
            varBind.setVariable(new SnmpInt(idleCount));
            break;

        case 30:
            Integer oldestTime = entry.getExecuteQueueRuntimePendingRequestOldestTime();
            if(oldestTime == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpInt(oldestTime));
            break;

        case 35:
            Integer pendingCount = entry.getExecuteQueueRuntimePendingRequestCurrentCount();
            if(pendingCount == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpInt(pendingCount));
            break;

        case 40:
            Integer servicedCount = entry.getExecuteQueueRuntimeServicedRequestTotalCount();
            if(servicedCount == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpInt(servicedCount));
            break;

        case 45:
            String executeThreads = entry.getExecuteQueueRuntimeExecuteThreads();
            if(executeThreads == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString(executeThreads));
            break;

        default:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(event.getVersion());
            break;
        }
        varBind.setObjectID(AgentUtil.getColumnarOid(executeQueueRuntimeTableOidRep, column, entry.getInstanceOID()));
    }

    /**
     * Answers a Get for exactly the OID given: the column is oid[10] and the row is found by exact
     * match on the parts after it. After the same reload and server check as GetNext, an OID of
     * fewer than 12 parts or an unknown row gives NoSuchInstance.
     */
    protected void processGetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        ExecuteQueueRuntimeEntry entry = null;
        int oid[] = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), varBind, oid));
        utils_2.debugPrintLow((new StringBuilder()).append("ExecuteQueueRuntimeTableRequestHandler : processGetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        synchronized(this)
        {
            ServerInfo serverInfo = super.setTableVectorForServer(event);
            serverInfo.executeQueueRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.executeQueueRuntimeVector, ServerInfo.executeQueueRuntime, "ExecuteQueueRuntime", "weblogic.management.snmp.agent.ExecuteQueueRuntimeEntry", "executeQueueRuntime");
            if(preVector != serverInfo.executeQueueRuntimeVector)
            {
                setTableVector(serverInfo.executeQueueRuntimeVector);
                preVector = serverInfo.executeQueueRuntimeVector;
            }
            if(!serverInfo.isServerUp())
            {
                utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            // A Get needs a full cell OID: prefix, column and at least one instance part.
            if(oid.length < executeQueueRuntimeTableOidRep.length + 2)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            int instance[] = AgentUtil.getInstance(oid, executeQueueRuntimeTableOidRep.length + 1);
            entry = (ExecuteQueueRuntimeEntry)tModelComplete.get(instance);
            // Unlike GetNext, the column comes from the OID itself rather than from
            // node.getSubId().
            int column = oid[executeQueueRuntimeTableOidRep.length];
            if(entry == null)
            {
                varBind.setVariable(new SnmpInt(-1));
                utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            processGetRequest(varBind, column, event, entry);
            // Sets the OID again, this time from the requested instance instead of the entry's
            // stored instance OID.
            varBind.setObjectID(AgentUtil.getColumnarOid(executeQueueRuntimeTableOidRep, column, instance));
        }
    }

    /**
     * Handles a Set without the handler lock and without reloading the table. It finds the row by
     * exact instance, rejects an integer value of -1 with NoAccess, and checks that the instance
     * resolves as one index. An unknown instance then gets a new row before the column check
     * reports its error.
     */
    protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        ExecuteQueueRuntimeEntry entry = null;
        int oid[] = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), varBind, oid));
        utils_2.debugPrintLow((new StringBuilder()).append("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        // Same length rule as Get: prefix, column and at least one instance part.
        if(oid.length < executeQueueRuntimeTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(event.getVersion());
        int instance[] = AgentUtil.getInstance(oid, executeQueueRuntimeTableOidRep.length + 1);
        entry = (ExecuteQueueRuntimeEntry)tModelComplete.get(instance);
        SnmpVar value = varBind.getVariable();
        // Every column is read-only, so setting -1 is refused like any other set
        if(value instanceof SnmpInt && ((Integer)value.getVarObject()).intValue() == -1)
        {
            AgentUtil.throwNoAccess(event.getVersion());
            if(entry != null)
                remove(entry);
            return;
        }
        // Interprets the instance parts as a single index of the one type listed; a null result
        // means the parts do not form such an index, reported as a bad value.
        SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[] {
            4
        });
        if(indexVar == null)
        {
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        if(entry == null)
        {
            // The new row gets the agent reference and the requested instance, and it stays in the
            // model after the column switch below reports its error.
            entry = new ExecuteQueueRuntimeEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(instance);
            tModelComplete.addRow(entry);
        }
        // As in GetNext, the column comes from the node rather than from the OID.
        int subId = node.getSubId();
        utils_2.debugPrintLow((new StringBuilder()).append("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : req = ").append(subId).toString());
        // Known columns give NoAccess and unknown sub-identifiers NoSuchInstance, so no case
        // stores a value on the entry.
        switch(subId)
        {
        case 1:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 5:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 10:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 15:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 20:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 25:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 30:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 35:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 40:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case 45:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        default:
            utils_2.debugPrintLow("ExecuteQueueRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
            AgentUtil.throwNoSuchInstance(event.getVersion());
            break;
        }
    }

    /**
     * Deletes the row from the model; any exception from deleteRow is dropped, so the caller
     * learns nothing if the row is absent or cannot be removed.
     */
    private void remove(ExecuteQueueRuntimeEntry entry)
    {
        try
        {
            tModelComplete.deleteRow(entry);
        }
        catch(Exception ignored) { }
    }
}
