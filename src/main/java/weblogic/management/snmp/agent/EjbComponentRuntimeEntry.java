package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the ejbComponentRuntime table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class EjbComponentRuntimeEntry extends BaseTableEntry
{
	protected String ejbComponentRuntimeIndex = "ejbComponentRuntimeIndex";
	protected String ejbComponentRuntimeObjectName = "ejbComponentRuntimeObjectName";
	protected String ejbComponentRuntimeType = "ejbComponentRuntimeType";
	protected String ejbComponentRuntimeName = "ejbComponentRuntimeName";
	protected String ejbComponentRuntimeParent = "ejbComponentRuntimeParent";
	protected String ejbComponentRuntimeStatus = "ejbComponentRuntimeStatus";
	protected String ejbComponentRuntimeBeans = "ejbComponentRuntimeBeans";
	protected String ejbComponentRuntimeDeploymentName = "ejbComponentRuntimeDeploymentName";
	protected String ejbComponentRuntimeEjbComponent = "ejbComponentRuntimeEjbComponent";
	protected String ejbComponentRuntimeEjbHomes = "ejbComponentRuntimeEjbHomes";
	private BEA_WEBLOGIC_MIB agentName;

	public String getEjbComponentRuntimeIndex() throws AgentSnmpException
	{
		return ejbComponentRuntimeIndex;
	}

	public String getEjbComponentRuntimeObjectName() throws AgentSnmpException
	{
		return ejbComponentRuntimeObjectName;
	}

	public String getEjbComponentRuntimeType() throws AgentSnmpException
	{
		return ejbComponentRuntimeType;
	}

	public String getEjbComponentRuntimeName() throws AgentSnmpException
	{
		return ejbComponentRuntimeName;
	}

	public String getEjbComponentRuntimeParent() throws AgentSnmpException
	{
		return ejbComponentRuntimeParent;
	}

	public String getEjbComponentRuntimeStatus() throws AgentSnmpException
	{
		return ejbComponentRuntimeStatus;
	}

	public String getEjbComponentRuntimeBeans() throws AgentSnmpException
	{
		return ejbComponentRuntimeBeans;
	}

	public String getEjbComponentRuntimeDeploymentName() throws AgentSnmpException
	{
		return ejbComponentRuntimeDeploymentName;
	}

	public String getEjbComponentRuntimeEjbComponent() throws AgentSnmpException
	{
		return ejbComponentRuntimeEjbComponent;
	}

	public String getEjbComponentRuntimeEjbHomes() throws AgentSnmpException
	{
		return ejbComponentRuntimeEjbHomes;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
