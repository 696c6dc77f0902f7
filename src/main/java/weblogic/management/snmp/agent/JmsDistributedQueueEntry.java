/*
 * Holds one row of a distributed-queue table: five string columns and an integer column, each
 * starting at a fixed default, with the string getters capping length as they read. Only the index
 * column can be written, through an SNMP value that is checked for type and length.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class JmsDistributedQueueEntry extends BaseTableEntry {

	/**
	 * Defaults are the field names themselves; the index default has 24 characters, so the first
	 * getJmsDistributedQueueIndex call cuts it to 16, leaving jmsDistributedQu.
	 */
	protected String jmsDistributedQueueIndex = "jmsDistributedQueueIndex";
	protected String jmsDistributedQueueObjectName = "jmsDistributedQueueObjectName";
	protected String jmsDistributedQueueType = "jmsDistributedQueueType";
	protected String jmsDistributedQueueName = "jmsDistributedQueueName";
	protected String jmsDistributedQueueParent = "jmsDistributedQueueParent";
	protected Integer jmsDistributedQueueForwardDelay = new Integer(
			1);
	private BEA_WEBLOGIC_MIB agentName;

	public Integer getJmsDistributedQueueForwardDelay() throws AgentSnmpException {
		return this.jmsDistributedQueueForwardDelay;
	}

	public String getJmsDistributedQueueIndex() throws AgentSnmpException {
		// Truncation rewrites the field, so the shortened value is kept for every later read; the
		// limits are 16 for the index, 64 for name and type and 256 for object name and parent.
		if (this.jmsDistributedQueueIndex.length() > 16)
			this.jmsDistributedQueueIndex = this.jmsDistributedQueueIndex.substring(0, 16);
		return this.jmsDistributedQueueIndex;
	}

	public String getJmsDistributedQueueName() throws AgentSnmpException {
		if (this.jmsDistributedQueueName.length() > 64)
			this.jmsDistributedQueueName = this.jmsDistributedQueueName.substring(0, 64);
		return this.jmsDistributedQueueName;
	}

	public String getJmsDistributedQueueObjectName() throws AgentSnmpException {
		if (this.jmsDistributedQueueObjectName.length() > 256)
			this.jmsDistributedQueueObjectName = this.jmsDistributedQueueObjectName.substring(0, 256);
		return this.jmsDistributedQueueObjectName;
	}

	public String getJmsDistributedQueueParent() throws AgentSnmpException {
		if (this.jmsDistributedQueueParent.length() > 256)
			this.jmsDistributedQueueParent = this.jmsDistributedQueueParent.substring(0, 256);
		return this.jmsDistributedQueueParent;
	}

	public String getJmsDistributedQueueType() throws AgentSnmpException {
		if (this.jmsDistributedQueueType.length() > 64)
			this.jmsDistributedQueueType = this.jmsDistributedQueueType.substring(0, 64);
		return this.jmsDistributedQueueType;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
		this.agentName = agent;
	}

	/**
	 * Accepts only an SnmpString of 1 to 16 characters, the same cap the getter applies: another
	 * type gives a general error, and null or an out-of-range length gives a bad value.
	 */
	public void setJmsDistributedQueueIndex(SnmpVar value)
			throws AgentSnmpException {
		if (!(value instanceof SnmpString)) {
			AgentUtil.throwGenErr();
		}
		String str = (String) value.getVarObject();
		if (str == null)
			AgentUtil.throwBadValue();
		if ((str.length() < 1) || (str.length() > 16))
			AgentUtil.throwBadValue();
		this.jmsDistributedQueueIndex = str;
	}
}
