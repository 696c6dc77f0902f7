package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the ejbComponent table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class EjbComponentEntry extends BaseTableEntry
{
	protected String ejbComponentIndex = "ejbComponentIndex";
	protected String ejbComponentObjectName = "ejbComponentObjectName";
	protected String ejbComponentType = "ejbComponentType";
	protected String ejbComponentName = "ejbComponentName";
	protected String ejbComponentParent = "ejbComponentParent";
	protected String ejbComponentJavaCompiler = "ejbComponentJavaCompiler";
	protected String ejbComponentJavaCompilerPreClassPath = "ejbComponentJavaCompilerPreClassPath";
	protected String ejbComponentJavaCompilerPostClassPath = "ejbComponentJavaCompilerPostClassPath";
	protected String ejbComponentExtraRmicOptions = "ejbComponentExtraRmicOptions";
	protected Integer ejbComponentKeepGenerated = new Integer(1);
	protected String ejbComponentTmpPath = "ejbComponentTmpPath";
	protected String ejbComponentEJBDescriptor = "ejbComponentEJBDescriptor";
	protected String ejbComponentApplication = "ejbComponentApplication";
	protected String ejbComponentURI = "ejbComponentURI";
	private BEA_WEBLOGIC_MIB agentName;

	public String getEjbComponentIndex() throws AgentSnmpException
	{
		return ejbComponentIndex;
	}

	public String getEjbComponentObjectName() throws AgentSnmpException
	{
		return ejbComponentObjectName;
	}

	public String getEjbComponentType() throws AgentSnmpException
	{
		return ejbComponentType;
	}

	public String getEjbComponentName() throws AgentSnmpException
	{
		return ejbComponentName;
	}

	public String getEjbComponentParent() throws AgentSnmpException
	{
		return ejbComponentParent;
	}

	public String getEjbComponentJavaCompiler() throws AgentSnmpException
	{
		return ejbComponentJavaCompiler;
	}

	public String getEjbComponentJavaCompilerPreClassPath() throws AgentSnmpException
	{
		return ejbComponentJavaCompilerPreClassPath;
	}

	public String getEjbComponentJavaCompilerPostClassPath() throws AgentSnmpException
	{
		return ejbComponentJavaCompilerPostClassPath;
	}

	public String getEjbComponentExtraRmicOptions() throws AgentSnmpException
	{
		return ejbComponentExtraRmicOptions;
	}

	public Integer getEjbComponentKeepGenerated() throws AgentSnmpException
	{
		return ejbComponentKeepGenerated;
	}

	public String getEjbComponentTmpPath() throws AgentSnmpException
	{
		return ejbComponentTmpPath;
	}

	public String getEjbComponentEJBDescriptor() throws AgentSnmpException
	{
		return ejbComponentEJBDescriptor;
	}

	public String getEjbComponentApplication() throws AgentSnmpException
	{
		return ejbComponentApplication;
	}

	public String getEjbComponentURI() throws AgentSnmpException
	{
		return ejbComponentURI;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
