/*
 * Serves SNMP GET, GET-NEXT and SET requests for a table of JMS connection factory rows, each a
 * JmsConnectionFactoryEntry kept in the AgentTableModel tModelComplete and keyed by an instance
 * OID. A request OID is read as the ten-subid table prefix, then a column subid at index 10, then
 * the instance from position 11 on. Each handler first installs the event's property registration
 * listener on agentName and fires a change event. GET and GET-NEXT then call
 * ServerInfo.setConfigMBeansVector with this handler before reading the model, and both end in the
 * four-argument processGetRequest, which maps a column to an entry getter and rewrites the varbind
 * OID to the row answered. SET checks for the -1 removal value, may add a new row for an unknown
 * instance, and answers every listed column with no access.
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
 * Table handler whose tModelComplete and agentName fields are inherited from
 * BaseTableRequestHandler and set by the constructor below.
 */
public final class JmsConnectionFactoryTableRequestHandler extends BaseTableRequestHandler {
    /**
     * Column sub-identifiers of the table: 1 for the index, then 5 to 75 in steps of five; these
     * are the values read from the request OID or AgentNode sub-id and used as case labels in both
     * the get and set switches.
     */
    static final int JMSCONNECTIONFACTORYINDEX = 1;
    static final int JMSCONNECTIONFACTORYOBJECTNAME = 5;
    static final int JMSCONNECTIONFACTORYTYPE = 10;
    static final int JMSCONNECTIONFACTORYNAME = 15;
    static final int JMSCONNECTIONFACTORYPARENT = 20;
    static final int JMSCONNECTIONFACTORYJNDINAME = 25;
    static final int JMSCONNECTIONFACTORYCLIENTID = 30;
    static final int JMSCONNECTIONFACTORYDEFAULTPRIORITY = 35;
    static final int JMSCONNECTIONFACTORYDEFAULTTIMETOLIVE = 40;
    static final int JMSCONNECTIONFACTORYDEFAULTDELIVERYMODE = 45;
    static final int JMSCONNECTIONFACTORYTRANSACTIONTIMEOUT = 50;
    static final int JMSCONNECTIONFACTORYUSERTRANSACTIONSENABLED = 55;
    static final int JMSCONNECTIONFACTORYALLOWCLOSEINONMESSAGE = 60;
    static final int JMSCONNECTIONFACTORYMESSAGESMAXIMUM = 65;
    static final int JMSCONNECTIONFACTORYOVERRUNPOLICY = 70;
    static final int JMSCONNECTIONFACTORYTARGETS = 75;
    /**
     * Table OID prefix; its length of 10 fixes every offset below: the column subid sits at
     * oid[10] and the instance starts at position 11, so a request OID shorter than 12 carries no
     * instance.
     */
    private static final int[] jmsConnectionFactoryTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 610, 1};
    /**
     * Value that, sent as an SnmpInt in a SET, selects the row-removal branch instead of a column
     * write.
     */
    private static final int REMOVE_ENTRY = -1;


    /**
     * Gives each handler its own empty table model and keeps the agent reference that new entries
     * and each request's registration listener are attached to.
     */
    public JmsConnectionFactoryTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    /**
     * Static accessor usable without an instance; it returns the shared array itself, so a caller
     * that modifies it changes the prefix for every handler.
     */
    public static int[] getJmsConnectionFactoryTableOidRep() {
        return jmsConnectionFactoryTableOidRep;
    }


    /**
     * Instance form of the accessor, returning the same shared prefix array.
     */
    public int[] getOidRep() {
        return jmsConnectionFactoryTableOidRep;
    }


    /**
     * Returns the sixteen column subids in ascending order, one for each case label in the request
     * switches; a fresh array is built on every call.
     */
    protected int[] getSubidList() {
        int subidList[] = {
            JMSCONNECTIONFACTORYINDEX,
            JMSCONNECTIONFACTORYOBJECTNAME,
            JMSCONNECTIONFACTORYTYPE,
            JMSCONNECTIONFACTORYNAME,
            JMSCONNECTIONFACTORYPARENT,
            JMSCONNECTIONFACTORYJNDINAME,
            JMSCONNECTIONFACTORYCLIENTID,
            JMSCONNECTIONFACTORYDEFAULTPRIORITY,
            JMSCONNECTIONFACTORYDEFAULTTIMETOLIVE,
            JMSCONNECTIONFACTORYDEFAULTDELIVERYMODE,
            JMSCONNECTIONFACTORYTRANSACTIONTIMEOUT,
            JMSCONNECTIONFACTORYUSERTRANSACTIONSENABLED,
            JMSCONNECTIONFACTORYALLOWCLOSEINONMESSAGE,
            JMSCONNECTIONFACTORYMESSAGESMAXIMUM,
            JMSCONNECTIONFACTORYOVERRUNPOLICY,
            JMSCONNECTIONFACTORYTARGETS,
        };
        return subidList;
    }


    /**
     * Finds the first row after the requested instance whose value in the requested column is
     * non-null and answers with that value and its OID. The column comes from
     * reqMOStruct.getSubId(), not from the OID. A row whose getter returns null makes the inner
     * get throw, and the loop then moves on with getNextEntry, so such rows are skipped rather
     * than ending the walk.
     */
    protected void processGetNextRequest(SnmpVarBind reqVar,
                                         AgentNode reqMOStruct,
                                         VarBindRequestEvent reqEvent)
                                            throws AgentSnmpException {
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetNextRequest ");
        // The listener carried by this event is installed on the agent before anything else runs
        // for the request.
        agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
        int oid[] = reqVar.getObjectID().toValue();
        // -95 is the SNMP GET-NEXT request PDU type
        fireChangeEvent(createChangeEvent((byte) -95, reqMOStruct.getSubId(), reqVar, oid));
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetNextRequest : oid = "+ utils_2.intArrayToString(oid));
        // Runs before the model is read, so the lookups below see tModelComplete only after
        // ServerInfo has been given this handler, the jmsConnectionFactory source and the entry
        // class name.
        ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsConnectionFactory,
                                         "JMSConnectionFactory",
                                         "weblogic.management.snmp.agent.JmsConnectionFactoryEntry",
                                         "jmsConnectionFactory");
        JmsConnectionFactoryEntry firstEntry= null;
        // An OID with no instance part, such as the prefix plus a column (length 11, below 12),
        // starts the walk at the first row; otherwise the instance from position 11 on goes to
        // getNext to reach the row after it.
        if (oid.length < jmsConnectionFactoryTableOidRep.length+2) {
            firstEntry = (JmsConnectionFactoryEntry)tModelComplete.getFirstEntry();
        } else {
            int instance [] = AgentUtil.getInstance(oid, jmsConnectionFactoryTableOidRep.length+1);
            firstEntry = (JmsConnectionFactoryEntry)tModelComplete.getNext(instance);
        }
        // Each pass tries one row; a successful get returns at once, leaving reqVar holding the
        // value and that row's columnar OID.
        while (firstEntry != null) {
            utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetNextRequest : entry is not null");
            try {
                processGetRequest(reqVar, reqMOStruct.getSubId(), reqEvent, firstEntry);
                return;
            } catch (AgentSnmpException e) {
                firstEntry = (JmsConnectionFactoryEntry)tModelComplete.getNextEntry(
                    firstEntry
                    );
            }
        }
        // Reached once no row remains: an empty table, an instance past the last row, or every
        // later row null in this column.
        if (firstEntry == null) {
            utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
    }
    /**
     * Fills reqVar with one column of the given entry, chosen by req. String columns become
     * SnmpString and Integer columns SnmpInt; a null getter result throws no-such-instance for the
     * request's SNMP version, which the GET-NEXT loop catches to skip the row, and an unknown req
     * throws the same way. On success the OID becomes prefix, req and the entry's instance OID,
     * e.g. prefix.15.<instance> for the name column, which is what moves a GET-NEXT answer onto
     * the row found.
     */
    protected void processGetRequest(SnmpVarBind reqVar,
                                     int req,
                                     VarBindRequestEvent reqEvent,
                                     JmsConnectionFactoryEntry firstEntry) throws AgentSnmpException {
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetRequest : req = " + req);
        switch(req) {
            case JMSCONNECTIONFACTORYINDEX :
                String colValJmsConnectionFactoryIndex = firstEntry.getJmsConnectionFactoryIndex();
                if (colValJmsConnectionFactoryIndex == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryIndex));
                break;
            case JMSCONNECTIONFACTORYOBJECTNAME :
                String colValJmsConnectionFactoryObjectName = firstEntry.getJmsConnectionFactoryObjectName();
                if (colValJmsConnectionFactoryObjectName == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryObjectName));
                break;
            case JMSCONNECTIONFACTORYTYPE :
                String colValJmsConnectionFactoryType = firstEntry.getJmsConnectionFactoryType();
                if (colValJmsConnectionFactoryType == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryType));
                break;
            case JMSCONNECTIONFACTORYNAME :
                String colValJmsConnectionFactoryName = firstEntry.getJmsConnectionFactoryName();
                if (colValJmsConnectionFactoryName == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryName));
                break;
            case JMSCONNECTIONFACTORYPARENT :
                String colValJmsConnectionFactoryParent = firstEntry.getJmsConnectionFactoryParent();
                if (colValJmsConnectionFactoryParent == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryParent));
                break;
            case JMSCONNECTIONFACTORYJNDINAME :
                String colValJmsConnectionFactoryJNDIName = firstEntry.getJmsConnectionFactoryJNDIName();
                if (colValJmsConnectionFactoryJNDIName == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryJNDIName));
                break;
            case JMSCONNECTIONFACTORYCLIENTID :
                String colValJmsConnectionFactoryClientId = firstEntry.getJmsConnectionFactoryClientId();
                if (colValJmsConnectionFactoryClientId == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryClientId));
                break;
            case JMSCONNECTIONFACTORYDEFAULTPRIORITY :
                // Integer columns are unboxed into SnmpInt only after the null check.
                Integer colValJmsConnectionFactoryDefaultPriority = firstEntry.getJmsConnectionFactoryDefaultPriority();
                if (colValJmsConnectionFactoryDefaultPriority == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpInt(colValJmsConnectionFactoryDefaultPriority));
                break;
            case JMSCONNECTIONFACTORYDEFAULTTIMETOLIVE :
                Integer colValJmsConnectionFactoryDefaultTimeToLive = firstEntry.getJmsConnectionFactoryDefaultTimeToLive();
                if (colValJmsConnectionFactoryDefaultTimeToLive == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpInt(colValJmsConnectionFactoryDefaultTimeToLive));
                break;
            case JMSCONNECTIONFACTORYDEFAULTDELIVERYMODE :
                String colValJmsConnectionFactoryDefaultDeliveryMode = firstEntry.getJmsConnectionFactoryDefaultDeliveryMode();
                if (colValJmsConnectionFactoryDefaultDeliveryMode == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryDefaultDeliveryMode));
                break;
            case JMSCONNECTIONFACTORYTRANSACTIONTIMEOUT :
                Integer colValJmsConnectionFactoryTransactionTimeout = firstEntry.getJmsConnectionFactoryTransactionTimeout();
                if (colValJmsConnectionFactoryTransactionTimeout == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpInt(colValJmsConnectionFactoryTransactionTimeout));
                break;
            case JMSCONNECTIONFACTORYUSERTRANSACTIONSENABLED :
                Integer colValJmsConnectionFactoryUserTransactionsEnabled = firstEntry.getJmsConnectionFactoryUserTransactionsEnabled();
                if (colValJmsConnectionFactoryUserTransactionsEnabled == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpInt(colValJmsConnectionFactoryUserTransactionsEnabled));
                break;
            case JMSCONNECTIONFACTORYALLOWCLOSEINONMESSAGE :
                Integer colValJmsConnectionFactoryAllowCloseInOnMessage = firstEntry.getJmsConnectionFactoryAllowCloseInOnMessage();
                if (colValJmsConnectionFactoryAllowCloseInOnMessage == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpInt(colValJmsConnectionFactoryAllowCloseInOnMessage));
                break;
            case JMSCONNECTIONFACTORYMESSAGESMAXIMUM :
                Integer colValJmsConnectionFactoryMessagesMaximum = firstEntry.getJmsConnectionFactoryMessagesMaximum();
                if (colValJmsConnectionFactoryMessagesMaximum == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpInt(colValJmsConnectionFactoryMessagesMaximum));
                break;
            case JMSCONNECTIONFACTORYOVERRUNPOLICY :
                String colValJmsConnectionFactoryOverrunPolicy = firstEntry.getJmsConnectionFactoryOverrunPolicy();
                if (colValJmsConnectionFactoryOverrunPolicy == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryOverrunPolicy));
                break;
            case JMSCONNECTIONFACTORYTARGETS :
                String colValJmsConnectionFactoryTargets = firstEntry.getJmsConnectionFactoryTargets();
                if (colValJmsConnectionFactoryTargets == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                reqVar.setVariable(new SnmpString(colValJmsConnectionFactoryTargets));
                break;
            // A column subid outside the sixteen constants has no value in any row.
            default :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        }
        // Uses the entry's stored instance OID rather than the request's, so a GET-NEXT answer
        // names the row actually read.
        reqVar.setObjectID(AgentUtil.getColumnarOid(jmsConnectionFactoryTableOidRep,req,firstEntry.getInstanceOID()));
    }

    /**
     * Exact GET: the column comes from oid[10] of the request OID and the row from the instance at
     * position 11 onward, looked up with get rather than getNext, so no neighbouring row is tried.
     */
    protected void processGetRequest(SnmpVarBind reqVar,
                                     AgentNode reqMOStruct,
                                     VarBindRequestEvent reqEvent) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
        int oid[] = reqVar.getObjectID().toValue();
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetRequest ");
        // -96 is the SNMP GET request PDU type
        fireChangeEvent(createChangeEvent((byte) -96, reqMOStruct.getSubId(), reqVar, oid));
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetRequest : oid = "+ utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsConnectionFactory,
                                         "JMSConnectionFactory",
                                         "weblogic.management.snmp.agent.JmsConnectionFactoryEntry",
                                         "jmsConnectionFactory");
        // Fewer than 12 subids means the OID names the table or a column but no row, which an
        // exact GET cannot answer.
        if (oid.length < jmsConnectionFactoryTableOidRep.length+2) {
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        }
        int instance [] = AgentUtil.getInstance(oid, jmsConnectionFactoryTableOidRep.length+1);
        JmsConnectionFactoryEntry firstEntry = (JmsConnectionFactoryEntry)tModelComplete.get(instance);
        // Column subid read from the position right after the ten-subid prefix.
        int req = oid[jmsConnectionFactoryTableOidRep.length];
        // When no row matches, the varbind is given -1 before no-such-instance is thrown.
        if (firstEntry == null) {
            reqVar.setVariable(new SnmpInt(-1));
            utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        }
        processGetRequest(reqVar, req, reqEvent, firstEntry);
        // Sets the OID again, this time from the request's own instance array, after the helper
        // set it from the entry's instance OID.
        reqVar.setObjectID(AgentUtil.getColumnarOid(jmsConnectionFactoryTableOidRep,req,instance));
    }
    /**
     * Handles SET for the row named by the instance after the column subid. An SnmpInt of -1 goes
     * to the removal branch. Otherwise the instance must resolve as an index, a missing row is
     * created and added with this agent and instance, and the column named by
     * reqMOStruct.getSubId() is then checked: each defined column answers no access and any other
     * subid answers no such instance.
     */
    protected void processSetRequest(SnmpVarBind reqVar,
                                     AgentNode reqMOStruct,
                                     VarBindRequestEvent reqEvent) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
        int oid[] = reqVar.getObjectID().toValue();
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest ");
        // -93 is the SNMP SET request PDU type
        fireChangeEvent(createChangeEvent((byte) -93, reqMOStruct.getSubId(), reqVar, oid));
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : oid = "+ utils_2.intArrayToString(oid));
        // Same instance-length rule as GET: at least 12 subids are needed to name a row.
        if (oid.length < jmsConnectionFactoryTableOidRep.length+2) {
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        }
        int instance [] = AgentUtil.getInstance(oid, jmsConnectionFactoryTableOidRep.length+1);
        JmsConnectionFactoryEntry firstEntry = (JmsConnectionFactoryEntry)tModelComplete.get(instance);
        // The value being written decides between removal and a column write.
        SnmpVar reqOrigAtt = reqVar.getVariable();
        // The instanceof test guards the cast to Integer, so non-integer values such as strings
        // never enter this branch.
        if ((reqOrigAtt instanceof SnmpInt)
            && (((Integer) reqOrigAtt.getVarObject()).intValue() == REMOVE_ENTRY)) {
            AgentUtil.throwNoAccess(reqEvent.getVersion());
            if (firstEntry != null) {
                remove(firstEntry);
            }
            return;
        }

        SnmpVar indexVar;
        // The instance goes to the inherited resolveIndex with a one-element type array; a null
        // result is reported as a bad value for Rowstatus.
        indexVar = resolveIndex(instance, new byte[]{4});
        if (indexVar == null) {
            utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // A row is created for an unknown instance before the column switch, carrying the agent
        // reference and the instance OID that later get and getNext lookups use as its key.
        if (firstEntry == null) {
            JmsConnectionFactoryEntry temp = new JmsConnectionFactoryEntry();
            temp.setAgentRef(agentName);
            temp.setInstanceOID(instance);
            tModelComplete.addRow(temp);
        }
        // Column taken from the AgentNode sub-id, as in GET-NEXT, not from oid[10].
        int req = reqMOStruct.getSubId();
        utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : req = " + req);
        // No case writes a value; each defined column throws no access for the request's SNMP
        // version.
        switch(req) {
            case JMSCONNECTIONFACTORYINDEX :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYOBJECTNAME :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYTYPE :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYNAME :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYPARENT :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYJNDINAME :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYCLIENTID :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYDEFAULTPRIORITY :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYDEFAULTTIMETOLIVE :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYDEFAULTDELIVERYMODE :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYTRANSACTIONTIMEOUT :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYUSERTRANSACTIONSENABLED :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYALLOWCLOSEINONMESSAGE :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYMESSAGESMAXIMUM :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYOVERRUNPOLICY :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            case JMSCONNECTIONFACTORYTARGETS :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(reqEvent.getVersion());
                break;
            // Subids other than the sixteen columns are treated as a missing instance.
            default :
                utils_2.debugPrintLow("JmsConnectionFactoryTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
        }
    }
    /**
     * Deletes the row from tModelComplete; any exception from deleteRow is caught and discarded,
     * so the caller returns normally either way.
     */
    private void remove(JmsConnectionFactoryEntry row) {
        try {
            tModelComplete.deleteRow(row);
        } catch (Exception e) {}
        }
 }
