package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the ejbStatelessHomeRuntime table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class EjbStatelessHomeRuntimeEntry extends BaseTableEntry
{
	protected String ejbStatelessHomeRuntimeIndex = "ejbStatelessHomeRuntimeIndex";
	protected String ejbStatelessHomeRuntimeObjectName = "ejbStatelessHomeRuntimeObjectName";
	protected String ejbStatelessHomeRuntimeType = "ejbStatelessHomeRuntimeType";
	protected String ejbStatelessHomeRuntimeName = "ejbStatelessHomeRuntimeName";
	protected String ejbStatelessHomeRuntimeParent = "ejbStatelessHomeRuntimeParent";
	protected Integer ejbStatelessHomeRuntimeTransactionsCommittedTotalCount = new Integer(1);
	protected Integer ejbStatelessHomeRuntimeTransactionsRolledBackTotalCount = new Integer(1);
	protected Integer ejbStatelessHomeRuntimeTransactionsInFlightTotalCount = new Integer(1);
	protected Integer ejbStatelessHomeRuntimeCachedBeansCurrentCount = new Integer(1);
	protected String ejbStatelessHomeRuntimeBeanType = "ejbStatelessHomeRuntimeBeanType";
	protected Integer ejbStatelessHomeRuntimeWaiterTotalCount = new Integer(1);
	protected Integer ejbStatelessHomeRuntimeTimeoutTotalCount = new Integer(1);
	protected Integer ejbStatelessHomeRuntimeCachedBeansIdleCurrentCount = new Integer(1);
	protected Integer ejbStatelessHomeRuntimeCachedBeansInUseCurrentCount = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	public String getEjbStatelessHomeRuntimeIndex() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeIndex;
	}

	public String getEjbStatelessHomeRuntimeObjectName() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeObjectName;
	}

	public String getEjbStatelessHomeRuntimeType() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeType;
	}

	public String getEjbStatelessHomeRuntimeName() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeName;
	}

	public String getEjbStatelessHomeRuntimeParent() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeParent;
	}

	public Integer getEjbStatelessHomeRuntimeTransactionsCommittedTotalCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeTransactionsCommittedTotalCount;
	}

	public Integer getEjbStatelessHomeRuntimeTransactionsRolledBackTotalCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeTransactionsRolledBackTotalCount;
	}

	public Integer getEjbStatelessHomeRuntimeTransactionsInFlightTotalCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeTransactionsInFlightTotalCount;
	}

	public Integer getEjbStatelessHomeRuntimeCachedBeansCurrentCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeCachedBeansCurrentCount;
	}

	public String getEjbStatelessHomeRuntimeBeanType() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeBeanType;
	}

	public Integer getEjbStatelessHomeRuntimeWaiterTotalCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeWaiterTotalCount;
	}

	public Integer getEjbStatelessHomeRuntimeTimeoutTotalCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeTimeoutTotalCount;
	}

	public Integer getEjbStatelessHomeRuntimeCachedBeansIdleCurrentCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeCachedBeansIdleCurrentCount;
	}

	public Integer getEjbStatelessHomeRuntimeCachedBeansInUseCurrentCount() throws AgentSnmpException
	{
		return ejbStatelessHomeRuntimeCachedBeansInUseCurrentCount;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
