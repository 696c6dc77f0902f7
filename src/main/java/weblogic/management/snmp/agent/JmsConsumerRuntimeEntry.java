package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * 
    An entry in the jmsConsumerRuntimeTable
    
 */


public final class JmsConsumerRuntimeEntry extends BaseTableEntry {
	//======================== Variables =======================================

	protected String jmsConsumerRuntimeIndex = "jmsConsumerRuntimeIndex";

	/**
	 * Until set, each string column holds its own column name and each count holds 1; only the
	 * index has a setter here.
	 */
	protected String jmsConsumerRuntimeObjectName = "jmsConsumerRuntimeObjectName";

	protected String jmsConsumerRuntimeType = "jmsConsumerRuntimeType";

	protected String jmsConsumerRuntimeName = "jmsConsumerRuntimeName";

	protected String jmsConsumerRuntimeParent = "jmsConsumerRuntimeParent";

	protected Integer jmsConsumerRuntimeMessagesPendingCount = new Integer(1);

	protected Integer jmsConsumerRuntimeMessagesReceivedCount = new Integer(1);

	protected Integer jmsConsumerRuntimeBytesPendingCount = new Integer(1);

	protected Integer jmsConsumerRuntimeBytesReceivedCount = new Integer(1);

	protected String jmsConsumerRuntimeDestinationName = "jmsConsumerRuntimeDestinationName";

	protected String jmsConsumerRuntimeSelector = "jmsConsumerRuntimeSelector";

	protected Integer jmsConsumerRuntimeDurable = new Integer(1);

	private BEA_WEBLOGIC_MIB agentName;

	//======================== Get/Set =========================================

