package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the jmsSessionPool table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class JmsSessionPoolEntry extends BaseTableEntry
{
	protected String jmsSessionPoolIndex = "jmsSessionPoolIndex";
	protected String jmsSessionPoolObjectName = "jmsSessionPoolObjectName";
	protected String jmsSessionPoolType = "jmsSessionPoolType";
	protected String jmsSessionPoolName = "jmsSessionPoolName";
	protected String jmsSessionPoolParent = "jmsSessionPoolParent";
	protected String jmsSessionPoolConnectionConsumers = "jmsSessionPoolConnectionConsumers";
	protected String jmsSessionPoolConnectionFactory = "jmsSessionPoolConnectionFactory";
	protected String jmsSessionPoolListenerClass = "jmsSessionPoolListenerClass";
	protected String jmsSessionPoolAcknowledgeMode = "jmsSessionPoolAcknowledgeMode";
	protected Integer jmsSessionPoolSessionsMaximum = new Integer(1);
	protected Integer jmsSessionPoolTransacted = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	public String getJmsSessionPoolIndex() throws AgentSnmpException
	{
		return jmsSessionPoolIndex;
	}

	public String getJmsSessionPoolObjectName() throws AgentSnmpException
	{
		return jmsSessionPoolObjectName;
	}

	public String getJmsSessionPoolType() throws AgentSnmpException
	{
		return jmsSessionPoolType;
	}

	public String getJmsSessionPoolName() throws AgentSnmpException
	{
		return jmsSessionPoolName;
	}

	public String getJmsSessionPoolParent() throws AgentSnmpException
	{
		return jmsSessionPoolParent;
	}

	public String getJmsSessionPoolConnectionConsumers() throws AgentSnmpException
	{
		return jmsSessionPoolConnectionConsumers;
	}

	public String getJmsSessionPoolConnectionFactory() throws AgentSnmpException
	{
		return jmsSessionPoolConnectionFactory;
	}

	public String getJmsSessionPoolListenerClass() throws AgentSnmpException
	{
		return jmsSessionPoolListenerClass;
	}

	public String getJmsSessionPoolAcknowledgeMode() throws AgentSnmpException
	{
		return jmsSessionPoolAcknowledgeMode;
	}

	public Integer getJmsSessionPoolSessionsMaximum() throws AgentSnmpException
	{
		return jmsSessionPoolSessionsMaximum;
	}

	public Integer getJmsSessionPoolTransacted() throws AgentSnmpException
	{
		return jmsSessionPoolTransacted;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
