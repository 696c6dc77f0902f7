package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the ejbStatefulHomeRuntime table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class EjbStatefulHomeRuntimeEntry extends BaseTableEntry
{
	protected String ejbStatefulHomeRuntimeIndex = "ejbStatefulHomeRuntimeIndex";
	protected String ejbStatefulHomeRuntimeObjectName = "ejbStatefulHomeRuntimeObjectName";
	protected String ejbStatefulHomeRuntimeType = "ejbStatefulHomeRuntimeType";
	protected String ejbStatefulHomeRuntimeName = "ejbStatefulHomeRuntimeName";
	protected String ejbStatefulHomeRuntimeParent = "ejbStatefulHomeRuntimeParent";
	private BEA_WEBLOGIC_MIB agentName;

	public String getEjbStatefulHomeRuntimeIndex() throws AgentSnmpException
	{
		return ejbStatefulHomeRuntimeIndex;
	}

	public String getEjbStatefulHomeRuntimeObjectName() throws AgentSnmpException
	{
		return ejbStatefulHomeRuntimeObjectName;
	}

	public String getEjbStatefulHomeRuntimeType() throws AgentSnmpException
	{
		return ejbStatefulHomeRuntimeType;
	}

	public String getEjbStatefulHomeRuntimeName() throws AgentSnmpException
	{
		return ejbStatefulHomeRuntimeName;
	}

	public String getEjbStatefulHomeRuntimeParent() throws AgentSnmpException
	{
		return ejbStatefulHomeRuntimeParent;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
