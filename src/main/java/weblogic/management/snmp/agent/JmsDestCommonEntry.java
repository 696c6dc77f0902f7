package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the jmsDestCommon table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class JmsDestCommonEntry extends BaseTableEntry
{
	protected String jmsDestCommonIndex = "jmsDestCommonIndex";
	protected String jmsDestCommonObjectName = "jmsDestCommonObjectName";
	protected String jmsDestCommonType = "jmsDestCommonType";
	protected String jmsDestCommonName = "jmsDestCommonName";
	protected String jmsDestCommonParent = "jmsDestCommonParent";
	protected Integer jmsDestCommonBytesMaximum = new Integer(1);
	protected Integer jmsDestCommonBytesThresholdHigh = new Integer(1);
	protected Integer jmsDestCommonBytesThresholdLow = new Integer(1);
	protected String jmsDestCommonDeliveryModeOverride = "jmsDestCommonDeliveryModeOverride";
	protected Integer jmsDestCommonMessagesMaximum = new Integer(1);
	protected Integer jmsDestCommonMessagesThresholdHigh = new Integer(1);
	protected Integer jmsDestCommonMessagesThresholdLow = new Integer(1);
	protected Integer jmsDestCommonPriorityOverride = new Integer(1);
	protected Integer jmsDestCommonRedeliveryDelayOverride = new Integer(1);
	protected Integer jmsDestCommonRedeliveryLimit = new Integer(1);
	protected String jmsDestCommonTimeToDeliverOverride = "jmsDestCommonTimeToDeliverOverride";
	protected Integer jmsDestCommonTimeToLiveOverride = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	public String getJmsDestCommonIndex() throws AgentSnmpException
	{
		return jmsDestCommonIndex;
	}

	public String getJmsDestCommonObjectName() throws AgentSnmpException
	{
		return jmsDestCommonObjectName;
	}

	public String getJmsDestCommonType() throws AgentSnmpException
	{
		return jmsDestCommonType;
	}

	public String getJmsDestCommonName() throws AgentSnmpException
	{
		return jmsDestCommonName;
	}

	public String getJmsDestCommonParent() throws AgentSnmpException
	{
		return jmsDestCommonParent;
	}

	public Integer getJmsDestCommonBytesMaximum() throws AgentSnmpException
	{
		return jmsDestCommonBytesMaximum;
	}

	public Integer getJmsDestCommonBytesThresholdHigh() throws AgentSnmpException
	{
		return jmsDestCommonBytesThresholdHigh;
	}

	public Integer getJmsDestCommonBytesThresholdLow() throws AgentSnmpException
	{
		return jmsDestCommonBytesThresholdLow;
	}

	public String getJmsDestCommonDeliveryModeOverride() throws AgentSnmpException
	{
		return jmsDestCommonDeliveryModeOverride;
	}

	public Integer getJmsDestCommonMessagesMaximum() throws AgentSnmpException
	{
		return jmsDestCommonMessagesMaximum;
	}

	public Integer getJmsDestCommonMessagesThresholdHigh() throws AgentSnmpException
	{
		return jmsDestCommonMessagesThresholdHigh;
	}

	public Integer getJmsDestCommonMessagesThresholdLow() throws AgentSnmpException
	{
		return jmsDestCommonMessagesThresholdLow;
	}

	public Integer getJmsDestCommonPriorityOverride() throws AgentSnmpException
	{
		return jmsDestCommonPriorityOverride;
	}

	public Integer getJmsDestCommonRedeliveryDelayOverride() throws AgentSnmpException
	{
		return jmsDestCommonRedeliveryDelayOverride;
	}

	public Integer getJmsDestCommonRedeliveryLimit() throws AgentSnmpException
	{
		return jmsDestCommonRedeliveryLimit;
	}

	public String getJmsDestCommonTimeToDeliverOverride() throws AgentSnmpException
	{
		return jmsDestCommonTimeToDeliverOverride;
	}

	public Integer getJmsDestCommonTimeToLiveOverride() throws AgentSnmpException
	{
		return jmsDestCommonTimeToLiveOverride;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