	/**
    Get jmsConsumerRuntimeBytesPendingCount.
    <p>
    <i>Description</i>:<br>
     bytes pending for this receiving consumer
    <p>
    @return jmsConsumerRuntimeBytesPendingCount.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public Integer getJmsConsumerRuntimeBytesPendingCount()
		throws AgentSnmpException {
		return jmsConsumerRuntimeBytesPendingCount;
	}
	/**
    Get jmsConsumerRuntimeBytesReceivedCount.
    <p>
    <i>Description</i>:<br>
     bytes received by this receiving consumer
    <p>
    @return jmsConsumerRuntimeBytesReceivedCount.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public Integer getJmsConsumerRuntimeBytesReceivedCount()
		throws AgentSnmpException {
		return jmsConsumerRuntimeBytesReceivedCount;
	}
	/**
    Get jmsConsumerRuntimeDestinationName.
    <p>
    <i>Description</i>:<br>
     name associated with the destination for this consumer
    <p>
    @return jmsConsumerRuntimeDestinationName.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public String getJmsConsumerRuntimeDestinationName()
		throws AgentSnmpException {
		// Getters cut text to the column's maximum length and store the cut value back, so the
		// truncation is permanent: a 300-character name keeps its first 256.
		if (jmsConsumerRuntimeDestinationName.length() > 256)
			jmsConsumerRuntimeDestinationName = jmsConsumerRuntimeDestinationName.substring(0, 256);
		return jmsConsumerRuntimeDestinationName;
	}
	/**
    Get jmsConsumerRuntimeDurable.
    <p>
    <i>Description</i>:<br>
     status if durable or non-durable for this consumer
    <p>
    @return jmsConsumerRuntimeDurable.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public Integer getJmsConsumerRuntimeDurable() throws AgentSnmpException {
		return jmsConsumerRuntimeDurable;
	}
	/**
    Get jmsConsumerRuntimeIndex.
    <p>
    <i>Description</i>:<br>
     index for this consumer
    <p>
    @return jmsConsumerRuntimeIndex.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public String getJmsConsumerRuntimeIndex() throws AgentSnmpException {
		// The index column allows 16 characters. The default "jmsConsumerRuntimeIndex" is 23 long,
		// so the first read shortens it for good to "jmsConsumerRunti".
		if (jmsConsumerRuntimeIndex.length() > 16)
			jmsConsumerRuntimeIndex = jmsConsumerRuntimeIndex.substring(0, 16);
		return jmsConsumerRuntimeIndex;
	}
	/**
    Get jmsConsumerRuntimeMessagesPendingCount.
    <p>
    <i>Description</i>:<br>
     messages pending for this receiving consumer
    <p>
    @return jmsConsumerRuntimeMessagesPendingCount.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public Integer getJmsConsumerRuntimeMessagesPendingCount()
		throws AgentSnmpException {
		return jmsConsumerRuntimeMessagesPendingCount;
	}
	/**
    Get jmsConsumerRuntimeMessagesReceivedCount.
    <p>
    <i>Description</i>:<br>
     messages received by this receiving consumer
    <p>
    @return jmsConsumerRuntimeMessagesReceivedCount.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public Integer getJmsConsumerRuntimeMessagesReceivedCount()
		throws AgentSnmpException {
		return jmsConsumerRuntimeMessagesReceivedCount;
	}
	/**
    Get jmsConsumerRuntimeName.
    <p>
    <i>Description</i>:<br>
     name of this consumer
    <p>
    @return jmsConsumerRuntimeName.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public String getJmsConsumerRuntimeName() throws AgentSnmpException {
		// Name and type columns are capped at 64 characters rather than 256.
		if (jmsConsumerRuntimeName.length() > 64)
			jmsConsumerRuntimeName = jmsConsumerRuntimeName.substring(0, 64);
		return jmsConsumerRuntimeName;
	}
	/**
    Get jmsConsumerRuntimeObjectName.
    <p>
    <i>Description</i>:<br>
     the object name of this receiving consumer
    <p>
    @return jmsConsumerRuntimeObjectName.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public String getJmsConsumerRuntimeObjectName() throws AgentSnmpException {
		if (jmsConsumerRuntimeObjectName.length() > 256)
			jmsConsumerRuntimeObjectName = jmsConsumerRuntimeObjectName.substring(0, 256);
		return jmsConsumerRuntimeObjectName;
	}
	/**
    Get jmsConsumerRuntimeParent.
    <p>
    <i>Description</i>:<br>
     the parent of this consumer
    <p>
    @return jmsConsumerRuntimeParent.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public String getJmsConsumerRuntimeParent() throws AgentSnmpException {
		if (jmsConsumerRuntimeParent.length() > 256)
			jmsConsumerRuntimeParent = jmsConsumerRuntimeParent.substring(0, 256);
		return jmsConsumerRuntimeParent;
	}
	/**
    Get jmsConsumerRuntimeSelector.
    <p>
    <i>Description</i>:<br>
     selector associated with the consumer
    <p>
    @return jmsConsumerRuntimeSelector.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public String getJmsConsumerRuntimeSelector() throws AgentSnmpException {
		if (jmsConsumerRuntimeSelector.length() > 256)
			jmsConsumerRuntimeSelector = jmsConsumerRuntimeSelector.substring(0, 256);
		return jmsConsumerRuntimeSelector;
	}
	/**
    Get jmsConsumerRuntimeType.
    <p>
    <i>Description</i>:<br>
     type of this consumer
    <p>
    @return jmsConsumerRuntimeType.
    @exception AgentSnmpException
                 If the variable could not be successfully returned.
   */
	public String getJmsConsumerRuntimeType() throws AgentSnmpException {
		if (jmsConsumerRuntimeType.length() > 64)
			jmsConsumerRuntimeType = jmsConsumerRuntimeType.substring(0, 64);
		return jmsConsumerRuntimeType;
	}
	public void setAgentRef(BEA_WEBLOGIC_MIB agentref) {
		agentName = agentref;
	}
	/**
    Set jmsConsumerRuntimeIndex.
    <p>
    <i>Description</i>:<br>
     index for this consumer
    <p>
    @param aJmsConsumerRuntimeIndex.
    @exception AgentSnmpException
                 If the variable could not be successfully set.
   */
	public void setJmsConsumerRuntimeIndex(SnmpVar aJmsConsumerRuntimeIndex)
		throws AgentSnmpException {
		// A value that is not an SnmpString is reported as a general error, not a bad value.
		if (!(aJmsConsumerRuntimeIndex instanceof SnmpString)) {
			AgentUtil.throwGenErr();
		}
		String tmpStr = (String) aJmsConsumerRuntimeIndex.getVarObject();
		if (tmpStr == null)
			AgentUtil.throwBadValue();

		// Length must be 1 to 16, the same limit the getter enforces, so an empty string is
		// rejected and a set value is never truncated later.
		if (tmpStr.length() < 1 || tmpStr.length() > 16)
			AgentUtil.throwBadValue();

		// Assigned only after every check passes, so a rejected value leaves the previous index in
		// place.
		jmsConsumerRuntimeIndex = tmpStr;
	}

}
