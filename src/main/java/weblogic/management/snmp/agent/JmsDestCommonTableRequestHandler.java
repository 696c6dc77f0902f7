/*
 * Answers SNMP get, get-next and set requests for a table of JMS destination attributes held in
 * the AgentTableModel `tModelComplete`. Each of the three request handlers first registers the
 * event's property listener on `agentName` and fires a change event. It then finds the row from
 * the instance part of the OID. The two get paths call `ServerInfo.setConfigMBeansVector` before
 * reading the table and pass the row to the column-switch `processGetRequest`, which turns the
 * entry's value into an SnmpString or SnmpInt. The set path can add a row for a new instance, but
 * it refuses a write to any listed column with noAccess.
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
 * Get-next skips forward past rows whose requested column is null, so a walk only returns rows
 * that have a value in that column.
 */
public final class JmsDestCommonTableRequestHandler extends BaseTableRequestHandler
{

    /**
     * Column sub-identifiers as they appear in a columnar OID right after the table prefix. They
     * are not contiguous: a sub-id that is not listed, such as 60, reaches the `default` branches
     * and gets noSuchInstance.
     */
    static final int JMSDESTCOMMONINDEX = 1;
    static final int JMSDESTCOMMONOBJECTNAME = 5;
    static final int JMSDESTCOMMONTYPE = 10;
    static final int JMSDESTCOMMONNAME = 15;
    static final int JMSDESTCOMMONPARENT = 20;
    static final int JMSDESTCOMMONBYTESMAXIMUM = 25;
    static final int JMSDESTCOMMONBYTESTHRESHOLDHIGH = 30;
    static final int JMSDESTCOMMONBYTESTHRESHOLDLOW = 35;
    static final int JMSDESTCOMMONDELIVERYMODEOVERRIDE = 40;
    static final int JMSDESTCOMMONMESSAGESMAXIMUM = 45;
    static final int JMSDESTCOMMONMESSAGESTHRESHOLDHIGH = 50;
    static final int JMSDESTCOMMONMESSAGESTHRESHOLDLOW = 55;
    static final int JMSDESTCOMMONPRIORITYOVERRIDE = 65;
    static final int JMSDESTCOMMONREDELIVERYDELAYOVERRIDE = 70;
    static final int JMSDESTCOMMONREDELIVERYLIMIT = 75;
    static final int JMSDESTCOMMONTIMETODELIVEROVERRIDE = 80;
    static final int JMSDESTCOMMONTIMETOLIVEOVERRIDE = 85;
    /**
     * Table OID prefix of 10 sub-ids. A columnar OID is this prefix, then one column sub-id, then
     * the instance, so the column sits at index 10 and the instance starts at index 11, and a full
     * OID has at least 12 sub-ids.
     */
    private static final int[] jmsDestCommonTableOidRep = {1,3,6,1,4,1,140,625,612,1};
    /**
     * Marker value written into the binding when a get finds no row; `processSetRequest`
     * recognises it and returns without touching the table.
     */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Starts with an empty table model. Entries are looked up in it by their instance OID, and
     * `processSetRequest` can add rows to it.
     */
    public JmsDestCommonTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        tModelComplete=new AgentTableModel();
        this.agentName=agentName;
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the prefix
     * used by every handler.
     */
    public static int[] getJmsDestCommonTableOidRep() {
        return jmsDestCommonTableOidRep;
    }
    public int[] getOidRep() {
        return jmsDestCommonTableOidRep;
    }

