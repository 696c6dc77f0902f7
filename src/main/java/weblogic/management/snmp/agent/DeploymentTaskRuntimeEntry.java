package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the deploymentTaskRuntime table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class DeploymentTaskRuntimeEntry extends BaseTableEntry
{
	protected String deploymentTaskRuntimeIndex = "deploymentTaskRuntimeIndex";
	protected String deploymentTaskRuntimeObjectName = "deploymentTaskRuntimeObjectName";
	protected String deploymentTaskRuntimeType = "deploymentTaskRuntimeType";
	protected String deploymentTaskRuntimeName = "deploymentTaskRuntimeName";
	protected String deploymentTaskRuntimeParent = "deploymentTaskRuntimeParent";
	protected String deploymentTaskRuntimeId = "deploymentTaskRuntimeId";
	protected Integer deploymentTaskRuntimeTask = new Integer(1);
	protected String deploymentTaskRuntimeSource = "deploymentTaskRuntimeSource";
	protected String deploymentTaskRuntimeApplicationName = "deploymentTaskRuntimeApplicationName";
	protected Integer deploymentTaskRuntimeState = new Integer(1);
	protected Integer deploymentTaskRuntimeSystemTask = new Integer(1);
	protected Integer deploymentTaskRuntimeNewSource = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	public String getDeploymentTaskRuntimeIndex() throws AgentSnmpException
	{
		return deploymentTaskRuntimeIndex;
	}

	public String getDeploymentTaskRuntimeObjectName() throws AgentSnmpException
	{
		return deploymentTaskRuntimeObjectName;
	}

	public String getDeploymentTaskRuntimeType() throws AgentSnmpException
	{
		return deploymentTaskRuntimeType;
	}

	public String getDeploymentTaskRuntimeName() throws AgentSnmpException
	{
		return deploymentTaskRuntimeName;
	}

	public String getDeploymentTaskRuntimeParent() throws AgentSnmpException
	{
		return deploymentTaskRuntimeParent;
	}

	public String getDeploymentTaskRuntimeId() throws AgentSnmpException
	{
		return deploymentTaskRuntimeId;
	}

	public Integer getDeploymentTaskRuntimeTask() throws AgentSnmpException
	{
		return deploymentTaskRuntimeTask;
	}

	public String getDeploymentTaskRuntimeSource() throws AgentSnmpException
	{
		return deploymentTaskRuntimeSource;
	}

	public String getDeploymentTaskRuntimeApplicationName() throws AgentSnmpException
	{
		return deploymentTaskRuntimeApplicationName;
	}

	public Integer getDeploymentTaskRuntimeState() throws AgentSnmpException
	{
		return deploymentTaskRuntimeState;
	}

	public Integer getDeploymentTaskRuntimeSystemTask() throws AgentSnmpException
	{
		return deploymentTaskRuntimeSystemTask;
	}

	public Integer getDeploymentTaskRuntimeNewSource() throws AgentSnmpException
	{
		return deploymentTaskRuntimeNewSource;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
