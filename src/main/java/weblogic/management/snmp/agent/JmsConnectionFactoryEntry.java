/*
 * Holds one row of the JMS connection factory table for the SNMP agent, with one field per column.
 * Getters read the columns, and the index column can also be written through a validated setter.
 * String getters cut their value to a per-column maximum length before returning it, while Integer
 * getters return their field as is. setAgentRef keeps a BEA_WEBLOGIC_MIB reference alongside the
 * row.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JmsConnectionFactoryEntry extends BaseTableEntry
{
    /**
     * Until changed, each String column holds the text of its own field name and each Integer
     * column holds 1, so a fresh row reports those values.
     */
    protected String jmsConnectionFactoryIndex="jmsConnectionFactoryIndex";
    protected String jmsConnectionFactoryObjectName="jmsConnectionFactoryObjectName";
    protected String jmsConnectionFactoryType="jmsConnectionFactoryType";
    protected String jmsConnectionFactoryName="jmsConnectionFactoryName";
    protected String jmsConnectionFactoryParent="jmsConnectionFactoryParent";
    protected String jmsConnectionFactoryJNDIName="jmsConnectionFactoryJNDIName";
    protected String jmsConnectionFactoryClientId="jmsConnectionFactoryClientId";
    protected Integer jmsConnectionFactoryDefaultPriority=new Integer(1);
    protected Integer jmsConnectionFactoryDefaultTimeToLive=new Integer(1);
    protected String jmsConnectionFactoryDefaultDeliveryMode="jmsConnectionFactoryDefaultDeliveryMode";
    protected Integer jmsConnectionFactoryTransactionTimeout=new Integer(1);
    protected Integer jmsConnectionFactoryUserTransactionsEnabled=new Integer(1);
    protected Integer jmsConnectionFactoryAllowCloseInOnMessage=new Integer(1);
    protected Integer jmsConnectionFactoryMessagesMaximum=new Integer(1);
    protected String jmsConnectionFactoryOverrunPolicy="jmsConnectionFactoryOverrunPolicy";
    protected String jmsConnectionFactoryTargets="jmsConnectionFactoryTargets";

    /**
     * Agent reference supplied through setAgentRef; it is null until that call.
     */
    private BEA_WEBLOGIC_MIB agentName;
    /**
     * Integer columns have no range check and no setter in this class, so they report whatever the
     * field holds.
     */
    public Integer getJmsConnectionFactoryAllowCloseInOnMessage() throws AgentSnmpException
    {
        return jmsConnectionFactoryAllowCloseInOnMessage;
    }
    /**
     * Caps the client id at 256 characters: a 300-character id comes back as its first 256, and
     * the stored field keeps all 300.
     */
    public String getJmsConnectionFactoryClientId() throws AgentSnmpException
    {
        if(jmsConnectionFactoryClientId.length()>256)
        {
            return jmsConnectionFactoryClientId.substring(0,256);
        }
        return jmsConnectionFactoryClientId;
    }
    /**
     * Delivery mode is capped at 16 characters, the same limit as the index and overrun-policy
     * columns.
     */
    public String getJmsConnectionFactoryDefaultDeliveryMode() throws AgentSnmpException
    {
        if(jmsConnectionFactoryDefaultDeliveryMode.length()>16)
        {
            return jmsConnectionFactoryDefaultDeliveryMode.substring(0,16);
        }
        return jmsConnectionFactoryDefaultDeliveryMode;
    }
    public Integer getJmsConnectionFactoryDefaultPriority() throws AgentSnmpException
    {
        return jmsConnectionFactoryDefaultPriority;
    }
    public Integer getJmsConnectionFactoryDefaultTimeToLive() throws AgentSnmpException
    {
        return jmsConnectionFactoryDefaultTimeToLive;
    }
    /**
     * Truncation also applies to the initial value: the 25-character default comes back as
     * jmsConnectionFac.
     */
    public String getJmsConnectionFactoryIndex() throws AgentSnmpException
    {
        if(jmsConnectionFactoryIndex.length()>16)
        {
            return jmsConnectionFactoryIndex.substring(0,16);
        }
        return jmsConnectionFactoryIndex;
    }
    public String getJmsConnectionFactoryJNDIName() throws AgentSnmpException
    {
        if(jmsConnectionFactoryJNDIName.length()>256)
        {
            return jmsConnectionFactoryJNDIName.substring(0,256);
        }
        return jmsConnectionFactoryJNDIName;
    }
    public Integer getJmsConnectionFactoryMessagesMaximum() throws AgentSnmpException
    {
        return jmsConnectionFactoryMessagesMaximum;
    }
    /**
     * Name and type columns are capped at 64 characters.
     */
    public String getJmsConnectionFactoryName() throws AgentSnmpException
    {
        if(jmsConnectionFactoryName.length()>64)
        {
            return jmsConnectionFactoryName.substring(0,64);
        }
        return jmsConnectionFactoryName;
    }
    /**
     * Object name, parent and JNDI name columns share a 256-character cap.
     */
    public String getJmsConnectionFactoryObjectName() throws AgentSnmpException
    {
        if(jmsConnectionFactoryObjectName.length()>256)
        {
            return jmsConnectionFactoryObjectName.substring(0,256);
        }
        return jmsConnectionFactoryObjectName;
    }
    public String getJmsConnectionFactoryOverrunPolicy() throws AgentSnmpException
    {
        if(jmsConnectionFactoryOverrunPolicy.length()>16)
        {
            return jmsConnectionFactoryOverrunPolicy.substring(0,16);
        }
        return jmsConnectionFactoryOverrunPolicy;
    }
    public String getJmsConnectionFactoryParent() throws AgentSnmpException
    {
        if(jmsConnectionFactoryParent.length()>256)
        {
            return jmsConnectionFactoryParent.substring(0,256);
        }
        return jmsConnectionFactoryParent;
    }
    /**
     * Targets has the widest cap, 2048 characters.
     */
    public String getJmsConnectionFactoryTargets() throws AgentSnmpException
    {
        if(jmsConnectionFactoryTargets.length()>2048)
        {
            return jmsConnectionFactoryTargets.substring(0,2048);
        }
        return jmsConnectionFactoryTargets;
    }
    public Integer getJmsConnectionFactoryTransactionTimeout() throws AgentSnmpException
    {
        return jmsConnectionFactoryTransactionTimeout;
    }
    public String getJmsConnectionFactoryType() throws AgentSnmpException
    {
        if(jmsConnectionFactoryType.length()>64)
        {
            return jmsConnectionFactoryType.substring(0,64);
        }
        return jmsConnectionFactoryType;
    }
    public Integer getJmsConnectionFactoryUserTransactionsEnabled() throws AgentSnmpException
    {
        return jmsConnectionFactoryUserTransactionsEnabled;
    }

    /**
     * Stores the reference as given, with no null check, so passing null clears it.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agentRef)
    {
        agentName=agentRef;
    }


    /**
     * Only the index column has a setter here; it accepts an SnmpString whose text is 1 to 16
     * characters long and stores that text.
     */
    public void setJmsConnectionFactoryIndex(SnmpVar value) throws AgentSnmpException
    {
        // Non-string SNMP values are reported through AgentUtil.throwGenErr before the result of
        // getVarObject is cast to String.
        if(!(value instanceof SnmpString))
        {
            AgentUtil.throwGenErr();
        }
        String tempStr=(String)value.getVarObject();

        // A null payload is reported as a bad value before its length is read.
        if(tempStr==null) {
            AgentUtil.throwBadValue();
        }

        // The 1-to-16 range rejects an empty index and matches the 16-character cap in
        // getJmsConnectionFactoryIndex, so a stored index is never truncated on read; a
        // 17-character string is reported as a bad value.
        if((tempStr.length()<1) || (tempStr.length()>16))
        {
            AgentUtil.throwBadValue();
        }
        jmsConnectionFactoryIndex=tempStr;
    }


}
