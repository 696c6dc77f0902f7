package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the machine table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class MachineEntry extends BaseTableEntry
{
	protected String machineIndex = "machineIndex";
	protected String machineObjectName = "machineObjectName";
	protected String machineType = "machineType";
	protected String machineName = "machineName";
	protected String machineParent = "machineParent";
	protected String machineAddresses = "machineAddresses";
	private BEA_WEBLOGIC_MIB agentName;

	public String getMachineIndex() throws AgentSnmpException
	{
		return machineIndex;
	}

	public String getMachineObjectName() throws AgentSnmpException
	{
		return machineObjectName;
	}

	public String getMachineType() throws AgentSnmpException
	{
		return machineType;
	}

	public String getMachineName() throws AgentSnmpException
	{
		return machineName;
	}

	public String getMachineParent() throws AgentSnmpException
	{
		return machineParent;
	}

	public String getMachineAddresses() throws AgentSnmpException
	{
		return machineAddresses;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
