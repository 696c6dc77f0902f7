package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the wtcImport table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class WtcImportEntry extends BaseTableEntry
{
	protected String wtcImportIndex = "wtcImportIndex";
	protected String wtcImportObjectName = "wtcImportObjectName";
	protected String wtcImportType = "wtcImportType";
	protected String wtcImportName = "wtcImportName";
	protected String wtcImportParent = "wtcImportParent";
	protected String wtcImportRemoteAccessPointList = "wtcImportRemoteAccessPointList";
	protected String wtcImportLocalAccessPoint = "wtcImportLocalAccessPoint";
	protected String wtcImportRemoteName = "wtcImportRemoteName";
	protected String wtcImportResourceName = "wtcImportResourceName";
	private BEA_WEBLOGIC_MIB agentName;

	public String getWtcImportIndex() throws AgentSnmpException
	{
		return wtcImportIndex;
	}

	public String getWtcImportObjectName() throws AgentSnmpException
	{
		return wtcImportObjectName;
	}

	public String getWtcImportType() throws AgentSnmpException
	{
		return wtcImportType;
	}

	public String getWtcImportName() throws AgentSnmpException
	{
		return wtcImportName;
	}

	public String getWtcImportParent() throws AgentSnmpException
	{
		return wtcImportParent;
	}

	public String getWtcImportRemoteAccessPointList() throws AgentSnmpException
	{
		return wtcImportRemoteAccessPointList;
	}

	public String getWtcImportLocalAccessPoint() throws AgentSnmpException
	{
		return wtcImportLocalAccessPoint;
	}

	public String getWtcImportRemoteName() throws AgentSnmpException
	{
		return wtcImportRemoteName;
	}

	public String getWtcImportResourceName() throws AgentSnmpException
	{
		return wtcImportResourceName;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
