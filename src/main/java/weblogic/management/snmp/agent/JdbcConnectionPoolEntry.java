/*
 * Holds one row of a JDBC connection pool table for the SNMP agent, keeping text columns as String
 * fields and numeric columns as Integer fields. Each column is read through its own getter. The
 * constructor fills every column with a placeholder, so getters have a non-null value before real
 * data arrives. Only the index column can be written, through setJdbcConnectionPoolIndex, which
 * checks the incoming SnmpVar's type and length before storing it. setAgentRef records the owning
 * agent.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JdbcConnectionPoolEntry extends BaseTableEntry 
{
	/**
	 * Row key; a value stored by setJdbcConnectionPoolIndex has 1 to 16 characters.
	 */
	protected String jdbcConnectionPoolIndex;
	protected String jdbcConnectionPoolObjectName;
	protected String jdbcConnectionPoolType;
	protected String jdbcConnectionPoolName;
	protected String jdbcConnectionPoolParent;
	protected String jdbcConnectionPoolACLName;
	protected String jdbcConnectionPoolURL;
	protected String jdbcConnectionPoolDriverName;
	protected String jdbcConnectionPoolProperties;
	protected Integer jdbcConnectionPoolLoginDelaySeconds;
	protected Integer jdbcConnectionPoolInitialCapacity;
	protected Integer jdbcConnectionPoolMaxCapacity;
	protected Integer jdbcConnectionPoolCapacityIncrement;
	protected Integer jdbcConnectionPoolShrinkingEnabled;
	protected Integer jdbcConnectionPoolShrinkPeriodMinutes;
	protected String jdbcConnectionPoolTestTableName;
	protected Integer jdbcConnectionPoolTestConnectionsOnReserve;
	protected Integer jdbcConnectionPoolTestConnectionsOnRelease;
	protected Integer jdbcConnectionPoolSupportsLocalTransaction;
	protected Integer jdbcConnectionPoolRefreshMinutes;
	protected String jdbcConnectionPoolTargets;
	/**
	 * Agent reference set by setAgentRef; it is null until that call.
	 */
	private BEA_WEBLOGIC_MIB agentName;
	/**
	 * Every String column starts as its own field name and every Integer column as 1. This keeps
	 * the length() calls in the getters off null even before any data is stored.
	 */
	public JdbcConnectionPoolEntry()
	{
		jdbcConnectionPoolIndex = "jdbcConnectionPoolIndex";
		jdbcConnectionPoolObjectName = "jdbcConnectionPoolObjectName";
		jdbcConnectionPoolType = "jdbcConnectionPoolType";
		jdbcConnectionPoolName = "jdbcConnectionPoolName";
		jdbcConnectionPoolParent = "jdbcConnectionPoolParent";
		jdbcConnectionPoolACLName = "jdbcConnectionPoolACLName";
		jdbcConnectionPoolURL = "jdbcConnectionPoolURL";
		jdbcConnectionPoolDriverName = "jdbcConnectionPoolDriverName";
		jdbcConnectionPoolProperties = "jdbcConnectionPoolProperties";
		// The numeric placeholder is 1 for every Integer column, whatever that column counts or
		// flags.
		jdbcConnectionPoolLoginDelaySeconds = new Integer(1);
		jdbcConnectionPoolInitialCapacity = new Integer(1);
		jdbcConnectionPoolMaxCapacity = new Integer(1);
		jdbcConnectionPoolCapacityIncrement = new Integer(1);
		jdbcConnectionPoolShrinkingEnabled = new Integer(1);
		jdbcConnectionPoolShrinkPeriodMinutes = new Integer(1);
		jdbcConnectionPoolTestTableName = "jdbcConnectionPoolTestTableName";
		jdbcConnectionPoolTestConnectionsOnReserve = new Integer(1);
		jdbcConnectionPoolTestConnectionsOnRelease = new Integer(1);
		jdbcConnectionPoolSupportsLocalTransaction = new Integer(1);
		jdbcConnectionPoolRefreshMinutes = new Integer(1);
		jdbcConnectionPoolTargets = "jdbcConnectionPoolTargets";
	}
	/**
	 * Getters return the field as currently held. Their bodies throw nothing themselves, yet
	 * callers must still handle the declared AgentSnmpException.
	 */
	public String getJdbcConnectionPoolACLName() throws AgentSnmpException
	{
		if (jdbcConnectionPoolACLName.length() > 32)
		{
			jdbcConnectionPoolACLName.substring(0, 32);
		}

		return jdbcConnectionPoolACLName;
	}
	public Integer getJdbcConnectionPoolCapacityIncrement() throws AgentSnmpException
	{
		return jdbcConnectionPoolCapacityIncrement;
	}
	public String getJdbcConnectionPoolDriverName() throws AgentSnmpException
	{
		if (jdbcConnectionPoolDriverName.length() > 256)
		{
			jdbcConnectionPoolDriverName.substring(0, 256);
		}

		return jdbcConnectionPoolDriverName;
	}
	/**
	 * Before any setJdbcConnectionPoolIndex call, this returns the 23-character constructor
	 * placeholder; afterwards it returns the last accepted value.
	 */
	public String getJdbcConnectionPoolIndex() throws AgentSnmpException
	{
		if (jdbcConnectionPoolIndex.length() > 16)
		{
			jdbcConnectionPoolIndex.substring(0, 16);
		}

		return jdbcConnectionPoolIndex;
	}
	public Integer getJdbcConnectionPoolInitialCapacity() throws AgentSnmpException
	{
		return jdbcConnectionPoolInitialCapacity;
	}
	public Integer getJdbcConnectionPoolLoginDelaySeconds() throws AgentSnmpException
	{
		return jdbcConnectionPoolLoginDelaySeconds;
	}
	public Integer getJdbcConnectionPoolMaxCapacity() throws AgentSnmpException
	{
		return jdbcConnectionPoolMaxCapacity;
	}
	public String getJdbcConnectionPoolName() throws AgentSnmpException
	{
		if (jdbcConnectionPoolName.length() > 64)
		{
			jdbcConnectionPoolName.substring(0, 64);
		}

		return jdbcConnectionPoolName;
	}
	public String getJdbcConnectionPoolObjectName() throws AgentSnmpException
	{
		if (jdbcConnectionPoolObjectName.length() > 256)
		{
			jdbcConnectionPoolObjectName.substring(0, 256);
		}

		return jdbcConnectionPoolObjectName;
	}
	public String getJdbcConnectionPoolParent() throws AgentSnmpException
	{
		if (jdbcConnectionPoolParent.length() > 256)
		{
			jdbcConnectionPoolParent.substring(0, 256);
		}

		return jdbcConnectionPoolParent;
	}
	public String getJdbcConnectionPoolProperties() throws AgentSnmpException
	{
		if (jdbcConnectionPoolProperties.length() > 2048)
		{
			jdbcConnectionPoolProperties.substring(0, 2048);
		}

		return jdbcConnectionPoolProperties;
	}
	public Integer getJdbcConnectionPoolRefreshMinutes() throws AgentSnmpException
	{
		return jdbcConnectionPoolRefreshMinutes;
	}
	public Integer getJdbcConnectionPoolShrinkPeriodMinutes() throws AgentSnmpException
	{
		return jdbcConnectionPoolShrinkPeriodMinutes;
	}
	public Integer getJdbcConnectionPoolShrinkingEnabled() throws AgentSnmpException
	{
		return jdbcConnectionPoolShrinkingEnabled;
	}
	public Integer getJdbcConnectionPoolSupportsLocalTransaction() throws AgentSnmpException
	{
		return jdbcConnectionPoolSupportsLocalTransaction;
	}
	public String getJdbcConnectionPoolTargets() throws AgentSnmpException
	{
		if (jdbcConnectionPoolTargets.length() > 2048)
		{
			jdbcConnectionPoolTargets.substring(0, 2048);
		}

		return jdbcConnectionPoolTargets;
	}
	public Integer getJdbcConnectionPoolTestConnectionsOnRelease() throws AgentSnmpException
	{
		return jdbcConnectionPoolTestConnectionsOnRelease;
	}
	public Integer getJdbcConnectionPoolTestConnectionsOnReserve() throws AgentSnmpException
	{
		return jdbcConnectionPoolTestConnectionsOnReserve;
	}
	public String getJdbcConnectionPoolTestTableName() throws AgentSnmpException
	{
		if (jdbcConnectionPoolTestTableName.length() > 64)
		{
			jdbcConnectionPoolTestTableName.substring(0, 64);
		}

		return jdbcConnectionPoolTestTableName;
	}
	public String getJdbcConnectionPoolType() throws AgentSnmpException
	{
		if (jdbcConnectionPoolType.length() > 64)
		{
			jdbcConnectionPoolType.substring(0, 64);
		}

		return jdbcConnectionPoolType;
	}
	public String getJdbcConnectionPoolURL() throws AgentSnmpException
	{
		if (jdbcConnectionPoolURL.length() > 256)
		{
			jdbcConnectionPoolURL.substring(0, 256);
		}

		return jdbcConnectionPoolURL;
	}
	/**
	 * Each call replaces the previous reference, and passing null clears it.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB agent)
	{
		agentName = agent;
	}
	/**
	 * Checks run in order: type, then null, then length. A wrong type is raised as a general
	 * error, while a null or out-of-range string is raised as a bad value, each through AgentUtil.
	 */
	public void setJdbcConnectionPoolIndex(SnmpVar var) throws AgentSnmpException
	{
		// Anything other than an SnmpString, such as an integer variable, is refused before its
		// value is read.
		if (!(var instanceof SnmpString))
		{
			AgentUtil.throwGenErr();
		}

		// The value object is read and cast to String only after the type check above.
		String value = (String)var.getVarObject();
		if (value == null)
		{
			AgentUtil.throwBadValue();
		}

		// Accepts lengths 1 to 16. For example, "pool1" (5 characters) is stored, while "" (0) and
		// a 17-character name are refused.
		if (value.length() < 1 || value.length() > 16)
		{
			AgentUtil.throwBadValue();
		}

		jdbcConnectionPoolIndex = value;
	}
}
