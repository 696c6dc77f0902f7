/*
 * Holds one row of an SNMP cluster table as fields with fixed starting values. String getters
 * clamp each column to its own maximum length and store the result back. The integer columns are
 * returned directly. Only the index column is writable through an SnmpVar, and setAgentRef records
 * the agent reference.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ClusterEntry
	extends BaseTableEntry
{
	/**
	 * String columns start as the text of their own names. The caps are 16 for the index, 32 for
	 * the load algorithm, 64 for name and type, 256 for object name, parent and both addresses,
	 * and 2048 for the server list.
	 */
	protected String clusterIndex = "clusterIndex";
	protected String clusterObjectName = "clusterObjectName";
	protected String clusterType = "clusterType";
	protected String clusterName = "clusterName";
	protected String clusterParent = "clusterParent";
	protected String clusterServers = "clusterServers";
	protected String clusterClusterAddress = "clusterClusterAddress";
	protected String clusterMulticastAddress = "clusterMulticastAddress";
	/**
	 * The multicast TTL, send delay and age threshold each start at 1 and are read back without
	 * any range check.
	 */
	protected Integer clusterMulticastTTL = new Integer(1);
	protected Integer clusterMulticastSendDelay = new Integer(1);
	protected String clusterDefaultLoadAlgorithm = "clusterDefaultLoadAlgorithm";
	protected Integer clusterServiceAgeThresholdSeconds = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	public String getClusterClusterAddress() throws AgentSnmpException {
		 if (this.clusterClusterAddress.length() > 256)
		 {
			this.clusterClusterAddress = this.clusterClusterAddress.substring(0, 256);
		 }
		 return clusterClusterAddress;
	}

	/**
	 * Cuts the stored value to 32 characters on the first read that finds it longer. The
	 * 27-character initial text is left as it is.
	 */
	public String getClusterDefaultLoadAlgorithm() throws AgentSnmpException {
		 if (this.clusterDefaultLoadAlgorithm.length() > 32)
		 {
			this.clusterDefaultLoadAlgorithm = this.clusterDefaultLoadAlgorithm.substring(0, 32);
		 }
		 return clusterDefaultLoadAlgorithm;
	}

	/**
	 * Truncation is written back into the field. The 12-character initial value, and anything the
	 * setter accepts, is at most 16 characters, so those pass unchanged.
	 */
	public String getClusterIndex() throws AgentSnmpException {
		 if (this.clusterIndex.length() > 16)
		 {
			this.clusterIndex = this.clusterIndex.substring(0, 16);
		 }
		 return clusterIndex;
	}

	public String getClusterMulticastAddress() throws AgentSnmpException {
		 if (this.clusterMulticastAddress.length() > 256)
		 {
			this.clusterMulticastAddress = this.clusterMulticastAddress.substring(0, 256);
		 }
		 return clusterMulticastAddress;
	}

	public Integer getClusterMulticastSendDelay() throws AgentSnmpException {
		 return clusterMulticastSendDelay;
	}

	public Integer getClusterMulticastTTL() throws AgentSnmpException {
		 return clusterMulticastTTL;
	}

	public String getClusterName() throws AgentSnmpException {
		 if (this.clusterName.length() > 64)
		 {
			this.clusterName = this.clusterName.substring(0, 64);
		 }
		 return clusterName;
	}

	public String getClusterObjectName() throws AgentSnmpException {
		 if (this.clusterObjectName.length() > 256)
		 {
			this.clusterObjectName = this.clusterObjectName.substring(0, 256);
		 }
		 return clusterObjectName;
	}

	public String getClusterParent() throws AgentSnmpException {
		 if (this.clusterParent.length() > 256)
		 {
			this.clusterParent = this.clusterParent.substring(0, 256);
		 }
		 return clusterParent;
	}

	/**
	 * The server list allows the largest cap here. For example, a 3000-character list is shortened
	 * to its first 2048 characters, and that shorter text is what later reads return.
	 */
	public String getClusterServers() throws AgentSnmpException {
		 if (this.clusterServers.length() > 2048)
		 {
			this.clusterServers = this.clusterServers.substring(0, 2048);
		 }
		 return clusterServers;
	}

	public Integer getClusterServiceAgeThresholdSeconds() throws AgentSnmpException {
		 return clusterServiceAgeThresholdSeconds;
	}

	public String getClusterType() throws AgentSnmpException {
		 if (this.clusterType.length() > 64)
		 {
			this.clusterType = this.clusterType.substring(0, 64);
		 }
		 return clusterType;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
		 this.agentName = agent ;
	}

	/**
	 * Rejects a value that is not an SnmpString with a generic error, then rejects a null payload
	 * or a length outside 1 to 16 with a bad-value error. For example, "" and a 17-character
	 * string both fail, while "1" is stored.
	 */
	public void setClusterIndex(SnmpVar value) throws AgentSnmpException {
		 if(!( value instanceof SnmpString))
		{
			AgentUtil.throwGenErr();
		}
		String str = (String) value.getVarObject();
		if(str == null) { AgentUtil.throwBadValue(); }
		if  (str.length() < 1 || str.length() > 16)
		{
			AgentUtil.throwBadValue();
		}
		this.clusterIndex = str;
	}

}
