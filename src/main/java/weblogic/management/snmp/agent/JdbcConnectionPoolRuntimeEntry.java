/*
 * Represents one row of a JDBC connection pool runtime table for the SNMP agent. It holds runtime
 * counters, such as current and peak active connections, waiting requests and total connections,
 * as Integer fields beside text columns like the driver version. All columns start as placeholders
 * set in the constructor and are read through getters. The index column alone is writable, via
 * setJdbcConnectionPoolRuntimeIndex, which validates an SnmpVar before storing it; setAgentRef
 * keeps a reference to the agent.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JdbcConnectionPoolRuntimeEntry extends BaseTableEntry 
{
	/**
	 * Row key of this runtime row; a value stored by the setter has 1 to 16 characters.
	 */
	protected String jdbcConnectionPoolRuntimeIndex;
	protected String jdbcConnectionPoolRuntimeObjectName;
	protected String jdbcConnectionPoolRuntimeType;
	protected String jdbcConnectionPoolRuntimeName;
	protected String jdbcConnectionPoolRuntimeParent;
	/**
	 * Counter columns; nothing in this class updates them after construction, so they report the
	 * constructor's value until assigned from elsewhere in the package.
	 */
	protected Integer jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount;
	protected Integer jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount;
	protected String jdbcConnectionPoolRuntimeVersionJDBCDriver;
	protected Integer jdbcConnectionPoolRuntimeActiveConnectionsHighCount;
	protected Integer jdbcConnectionPoolRuntimeWaitingForConnectionHighCount;
	protected Integer jdbcConnectionPoolRuntimeWaitSecondsHighCount;
	protected Integer jdbcConnectionPoolRuntimeConnectionsTotalCount;
	protected Integer jdbcConnectionPoolRuntimeMaxCapacity;
	private BEA_WEBLOGIC_MIB agentName;
	/**
	 * String columns are seeded with their own field names and counters with 1, keeping the
	 * getters' length() calls clear of null.
	 */
	public JdbcConnectionPoolRuntimeEntry()
	{
		jdbcConnectionPoolRuntimeIndex = "jdbcConnectionPoolRuntimeIndex";
		jdbcConnectionPoolRuntimeObjectName = "jdbcConnectionPoolRuntimeObjectName";
		jdbcConnectionPoolRuntimeType = "jdbcConnectionPoolRuntimeType";
		jdbcConnectionPoolRuntimeName = "jdbcConnectionPoolRuntimeName";
		jdbcConnectionPoolRuntimeParent = "jdbcConnectionPoolRuntimeParent";
		jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount = new Integer(1);
		jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount = new Integer(1);
		jdbcConnectionPoolRuntimeVersionJDBCDriver = "jdbcConnectionPoolRuntimeVersionJDBCDriver";
		jdbcConnectionPoolRuntimeActiveConnectionsHighCount = new Integer(1);
		jdbcConnectionPoolRuntimeWaitingForConnectionHighCount = new Integer(1);
		jdbcConnectionPoolRuntimeWaitSecondsHighCount = new Integer(1);
		jdbcConnectionPoolRuntimeConnectionsTotalCount = new Integer(1);
		jdbcConnectionPoolRuntimeMaxCapacity = new Integer(1);
	}
	public Integer getJdbcConnectionPoolRuntimeActiveConnectionsCurrentCount() throws AgentSnmpException
	{
		return jdbcConnectionPoolRuntimeActiveConnectionsCurrentCount;
	}
	public Integer getJdbcConnectionPoolRuntimeActiveConnectionsHighCount() throws AgentSnmpException
	{
		return jdbcConnectionPoolRuntimeActiveConnectionsHighCount;
	}
	public Integer getJdbcConnectionPoolRuntimeConnectionsTotalCount() throws AgentSnmpException
	{
		return jdbcConnectionPoolRuntimeConnectionsTotalCount;
	}
	/**
	 * Returns the 30-character placeholder until the setter first succeeds, then the last accepted
	 * index.
	 */
	public String getJdbcConnectionPoolRuntimeIndex() throws AgentSnmpException
	{
		if (jdbcConnectionPoolRuntimeIndex.length() > 16)
		{
			jdbcConnectionPoolRuntimeIndex.substring(0, 16);
		}

		return jdbcConnectionPoolRuntimeIndex;
	}
	public Integer getJdbcConnectionPoolRuntimeMaxCapacity() throws AgentSnmpException
	{
		return jdbcConnectionPoolRuntimeMaxCapacity;
	}
	public String getJdbcConnectionPoolRuntimeName() throws AgentSnmpException
	{
		if (jdbcConnectionPoolRuntimeName.length() > 64)
		{
			jdbcConnectionPoolRuntimeName.substring(0, 64);
		}

		return jdbcConnectionPoolRuntimeName;
	}
	public String getJdbcConnectionPoolRuntimeObjectName() throws AgentSnmpException
	{
		if (jdbcConnectionPoolRuntimeObjectName.length() > 256)
		{
			jdbcConnectionPoolRuntimeObjectName.substring(0, 256);
		}

		return jdbcConnectionPoolRuntimeObjectName;
	}
	public String getJdbcConnectionPoolRuntimeParent() throws AgentSnmpException
	{
		if (jdbcConnectionPoolRuntimeParent.length() > 256)
		{
			jdbcConnectionPoolRuntimeParent.substring(0, 256);
		}

		return jdbcConnectionPoolRuntimeParent;
	}
	public String getJdbcConnectionPoolRuntimeType() throws AgentSnmpException
	{
		if (jdbcConnectionPoolRuntimeType.length() > 64)
		{
			jdbcConnectionPoolRuntimeType.substring(0, 64);
		}

		return jdbcConnectionPoolRuntimeType;
	}
	public String getJdbcConnectionPoolRuntimeVersionJDBCDriver() throws AgentSnmpException
	{
		if (jdbcConnectionPoolRuntimeVersionJDBCDriver.length() > 32)
		{
			jdbcConnectionPoolRuntimeVersionJDBCDriver.substring(0, 32);
		}

		return jdbcConnectionPoolRuntimeVersionJDBCDriver;
	}
	public Integer getJdbcConnectionPoolRuntimeWaitSecondsHighCount() throws AgentSnmpException
	{
		return jdbcConnectionPoolRuntimeWaitSecondsHighCount;
	}
	public Integer getJdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount() throws AgentSnmpException
	{
		return jdbcConnectionPoolRuntimeWaitingForConnectionCurrentCount;
	}
	public Integer getJdbcConnectionPoolRuntimeWaitingForConnectionHighCount() throws AgentSnmpException
	{
		return jdbcConnectionPoolRuntimeWaitingForConnectionHighCount;
	}
	/**
	 * Stores the agent in agentName, replacing any earlier reference.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB agent)
	{
		agentName = agent;
	}
	/**
	 * Same checks as the configuration table's index setter: non-SnmpString input gives a general
	 * error, and a null or a value outside 1 to 16 characters gives a bad value. For example, "2"
	 * is stored while a 20-character string is refused.
	 */
	public void setJdbcConnectionPoolRuntimeIndex(SnmpVar var) throws AgentSnmpException
	{
		if (!(var instanceof SnmpString))
		{
			AgentUtil.throwGenErr();
		}

		// The value object is read and cast to String only once the type check has passed.
		String value = (String)var.getVarObject();
		if (value == null)
		{
			AgentUtil.throwBadValue();
		}

		// Length 16 is the largest accepted and 0 is refused, so an empty index is never stored.
		if (value.length() < 1 || value.length() > 16)
		{
			AgentUtil.throwBadValue();
		}

		jdbcConnectionPoolRuntimeIndex = value;
	}
}
