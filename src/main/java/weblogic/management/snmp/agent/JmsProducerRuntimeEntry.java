/*
 * Holds one row of the jmsProducerRuntimeTable as plain fields: five string columns and four
 * Integer counters, each starting from a fixed default. Getters hand values back to callers,
 * cutting string columns to a per-column maximum length on the way out. Only the index column has
 * a setter, which rejects values of the wrong type or length, so an index stored through it fits
 * the 16-character limit its getter applies.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * This class represents an entry in the jmsProducerRuntimeTable table.
 */
public final class JmsProducerRuntimeEntry extends BaseTableEntry {

	/**
	 * String columns start as the text of their own column names, so a row no one has filled still
	 * reports non-null text.
	 */
	protected String jmsProducerRuntimeIndex = "jmsProducerRuntimeIndex";
	protected String jmsProducerRuntimeObjectName = "jmsProducerRuntimeObjectName";
	protected String jmsProducerRuntimeType = "jmsProducerRuntimeType";
	protected String jmsProducerRuntimeName = "jmsProducerRuntimeName";
	protected String jmsProducerRuntimeParent = "jmsProducerRuntimeParent";
	/**
	 * Counters start at 1, and no method here changes them.
	 */
	protected Integer jmsProducerRuntimeMessagesPendingCount = new Integer(1);
	protected Integer jmsProducerRuntimeMessagesSentCount = new Integer(1);
	protected Integer jmsProducerRuntimeBytesPendingCount = new Integer(1);
	protected Integer jmsProducerRuntimeBytesSentCount = new Integer(1);
	private BEA_WEBLOGIC_MIB agentName;

	/**
	 * Default Constructor.
	 */
	public JmsProducerRuntimeEntry() {
		super();
	}

	//Retrieves the jmsProducerRuntimeBytesPendingCount value
	public Integer getJmsProducerRuntimeBytesPendingCount() throws AgentSnmpException {
		return jmsProducerRuntimeBytesPendingCount;
	}
	//Retrieves the jmsProducerRuntimeBytesSentCount value
	public Integer getJmsProducerRuntimeBytesSentCount() throws AgentSnmpException {
		return jmsProducerRuntimeBytesSentCount;
	}
	//Retrieves the jmsProducerRuntimeIndex value
	public String getJmsProducerRuntimeIndex() throws AgentSnmpException {
		// String.substring returns a new string, so the truncated copy is returned when the
		// value is over the limit.
		if (jmsProducerRuntimeIndex.length() > 16) {
			return jmsProducerRuntimeIndex.substring(0, 16);
		}
		return jmsProducerRuntimeIndex;
	}
	//Retrieves the jmsProducerRuntimeMessagesPendingCount value
	public Integer getJmsProducerRuntimeMessagesPendingCount() throws AgentSnmpException {
		return jmsProducerRuntimeMessagesPendingCount;
	}
	//Retrieves the jmsProducerRuntimeMessagesSentCount value
	public Integer getJmsProducerRuntimeMessagesSentCount() throws AgentSnmpException {
		return jmsProducerRuntimeMessagesSentCount;
	}
	//Retrieves the jmsProducerRuntimeName value
	public String getJmsProducerRuntimeName() throws AgentSnmpException {
		if (jmsProducerRuntimeName.length() > 64) {
			// Example: a 70-character name comes back as its first 64 characters, while the stored
			// field keeps all 70.
			return jmsProducerRuntimeName.substring(0, 64);
		}
		return jmsProducerRuntimeName;
	}
	//Retrieves the jmsProducerRuntimeObjectName value
	public String getJmsProducerRuntimeObjectName() throws AgentSnmpException {
		// Object name and parent share the larger 256-character limit.
		if (jmsProducerRuntimeObjectName.length() > 256) {
			return jmsProducerRuntimeObjectName.substring(0, 256);
		}
		return jmsProducerRuntimeObjectName;
	}
	//Retrieves the jmsProducerRuntimeParent value
	public String getJmsProducerRuntimeParent() throws AgentSnmpException {
		if (jmsProducerRuntimeParent.length() > 256) {
			return jmsProducerRuntimeParent.substring(0, 256);
		}
		return jmsProducerRuntimeParent;
	}
	//Retrieves the jmsProducerRuntimeType value
	public String getJmsProducerRuntimeType() throws AgentSnmpException {
		if (jmsProducerRuntimeType.length() > 64) {
			return jmsProducerRuntimeType.substring(0, 64);
		}
		return jmsProducerRuntimeType;
	}
	public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
		agentName = agent;
	}
	public void setJmsProducerRuntimeIndex(SnmpVar value) throws AgentSnmpException {
		// A value that is not an SnmpString is reported as a general error rather than a bad
		// value.
		if (!(value instanceof SnmpString)) {
			AgentUtil.throwGenErr();
		}
		String sValue = (String) value.getVarObject();
		if (sValue == null) {
			AgentUtil.throwBadValue();
		}
		// Length must be 1 to 16: an empty string or 17 characters fails with BadValue, while
		// exactly 16 passes and the getter then returns it unchanged.
		if ((sValue.length() < 1) || (sValue.length() > 16)) {
			AgentUtil.throwBadValue();
		}
		jmsProducerRuntimeIndex = sValue;
	}
}