    /**
     * Same 17 sub-ids as the column constants, in ascending order. A new array is built on each
     * call, so callers may modify the result.
     */
    protected int[] getSubidList() {
        final int subid[]={1,5,10,15,20,25,30,35,40,45,50,55,65,70,75,80,85};
        return subid;
    }
    // GetNext Request
    protected void processGetNextRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent event)
       throws AgentSnmpException {
        // Get-next: finds the first row after the requested instance that has a value in the
        // column given by `node.getSubId()`. It answers with that row's value and OID, or throws
        // noNextObject when no such row remains.
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetNextRequest ");

        // Done before any lookup, so the agent's property listener matches this request's event.
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

        JmsDestCommonEntry entry = null;
        int []oid = var.getObjectID().toValue();

    // Each handler passes its own tag byte (-95 here, -96 for get, -93 for set), together with the
    // column, the binding and the raw OID.
    fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), var, oid));

        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

    // Called on every get-next before the table is read, so any change it makes to the model is
    // visible to the lookup below.
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestCommon, "JmsDestCommon",
                     "weblogic.management.snmp.agent.JmsDestCommon",
                     "jmsDestCommon");

        // An OID with fewer than 12 sub-ids carries no instance. Examples are the bare table
        // prefix (10) or prefix plus column (11), and either one starts the walk at the first row.
        // Otherwise the row after the given instance is taken, even if that instance itself is
        // absent.
        if (oid.length < jmsDestCommonTableOidRep.length + 2) {
            entry = (JmsDestCommonEntry) tModelComplete.getFirstEntry();
        } else {
            int[] instance = AgentUtil.getInstance(oid, jmsDestCommonTableOidRep.length + 1);
            entry = (JmsDestCommonEntry)tModelComplete.getNext(instance);
        }
        // A null column value makes `processGetRequest` throw noSuchInstance, and that is caught
        // here to move on. For example, if row A has no name and row B does, a get-next on the
        // name column starting before A answers with B.
        while (entry != null) {
            utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetNextRequest : entry is not null");
            try {
            processGetRequest(var,node.getSubId(),event,entry);
            return;
            } catch (AgentSnmpException exp) {
                entry = (JmsDestCommonEntry) tModelComplete.getNextEntry(entry);
            }
        }
    // The loop only exits without returning once `getNextEntry` gives null, so this check holds
    // whenever it is reached.
    if (entry == null) {
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
        AgentUtil.throwNoNextObject();
        }
    }

    // Fills the variable binding with the value of the given column of an entry
    protected void processGetRequest(SnmpVarBind var,int subId,VarBindRequestEvent event,JmsDestCommonEntry entry)
       throws AgentSnmpException {
        SnmpVar varEntry = null; // Variable for the entry

        // Column switch: `subId` selects one getter on the entry. The String columns (index,
        // object name, type, name, parent, delivery-mode override, time-to-deliver override)
        // become SnmpString, and the Integer columns become SnmpInt. A null value throws
        // noSuchInstance instead of setting anything.
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetRequest : req = "+subId);
        switch(subId) {
            case JMSDESTCOMMONINDEX:
                String jmsDestCommonIndex=entry.getJmsDestCommonIndex();
                // Relies on this call throwing, so `new SnmpString(null)` is never built. The same
                // pattern guards each case below and is what lets get-next skip empty cells.
                if (jmsDestCommonIndex == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpString(jmsDestCommonIndex);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONOBJECTNAME:
                String jmsDestCommonObjectName=entry.getJmsDestCommonObjectName();
                if (jmsDestCommonObjectName == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpString(jmsDestCommonObjectName);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONTYPE:
                String jmsDestCommonType=entry.getJmsDestCommonType();
                if (jmsDestCommonType == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpString(jmsDestCommonType);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONNAME:
                String jmsDestCommonName=entry.getJmsDestCommonName();
                if (jmsDestCommonName == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpString(jmsDestCommonName);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONPARENT:
                String jmsDestCommonParent=entry.getJmsDestCommonParent();
                if (jmsDestCommonParent == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpString(jmsDestCommonParent);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONBYTESMAXIMUM:
                Integer jmsDestCommonBytesMaximum=entry.getJmsDestCommonBytesMaximum();
                if (jmsDestCommonBytesMaximum == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                // The Integer is unboxed for SnmpInt here; the null check above keeps that from
                // failing.
                varEntry= new SnmpInt(jmsDestCommonBytesMaximum);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONBYTESTHRESHOLDHIGH:
                Integer jmsDestCommonBytesThresholdHigh=entry.getJmsDestCommonBytesThresholdHigh();
                if (jmsDestCommonBytesThresholdHigh == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonBytesThresholdHigh);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONBYTESTHRESHOLDLOW:
                Integer jmsDestCommonBytesThresholdLow=entry.getJmsDestCommonBytesThresholdLow();
                if (jmsDestCommonBytesThresholdLow == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonBytesThresholdLow);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONDELIVERYMODEOVERRIDE:
                String jmsDestCommonDeliveryModeOverride=entry.getJmsDestCommonDeliveryModeOverride();
                if (jmsDestCommonDeliveryModeOverride == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpString(jmsDestCommonDeliveryModeOverride);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONMESSAGESMAXIMUM:
                Integer jmsDestCommonMessagesMaximum=entry.getJmsDestCommonMessagesMaximum();
                if (jmsDestCommonMessagesMaximum == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonMessagesMaximum);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONMESSAGESTHRESHOLDHIGH:
                Integer jmsDestCommonMessagesThresholdHigh=entry.getJmsDestCommonMessagesThresholdHigh();
                if (jmsDestCommonMessagesThresholdHigh == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonMessagesThresholdHigh);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONMESSAGESTHRESHOLDLOW:
                Integer jmsDestCommonMessagesThresholdLow=entry.getJmsDestCommonMessagesThresholdLow();
                if (jmsDestCommonMessagesThresholdLow == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonMessagesThresholdLow);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONPRIORITYOVERRIDE:
                Integer jmsDestCommonPriorityOverride=entry.getJmsDestCommonPriorityOverride();
                if (jmsDestCommonPriorityOverride == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonPriorityOverride);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONREDELIVERYDELAYOVERRIDE:
                Integer jmsDestCommonRedeliveryDelayOverride=entry.getJmsDestCommonRedeliveryDelayOverride();
                if (jmsDestCommonRedeliveryDelayOverride == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonRedeliveryDelayOverride);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONREDELIVERYLIMIT:
                Integer jmsDestCommonRedeliveryLimit=entry.getJmsDestCommonRedeliveryLimit();
                if (jmsDestCommonRedeliveryLimit == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonRedeliveryLimit);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONTIMETODELIVEROVERRIDE:
                String jmsDestCommonTimeToDeliverOverride=entry.getJmsDestCommonTimeToDeliverOverride();
                if (jmsDestCommonTimeToDeliverOverride == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpString(jmsDestCommonTimeToDeliverOverride);
                var.setVariable(varEntry);
                break;
            case JMSDESTCOMMONTIMETOLIVEOVERRIDE:
                Integer jmsDestCommonTimeToLiveOverride=entry.getJmsDestCommonTimeToLiveOverride();
                if (jmsDestCommonTimeToLiveOverride == null) AgentUtil.throwNoSuchInstance(event.getVersion());
                varEntry= new SnmpInt(jmsDestCommonTimeToLiveOverride);
                var.setVariable(varEntry);
                break;
            // Any sub-id outside the constant list, for example 60, ends here.
            default:
            utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        // Rewrites the binding's OID to prefix + column + the entry's own instance. For get-next
        // this is what moves the answer to the found row: a request at instance 3 answered from
        // row 5 comes back with OID prefix.column.5.
        var.setObjectID(AgentUtil.getColumnarOid(jmsDestCommonTableOidRep, subId, entry.getInstanceOID()));
    }

    // Get Request
    protected void processGetRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent event)
       throws AgentSnmpException {

        // Get: serves exactly one cell, named by the column and instance inside the OID itself.
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

        JmsDestCommonEntry entry = null; // Entry for this row
        int []oid = var.getObjectID().toValue();

        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetRequest ");
    // Change event for a get request, fired before the instance is checked, so it is sent even for
    // requests that fail below.
    fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), var, oid));

        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
    // Runs before the exact-match lookup, as in get-next, so the lookup sees whatever this call
    // leaves in the model.
    ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestCommon, "JmsDestCommon",
                     "weblogic.management.snmp.agent.JmsDestCommon",
                     "jmsDestCommon");

    // Check whether we have an instance to work with
    if (oid.length < jmsDestCommonTableOidRep.length + 2) {
      // Without a column and at least one instance sub-id there is no cell to read.
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }

    // Everything after the column sub-id is the instance; for example prefix.15.2.97.98 gives
    // column 15 and instance {2,97,98}.
    int[] instance = AgentUtil.getInstance(oid, jmsDestCommonTableOidRep.length+1);
    // Exact match only, unlike get-next, which takes the following row.
    entry = (JmsDestCommonEntry)tModelComplete.get(instance);
    // Unlike get-next, the column here is read from the OID rather than from `node.getSubId()`.
    int req = oid[jmsDestCommonTableOidRep.length];

    if (entry == null) {
      // REMOVE_ENTRY is left in the binding for a missing row so that a later set carrying -1 for
      // this instance is accepted without effect, as processSetRequest handles it.
      var.setVariable(new SnmpInt(REMOVE_ENTRY)); //set a private value for variable.

      utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
      AgentUtil.throwNoSuchInstance(event.getVersion());
        }
    processGetRequest(var,req,event,entry);
        // The OID is set from the requested instance, which for an exact match equals the entry's
        // instance OID.
        var.setObjectID(AgentUtil.getColumnarOid(jmsDestCommonTableOidRep, req, instance));

    }
    // Set Request
    protected void processSetRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent event)
       throws AgentSnmpException {

        // Set: validates the instance and may create a row, but no column value is ever written,
        // since each listed column answers noAccess.
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

        JmsDestCommonEntry entry = null; // Entry for this row
        int []oid = var.getObjectID().toValue();

        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest ");
    // Change event for a set request, fired before the instance check, so it is sent even when the
    // set is refused.
    fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), var, oid));

        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

        // Same minimum length as get: prefix, column and at least one instance sub-id.
        if (oid.length < jmsDestCommonTableOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
    // Looks up the row before the REMOVE_ENTRY check, because that check's outcome depends on
    // whether the row exists.
    int[] instance = AgentUtil.getInstance(oid, jmsDestCommonTableOidRep.length+1);
    entry = (JmsDestCommonEntry)tModelComplete.get(instance);

        //the value -1 is a private value and is set
        //by processGetRequest when table entry is not present.

    SnmpVar setVar = var.getVariable();
    // An integer value of -1 is the private REMOVE_ENTRY marker; it is accepted without effect
    // when no row exists, and refused with noAccess on an existing row, like any other write.
    if((setVar instanceof SnmpInt) && ((Integer)setVar.getVarObject()).intValue() == REMOVE_ENTRY){
          if(entry != null) {
        AgentUtil.throwNoAccess(event.getVersion());
      }
      return;
    }

    // Checks that the instance can be read as an index of the single type listed. A null result
    // refuses the set with badValue before any row is created.
    SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[] { 4 });
                if (indexVar == null) {
                        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                        AgentUtil.throwBadValue("Rowstatus");
                }

                // A new row takes the agent reference and the requested instance as its key and is
                // added to the model before the column is checked below.
                if (entry == null) {
          entry = new JmsDestCommonEntry();
          entry.setAgentRef(agentName);
          entry.setInstanceOID(instance);
          tModelComplete.addRow(entry);
        }

    // The column comes from the node, as in get-next, not from the OID.
    int req = node.getSubId();

        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : req = "+req);
        // Each of the 17 listed columns refuses writes with noAccess, whichever value is sent.
        switch(req) {
            case JMSDESTCOMMONINDEX:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONOBJECTNAME:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONTYPE:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONNAME:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONPARENT:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONBYTESMAXIMUM:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONBYTESTHRESHOLDHIGH:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONBYTESTHRESHOLDLOW:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONDELIVERYMODEOVERRIDE:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONMESSAGESMAXIMUM:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONMESSAGESTHRESHOLDHIGH:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONMESSAGESTHRESHOLDLOW:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONPRIORITYOVERRIDE:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONREDELIVERYDELAYOVERRIDE:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONREDELIVERYLIMIT:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONTIMETODELIVEROVERRIDE:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case JMSDESTCOMMONTIMETOLIVEOVERRIDE:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(event.getVersion());
                break;
            default:
        utils_2.debugPrintLow("JmsDestCommonTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");

                // Sub-ids not in the constant list get noSuchInstance rather than noAccess.
                AgentUtil.throwNoSuchInstance(event.getVersion());
        }
    }

    /**
         *  This method will be used for row deletion.
         *
         */
        private void remove(JmsDestCommonEntry entry){
                try{
                        // Any exception from `deleteRow` is discarded, so the caller cannot tell
                        // whether a row was actually removed.
                        tModelComplete.deleteRow(entry);
                }catch(Exception e){}
        }
}
