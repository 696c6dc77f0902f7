/*
 * Holds the values of one row of an SNMP transaction-name table, with each column kept in a field.
 * String columns are cut to a fixed maximum length when read, and integer columns are returned as
 * stored. Only the index column can be written, through setTransactionNameRuntimeIndex, which
 * checks the incoming SNMP variable before storing it. The agent reference is kept through
 * setAgentRef.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class TransactionNameRuntimeEntry extends BaseTableEntry {
    /**
     * Agent reference, assigned only through setAgentRef.
     */
    private BEA_WEBLOGIC_MIB agentName;

    /**
     * Each string column starts out holding its own column name, so a fresh row reads back
     * placeholders; the index default is 27 characters, so its getter returns "transactionNameR".
     */
    protected String transactionNameRuntimeIndex = "transactionNameRuntimeIndex".toString();
    protected String transactionNameRuntimeObjectName = "transactionNameRuntimeObjectName".toString();
    protected String transactionNameRuntimeType = "transactionNameRuntimeType".toString();
    protected String transactionNameRuntimeName = "transactionNameRuntimeName".toString();
    protected String transactionNameRuntimeParent = "transactionNameRuntimeParent".toString();
    /**
     * Every counter column starts at 1 and is handed back unchanged by its getter, with no range
     * check.
     */
    protected Integer transactionNameRuntimeTransactionTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeTransactionCommittedTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeTransactionRolledBackTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeTransactionHeuristicsTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeTransactionRolledBackResourceTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeTransactionRolledBackAppTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeTransactionRolledBackSystemTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeSecondsActiveTotalCount = new Integer(1);
    protected Integer transactionNameRuntimeTransactionRolledBackTimeoutTotalCount = new Integer(1);
    protected String transactionNameRuntimeTransactionName = "transactionNameRuntimeTransactionName".toString();



    /**
     * Reads are cut to 16 characters, the same upper bound the setter enforces, so an index stored
     * through the setter always reads back whole.
     */
    public String getTransactionNameRuntimeIndex() throws AgentSnmpException {
        if (transactionNameRuntimeIndex.length() > 16) {
            return transactionNameRuntimeIndex.substring(0, 16);
        }
        return transactionNameRuntimeIndex;
    }

    /**
     * Name, type and transaction name share a 64-character cap; a 70-character name reads back as
     * its first 64 characters, while the stored field keeps all 70.
     */
    public String getTransactionNameRuntimeName() throws AgentSnmpException {
        if (transactionNameRuntimeName.length() > 64) {
            return transactionNameRuntimeName.substring(0, 64);
        }
        return transactionNameRuntimeName;
    }

    /**
     * Object name and parent columns are capped at 256 characters.
     */
    public String getTransactionNameRuntimeObjectName() throws AgentSnmpException {
        if (transactionNameRuntimeObjectName.length() > 256) {
            return transactionNameRuntimeObjectName.substring(0, 256);
        }
        return transactionNameRuntimeObjectName;
    }

    public String getTransactionNameRuntimeParent() throws AgentSnmpException {
        if (transactionNameRuntimeParent.length() > 256) {
            return transactionNameRuntimeParent.substring(0, 256);
        }
        return transactionNameRuntimeParent;
    }

    /**
     * Counter getters return the stored Integer object itself, not a copy or a clamped value.
     */
    public Integer getTransactionNameRuntimeSecondsActiveTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeSecondsActiveTotalCount;
    }

    public Integer getTransactionNameRuntimeTransactionCommittedTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionCommittedTotalCount;
    }

    public Integer getTransactionNameRuntimeTransactionHeuristicsTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionHeuristicsTotalCount;
    }

    public String getTransactionNameRuntimeTransactionName() throws AgentSnmpException {
        if (transactionNameRuntimeTransactionName.length() > 64) {
            return transactionNameRuntimeTransactionName.substring(0, 64);
        }
        return transactionNameRuntimeTransactionName;
    }

    public Integer getTransactionNameRuntimeTransactionRolledBackAppTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionRolledBackAppTotalCount;
    }

    public Integer getTransactionNameRuntimeTransactionRolledBackResourceTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionRolledBackResourceTotalCount;
    }

    public Integer getTransactionNameRuntimeTransactionRolledBackSystemTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionRolledBackSystemTotalCount;
    }

    public Integer getTransactionNameRuntimeTransactionRolledBackTimeoutTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionRolledBackTimeoutTotalCount;
    }

    public Integer getTransactionNameRuntimeTransactionRolledBackTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionRolledBackTotalCount;
    }

    public Integer getTransactionNameRuntimeTransactionTotalCount() throws AgentSnmpException {
        return transactionNameRuntimeTransactionTotalCount;
    }

    public String getTransactionNameRuntimeType() throws AgentSnmpException {
        if (transactionNameRuntimeType.length() > 64) {
            return transactionNameRuntimeType.substring(0, 64);
        }
        return transactionNameRuntimeType;
    }


    /**
     * Replaces any earlier agent reference; a null argument is stored as given.
     */
    public void setAgentRef(final BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }


    /**
     * Checks run in a fixed order: the SnmpString type check, then null, then length between 1 and
     * 16. An empty string or a 17-character string leads to AgentUtil.throwBadValue. A value of
     * any other SnmpVar type leads to AgentUtil.throwGenErr instead.
     */
    public void setTransactionNameRuntimeIndex(final SnmpVar value) throws AgentSnmpException {
        if (!(value instanceof SnmpString)) {
            AgentUtil.throwGenErr();
        }
        // The cast to String relies on the SnmpString check above having passed.
        final String varObject = (String)value.getVarObject();
        if (varObject == null) {
            AgentUtil.throwBadValue();
        }
        // The upper bound here matches the 16-character cut in getTransactionNameRuntimeIndex, so
        // a stored value is never shortened on read.
        if ((varObject.length() < 1) || (varObject.length() > 16)) {
            AgentUtil.throwBadValue();
        }
        transactionNameRuntimeIndex = varObject;
    }

}
