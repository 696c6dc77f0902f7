package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the jmsQueue table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class JmsQueueEntry extends BaseTableEntry
{
	protected String jmsQueueIndex = "jmsQueueIndex";
	protected String jmsQueueObjectName = "jmsQueueObjectName";
	protected String jmsQueueType = "jmsQueueType";
	protected String jmsQueueName = "jmsQueueName";
	protected String jmsQueueParent = "jmsQueueParent";
	protected String jmsQueueBytesPagingEnabled = "jmsQueueBytesPagingEnabled";
	protected String jmsQueueJNDIName = "jmsQueueJNDIName";
	protected String jmsQueueMessagesPagingEnabled = "jmsQueueMessagesPagingEnabled";
	protected String jmsQueueStoreEnabled = "jmsQueueStoreEnabled";
	protected String jmsQueueJNDINameReplicated = "jmsQueueJNDINameReplicated";
	private BEA_WEBLOGIC_MIB agentName;

	public String getJmsQueueIndex() throws AgentSnmpException
	{
		return jmsQueueIndex;
	}

	public String getJmsQueueObjectName() throws AgentSnmpException
	{
		return jmsQueueObjectName;
	}

	public String getJmsQueueType() throws AgentSnmpException
	{
		return jmsQueueType;
	}

	public String getJmsQueueName() throws AgentSnmpException
	{
		return jmsQueueName;
	}

	public String getJmsQueueParent() throws AgentSnmpException
	{
		return jmsQueueParent;
	}

	public String getJmsQueueBytesPagingEnabled() throws AgentSnmpException
	{
		return jmsQueueBytesPagingEnabled;
	}

	public String getJmsQueueJNDIName() throws AgentSnmpException
	{
		return jmsQueueJNDIName;
	}

	public String getJmsQueueMessagesPagingEnabled() throws AgentSnmpException
	{
		return jmsQueueMessagesPagingEnabled;
	}

	public String getJmsQueueStoreEnabled() throws AgentSnmpException
	{
		return jmsQueueStoreEnabled;
	}

	public String getJmsQueueJNDINameReplicated() throws AgentSnmpException
	{
		return jmsQueueJNDINameReplicated;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
