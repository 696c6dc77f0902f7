package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the ejbContainer table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class EjbContainerEntry extends BaseTableEntry
{
	protected String ejbContainerIndex = "ejbContainerIndex";
	protected String ejbContainerObjectName = "ejbContainerObjectName";
	protected String ejbContainerType = "ejbContainerType";
	protected String ejbContainerName = "ejbContainerName";
	protected String ejbContainerParent = "ejbContainerParent";
	private BEA_WEBLOGIC_MIB agentName;

	public String getEjbContainerIndex() throws AgentSnmpException
	{
		return ejbContainerIndex;
	}

	public String getEjbContainerObjectName() throws AgentSnmpException
	{
		return ejbContainerObjectName;
	}

	public String getEjbContainerType() throws AgentSnmpException
	{
		return ejbContainerType;
	}

	public String getEjbContainerName() throws AgentSnmpException
	{
		return ejbContainerName;
	}

	public String getEjbContainerParent() throws AgentSnmpException
	{
		return ejbContainerParent;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
