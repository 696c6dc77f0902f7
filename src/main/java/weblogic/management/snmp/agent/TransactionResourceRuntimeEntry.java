/*
 * Holds one row of an SNMP table about a transaction resource's runtime: text columns and integer
 * counters, each starting at a placeholder (text fields hold their own column name, counters hold
 * 1). The text getters cap their value before returning it: 16 characters for the index, 64 for
 * name, type and resource name, and 256 for object name and parent. Counters are returned as
 * stored. The index is the only column with a setter. It accepts an SnmpString of 1 to 16
 * characters and reports anything else through AgentUtil.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

public final class TransactionResourceRuntimeEntry extends BaseTableEntry
{

	/**
	 * The default is the 31-character column name, so until the setter runs, the getter returns
	 * only its first 16 characters, "transactionResou".
	 */
	protected String transactionResourceRuntimeIndex
		= "transactionResourceRuntimeIndex";

	protected String transactionResourceRuntimeObjectName
		= "transactionResourceRuntimeObjectName";

	protected String transactionResourceRuntimeType
		= "transactionResourceRuntimeType";

	protected String transactionResourceRuntimeName
		= "transactionResourceRuntimeName";

	protected String transactionResourceRuntimeParent
		= "transactionResourceRuntimeParent";

	/**
	 * Each counter starts at 1, and no method in this class changes any counter, so its getter
	 * returns whatever value the field holds when read.
	 */
	protected Integer transactionResourceRuntimeTransactionTotalCount
		= new Integer(1);

	protected Integer transactionResourceRuntimeTransactionCommittedTotalCount
		= new Integer(1);

	protected Integer transactionResourceRuntimeTransactionRolledBackTotalCount
		= new Integer(1);

	protected Integer transactionResourceRuntimeTransactionHeuristicsTotalCount
		= new Integer(1);

	protected String transactionResourceRuntimeResourceName
		= "transactionResourceRuntimeResourceName";

	protected Integer
		transactionResourceRuntimeTransactionHeuristicCommitTotalCount
		= new Integer(1);

	protected Integer
		transactionResourceRuntimeTransactionHeuristicRollbackTotalCount
		= new Integer(1);

	protected Integer
		transactionResourceRuntimeTransactionHeuristicMixedTotalCount
		= new Integer(1);

	protected Integer
		transactionResourceRuntimeTransactionHeuristicHazardTotalCount
		= new Integer(1);

	/**
	 * Set through setAgentRef. No other member of this class reads or writes it.
	 */
	private BEA_WEBLOGIC_MIB agentName;

	public String getTransactionResourceRuntimeIndex()
		throws AgentSnmpException
	{
		// Truncation keeps the returned index within the same 1–16 length the setter enforces. For
		// example, a 20-character value comes back as its first 16 characters.
		if (this.transactionResourceRuntimeIndex.length() > 16)
		{
			return this.transactionResourceRuntimeIndex
							.substring(0, 16);
		}
		return this.transactionResourceRuntimeIndex;
	}

	public String getTransactionResourceRuntimeName()
		throws AgentSnmpException
	{
		// Name, type and resource name share a 64-character cap. Values of 64 characters or fewer
		// pass through unchanged.
		if (this.transactionResourceRuntimeName.length() > 64)
		{
			return this.transactionResourceRuntimeName.substring(0, 64);
		}
		return this.transactionResourceRuntimeName;
	}

	public String getTransactionResourceRuntimeObjectName()
		throws AgentSnmpException
	{
		if (this.transactionResourceRuntimeObjectName.length() > 256)
		{
			// Object name and parent allow up to 256 characters, the widest cap in this row.
			return this.transactionResourceRuntimeObjectName.substring(0, 256);
		}
		return this.transactionResourceRuntimeObjectName;
	}

	public String getTransactionResourceRuntimeParent()
		throws AgentSnmpException
	{
		if (this.transactionResourceRuntimeParent.length() > 256)
		{
			return this.transactionResourceRuntimeParent.substring(0, 256);
		}
		return this.transactionResourceRuntimeParent;
	}

	public String getTransactionResourceRuntimeResourceName()
		throws AgentSnmpException
	{
		if (this.transactionResourceRuntimeResourceName.length() > 64)
		{
			return this.transactionResourceRuntimeResourceName.substring(0, 64);
		}
		return this.transactionResourceRuntimeResourceName;
	}

	public Integer getTransactionResourceRuntimeTransactionCommittedTotalCount()
		throws AgentSnmpException
	{
		return this.transactionResourceRuntimeTransactionCommittedTotalCount;
	}

	public Integer
		getTransactionResourceRuntimeTransactionHeuristicCommitTotalCount()
		throws AgentSnmpException
	{
		return
			this.transactionResourceRuntimeTransactionHeuristicCommitTotalCount;
	}

	public Integer
		getTransactionResourceRuntimeTransactionHeuristicHazardTotalCount()
		throws AgentSnmpException
	{
		return
		  this.transactionResourceRuntimeTransactionHeuristicHazardTotalCount;
	}

	public Integer
		getTransactionResourceRuntimeTransactionHeuristicMixedTotalCount()
		throws AgentSnmpException
	{
		return
		  this.transactionResourceRuntimeTransactionHeuristicMixedTotalCount;
	}

	public Integer
		getTransactionResourceRuntimeTransactionHeuristicRollbackTotalCount()
		throws AgentSnmpException
	{
		return
		this.transactionResourceRuntimeTransactionHeuristicRollbackTotalCount;
	}

	public Integer getTransactionResourceRuntimeTransactionHeuristicsTotalCount()
		throws AgentSnmpException
	{
		return this.transactionResourceRuntimeTransactionHeuristicsTotalCount;
	}

	public Integer getTransactionResourceRuntimeTransactionRolledBackTotalCount()
		throws AgentSnmpException
	{
		return this.transactionResourceRuntimeTransactionRolledBackTotalCount;
	}

	public Integer getTransactionResourceRuntimeTransactionTotalCount()
		throws AgentSnmpException
	{
		return this.transactionResourceRuntimeTransactionTotalCount;
	}

	public String getTransactionResourceRuntimeType()
		throws AgentSnmpException
	{
		if (this.transactionResourceRuntimeType.length() > 64)
		{
			return this.transactionResourceRuntimeType.substring(0, 64);
		}
		return this.transactionResourceRuntimeType;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB pAgentName)
	{
		this.agentName = pAgentName;
	}

	public void setTransactionResourceRuntimeIndex(SnmpVar pValue)
		throws AgentSnmpException
	{
		// Anything that is not an SnmpString is rejected with a general error before the cast
		// below. This keeps the String cast limited to string variables.
		if ((pValue instanceof SnmpString) == false)
		{
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwGenErr();
		}

		String index = (String)pValue.getVarObject();

		// A null payload counts as a bad value, not a general error. This check also guards the
		// length() call that follows.
		if (index == null)
		{
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwBadValue();
		}

		// The accepted range matches the getter's 16-character cap, so a stored index is always
		// returned whole. An empty string and a 17-character string are both rejected. A
		// 16-character string is accepted.
		if ((index.length() < 1) || (index.length() > 16))
		{
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwBadValue();
		}

		// Assignment happens only after every check has passed, so a rejected value leaves the
		// previous index in place.
		this.transactionResourceRuntimeIndex = index;
	}
}
