/*
 * Holds one row of the JMS destination runtime table, with each column read through its own
 * getter. String columns start out holding their own column name and counter columns start at 1,
 * so an entry can answer reads before real values are assigned. String getters clip to a fixed
 * maximum length for each column, while counter getters return the stored object unchanged. Only
 * the index column has a setter, and it checks the incoming SNMP value before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Being final, the class's protected fields are reachable only from here and from other classes in
 * the same package.
 */
public final class JmsDestinationRuntimeEntry extends BaseTableEntry
{
    /**
     * Placeholder until setJmsDestinationRuntimeIndex replaces it, which it does only with a
     * string of 1 to 16 characters.
     */
    protected String jmsDestinationRuntimeIndex = "jmsDestinationRuntimeIndex";

    protected String jmsDestinationRuntimeObjectName = "jmsDestinationRuntimeObjectName";

    protected String jmsDestinationRuntimeType = "jmsDestinationRuntimeType";

    protected String jmsDestinationRuntimeName = "jmsDestinationRuntimeName";

    protected String jmsDestinationRuntimeParent = "jmsDestinationRuntimeParent";

    /**
     * Counters default to 1 and have no setters here, so they keep this value unless same-package
     * code assigns the protected field.
     */
    protected Integer jmsDestinationRuntimeConsumersCurrentCount = new Integer(1);

    protected Integer jmsDestinationRuntimeConsumersHighCount = new Integer(1);

    protected Integer jmsDestinationRuntimeConsumersTotalCount = new Integer(1);

    protected Integer jmsDestinationRuntimeMessagesCurrentCount = new Integer(1);

    protected Integer jmsDestinationRuntimeMessagesPendingCount = new Integer(1);

    protected Integer jmsDestinationRuntimeMessagesHighCount = new Integer(1);

    protected Integer jmsDestinationRuntimeMessagesReceivedCount = new Integer(1);

    protected Integer jmsDestinationRuntimeMessagesThresholdTime = new Integer(1);

    protected Integer jmsDestinationRuntimeBytesCurrentCount = new Integer(1);

    protected Integer jmsDestinationRuntimeBytesPendingCount = new Integer(1);

    protected Integer jmsDestinationRuntimeBytesHighCount = new Integer(1);

    protected Integer jmsDestinationRuntimeBytesReceivedCount = new Integer(1);

    protected Integer jmsDestinationRuntimeBytesThresholdTime = new Integer(1);

    protected String jmsDestinationRuntimeDurableSubscribers = "jmsDestinationRuntimeDurableSubscribers";

    private BEA_WEBLOGIC_MIB agentName;
                      
    /**
     * Counter getters return the stored Integer as is, with no range check, and declare
     * AgentSnmpException without throwing it.
     */
    public Integer getJmsDestinationRuntimeBytesCurrentCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeBytesCurrentCount;
    }

    public Integer getJmsDestinationRuntimeBytesHighCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeBytesHighCount;
    }

    public Integer getJmsDestinationRuntimeBytesPendingCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeBytesPendingCount;
    }

    public Integer getJmsDestinationRuntimeBytesReceivedCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeBytesReceivedCount;
    }

    public Integer getJmsDestinationRuntimeBytesThresholdTime() throws AgentSnmpException
    {
        return jmsDestinationRuntimeBytesThresholdTime;
    }

    public Integer getJmsDestinationRuntimeConsumersCurrentCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeConsumersCurrentCount;
    }

    public Integer getJmsDestinationRuntimeConsumersHighCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeConsumersHighCount;
    }

    public Integer getJmsDestinationRuntimeConsumersTotalCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeConsumersTotalCount;
    }

    public String getJmsDestinationRuntimeDurableSubscribers() throws AgentSnmpException
    {
        // Clips to at most 2048 characters: a 3000-character value comes back as its first 2048
        // characters, and shorter values pass through unchanged.
        if (jmsDestinationRuntimeDurableSubscribers.length() > 2048) {
            return jmsDestinationRuntimeDurableSubscribers.substring(0, 2048);
        }
        return jmsDestinationRuntimeDurableSubscribers;
    }

    public String getJmsDestinationRuntimeIndex() throws AgentSnmpException
    {
        // The 16-character clip matches the setter's upper bound, so an index stored through the
        // setter is never shortened here.
        if (jmsDestinationRuntimeIndex.length() > 16) {
            return jmsDestinationRuntimeIndex.substring(0, 16);
        }
        return jmsDestinationRuntimeIndex;
    }

    public Integer getJmsDestinationRuntimeMessagesCurrentCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeMessagesCurrentCount;
    }

    public Integer getJmsDestinationRuntimeMessagesHighCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeMessagesHighCount;
    }

    public Integer getJmsDestinationRuntimeMessagesPendingCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeMessagesPendingCount;
    }

    public Integer getJmsDestinationRuntimeMessagesReceivedCount() throws AgentSnmpException
    {
        return jmsDestinationRuntimeMessagesReceivedCount;
    }

    public Integer getJmsDestinationRuntimeMessagesThresholdTime() throws AgentSnmpException
    {
        return jmsDestinationRuntimeMessagesThresholdTime;
    }

    public String getJmsDestinationRuntimeName() throws AgentSnmpException
    {
        // Name and type are clipped to 64 characters; for example, a 70-character name returns
        // characters 0 through 63.
        if (jmsDestinationRuntimeName.length() > 64) {
            return jmsDestinationRuntimeName.substring(0, 64);
        }
        return jmsDestinationRuntimeName;
    }

    public String getJmsDestinationRuntimeObjectName() throws AgentSnmpException
    {
        // Object name and parent are clipped to 256 characters.
        if (jmsDestinationRuntimeObjectName.length() > 256) {
            return jmsDestinationRuntimeObjectName.substring(0, 256);
        }
        return jmsDestinationRuntimeObjectName;
    }

    public String getJmsDestinationRuntimeParent() throws AgentSnmpException
    {
        if (jmsDestinationRuntimeParent.length() > 256) {
            return jmsDestinationRuntimeParent.substring(0, 256);
        }
        return jmsDestinationRuntimeParent;
    }

    public String getJmsDestinationRuntimeType() throws AgentSnmpException
    {
        if (jmsDestinationRuntimeType.length() > 64) {
            return jmsDestinationRuntimeType.substring(0, 64);
        }
        return jmsDestinationRuntimeType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }

    /**
     * Validation comes before the assignment, so the stored index changes only when every check
     * passes.
     */
    public void setJmsDestinationRuntimeIndex(SnmpVar newVal) throws AgentSnmpException
    {

            //to get the string from the SnmpVar
            if (!(newVal instanceof SnmpString)) AgentUtil.throwGenErr();
            String temp = (String) newVal.getVarObject();

            //to check the value is within range
           if (temp == null) AgentUtil.throwBadValue();
            // Length must be 1 to 16 inclusive: an empty string or a 17-character one is reported
            // as a bad value, while "a" or a 16-character string is accepted.
            if (temp.length() < 1 ||
                temp.length() > 16)
                AgentUtil.throwBadValue();
                // The value is kept exactly as received, with no trimming or case change.
                jmsDestinationRuntimeIndex = temp;

    }
}
