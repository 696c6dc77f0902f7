/*
 * Answers SNMP get, get-next and set requests for a table of cache-monitor runtime rows, replying
 * with one column value of one row per varbind. Get and get-next take the handler's lock and
 * refresh the per-server vector of runtime entries. They pass that vector to the base class's
 * table model only when it is a different object from last time, and they refuse with
 * no-such-instance while the server is down. Get finds the row from the instance part of the OID,
 * while get-next walks the model in order and skips rows whose column cannot be read. Both then
 * call the column-wise processGetRequest, which builds the reply value and rewrites the varbind's
 * OID. Set never stores a value, because every known column is refused as not writable.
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

import java.util.Vector;

/**
 * Rows come from tModelComplete, which the base class fills from the vector given to
 * setTableVector, and agentName is the agent that receives the request's property-registration
 * listener.
 */
public final class CacheMonitorRuntimeTableRequestHandler extends BaseTableRequestHandler {
    /**
     * Column sub-identifiers, spaced five apart; the same values are the cases switched on in both
     * the column-wise processGetRequest and processSetRequest, and getSubidList repeats them.
     */
    static final int CACHEMONITORRUNTIMEINDEX = 1;
    static final int CACHEMONITORRUNTIMEOBJECTNAME = 5;
    static final int CACHEMONITORRUNTIMETYPE = 10;
    static final int CACHEMONITORRUNTIMENAME = 15;
    static final int CACHEMONITORRUNTIMEPARENT = 20;
    static final int CACHEMONITORRUNTIMEACCESSCOUNT = 25;
    static final int CACHEMONITORRUNTIMEHITCOUNT = 30;
    static final int CACHEMONITORRUNTIMECURRENTTOTALENTRIES = 35;
    static final int CACHEMONITORRUNTIMEFLUSHESCOUNT = 40;
    static final int CACHEMONITORRUNTIMEINSERTCOUNT = 45;
    static final int CACHEMONITORRUNTIMECURRENTSIZE = 50;
    static final int CACHEMONITORRUNTIMEACCESSTIME = 55;
    static final int CACHEMONITORRUNTIMEINSERTTIME = 60;
    static final int CACHEMONITORRUNTIMETIMECREATED = 65;
    static final int CACHEMONITORRUNTIMETIMESINCESTART = 70;
    /**
     * Table OID prefix of ten arcs. An instance OID is this prefix, then one column arc, then the
     * row instance, so any OID shorter than twelve arcs names no instance.
     */
    private static final int[] cacheMonitorRuntimeTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 107, 1};
    private static final int REMOVE_ENTRY = -1;
    /**
     * Last vector handed to setTableVector. It is compared by reference, so the model is reloaded
     * only when getRuntimeMBeansVector returns a different Vector object, not when the contents of
     * the same vector change.
     */
    private Vector preVector = null;

    /**
     * Starts with an empty model; rows only appear once a get or get-next loads the server's
     * vector.
     */
    public CacheMonitorRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        this.tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    /**
     * Returns the same array instance that getOidRep returns.
     */
    public static int[] getCacheMonitorRuntimeTableOidRep() {
        return cacheMonitorRuntimeTableOidRep;
    }

    public int[] getOidRep() {
        return cacheMonitorRuntimeTableOidRep;
    }

    /**
     * The fifteen column constants above, in ascending order; they must match the switch cases
     * below.
     */
    protected int[] getSubidList() {
        return new int[]{1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70};
    }

    /**
     * Finds the first readable value after the requested OID in the column given by parentNode's
     * sub-id and writes that value and its OID into var. It throws no-next-object when no row is
     * left.
     */
    protected void processGetNextRequest(SnmpVarBind var, AgentNode parentNode, VarBindRequestEvent varBindEvent) throws AgentSnmpException {
        utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetNextRequest ");
        this.agentName.setPropertyRegistrationListener(varBindEvent.getPropertyRegistrationListener());
        CacheMonitorRuntimeEntry entry = null;
        int[] oid = var.getObjectID().toValue();
        this.fireChangeEvent(this.createChangeEvent((byte)-95, parentNode.getSubId(), var, oid));
        utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
        // The vector refresh, the model swap and the row walk share one lock, so a concurrent
        // request cannot replace the model while this walk is running.
        synchronized(this) {
            ServerInfo serverInfo = super.setTableVectorForServer(varBindEvent);
            serverInfo.cacheMonitorRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.cacheMonitorRuntimeVector, 1073743872, "CacheMonitorRuntime", "weblogic.management.snmp.agent.CacheMonitorRuntimeEntry", "cacheMonitorRuntime");
            // A new vector object replaces the model's rows, and preVector is updated only after
            // that so the next request can compare against it.
            if(preVector != serverInfo.cacheMonitorRuntimeVector) {
                super.setTableVector(serverInfo.cacheMonitorRuntimeVector);
                preVector = serverInfo.cacheMonitorRuntimeVector;
            }
            
            // The server check comes after the refresh, so even a get-next for a down server gets
            // no-such-instance instead of moving to another object.
            if (!serverInfo.isServerUp()) {
            	utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
			}
            
            // An OID that stops at the table, entry or column (for example the prefix plus column
            // 15, eleven arcs) has no instance, so the walk starts at the first row.
            if (oid.length < cacheMonitorRuntimeTableOidRep.length + 2) {
                entry = (CacheMonitorRuntimeEntry)this.tModelComplete.getFirstEntry();
            } else {
                // The arcs after the prefix and the column arc form the row instance, and getNext
                // returns the row that follows it in the model.
                int[] instance = AgentUtil.getInstance(oid, cacheMonitorRuntimeTableOidRep.length + 1);
                entry = (CacheMonitorRuntimeEntry)this.tModelComplete.getNext(instance);
            }

            // Skip entries whose column value cannot be read and try the next row.
            while(entry != null) {
                utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetNextRequest : entry is not null");

                try {
                    // The column comes from parentNode's sub-id, not from the OID. On success the
                    // helper has already set the value and the OID of the row it found, so nothing
                    // else is needed.
                    this.processGetRequest(var, parentNode.getSubId(), varBindEvent, entry);
                    return;
                } catch (AgentSnmpException e) {
                    // A failing column read, such as a null value, moves on to the next row. If
                    // every remaining row fails, the loop ends with entry null.
                    entry = (CacheMonitorRuntimeEntry)this.tModelComplete.getNextEntry(entry);
                }
            }

            // Reaching this point means no row after the requested instance had a readable value,
            // which marks the end of the table for this column.
            if (entry == null) {
                utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                AgentUtil.throwNoNextObject();
            }

        }
    }

    /**
     * Reads column req from one row. String columns become SnmpString and integer columns become
     * SnmpInt. A null getter result or an unknown req throws no-such-instance, so var is left
     * unchanged. For req 65 the value is a string even though columns 55, 60 and 70 are integers.
     */
    protected void processGetRequest(SnmpVarBind var, int req, VarBindRequestEvent varBindEvent, CacheMonitorRuntimeEntry cacheMonitorRuntimeEntry) throws AgentSnmpException {
        SnmpVar retVar = null;
        utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetRequest : req = " + req);
        String str;
        Integer inval;
        switch(req) {
            // Column 1, the row index, is returned as a string, not a number.
            case 1:
                str = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeIndex();
                if (str == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpString(str);
                break;
            case 5:
                str = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeObjectName();
                if (str == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpString(str);
                break;
            case 10:
                str = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeType();
                if (str == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpString(str);
                break;
            case 15:
                str = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeName();
                if (str == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpString(str);
                break;
            case 20:
                str = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeParent();
                if (str == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpString(str);
                break;
            // Columns 25 to 60 and column 70 are Integer values that are unboxed into SnmpInt, so
            // the null check must run first.
            case 25:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeAccessCount();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            case 30:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeHitCount();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            case 35:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeCurrentTotalEntries();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            case 40:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeFlushesCount();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            case 45:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeInsertCount();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            case 50:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeCurrentSize();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            case 55:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeAccessTime();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            case 60:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeInsertTime();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            // Time created is the only time column read as a string.
            case 65:
                str = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeTimeCreated();
                if (str == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpString(str);
                break;
            case 70:
                inval = cacheMonitorRuntimeEntry.getCacheMonitorRuntimeTimeSinceStart();
                if (inval == null) {
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
                }

                retVar = new SnmpInt(inval);
                break;
            // Any sub-id outside the fifteen columns has no value.
            default:
                utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
        }

        // The reply OID is built from the entry's own instance OID, not the request's, which is
        // how get-next reports the row it actually answered with.
        var.setVariable(retVar);
        SnmpOID retoid = AgentUtil.getColumnarOid(cacheMonitorRuntimeTableOidRep, req, cacheMonitorRuntimeEntry.getInstanceOID());
        var.setObjectID(retoid);
    }

    /**
     * Exact get: the column comes from the OID arc right after the prefix and the row from the
     * arcs after it; a missing row, missing instance, down server or unreadable column throws
     * no-such-instance.
     */
    protected void processGetRequest(SnmpVarBind var, AgentNode parentNode, VarBindRequestEvent varBindEvent) throws AgentSnmpException {
        this.agentName.setPropertyRegistrationListener(varBindEvent.getPropertyRegistrationListener());
        CacheMonitorRuntimeEntry entry = null;
        int[] oid = var.getObjectID().toValue();
        SnmpVar indexVar = null;
        utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetRequest ");
        this.fireChangeEvent(this.createChangeEvent((byte)-96, parentNode.getSubId(), var, oid));
        utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
        synchronized(this) {
            ServerInfo serverInfo = super.setTableVectorForServer(varBindEvent);
            // Same refresh as in get-next, so a plain get also reloads the model when the server's
            // vector has been replaced.
            serverInfo.cacheMonitorRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.cacheMonitorRuntimeVector, ServerInfo.cacheMonitorRuntime, "CacheMonitorRuntime", "weblogic.management.snmp.agent.CacheMonitorRuntimeEntry", "cacheMonitorRuntime");
			
            if(preVector != serverInfo.cacheMonitorRuntimeVector) {
                super.setTableVector(serverInfo.cacheMonitorRuntimeVector);
                preVector = serverInfo.cacheMonitorRuntimeVector;
            }
            
			if (!serverInfo.isServerUp()) {
				utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
			}
            
            // Unlike get-next, an OID with no instance part cannot be answered here.
            if (oid.length < cacheMonitorRuntimeTableOidRep.length + 2) {
                AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
            }

            int[] instance = AgentUtil.getInstance(oid, cacheMonitorRuntimeTableOidRep.length + 1);
            entry = (CacheMonitorRuntimeEntry)this.tModelComplete.get(instance);
            // The column arc sits at index 10, the first position after the prefix.
            int req = oid[cacheMonitorRuntimeTableOidRep.length];
            // For an unknown instance, var is given SnmpInt(-1) before the exception is thrown.
            if (entry == null) {
                indexVar = new SnmpInt(-1);
                var.setVariable(indexVar);
                utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
            }

            this.processGetRequest(var, req, varBindEvent, entry);
            // Replaces the OID the helper set with one built from the requested instance.
            var.setObjectID(AgentUtil.getColumnarOid(cacheMonitorRuntimeTableOidRep, req, instance));
        }
    }

    /**
     * Handles set requests without taking the lock or refreshing the model. No column accepts a
     * value: the outcome is no-access for known columns, no-such-instance for unknown ones or
     * short OIDs, and bad-value when the instance cannot be resolved.
     */
    protected void processSetRequest(SnmpVarBind var, AgentNode parentNode, VarBindRequestEvent varBindEvent) throws AgentSnmpException {
        this.agentName.setPropertyRegistrationListener(varBindEvent.getPropertyRegistrationListener());
        CacheMonitorRuntimeEntry entry = null;
        int[] oid = var.getObjectID().toValue();
        SnmpVar indexVar = null;
        utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest ");
        this.fireChangeEvent(this.createChangeEvent((byte)-93, parentNode.getSubId(), var, oid));
        utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
        if (oid.length < cacheMonitorRuntimeTableOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
        }

        int[] instance = AgentUtil.getInstance(oid, cacheMonitorRuntimeTableOidRep.length + 1);
        entry = (CacheMonitorRuntimeEntry)this.tModelComplete.get(instance);
        // The value being set decides which branch runs; its type and value matter, not the
        // column.
        indexVar = var.getVariable();
        // Every column is read-only, so an integer value of -1 is refused like any other set.
        if (indexVar instanceof SnmpInt && ((Integer)indexVar.getVarObject()).intValue() == -1) {
            AgentUtil.throwNoAccess(varBindEvent.getVersion());
            if (entry != null) {
                this.remove(entry);
            }

        } else {
            SnmpVar[] tempVar = new SnmpVar[1];
            // A null result from resolveIndex means the instance could not be turned into an index
            // value, and this is reported as a bad value.
            tempVar[0] = resolveIndex(instance, new byte[]{4});
            if (tempVar[0] == null) {
                utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                AgentUtil.throwBadValue("Rowstatus");
            }

            if (entry == null) {
                entry = new CacheMonitorRuntimeEntry();
                entry.setAgentRef(this.agentName);
                entry.setInstanceOID(instance);
                this.tModelComplete.addRow(entry);
            }

            // The column is taken from parentNode's sub-id, as in get-next, not from the OID.
            int req = parentNode.getSubId();
            utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : req = " + req);
            // All fifteen listed columns refuse the write with no-access.
            switch(req) {
                case 1:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 5:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 10:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 15:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 20:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 25:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 30:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 35:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 40:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 45:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 50:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 55:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 60:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 65:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                case 70:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindEvent.getVersion());
                    break;
                default:
                    utils_2.debugPrintLow("CacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                    AgentUtil.throwNoSuchInstance(varBindEvent.getVersion());
            }

        }
    }

    /**
     * Deletes one row from the model. Any exception from deleteRow is ignored, so the caller gets
     * no signal if the row could not be deleted.
     */
    private void remove(CacheMonitorRuntimeEntry entry) {
        try {
            this.tModelComplete.deleteRow(entry);
        } catch (Exception e) {
        }

    }
}
