/*
 * Holds one row of a JMS session runtime SNMP table as plain fields that start with placeholder
 * values and are read through getters. Each String getter caps its column at a fixed length and
 * writes the shortened text back into the field, so every later read returns the same cut value.
 * Each Integer getter returns its field unchanged. The only column setter fills the index from an
 * incoming SNMP variable after checking its type and length, and setAgentRef stores the agent
 * object passed to it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JmsSessionRuntimeEntry
extends BaseTableEntry {
    /**
     * Until something sets them, each String column holds its own column name as text and each
     * Integer column below holds 1. These are the values the getters return for a row nothing has
     * filled in.
     */
    protected String jmsSessionRuntimeIndex = "jmsSessionRuntimeIndex";
    protected String jmsSessionRuntimeObjectName = "jmsSessionRuntimeObjectName";
    protected String jmsSessionRuntimeType = "jmsSessionRuntimeType";
    protected String jmsSessionRuntimeName = "jmsSessionRuntimeName";
    protected String jmsSessionRuntimeParent = "jmsSessionRuntimeParent";
    protected String jmsSessionRuntimeConsumers = "jmsSessionRuntimeConsumers";
    protected Integer jmsSessionRuntimeConsumersCurrentCount = new Integer(1);
    protected Integer jmsSessionRuntimeConsumersHighCount = new Integer(1);
    protected Integer jmsSessionRuntimeConsumersTotalCount = new Integer(1);
    protected String jmsSessionRuntimeProducers = "jmsSessionRuntimeProducers";
    protected Integer jmsSessionRuntimeProducersCurrentCount = new Integer(1);
    protected Integer jmsSessionRuntimeProducersHighCount = new Integer(1);
    protected Integer jmsSessionRuntimeProducersTotalCount = new Integer(1);
    protected Integer jmsSessionRuntimeTransacted = new Integer(1);
    protected String jmsSessionRuntimeAcknowledgeMode = "jmsSessionRuntimeAcknowledgeMode";
    protected Integer jmsSessionRuntimeMessagesPendingCount = new Integer(1);
    protected Integer jmsSessionRuntimeMessagesSentCount = new Integer(1);
    protected Integer jmsSessionRuntimeMessagesReceivedCount = new Integer(1);
    protected Integer jmsSessionRuntimeBytesPendingCount = new Integer(1);
    protected Integer jmsSessionRuntimeBytesSentCount = new Integer(1);
    protected Integer jmsSessionRuntimeBytesReceivedCount = new Integer(1);
    private BEA_WEBLOGIC_MIB agentName;

    public String getJmsSessionRuntimeAcknowledgeMode() throws AgentSnmpException {
        // The default text here is exactly 32 characters long, so it passes through uncut. A
        // 40-character value would be cut to its first 32 characters and stored in that form.
        if (this.jmsSessionRuntimeAcknowledgeMode.length() > 32) {
            this.jmsSessionRuntimeAcknowledgeMode = this.jmsSessionRuntimeAcknowledgeMode.substring(0, 32);
        }
        return this.jmsSessionRuntimeAcknowledgeMode;
    }

    public Integer getJmsSessionRuntimeBytesPendingCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeBytesPendingCount;
    }

    public Integer getJmsSessionRuntimeBytesReceivedCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeBytesReceivedCount;
    }

    public Integer getJmsSessionRuntimeBytesSentCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeBytesSentCount;
    }

    public String getJmsSessionRuntimeConsumers() throws AgentSnmpException {
        // The consumers and producers lists have the widest cap, 2048 characters. Text past the
        // cap is removed from the field itself, not only from the returned value.
        if (this.jmsSessionRuntimeConsumers.length() > 2048) {
            this.jmsSessionRuntimeConsumers = this.jmsSessionRuntimeConsumers.substring(0, 2048);
        }
        return this.jmsSessionRuntimeConsumers;
    }

    public Integer getJmsSessionRuntimeConsumersCurrentCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeConsumersCurrentCount;
    }

    public Integer getJmsSessionRuntimeConsumersHighCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeConsumersHighCount;
    }

    public Integer getJmsSessionRuntimeConsumersTotalCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeConsumersTotalCount;
    }

    public String getJmsSessionRuntimeIndex() throws AgentSnmpException {
        // The default "jmsSessionRuntimeIndex" is 22 characters long, so the first read cuts the
        // field to "jmsSessionRuntim" and keeps it that way. A value accepted by
        // setJmsSessionRuntimeIndex is already at most 16 characters and is left alone.
        if (this.jmsSessionRuntimeIndex.length() > 16) {
            this.jmsSessionRuntimeIndex = this.jmsSessionRuntimeIndex.substring(0, 16);
        }
        return this.jmsSessionRuntimeIndex;
    }

    public Integer getJmsSessionRuntimeMessagesPendingCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeMessagesPendingCount;
    }

    public Integer getJmsSessionRuntimeMessagesReceivedCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeMessagesReceivedCount;
    }

    public Integer getJmsSessionRuntimeMessagesSentCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeMessagesSentCount;
    }

    public String getJmsSessionRuntimeName() throws AgentSnmpException {
        if (this.jmsSessionRuntimeName.length() > 64) {
            this.jmsSessionRuntimeName = this.jmsSessionRuntimeName.substring(0, 64);
        }
        return this.jmsSessionRuntimeName;
    }

    public String getJmsSessionRuntimeObjectName() throws AgentSnmpException {
        // Object name and parent share a 256-character cap, while name and type, further down,
        // share a 64-character cap.
        if (this.jmsSessionRuntimeObjectName.length() > 256) {
            this.jmsSessionRuntimeObjectName = this.jmsSessionRuntimeObjectName.substring(0, 256);
        }
        return this.jmsSessionRuntimeObjectName;
    }

    public String getJmsSessionRuntimeParent() throws AgentSnmpException {
        if (this.jmsSessionRuntimeParent.length() > 256) {
            this.jmsSessionRuntimeParent = this.jmsSessionRuntimeParent.substring(0, 256);
        }
        return this.jmsSessionRuntimeParent;
    }

    public String getJmsSessionRuntimeProducers() throws AgentSnmpException {
        if (this.jmsSessionRuntimeProducers.length() > 2048) {
            this.jmsSessionRuntimeProducers = this.jmsSessionRuntimeProducers.substring(0, 2048);
        }
        return this.jmsSessionRuntimeProducers;
    }

    public Integer getJmsSessionRuntimeProducersCurrentCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeProducersCurrentCount;
    }

    public Integer getJmsSessionRuntimeProducersHighCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeProducersHighCount;
    }

    public Integer getJmsSessionRuntimeProducersTotalCount() throws AgentSnmpException {
        return this.jmsSessionRuntimeProducersTotalCount;
    }

    public Integer getJmsSessionRuntimeTransacted() throws AgentSnmpException {
        return this.jmsSessionRuntimeTransacted;
    }

    public String getJmsSessionRuntimeType() throws AgentSnmpException {
        if (this.jmsSessionRuntimeType.length() > 64) {
            this.jmsSessionRuntimeType = this.jmsSessionRuntimeType.substring(0, 64);
        }
        return this.jmsSessionRuntimeType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }

    public void setJmsSessionRuntimeIndex(SnmpVar snmpVar) throws AgentSnmpException {
        // Only an SnmpString is accepted. Any other SNMP type, and a null snmpVar (instanceof is
        // false for null), is reported through AgentUtil.throwGenErr() rather than as a bad value.
        if (!(snmpVar instanceof SnmpString)) {
            AgentUtil.throwGenErr();
        }
        String value = (String)snmpVar.getVarObject();
        // Null is tested before the length test so that length() is not reached with a null value.
        if (value == null) {
            AgentUtil.throwBadValue();
        }
        // Accepted lengths run from 1 to 16 inclusive, the same cap that getJmsSessionRuntimeIndex
        // applies. A 17-character string raises a bad-value error, and a 5-character one is stored
        // as it is.
        if (value.length() < 1 || value.length() > 16) {
            AgentUtil.throwBadValue();
        }
        this.jmsSessionRuntimeIndex = value;
    }
}
