/*
 * Holds one row of the JMS bridge destination table as ten string columns, which the table request
 * handler reads through the getters when it answers get and get-next requests. Each getter returns
 * its field cut to a fixed maximum length. The only setter, for the index column, checks the
 * incoming SNMP value before storing it. setAgentRef stores the agent that the handler passes in
 * when it builds a new row for a set request.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class JmsBridgeDestinationEntry extends BaseTableEntry
{

    /**
     * Every column starts out holding its own column name as text, so a row that is never filled
     * in answers with that name until a value replaces it, and the handler's null checks do not
     * fire for it.
     */
    protected String jmsBridgeDestinationIndex = "jmsBridgeDestinationIndex";
    protected String jmsBridgeDestinationObjectName = "jmsBridgeDestinationObjectName";
    protected String jmsBridgeDestinationType = "jmsBridgeDestinationType";
    protected String jmsBridgeDestinationName = "jmsBridgeDestinationName";
    protected String jmsBridgeDestinationParent = "jmsBridgeDestinationParent";
    protected String jmsBridgeDestinationConnectionFactoryJNDIName = "jmsBridgeDestinationConnectionFactoryJNDIName";
    protected String jmsBridgeDestinationConnectionURL = "jmsBridgeDestinationConnectionURL";
    protected String jmsBridgeDestinationDestinationJNDIName = "jmsBridgeDestinationDestinationJNDIName";
    protected String jmsBridgeDestinationDestinationType = "jmsBridgeDestinationDestinationType";
    protected String jmsBridgeDestinationInitialContextFactory = "jmsBridgeDestinationInitialContextFactory";
    /**
     * Set by setAgentRef; the handler calls that only when it builds a row for a set request on an
     * instance it could not find.
     */
    private BEA_WEBLOGIC_MIB agentName;

    public JmsBridgeDestinationEntry()
    {
    }

    public String getJmsBridgeDestinationConnectionFactoryJNDIName()
        throws AgentSnmpException
    {
        // Truncates to 32 characters: a 40-character JNDI name comes back as its first 32
        // characters, and a shorter one comes back unchanged. The other getters use the same
        // pattern with their own limits: 16 for the index, 64 for name and type, 256 for object
        // name and parent, and 2048 for the rest.
        if(jmsBridgeDestinationConnectionFactoryJNDIName.length() > 32)
            return jmsBridgeDestinationConnectionFactoryJNDIName.substring(0, 32);
        return jmsBridgeDestinationConnectionFactoryJNDIName;
    }

    public String getJmsBridgeDestinationConnectionURL()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationConnectionURL.length() > 2048)
            return jmsBridgeDestinationConnectionURL.substring(0, 2048);
        return jmsBridgeDestinationConnectionURL;
    }

    public String getJmsBridgeDestinationDestinationJNDIName()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationDestinationJNDIName.length() > 2048)
            return jmsBridgeDestinationDestinationJNDIName.substring(0, 2048);
        return jmsBridgeDestinationDestinationJNDIName;
    }

    public String getJmsBridgeDestinationDestinationType()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationDestinationType.length() > 2048)
            return jmsBridgeDestinationDestinationType.substring(0, 2048);
        return jmsBridgeDestinationDestinationType;
    }

    public String getJmsBridgeDestinationIndex()
        throws AgentSnmpException
    {
        // The 16-character cap matches the longest value setJmsBridgeDestinationIndex accepts, so
        // an index stored through the setter is always returned whole.
        if(jmsBridgeDestinationIndex.length() > 16)
            return jmsBridgeDestinationIndex.substring(0, 16);
        return jmsBridgeDestinationIndex;
    }

    public String getJmsBridgeDestinationInitialContextFactory()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationInitialContextFactory.length() > 2048)
            return jmsBridgeDestinationInitialContextFactory.substring(0, 2048);
        return jmsBridgeDestinationInitialContextFactory;
    }

    public String getJmsBridgeDestinationName()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationName.length() > 64)
            return jmsBridgeDestinationName.substring(0, 64);
        return jmsBridgeDestinationName;
    }

    public String getJmsBridgeDestinationObjectName()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationObjectName.length() > 256)
            return jmsBridgeDestinationObjectName.substring(0, 256);
        return jmsBridgeDestinationObjectName;
    }

    public String getJmsBridgeDestinationParent()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationParent.length() > 256)
            return jmsBridgeDestinationParent.substring(0, 256);
        return jmsBridgeDestinationParent;
    }

    public String getJmsBridgeDestinationType()
        throws AgentSnmpException
    {
        if(jmsBridgeDestinationType.length() > 64)
            return jmsBridgeDestinationType.substring(0, 64);
        return jmsBridgeDestinationType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB agent)
    {
        agentName = agent;
    }

    public void setJmsBridgeDestinationIndex(SnmpVar sp)
        throws AgentSnmpException
    {
        // A value that is not an SnmpString is reported as a general error. A null payload, or a
        // length outside 1 to 16, is reported as a bad value; for example, an empty string or a
        // 17-character string.
        if(!(sp instanceof SnmpString))
            AgentUtil.throwGenErr();
        String s = (String)sp.getVarObject();
        if(s == null)
            AgentUtil.throwBadValue();
        if(s.length() < 1 || s.length() > 16)
            AgentUtil.throwBadValue();
        // The field is assigned only after every check has passed, so a value that one of the
        // AgentUtil calls rejects leaves the previous index in place.
        jmsBridgeDestinationIndex = s;
    }
}
