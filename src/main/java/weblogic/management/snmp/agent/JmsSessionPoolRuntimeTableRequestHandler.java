/*
 * Answers SNMP get, get-next and set requests for a read-only MIB table whose rows are JMS session
 * pool runtime entries. On both read paths, while holding the handler's lock, the code asks the
 * ServerInfo for the request's server to refresh its vector of session pool entries. It reloads
 * the table model only when that vector object changes, and refuses the request with
 * noSuchInstance when the server is down. Get resolves the instance from the OID suffix and looks
 * up that exact row. Get-next starts from the first row, or from the row after the given index,
 * and skips rows whose requested column has no value. Both paths use the four-argument
 * processGetRequest to turn an entry's getter result into an SNMP string or integer and write the
 * response OID, while set never writes a value and rejects every column.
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

/**
 * Handles the SNMP requests for the JMS session pool runtime table.
 * When the set request carries REMOVE_ENTRY, it is refused like any
 * other set, as every column is read-only.
 */
public final class JmsSessionPoolRuntimeTableRequestHandler
extends BaseTableRequestHandler {



    //
    // The sub-ids of the MIB objects
    // in the row
    //

    static final int JMSSESSIONPOOLRUNTIMEINDEX = 1;

    /**
     * Column sub-ids after the index go up in steps of five; both switches match the request's
     * column against these values, and any other number falls to the default case.
     */
    static final int JMSSESSIONPOOLRUNTIMEOBJECTNAME = 5;

    static final int JMSSESSIONPOOLRUNTIMETYPE = 10;

    static final int JMSSESSIONPOOLRUNTIMENAME = 15;

    static final int JMSSESSIONPOOLRUNTIMEPARENT = 20;

    static final int JMSSESSIONPOOLRUNTIMEJMSSERVER = 25;

    static final int JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERS = 30;

    static final int
        JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSCURRENTCOUNT = 35;

    static final int
        JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSHIGHCOUNT = 40;

    static final int
        JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSTOTALCOUNT = 45;





    //
    // OID of the table
    //

    private static final int[] jmsSessionPoolRuntimeTableOidRep =
    { 1, 3, 6, 1, 4, 1, 140, 625, 260, 1 };


    /**
     * Returns the shared array itself, not a copy, so a caller that writes into it changes the OID
     * that every handler instance uses.
     */
    public static int[] getJmsSessionPoolRuntimeTableOidRep() {
        return jmsSessionPoolRuntimeTableOidRep ;
    }


    /**
     * Returns the same array as the static getter; its length of ten fixes the positions used on
     * request OIDs, with the column at index 10 and the instance starting at index 11.
     */
    public final int[] getOidRep() {
        return jmsSessionPoolRuntimeTableOidRep ;
    }


    /**
     * Lists the ten column sub-ids in ascending order, building a fresh array on each call.
     */
    protected final int[] getSubidList() {
        return new int[] {
        JMSSESSIONPOOLRUNTIMEINDEX,
        JMSSESSIONPOOLRUNTIMEOBJECTNAME,
        JMSSESSIONPOOLRUNTIMETYPE,
        JMSSESSIONPOOLRUNTIMENAME,
        JMSSESSIONPOOLRUNTIMEPARENT,
        JMSSESSIONPOOLRUNTIMEJMSSERVER,
        JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERS,
        JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSCURRENTCOUNT,
        JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSHIGHCOUNT,
        JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSTOTALCOUNT,

        } ;
    }

    /**
    * The remove entry value to-be-set
    */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Holds the last entry vector passed to setTableVector. It is compared by reference, so the
     * table model is rebuilt only when ServerInfo returns a different Vector object; it is read
     * and written inside synchronized(this).
     */
    private Vector preVector = null;

    /**
     * The table model starts empty; rows appear in it only after a get or get-next has loaded the
     * server's vector.
     */
    public JmsSessionPoolRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName){
        super();
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }


    /**
     * Finds the first row after the requested instance that has a non-null value in the node's
     * column, and writes that value and its full OID into the varbind; if no such row exists it
     * throws noNextObject.
     */
    protected void processGetNextRequest(SnmpVarBind snmpvarbind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
    {
        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        int oid[] = snmpvarbind.getObjectID().toValue();
        fireChangeEvent(createChangeEvent((byte) -95,node.getSubId(),snmpvarbind,oid));
        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

        // The lock covers the refresh, the model swap and the row lookup, so two reads through
        // this handler do not interleave a model swap with a walk.
        synchronized(this) {
            ServerInfo si = super.setTableVectorForServer(event);

            // The returned vector is stored back into ServerInfo so that the next request passes
            // the same vector in again.
            si.jmsSessionPoolRuntimeVector = si.getRuntimeMBeansVector(si.jmsSessionPoolRuntimeVector,
                                                                    ServerInfo.jmsSessionPoolRuntime,
                                                                    "JMSSessionPoolRuntime",
                                                                    "weblogic.management.snmp.agent.JmsSessionPoolRuntimeEntry",
                                                                    "jmsSessionPoolRuntime");

            // Insert the vector into the tModel class JIT
            if(preVector!=si.jmsSessionPoolRuntimeVector)
            {
                // Reloads tModelComplete from the new vector; preVector is updated afterwards, so
                // a later request that gets the same vector skips the reload.
                setTableVector(si.jmsSessionPoolRuntimeVector);
                preVector = si.jmsSessionPoolRuntimeVector;
            }

            if(!si.isServerUp()) {
                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }

            JmsSessionPoolRuntimeEntry summ = null;
            int index[] = null;
            {

            // The table OID has 10 sub-ids, so an 11-sub-id OID such as the table OID plus column
            // 15 carries no instance and the walk starts at the first row. An OID of 12 or more
            // sub-ids takes the sub-ids from position 11 on as the index, and the walk starts at
            // the row after it.
            if (oid.length < (jmsSessionPoolRuntimeTableOidRep.length + 1 + 1)) {
                summ = (JmsSessionPoolRuntimeEntry)tModelComplete.getFirstEntry();

            } else {
                index = AgentUtil.getInstance(oid, (jmsSessionPoolRuntimeTableOidRep.length + 1));
                summ = (JmsSessionPoolRuntimeEntry)tModelComplete.getNext(index);
            }
            }

            while(true)
            {
                if (summ != null) {

                    {
                    try {
                    utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
                        // Fills the varbind from this row; it throws when the column's getter
                        // returns null or the column is unknown, and the catch below handles that.
                        processGetRequest(snmpvarbind, node.getSubId(), event, summ);
                    }
                    catch (AgentSnmpException se) {
                        // A row with no value in this column is skipped by moving to the following
                        // row and retrying, so a walk returns the next row that has a value; when
                        // getNextEntry returns null, the loop ends with noNextObject.
                        summ = (JmsSessionPoolRuntimeEntry) tModelComplete.getNextEntry(summ);
                        continue;
                    }
                    }
                    return;
                } else if (summ == null) {
                    utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                    AgentUtil.throwNoNextObject();
                }

                return;
            }

        }
    }

    /**
     * Maps the column sub-id to the entry's getter: String columns become SnmpString and Integer
     * columns become SnmpInt. A null from a getter, or an unknown sub-id, throws noSuchInstance.
     */
    protected void processGetRequest(SnmpVarBind snmpvarbind, int req, VarBindRequestEvent event, JmsSessionPoolRuntimeEntry summ)
    throws AgentSnmpException
    {

        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetRequest : req = "+req);
        switch(req)
        {





            case JMSSESSIONPOOLRUNTIMEINDEX:
                String tmpJmsSessionPoolRuntimeIndex = summ.getJmsSessionPoolRuntimeIndex();
                if(tmpJmsSessionPoolRuntimeIndex == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpString(tmpJmsSessionPoolRuntimeIndex));

                break;

            case JMSSESSIONPOOLRUNTIMEOBJECTNAME:
                String tmpJmsSessionPoolRuntimeObjectName = summ.getJmsSessionPoolRuntimeObjectName();
                if(tmpJmsSessionPoolRuntimeObjectName == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpString(tmpJmsSessionPoolRuntimeObjectName));

                break;

            case JMSSESSIONPOOLRUNTIMETYPE:
                String tmpJmsSessionPoolRuntimeType = summ.getJmsSessionPoolRuntimeType();
                if(tmpJmsSessionPoolRuntimeType == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpString(tmpJmsSessionPoolRuntimeType));

                break;

            case JMSSESSIONPOOLRUNTIMENAME:
                String tmpJmsSessionPoolRuntimeName = summ.getJmsSessionPoolRuntimeName();
                if(tmpJmsSessionPoolRuntimeName == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpString(tmpJmsSessionPoolRuntimeName));

                break;

            case JMSSESSIONPOOLRUNTIMEPARENT:
                String tmpJmsSessionPoolRuntimeParent = summ.getJmsSessionPoolRuntimeParent();
                if(tmpJmsSessionPoolRuntimeParent == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpString(tmpJmsSessionPoolRuntimeParent));

                break;

            case JMSSESSIONPOOLRUNTIMEJMSSERVER:
                String tmpJmsSessionPoolRuntimeJMSServer = summ.getJmsSessionPoolRuntimeJMSServer();
                if(tmpJmsSessionPoolRuntimeJMSServer == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpString(tmpJmsSessionPoolRuntimeJMSServer));

                break;

            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERS:
                String tmpJmsSessionPoolRuntimeConnectionConsumers = summ.getJmsSessionPoolRuntimeConnectionConsumers();
                if(tmpJmsSessionPoolRuntimeConnectionConsumers == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpString(tmpJmsSessionPoolRuntimeConnectionConsumers));

                break;

            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSCURRENTCOUNT:
                Integer tmpJmsSessionPoolRuntimeConnectionConsumersCurrentCount = summ.getJmsSessionPoolRuntimeConnectionConsumersCurrentCount();
                if(tmpJmsSessionPoolRuntimeConnectionConsumersCurrentCount == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpInt(tmpJmsSessionPoolRuntimeConnectionConsumersCurrentCount));

                break;

            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSHIGHCOUNT:
                Integer tmpJmsSessionPoolRuntimeConnectionConsumersHighCount = summ.getJmsSessionPoolRuntimeConnectionConsumersHighCount();
                if(tmpJmsSessionPoolRuntimeConnectionConsumersHighCount == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpInt(tmpJmsSessionPoolRuntimeConnectionConsumersHighCount));

                break;

            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSTOTALCOUNT:
                Integer tmpJmsSessionPoolRuntimeConnectionConsumersTotalCount = summ.getJmsSessionPoolRuntimeConnectionConsumersTotalCount();
                if(tmpJmsSessionPoolRuntimeConnectionConsumersTotalCount == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                snmpvarbind.setVariable(new SnmpInt(tmpJmsSessionPoolRuntimeConnectionConsumersTotalCount));

                break;

         default:
                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(event.getVersion());
                break;

        }
        // Builds the response OID as table OID, then column, then the row's own instance OID, so a
        // get-next reply names the row actually returned rather than the one requested.
        snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jmsSessionPoolRuntimeTableOidRep, req, summ.getInstanceOID()));
    }



    /**
     * Performs an exact lookup: the column comes from the sub-id right after the table OID and the
     * index from the sub-ids after that. A missing row or a missing column value throws
     * noSuchInstance.
     */
    protected void processGetRequest(SnmpVarBind snmpvarbind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        int oid[] = snmpvarbind.getObjectID().toValue();

        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte) -96,node.getSubId(),snmpvarbind,oid));
        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));

        synchronized(this) {
            ServerInfo si = super.setTableVectorForServer(event);

            si.jmsSessionPoolRuntimeVector = si.getRuntimeMBeansVector(si.jmsSessionPoolRuntimeVector,
                                                                    ServerInfo.jmsSessionPoolRuntime,
                                                                    "JMSSessionPoolRuntime",
                                                                    "weblogic.management.snmp.agent.JmsSessionPoolRuntimeEntry",
                                                                    "jmsSessionPoolRuntime");

            // Insert the vector into the tModel class JIT
            if(preVector!=si.jmsSessionPoolRuntimeVector)
            {
                setTableVector(si.jmsSessionPoolRuntimeVector);
                preVector = si.jmsSessionPoolRuntimeVector;
            }

            if(!si.isServerUp()) {
                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }

            // Fewer than 12 sub-ids means the OID has no instance part, for example the table OID
            // plus a column alone, so there is no row to read.
            if (oid.length < (jmsSessionPoolRuntimeTableOidRep.length + 1 + 1)) {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            int index[] = AgentUtil.getInstance(oid, (jmsSessionPoolRuntimeTableOidRep.length + 1));
            JmsSessionPoolRuntimeEntry summ = (JmsSessionPoolRuntimeEntry)tModelComplete.get(index);

            // Position 10 holds the sub-id right after the 10-element table OID, which is the
            // column; for example ...260.1.45.x gives req 45, the total-count column.
            int req = oid[jmsSessionPoolRuntimeTableOidRep.length];
            if (summ == null)
            {

                snmpvarbind.setVariable(new SnmpInt(REMOVE_ENTRY));
                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            processGetRequest(snmpvarbind, req, event, summ);
            // Replaces the OID the helper built from summ.getInstanceOID() with one built from the
            // requested index, so the reply echoes the OID as it was asked.
            snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jmsSessionPoolRuntimeTableOidRep, req, index));

        }
    }


    /**
     * Checks the index and then rejects every column: known columns throw noAccess and any other
     * sub-id throws noSuchInstance. Unlike the read paths, it does not refresh the model, check
     * the server state or take the lock.
     */
    protected void processSetRequest(SnmpVarBind snmpvarbind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        int oid[] = snmpvarbind.getObjectID().toValue();
        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte) -93,node.getSubId(),snmpvarbind,oid));
        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
        if (oid.length < (jmsSessionPoolRuntimeTableOidRep.length + 1 + 1)) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        int index[] = AgentUtil.getInstance(oid, (jmsSessionPoolRuntimeTableOidRep.length + 1));
        // The model is not refreshed on this path, so this lookup reflects the table as the last
        // get or get-next loaded it.
        JmsSessionPoolRuntimeEntry summ = (JmsSessionPoolRuntimeEntry)tModelComplete.get(index);

        SnmpVar actualVar = snmpvarbind.getVariable();

        // A set whose value is an SnmpInt equal to -1 is treated as a row-removal request and is
        // handled before the index is validated.
        if(actualVar instanceof SnmpInt && ((Integer) actualVar.getVarObject()).intValue() == REMOVE_ENTRY) {
            AgentUtil.throwNoAccess(event.getVersion());

            // remove it if we can find it...
            if(summ != null) {

                remove(summ);
              }
              return;

        }



        // the index is resolved as a single octet string
        byte index_2[] = new byte[1];
        index_2[0] = 4;
        // A null result means the instance sub-ids do not form one valid octet-string index, which
        // is reported as badValue.
        if(AgentUtil.resolveIndex(index,index_2) == null) {
            utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }

        // none of the columns of this table can be set
        int req= node.getSubId();
        utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : req = "+req);
        switch(req) {



            case JMSSESSIONPOOLRUNTIMEINDEX:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMEOBJECTNAME:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMETYPE:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMENAME:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMEPARENT:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMEJMSSERVER:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERS:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSCURRENTCOUNT:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSHIGHCOUNT:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


            case JMSSESSIONPOOLRUNTIMECONNECTIONCONSUMERSTOTALCOUNT:

                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;


        // Sub-ids outside the ten columns are reported as noSuchInstance rather than noAccess.
        default:
                utils_2.debugPrintLow("JmsSessionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(event.getVersion());
                break;

        }

    }



    /**
    * Removes the entry from the table model, ignoring any
    * failure to do so.
    */
    private void remove(JmsSessionPoolRuntimeEntry con) {

        // Any exception from deleteRow is swallowed, so removing a row does not pass an error back
        // to the caller.
        try
        {

            tModelComplete.deleteRow(con);

        }
        catch (Exception ex)
        {
            // continue.
        }

    }



}
