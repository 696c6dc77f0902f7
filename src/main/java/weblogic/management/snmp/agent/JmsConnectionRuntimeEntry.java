package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the jmsConnectionRuntime table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class JmsConnectionRuntimeEntry extends BaseTableEntry
{
	protected String jmsConnectionRuntimeIndex = "jmsConnectionRuntimeIndex";
	protected String jmsConnectionRuntimeObjectName = "jmsConnectionRuntimeObjectName";
	protected String jmsConnectionRuntimeType = "jmsConnectionRuntimeType";
	protected String jmsConnectionRuntimeName = "jmsConnectionRuntimeName";
	protected String jmsConnectionRuntimeParent = "jmsConnectionRuntimeParent";
	private BEA_WEBLOGIC_MIB agentName;

	public String getJmsConnectionRuntimeIndex() throws AgentSnmpException
	{
		return jmsConnectionRuntimeIndex;
	}

	public String getJmsConnectionRuntimeObjectName() throws AgentSnmpException
	{
		return jmsConnectionRuntimeObjectName;
	}

	public String getJmsConnectionRuntimeType() throws AgentSnmpException
	{
		return jmsConnectionRuntimeType;
	}

	public String getJmsConnectionRuntimeName() throws AgentSnmpException
	{
		return jmsConnectionRuntimeName;
	}

	public String getJmsConnectionRuntimeParent() throws AgentSnmpException
	{
		return jmsConnectionRuntimeParent;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
