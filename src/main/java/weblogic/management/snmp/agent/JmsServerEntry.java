/*
 * Holds the column values of one JMS server row and returns them through getters that declare
 * AgentSnmpException. Each String getter cuts its field to a fixed maximum (16, 64, 256 or 2048
 * characters) and stores the shortened text back, so the cut happens once and later calls return
 * the same value. Integer getters return their field as is. The index is the only column with a
 * setter, and that setter checks the incoming SNMP value before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JmsServerEntry extends BaseTableEntry
{
    /**
     * Every String column starts as its own field name and every Integer column starts as 1, so
     * each getter has a non-null value to return before real data is assigned.
     */
    protected String  jmsServerIndex = "jmsServerIndex";protected  String  jmsServerObjectName = "jmsServerObjectName";protected  String  jmsServerType = "jmsServerType";protected  String  jmsServerName = "jmsServerName";protected  String  jmsServerParent = "jmsServerParent";protected  String  jmsServerTargets = "jmsServerTargets";protected  String  jmsServerSessionPools = "jmsServerSessionPools";protected  String  jmsServerDestinations = "jmsServerDestinations";protected  String  jmsServerStore = "jmsServerStore";protected  Integer jmsServerBytesMaximum = new Integer(1);protected  Integer jmsServerBytesThresholdHigh = new Integer(1);protected  Integer jmsServerBytesThresholdLow = new Integer(1);protected  Integer jmsServerMessagesMaximum = new Integer(1);protected  Integer jmsServerMessagesThresholdHigh = new Integer(1);protected  Integer jmsServerMessagesThresholdLow = new Integer(1);

    /**
     * Integer getters do no range check and return the stored object itself, and nothing in them
     * raises the declared exception.
     */
    public Integer getJmsServerBytesMaximum() throws AgentSnmpException
    {
        return jmsServerBytesMaximum;
    }

    public Integer getJmsServerBytesThresholdHigh() throws AgentSnmpException
    {
        return jmsServerBytesThresholdHigh;
    }

    public Integer getJmsServerBytesThresholdLow() throws AgentSnmpException
    {
        return jmsServerBytesThresholdLow;
    }

    public String getJmsServerDestinations() throws AgentSnmpException
    {
        // For example, a 3000-character list keeps only characters 0 to 2047. Because the field is
        // overwritten, a later call cannot recover the tail.
        if(jmsServerDestinations.length() > 2048)
            jmsServerDestinations = jmsServerDestinations.substring(0, 2048);
        return jmsServerDestinations;
    }

    public String getJmsServerIndex() throws AgentSnmpException
    {
        // The 16-character cap equals the setter's upper bound, so only a value placed in the
        // field without going through setJmsServerIndex is ever shortened here.
        if(jmsServerIndex.length() > 16)
            jmsServerIndex = jmsServerIndex.substring(0, 16);
        return jmsServerIndex;
    }

    public Integer getJmsServerMessagesMaximum() throws AgentSnmpException
    {
        return jmsServerMessagesMaximum;
    }

    public Integer getJmsServerMessagesThresholdHigh() throws AgentSnmpException
    {
        return jmsServerMessagesThresholdHigh;
    }

    public Integer getJmsServerMessagesThresholdLow() throws AgentSnmpException
    {
        return jmsServerMessagesThresholdLow;
    }

    public String getJmsServerName() throws AgentSnmpException
    {
        // Name and type are capped at 64 characters, while object name, parent and store are
        // capped at 256.
        if(jmsServerName.length() > 64)
            jmsServerName = jmsServerName.substring(0, 64);
        return jmsServerName;
    }

    public String getJmsServerObjectName() throws AgentSnmpException
    {
        if(jmsServerObjectName.length() > 256)
            jmsServerObjectName = jmsServerObjectName.substring(0, 256);
        return jmsServerObjectName;
    }

    public String getJmsServerParent() throws AgentSnmpException
    {
        if(jmsServerParent.length() > 256)
            jmsServerParent = jmsServerParent.substring(0, 256);
        return jmsServerParent;
    }

    public String getJmsServerSessionPools() throws AgentSnmpException
    {
        if(jmsServerSessionPools.length() > 2048)
            jmsServerSessionPools = jmsServerSessionPools.substring(0, 2048);
        return jmsServerSessionPools;
    }

    public String getJmsServerStore() throws AgentSnmpException
    {
        if(jmsServerStore.length() > 256)
            jmsServerStore = jmsServerStore.substring(0, 256);
        return jmsServerStore;
    }

    public String getJmsServerTargets() throws AgentSnmpException
    {
        if(jmsServerTargets.length() > 2048)
            jmsServerTargets = jmsServerTargets.substring(0, 2048);
        return jmsServerTargets;
    }

    public String getJmsServerType() throws AgentSnmpException
    {
        if(jmsServerType.length() > 64)
            jmsServerType = jmsServerType.substring(0, 64);
        return jmsServerType;
    }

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
    public void setJmsServerIndex(SnmpVar val) throws AgentSnmpException
    {
        // The type is checked first because the String cast below expects an SnmpString. Any other
        // SNMP type is reported as a general error rather than a bad value.
        if(!(val instanceof SnmpString))
            AgentUtil.throwGenErr();
        String sval = (String)(val.getVarObject());
        if(sval == null)
        	AgentUtil.throwBadValue();
        // The length must be 1 to 16, so an empty string or a 17-character string is rejected as a
        // bad value, while a 2-character string passes and is stored.
        if ( sval.length() < 1 || sval.length() > 16 )
        	AgentUtil.throwBadValue();
        jmsServerIndex = sval;
    }
}
