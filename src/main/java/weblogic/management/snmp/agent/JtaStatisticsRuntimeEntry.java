package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class JtaStatisticsRuntimeEntry extends BaseTableEntry {
    protected String       jtaStatisticsRuntimeIndex  = "jtaStatisticsRuntimeIndex";
    protected String       jtaStatisticsRuntimeObjectName  = "jtaStatisticsRuntimeObjectName";
    protected String       jtaStatisticsRuntimeType  = "jtaStatisticsRuntimeType";
    protected String       jtaStatisticsRuntimeName  = "jtaStatisticsRuntimeName";
    protected String       jtaStatisticsRuntimeParent  = "jtaStatisticsRuntimeParent";
    protected java.lang.Integer  jtaStatisticsRuntimeTransactionCommittedTotalCount  = new java.lang.Integer(1);
    protected java.lang.Integer  jtaStatisticsRuntimeTransactionHeuristicsTotalCount  = new java.lang.Integer(1);
    protected java.lang.Integer  jtaStatisticsRuntimeTransactionRolledBackTotalCount  = new java.lang.Integer(1);
    protected java.lang.Integer  jtaStatisticsRuntimeTransactionTotalCount  = new java.lang.Integer(1);

    private BEA_WEBLOGIC_MIB agentName;

    /**
     * Constructor for the JtaStatisticsRuntimeEntry object
     */
    public JtaStatisticsRuntimeEntry() {
        super();
    }


    /**
     * Gets the jtaStatisticsRuntimeIndex attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeIndex value
     */
    public java.lang.String getJtaStatisticsRuntimeIndex() throws AgentSnmpException {
        if ( jtaStatisticsRuntimeIndex.length() > 16 ) {
            return jtaStatisticsRuntimeIndex.substring(0, 16);
        }
        return jtaStatisticsRuntimeIndex;
    }

    /**
     * Gets the jtaStatisticsRuntimeName attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeName value
     */
    public java.lang.String getJtaStatisticsRuntimeName() throws AgentSnmpException {
        if ( jtaStatisticsRuntimeName.length() > 64 ) {
            return jtaStatisticsRuntimeName.substring(0, 64);
        }
        return jtaStatisticsRuntimeName;
    }

    /**
     * Gets the jtaStatisticsRuntimeObjectName attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeObjectName value
     */
    public java.lang.String getJtaStatisticsRuntimeObjectName() throws AgentSnmpException {
        if ( jtaStatisticsRuntimeObjectName.length() > 256 ) {
            return jtaStatisticsRuntimeObjectName.substring(0, 256);
        }
        return jtaStatisticsRuntimeObjectName;
    }

    /**
     * Gets the jtaStatisticsRuntimeParent attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeParent value
     */
    public java.lang.String getJtaStatisticsRuntimeParent() throws AgentSnmpException {
        if ( jtaStatisticsRuntimeParent.length() > 256 ) {
            return jtaStatisticsRuntimeParent.substring(0, 256);
        }
        return jtaStatisticsRuntimeParent;
    }

    /**
     * Gets the jtaStatisticsRuntimeTransactionCommittedTotalCount attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeTransactionCommittedTotalCount value
     */
    public java.lang.Integer  getJtaStatisticsRuntimeTransactionCommittedTotalCount() throws AgentSnmpException {
        return jtaStatisticsRuntimeTransactionCommittedTotalCount;
    }

    /**
     * Gets the jtaStatisticsRuntimeTransactionHeuristicsTotalCount attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeTransactionHeuristicsTotalCount value
     */
    public java.lang.Integer  getJtaStatisticsRuntimeTransactionHeuristicsTotalCount() throws AgentSnmpException {
        return jtaStatisticsRuntimeTransactionHeuristicsTotalCount;
    }

    /**
     * Gets the jtaStatisticsRuntimeTransactionRolledBackTotalCount attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeTransactionRolledBackTotalCount value
     */
    public java.lang.Integer  getJtaStatisticsRuntimeTransactionRolledBackTotalCount() throws AgentSnmpException {
        return jtaStatisticsRuntimeTransactionRolledBackTotalCount;
    }

    /**
     * Gets the jtaStatisticsRuntimeTransactionTotalCount attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeTransactionTotalCount value
     */
    public java.lang.Integer  getJtaStatisticsRuntimeTransactionTotalCount() throws AgentSnmpException {
        return jtaStatisticsRuntimeTransactionTotalCount;
    }

    /**
     * Gets the jtaStatisticsRuntimeType attribute of the JtaStatisticsRuntimeEntry object
     *
     * @return The jtaStatisticsRuntimeType value
     */
    public java.lang.String getJtaStatisticsRuntimeType() throws AgentSnmpException {
        if ( jtaStatisticsRuntimeType.length() > 64 ) {
            return jtaStatisticsRuntimeType.substring(0, 64);
        }
        return jtaStatisticsRuntimeType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB agt) {
        agentName = agt;
    }

    public void setJtaStatisticsRuntimeIndex(SnmpVar var) throws AgentSnmpException {
        if (!(var instanceof SnmpString))
            AgentUtil.throwGenErr();

        String _temp = (String) var.getVarObject();

        if (_temp == null)
            AgentUtil.throwBadValue();

        if ((_temp.length() > 16) || (_temp.length() < 1))
            AgentUtil.throwBadValue();

        jtaStatisticsRuntimeIndex = _temp;
    }
}
