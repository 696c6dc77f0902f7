package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the jmsSessionPoolRuntime table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class JmsSessionPoolRuntimeEntry extends BaseTableEntry
{
	protected String jmsSessionPoolRuntimeIndex = "jmsSessionPoolRuntimeIndex";
	protected String jmsSessionPoolRuntimeObjectName = "jmsSessionPoolRuntimeObjectName";
	protected String jmsSessionPoolRuntimeType = "jmsSessionPoolRuntimeType";
	protected String jmsSessionPoolRuntimeName = "jmsSessionPoolRuntimeName";
	protected String jmsSessionPoolRuntimeParent = "jmsSessionPoolRuntimeParent";
	protected String jmsSessionPoolRuntimeJMSServer = "jmsSessionPoolRuntimeJMSServer";
	protected String jmsSessionPoolRuntimeConnectionConsumers = "jmsSessionPoolRuntimeConnectionConsumers";
	protected Integer jmsSessionPoolRuntimeConnectionConsumersCurrentCount = new Integer(1);
	protected Integer jmsSessionPoolRuntimeConnectionConsumersHighCount = new Integer(1);
	protected Integer jmsSessionPoolRuntimeConnectionConsumersTotalCount = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	public String getJmsSessionPoolRuntimeIndex() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeIndex;
	}

	public String getJmsSessionPoolRuntimeObjectName() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeObjectName;
	}

	public String getJmsSessionPoolRuntimeType() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeType;
	}

	public String getJmsSessionPoolRuntimeName() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeName;
	}

	public String getJmsSessionPoolRuntimeParent() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeParent;
	}

	public String getJmsSessionPoolRuntimeJMSServer() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeJMSServer;
	}

	public String getJmsSessionPoolRuntimeConnectionConsumers() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeConnectionConsumers;
	}

	public Integer getJmsSessionPoolRuntimeConnectionConsumersCurrentCount() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeConnectionConsumersCurrentCount;
	}

	public Integer getJmsSessionPoolRuntimeConnectionConsumersHighCount() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeConnectionConsumersHighCount;
	}

	public Integer getJmsSessionPoolRuntimeConnectionConsumersTotalCount() throws AgentSnmpException
	{
		return jmsSessionPoolRuntimeConnectionConsumersTotalCount;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
