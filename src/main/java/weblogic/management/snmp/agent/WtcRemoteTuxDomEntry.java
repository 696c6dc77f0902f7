package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * Row of the wtcRemoteTuxDom table: one field per column, in column order, filled by ServerInfo from the MBean attributes named like the field without its prefix.
 */
public class WtcRemoteTuxDomEntry extends BaseTableEntry
{
	protected String wtcRemoteTuxDomIndex = "wtcRemoteTuxDomIndex";
	protected String wtcRemoteTuxDomObjectName = "wtcRemoteTuxDomObjectName";
	protected String wtcRemoteTuxDomType = "wtcRemoteTuxDomType";
	protected String wtcRemoteTuxDomName = "wtcRemoteTuxDomName";
	protected String wtcRemoteTuxDomParent = "wtcRemoteTuxDomParent";
	protected String wtcRemoteTuxDomAccessPoint = "wtcRemoteTuxDomAccessPoint";
	protected String wtcRemoteTuxDomAccessPointId = "wtcRemoteTuxDomAccessPointId";
	protected String wtcRemoteTuxDomAclPolicy = "wtcRemoteTuxDomAclPolicy";
	protected Integer wtcRemoteTuxDomCmpLimit = new Integer(1);
	protected String wtcRemoteTuxDomConnectionPolicy = "wtcRemoteTuxDomConnectionPolicy";
	protected String wtcRemoteTuxDomConnPrincipalName = "wtcRemoteTuxDomConnPrincipalName";
	protected String wtcRemoteTuxDomCredentialPolicy = "wtcRemoteTuxDomCredentialPolicy";
	protected String wtcRemoteTuxDomFederationName = "wtcRemoteTuxDomFederationName";
	protected String wtcRemoteTuxDomFederationURL = "wtcRemoteTuxDomFederationURL";
	protected String wtcRemoteTuxDomLocalAccessPoint = "wtcRemoteTuxDomLocalAccessPoint";
	protected String wtcRemoteTuxDomMaxEncryptBits = "wtcRemoteTuxDomMaxEncryptBits";
	protected Integer wtcRemoteTuxDomMaxRetries = new Integer(1);
	protected String wtcRemoteTuxDomMinEncryptBits = "wtcRemoteTuxDomMinEncryptBits";
	protected String wtcRemoteTuxDomNWAddr = "wtcRemoteTuxDomNWAddr";
	protected Integer wtcRemoteTuxDomRetryInterval = new Integer(1);
	protected String wtcRemoteTuxDomTpUsrFile = "wtcRemoteTuxDomTpUsrFile";
	private BEA_WEBLOGIC_MIB agentName;

	public String getWtcRemoteTuxDomIndex() throws AgentSnmpException
	{
		return wtcRemoteTuxDomIndex;
	}

	public String getWtcRemoteTuxDomObjectName() throws AgentSnmpException
	{
		return wtcRemoteTuxDomObjectName;
	}

	public String getWtcRemoteTuxDomType() throws AgentSnmpException
	{
		return wtcRemoteTuxDomType;
	}

	public String getWtcRemoteTuxDomName() throws AgentSnmpException
	{
		return wtcRemoteTuxDomName;
	}

	public String getWtcRemoteTuxDomParent() throws AgentSnmpException
	{
		return wtcRemoteTuxDomParent;
	}

	public String getWtcRemoteTuxDomAccessPoint() throws AgentSnmpException
	{
		return wtcRemoteTuxDomAccessPoint;
	}

	public String getWtcRemoteTuxDomAccessPointId() throws AgentSnmpException
	{
		return wtcRemoteTuxDomAccessPointId;
	}

	public String getWtcRemoteTuxDomAclPolicy() throws AgentSnmpException
	{
		return wtcRemoteTuxDomAclPolicy;
	}

	public Integer getWtcRemoteTuxDomCmpLimit() throws AgentSnmpException
	{
		return wtcRemoteTuxDomCmpLimit;
	}

	public String getWtcRemoteTuxDomConnectionPolicy() throws AgentSnmpException
	{
		return wtcRemoteTuxDomConnectionPolicy;
	}

	public String getWtcRemoteTuxDomConnPrincipalName() throws AgentSnmpException
	{
		return wtcRemoteTuxDomConnPrincipalName;
	}

	public String getWtcRemoteTuxDomCredentialPolicy() throws AgentSnmpException
	{
		return wtcRemoteTuxDomCredentialPolicy;
	}

	public String getWtcRemoteTuxDomFederationName() throws AgentSnmpException
	{
		return wtcRemoteTuxDomFederationName;
	}

	public String getWtcRemoteTuxDomFederationURL() throws AgentSnmpException
	{
		return wtcRemoteTuxDomFederationURL;
	}

	public String getWtcRemoteTuxDomLocalAccessPoint() throws AgentSnmpException
	{
		return wtcRemoteTuxDomLocalAccessPoint;
	}

	public String getWtcRemoteTuxDomMaxEncryptBits() throws AgentSnmpException
	{
		return wtcRemoteTuxDomMaxEncryptBits;
	}

	public Integer getWtcRemoteTuxDomMaxRetries() throws AgentSnmpException
	{
		return wtcRemoteTuxDomMaxRetries;
	}

	public String getWtcRemoteTuxDomMinEncryptBits() throws AgentSnmpException
	{
		return wtcRemoteTuxDomMinEncryptBits;
	}

	public String getWtcRemoteTuxDomNWAddr() throws AgentSnmpException
	{
		return wtcRemoteTuxDomNWAddr;
	}

	public Integer getWtcRemoteTuxDomRetryInterval() throws AgentSnmpException
	{
		return wtcRemoteTuxDomRetryInterval;
	}

	public String getWtcRemoteTuxDomTpUsrFile() throws AgentSnmpException
	{
		return wtcRemoteTuxDomTpUsrFile;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
	{
		agentName = agentNameIn;
	}
}
