/*
 * Stores one JMS topic row for an SNMP agent table and exposes each column through a getter.
 * String getters apply a per-column length cap to the returned substring only, so the field keeps
 * its full text and every read repeats the cut. Integer getters return their field as is. The
 * index column is the only one with a setter, which accepts an SNMP string of 1 to 16 characters,
 * and setAgentRef records the agent object passed in.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * One SNMP table row for a JMS topic. Until a value is set, each String column holds its own
 * column name and each Integer column holds 1, and those are what the getters return, with the
 * multicast address and store-enabled getters cutting the name to 16 characters.
 */
public final class JmsTopicEntry
extends BaseTableEntry {
    /**
     * The default "jmsTopicIndex" is 13 characters long, under the 16-character cap, so
     * getJmsTopicIndex returns it whole.
     */
    protected String jmsTopicIndex = "jmsTopicIndex";
    protected String jmsTopicObjectName = "jmsTopicObjectName";
    protected String jmsTopicType = "jmsTopicType";
    protected String jmsTopicName = "jmsTopicName";
    protected String jmsTopicParent = "jmsTopicParent";
    protected String jmsTopicDestinationKeys = "jmsTopicDestinationKeys";
    protected String jmsTopicDestinations = "jmsTopicDestinations";
    protected Integer jmsTopicBytesMaximum = new Integer(1);
    protected Integer jmsTopicBytesThresholdHigh = new Integer(1);
    protected Integer jmsTopicBytesThresholdLow = new Integer(1);
    protected Integer jmsTopicMessagesMaximum = new Integer(1);
    protected Integer jmsTopicMessagesThresholdHigh = new Integer(1);
    protected Integer jmsTopicMessagesThresholdLow = new Integer(1);
    protected Integer jmsTopicPriorityOverride = new Integer(1);
    protected Integer jmsTopicTimeToDeliverOverride = new Integer(1);
    protected Integer jmsTopicRedeliveryDelayOverride = new Integer(1);
    protected Integer jmsTopicRedeliveryLimit = new Integer(1);
    protected String jmsTopicErrorDestination = "jmsTopicErrorDestination";
    protected Integer jmsTopicTimeToLiveOverride = new Integer(1);
    protected String jmsTopicDeliveryModeOverride = "jmsTopicDeliveryModeOverride";
    protected String jmsTopicJNDIName = "jmsTopicJNDIName";
    protected String jmsTopicStoreEnabled = "jmsTopicStoreEnabled";
    /**
     * The default "jmsTopicMulticastAddress" is 24 characters long. getJmsTopicMulticastAddress
     * returns "jmsTopicMulticas", while this field keeps all 24 characters.
     */
    protected String jmsTopicMulticastAddress = "jmsTopicMulticastAddress";
    protected Integer jmsTopicMulticastTTL = new Integer(1);
    protected Integer jmsTopicMulticastPort = new Integer(1);
    private BEA_WEBLOGIC_MIB agentName;

    public Integer getJmsTopicBytesMaximum() throws AgentSnmpException {
        return this.jmsTopicBytesMaximum;
    }

    public Integer getJmsTopicBytesThresholdHigh() throws AgentSnmpException {
        return this.jmsTopicBytesThresholdHigh;
    }

    public Integer getJmsTopicBytesThresholdLow() throws AgentSnmpException {
        return this.jmsTopicBytesThresholdLow;
    }

    public String getJmsTopicDeliveryModeOverride() throws AgentSnmpException {
        // Delivery mode override, error destination, JNDI name, object name and parent all use a
        // 256-character cap. A 300-character value comes back as its first 256 characters, and the
        // field keeps all 300.
        if (this.jmsTopicDeliveryModeOverride.length() > 256) {
            return this.jmsTopicDeliveryModeOverride.substring(0, 256);
        }
        return this.jmsTopicDeliveryModeOverride;
    }

    public String getJmsTopicDestinationKeys() throws AgentSnmpException {
        // Destination keys and destinations get the widest cap, 2048 characters.
        if (this.jmsTopicDestinationKeys.length() > 2048) {
            return this.jmsTopicDestinationKeys.substring(0, 2048);
        }
        return this.jmsTopicDestinationKeys;
    }

    public String getJmsTopicDestinations() throws AgentSnmpException {
        if (this.jmsTopicDestinations.length() > 2048) {
            return this.jmsTopicDestinations.substring(0, 2048);
        }
        return this.jmsTopicDestinations;
    }

    public String getJmsTopicErrorDestination() throws AgentSnmpException {
        if (this.jmsTopicErrorDestination.length() > 256) {
            return this.jmsTopicErrorDestination.substring(0, 256);
        }
        return this.jmsTopicErrorDestination;
    }

    public String getJmsTopicIndex() throws AgentSnmpException {
        // A value stored through setJmsTopicIndex is already at most 16 characters long. This cut
        // only changes text written directly into the protected field.
        if (this.jmsTopicIndex.length() > 16) {
            return this.jmsTopicIndex.substring(0, 16);
        }
        return this.jmsTopicIndex;
    }

    public String getJmsTopicJNDIName() throws AgentSnmpException {
        if (this.jmsTopicJNDIName.length() > 256) {
            return this.jmsTopicJNDIName.substring(0, 256);
        }
        return this.jmsTopicJNDIName;
    }

    public Integer getJmsTopicMessagesMaximum() throws AgentSnmpException {
        return this.jmsTopicMessagesMaximum;
    }

    public Integer getJmsTopicMessagesThresholdHigh() throws AgentSnmpException {
        return this.jmsTopicMessagesThresholdHigh;
    }

    public Integer getJmsTopicMessagesThresholdLow() throws AgentSnmpException {
        return this.jmsTopicMessagesThresholdLow;
    }

    public String getJmsTopicMulticastAddress() throws AgentSnmpException {
        if (this.jmsTopicMulticastAddress.length() > 16) {
            return this.jmsTopicMulticastAddress.substring(0, 16);
        }
        return this.jmsTopicMulticastAddress;
    }

    public Integer getJmsTopicMulticastPort() throws AgentSnmpException {
        return this.jmsTopicMulticastPort;
    }

    public Integer getJmsTopicMulticastTTL() throws AgentSnmpException {
        return this.jmsTopicMulticastTTL;
    }

    public String getJmsTopicName() throws AgentSnmpException {
        // Name and type share a 64-character cap.
        if (this.jmsTopicName.length() > 64) {
            return this.jmsTopicName.substring(0, 64);
        }
        return this.jmsTopicName;
    }

    public String getJmsTopicObjectName() throws AgentSnmpException {
        if (this.jmsTopicObjectName.length() > 256) {
            return this.jmsTopicObjectName.substring(0, 256);
        }
        return this.jmsTopicObjectName;
    }

    public String getJmsTopicParent() throws AgentSnmpException {
        if (this.jmsTopicParent.length() > 256) {
            return this.jmsTopicParent.substring(0, 256);
        }
        return this.jmsTopicParent;
    }

    public Integer getJmsTopicPriorityOverride() throws AgentSnmpException {
        return this.jmsTopicPriorityOverride;
    }

    public Integer getJmsTopicRedeliveryDelayOverride() throws AgentSnmpException {
        return this.jmsTopicRedeliveryDelayOverride;
    }

    public Integer getJmsTopicRedeliveryLimit() throws AgentSnmpException {
        return this.jmsTopicRedeliveryLimit;
    }

    public String getJmsTopicStoreEnabled() throws AgentSnmpException {
        // The default "jmsTopicStoreEnabled" is 20 characters long, so this returns
        // "jmsTopicStoreEna". The field is never rewritten, so each call makes the cut again.
        if (this.jmsTopicStoreEnabled.length() > 16) {
            return this.jmsTopicStoreEnabled.substring(0, 16);
        }
        return this.jmsTopicStoreEnabled;
    }

    public Integer getJmsTopicTimeToDeliverOverride() throws AgentSnmpException {
        return this.jmsTopicTimeToDeliverOverride;
    }

    public Integer getJmsTopicTimeToLiveOverride() throws AgentSnmpException {
        return this.jmsTopicTimeToLiveOverride;
    }

    public String getJmsTopicType() throws AgentSnmpException {
        if (this.jmsTopicType.length() > 64) {
            return this.jmsTopicType.substring(0, 64);
        }
        return this.jmsTopicType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }

    public void setJmsTopicIndex(SnmpVar snmpVar) throws AgentSnmpException {
        // Any argument that is not an SnmpString, including null since instanceof is false for
        // null, goes to AgentUtil.throwGenErr() instead of the bad-value path.
        if (!(snmpVar instanceof SnmpString)) {
            AgentUtil.throwGenErr();
        }
        String value = (String)snmpVar.getVarObject();
        // Null is checked before length() is called on the value.
        if (value == null) {
            AgentUtil.throwBadValue();
        }
        // The length must be 1 to 16 inclusive. A 16-character index is stored, and a 17-character
        // one raises a bad-value error.
        if (value.length() < 1 || value.length() > 16) {
            AgentUtil.throwBadValue();
        }
        // After this assignment, getJmsTopicIndex returns the value unchanged, because it already
        // fits the 16-character cap.
        this.jmsTopicIndex = value;
    }
}
