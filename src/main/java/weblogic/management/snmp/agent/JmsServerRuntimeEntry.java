/*
 * Holds one row of JMS server runtime figures and returns each through a getter declaring
 * AgentSnmpException. The figures are session pool, destination, message and byte counts, along
 * with their threshold times. String getters shorten their field to a fixed limit of 16, 64, 256
 * or 2048 characters and write the shortened text back, so truncation happens at most once per
 * value. Integer getters return the stored object unchanged. Only the index has a setter, which
 * validates the incoming SNMP value before storing it, and setAgentRef keeps a reference to the
 * agent object.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JmsServerRuntimeEntry extends BaseTableEntry
{
    /**
     * Each String field starts as its own name and each Integer field starts as 1. Current, high,
     * pending, received and total counts therefore all read 1 until other code assigns real
     * figures, and no getter returns null from these defaults.
     */
    protected  String  jmsServerRuntimeIndex = "jmsServerRuntimeIndex";protected  String  jmsServerRuntimeObjectName = "jmsServerRuntimeObjectName";protected  String  jmsServerRuntimeType = "jmsServerRuntimeType";protected  String  jmsServerRuntimeName = "jmsServerRuntimeName";protected  String  jmsServerRuntimeParent = "jmsServerRuntimeParent";protected  String  jmsServerRuntimeSessionPoolRuntimes = "jmsServerRuntimeSessionPoolRuntimes";protected  Integer jmsServerRuntimeSessionPoolsCurrentCount = new Integer(1);protected  Integer jmsServerRuntimeSessionPoolsHighCount = new Integer(1);protected  Integer jmsServerRuntimeSessionPoolsTotalCount = new Integer(1);protected  String  jmsServerRuntimeDestinations = "jmsServerRuntimeDestinations";protected  Integer jmsServerRuntimeDestinationsCurrentCount = new Integer(1);protected  Integer jmsServerRuntimeDestinationsHighCount = new Integer(1);protected  Integer jmsServerRuntimeDestinationsTotalCount = new Integer(1);protected  Integer jmsServerRuntimeMessagesCurrentCount = new Integer(1);protected  Integer jmsServerRuntimeMessagesPendingCount = new Integer(1);protected  Integer jmsServerRuntimeMessagesHighCount = new Integer(1);protected  Integer jmsServerRuntimeMessagesReceivedCount = new Integer(1);protected  Integer jmsServerRuntimeMessagesThresholdTime = new Integer(1);protected  Integer jmsServerRuntimeBytesCurrentCount = new Integer(1);protected  Integer jmsServerRuntimeBytesPendingCount = new Integer(1);protected  Integer jmsServerRuntimeBytesHighCount = new Integer(1);protected  Integer jmsServerRuntimeBytesReceivedCount = new Integer(1);protected  Integer jmsServerRuntimeBytesThresholdTime = new Integer(1);

    /**
     * Counts are returned exactly as stored, with no check that a current count stays at or below
     * its high count.
     */
    public Integer getJmsServerRuntimeBytesCurrentCount() throws AgentSnmpException
    {
        return jmsServerRuntimeBytesCurrentCount;
    }

    public Integer getJmsServerRuntimeBytesHighCount() throws AgentSnmpException
    {
        return jmsServerRuntimeBytesHighCount;
    }

    public Integer getJmsServerRuntimeBytesPendingCount() throws AgentSnmpException
    {
        return jmsServerRuntimeBytesPendingCount;
    }

    public Integer getJmsServerRuntimeBytesReceivedCount() throws AgentSnmpException
    {
        return jmsServerRuntimeBytesReceivedCount;
    }

    /**
     * Threshold times are passed through like the counts, and this class applies no unit
     * conversion to them.
     */
    public Integer getJmsServerRuntimeBytesThresholdTime() throws AgentSnmpException
    {
        return jmsServerRuntimeBytesThresholdTime;
    }

    public String getJmsServerRuntimeDestinations() throws AgentSnmpException
    {
        // For example, a destination list of 2100 characters is reduced to its first 2048. That
        // shorter string replaces the field, so the next call skips the substring.
        if(jmsServerRuntimeDestinations.length() > 2048)
            jmsServerRuntimeDestinations = jmsServerRuntimeDestinations.substring(0, 2048);
        return jmsServerRuntimeDestinations;
    }

    public Integer getJmsServerRuntimeDestinationsCurrentCount() throws AgentSnmpException
    {
        return jmsServerRuntimeDestinationsCurrentCount;
    }

    public Integer getJmsServerRuntimeDestinationsHighCount() throws AgentSnmpException
    {
        return jmsServerRuntimeDestinationsHighCount;
    }

    public Integer getJmsServerRuntimeDestinationsTotalCount() throws AgentSnmpException
    {
        return jmsServerRuntimeDestinationsTotalCount;
    }

    public String getJmsServerRuntimeIndex() throws AgentSnmpException
    {
        // The limit of 16 equals the setter's maximum, so an index that came through
        // setJmsServerRuntimeIndex passes through unchanged.
        if(jmsServerRuntimeIndex.length() > 16)
            jmsServerRuntimeIndex = jmsServerRuntimeIndex.substring(0, 16);
        return jmsServerRuntimeIndex;
    }

    public Integer getJmsServerRuntimeMessagesCurrentCount() throws AgentSnmpException
    {
        return jmsServerRuntimeMessagesCurrentCount;
    }

    public Integer getJmsServerRuntimeMessagesHighCount() throws AgentSnmpException
    {
        return jmsServerRuntimeMessagesHighCount;
    }

    public Integer getJmsServerRuntimeMessagesPendingCount() throws AgentSnmpException
    {
        return jmsServerRuntimeMessagesPendingCount;
    }

    public Integer getJmsServerRuntimeMessagesReceivedCount() throws AgentSnmpException
    {
        return jmsServerRuntimeMessagesReceivedCount;
    }

    public Integer getJmsServerRuntimeMessagesThresholdTime() throws AgentSnmpException
    {
        return jmsServerRuntimeMessagesThresholdTime;
    }

    public String getJmsServerRuntimeName() throws AgentSnmpException
    {
        // Name and type are capped at 64 characters, object name and parent at 256, and the list
        // columns at 2048.
        if(jmsServerRuntimeName.length() > 64)
            jmsServerRuntimeName = jmsServerRuntimeName.substring(0, 64);
        return jmsServerRuntimeName;
    }

    public String getJmsServerRuntimeObjectName() throws AgentSnmpException
    {
        if(jmsServerRuntimeObjectName.length() > 256)
            jmsServerRuntimeObjectName = jmsServerRuntimeObjectName.substring(0, 256);
        return jmsServerRuntimeObjectName;
    }

    public String getJmsServerRuntimeParent() throws AgentSnmpException
    {
        if(jmsServerRuntimeParent.length() > 256)
            jmsServerRuntimeParent = jmsServerRuntimeParent.substring(0, 256);
        return jmsServerRuntimeParent;
    }

    public String getJmsServerRuntimeSessionPoolRuntimes() throws AgentSnmpException
    {
        // Session pool runtimes share the 2048-character cap of the destinations column. A value
        // of exactly 2048 characters is kept whole, since the test is strictly greater than.
        if(jmsServerRuntimeSessionPoolRuntimes.length() > 2048)
            jmsServerRuntimeSessionPoolRuntimes = jmsServerRuntimeSessionPoolRuntimes.substring(0, 2048);
        return jmsServerRuntimeSessionPoolRuntimes;
    }

    public Integer getJmsServerRuntimeSessionPoolsCurrentCount() throws AgentSnmpException
    {
        return jmsServerRuntimeSessionPoolsCurrentCount;
    }

    public Integer getJmsServerRuntimeSessionPoolsHighCount() throws AgentSnmpException
    {
        return jmsServerRuntimeSessionPoolsHighCount;
    }

    public Integer getJmsServerRuntimeSessionPoolsTotalCount() throws AgentSnmpException
    {
        return jmsServerRuntimeSessionPoolsTotalCount;
    }

    public String getJmsServerRuntimeType() throws AgentSnmpException
    {
        if(jmsServerRuntimeType.length() > 64)
            jmsServerRuntimeType = jmsServerRuntimeType.substring(0, 64);
        return jmsServerRuntimeType;
    }

    /**
     * The agent reference is kept by setAgentRef, and the getters do not depend on it.
     */
    private BEA_WEBLOGIC_MIB agentName;

    public void setAgentRef(BEA_WEBLOGIC_MIB name)
    {
        agentName = name;
    }

    /**
     * Sets the index of this entry after checking that the value is a string of 1 to 16 characters.
     * @param val the val of the SnmpVar which specifies the index value
     * 
     */
    public void setJmsServerRuntimeIndex(SnmpVar val) throws AgentSnmpException
    {
        // The String cast below expects an SnmpString, so any other SNMP type is rejected first as
        // a general error instead of as a bad value.
        if(!(val instanceof SnmpString))
            AgentUtil.throwGenErr();
        String sval = (String)(val.getVarObject());
        // A null string is reported as a bad value before length() is called on it.
        if(sval == null)
        	AgentUtil.throwBadValue();
        // Accepted lengths are 1 to 16, so an empty string and a 17-character string both fail,
        // while a 3-character string passes.
        if ( sval.length() < 1 || sval.length() > 16 )
        	AgentUtil.throwBadValue();
        // The field is assigned only after the type, null and length checks.
        jmsServerRuntimeIndex = sval;
    }
}
