/*
 * Holds one row of an SNMP cluster runtime table, combining string columns with counter-style
 * integer columns that all start at fixed values. String getters keep the stored text within a
 * per-column maximum by cutting it and saving the cut value, so truncation happens at most once
 * per oversized value. Integer getters return the stored object with no checks. The index is the
 * only column with an SnmpVar setter, which validates before it assigns.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ClusterRuntimeEntry
	extends BaseTableEntry
{
	/**
	 * Each string field starts as its own name's text. The caps are 16 for the index, 64 for name
	 * and type, 256 for object name and parent, and 2048 for both name lists.
	 */
	protected String clusterRuntimeIndex = "clusterRuntimeIndex";
	protected String clusterRuntimeObjectName = "clusterRuntimeObjectName";
	protected String clusterRuntimeType = "clusterRuntimeType";
	protected String clusterRuntimeName = "clusterRuntimeName";
	protected String clusterRuntimeParent = "clusterRuntimeParent";
	/**
	 * Alive-server, resend, fragment, lost-message and primary counts all start at 1. No setter is
	 * shown for them.
	 */
	protected Integer clusterRuntimeAliveServerCount = new Integer(1);
	protected Integer clusterRuntimeResendRequestsCount = new Integer(1);
	protected Integer clusterRuntimeFragmentsSentCount = new Integer(1);
	protected Integer clusterRuntimeFragmentsReceivedCount = new Integer(1);
	protected Integer clusterRuntimeMulticastMessagesLostCount = new Integer(1);
	protected String clusterRuntimeServerNames = "clusterRuntimeServerNames";
	protected String clusterRuntimeSecondaryDistributionNames = "clusterRuntimeSecondaryDistributionNames";
	protected Integer clusterRuntimePrimaryCount = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	public Integer getClusterRuntimeAliveServerCount() throws AgentSnmpException {
		 return clusterRuntimeAliveServerCount;
	}

	public Integer getClusterRuntimeFragmentsReceivedCount() throws AgentSnmpException {
		 return clusterRuntimeFragmentsReceivedCount;
	}

	public Integer getClusterRuntimeFragmentsSentCount() throws AgentSnmpException {
		 return clusterRuntimeFragmentsSentCount;
	}

	/**
	 * The initial text is 19 characters long, so the first read stores and returns only its first
	 * 16. Later reads return those 16 unchanged.
	 */
	public String getClusterRuntimeIndex() throws AgentSnmpException {
		 if (this.clusterRuntimeIndex.length() > 16)
		 {
			this.clusterRuntimeIndex = this.clusterRuntimeIndex.substring(0, 16);
		 }
		 return clusterRuntimeIndex;
	}

	public Integer getClusterRuntimeMulticastMessagesLostCount() throws AgentSnmpException {
		 return clusterRuntimeMulticastMessagesLostCount;
	}

	public String getClusterRuntimeName() throws AgentSnmpException {
		 if (this.clusterRuntimeName.length() > 64)
		 {
			this.clusterRuntimeName = this.clusterRuntimeName.substring(0, 64);
		 }
		 return clusterRuntimeName;
	}

	public String getClusterRuntimeObjectName() throws AgentSnmpException {
		 if (this.clusterRuntimeObjectName.length() > 256)
		 {
			this.clusterRuntimeObjectName = this.clusterRuntimeObjectName.substring(0, 256);
		 }
		 return clusterRuntimeObjectName;
	}

	public String getClusterRuntimeParent() throws AgentSnmpException {
		 if (this.clusterRuntimeParent.length() > 256)
		 {
			this.clusterRuntimeParent = this.clusterRuntimeParent.substring(0, 256);
		 }
		 return clusterRuntimeParent;
	}

	public Integer getClusterRuntimePrimaryCount() throws AgentSnmpException {
		 return clusterRuntimePrimaryCount;
	}

	public Integer getClusterRuntimeResendRequestsCount() throws AgentSnmpException {
		 return clusterRuntimeResendRequestsCount;
	}

	/**
	 * The 2048-character cap is applied to the stored list itself. For example, a 2100-character
	 * value loses its last 52 characters on the first read.
	 */
	public String getClusterRuntimeSecondaryDistributionNames() throws AgentSnmpException {
		 if (this.clusterRuntimeSecondaryDistributionNames.length() > 2048)
		 {
			this.clusterRuntimeSecondaryDistributionNames = this.clusterRuntimeSecondaryDistributionNames.substring(0, 2048);
		 }
		 return clusterRuntimeSecondaryDistributionNames;
	}

	/**
	 * Same write-back rule as the distribution list: anything past 2048 characters is dropped from
	 * the field on the first read.
	 */
	public String getClusterRuntimeServerNames() throws AgentSnmpException {
		 if (this.clusterRuntimeServerNames.length() > 2048)
		 {
			this.clusterRuntimeServerNames = this.clusterRuntimeServerNames.substring(0, 2048);
		 }
		 return clusterRuntimeServerNames;
	}

	public String getClusterRuntimeType() throws AgentSnmpException {
		 if (this.clusterRuntimeType.length() > 64)
		 {
			this.clusterRuntimeType = this.clusterRuntimeType.substring(0, 64);
		 }
		 return clusterRuntimeType;
	}

	/**
	 * Keeps whatever reference is passed, including null, and overwrites any earlier one.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
		 this.agentName = agent ;
	}

	/**
	 * Validation order is type first (generic error), then null, then a length of 1 to 16
	 * (bad-value error). The stored index is replaced only after all three pass, so it always fits
	 * the getter's 16-character cap.
	 */
	public void setClusterRuntimeIndex(SnmpVar value) throws AgentSnmpException {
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
		this.clusterRuntimeIndex = str;
	}

}
