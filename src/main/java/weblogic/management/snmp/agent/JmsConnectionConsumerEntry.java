package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the jmsConnectionConsumer table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class JmsConnectionConsumerEntry extends BaseTableEntry
{
	protected String jmsConnectionConsumerIndex = "jmsConnectionConsumerIndex";
	protected String jmsConnectionConsumerObjectName = "jmsConnectionConsumerObjectName";
	protected String jmsConnectionConsumerType = "jmsConnectionConsumerType";
	protected String jmsConnectionConsumerName = "jmsConnectionConsumerName";
	protected String jmsConnectionConsumerParent = "jmsConnectionConsumerParent";
	protected String jmsConnectionConsumerDestination = "jmsConnectionConsumerDestination";
	protected Integer jmsConnectionConsumerMessagesMaximum = new Integer(1);
	protected String jmsConnectionConsumerSelector = "jmsConnectionConsumerSelector";
	private BEA_WEBLOGIC_MIB agentName;

	public String getJmsConnectionConsumerIndex() throws AgentSnmpException
	{
		return jmsConnectionConsumerIndex;
	}

	public String getJmsConnectionConsumerObjectName() throws AgentSnmpException
	{
		return jmsConnectionConsumerObjectName;
	}

	public String getJmsConnectionConsumerType() throws AgentSnmpException
	{
		return jmsConnectionConsumerType;
	}

	public String getJmsConnectionConsumerName() throws AgentSnmpException
	{
		return jmsConnectionConsumerName;
	}

	public String getJmsConnectionConsumerParent() throws AgentSnmpException
	{
		return jmsConnectionConsumerParent;
	}

	public String getJmsConnectionConsumerDestination() throws AgentSnmpException
	{
		return jmsConnectionConsumerDestination;
	}

	public Integer getJmsConnectionConsumerMessagesMaximum() throws AgentSnmpException
	{
		return jmsConnectionConsumerMessagesMaximum;
	}

	public String getJmsConnectionConsumerSelector() throws AgentSnmpException
	{
		return jmsConnectionConsumerSelector;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
