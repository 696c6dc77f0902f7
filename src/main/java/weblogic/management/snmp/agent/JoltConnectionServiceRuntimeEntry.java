/*
 * Holds one row of the Jolt connection service runtime table for the SNMP agent, and
 * JoltConnectionServiceRuntimeTableRequestHandler creates these rows and reads them column by
 * column through the getters. Each string column starts out holding its own column name, and the
 * pool count starts at 1. Every string getter caps its field at a fixed length and stores the
 * shortened value back into the field. Only the index can be set, and only after it passes type,
 * null and length checks.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JoltConnectionServiceRuntimeEntry
extends BaseTableEntry
{

	/**
	 * Only the index has a setter in this class, so the other columns keep these starting values
	 * unless something else assigns them.
	 */
	protected          String joltConnectionServiceRuntimeIndex               = "joltConnectionServiceRuntimeIndex";
	protected          String joltConnectionServiceRuntimeObjectName          = "joltConnectionServiceRuntimeObjectName";
	protected          String joltConnectionServiceRuntimeType                = "joltConnectionServiceRuntimeType";
	protected          String joltConnectionServiceRuntimeName                = "joltConnectionServiceRuntimeName";
	protected          String joltConnectionServiceRuntimeParent              = "joltConnectionServiceRuntimeParent";
	protected          Integer    joltConnectionServiceRuntimeConnectionPoolCount        = new Integer(1);
	protected          String joltConnectionServiceRuntimeConnectionPools     = "joltConnectionServiceRuntimeConnectionPools";
	/**
	 * Set by the handler through setAgentRef when it creates a row; nothing in this class reads
	 * it.
	 */
	private BEA_WEBLOGIC_MIB agentName;

	public Integer getJoltConnectionServiceRuntimeConnectionPoolCount()
		throws AgentSnmpException
	{
		return joltConnectionServiceRuntimeConnectionPoolCount;
	}
	public String getJoltConnectionServiceRuntimeConnectionPools()
		throws AgentSnmpException
	{
		// The cut is written back into the field, so the first read shortens the stored value for
		// good; for example, a 3000-character value becomes its first 2048 characters, and every
		// later read returns the same thing.
		if (joltConnectionServiceRuntimeConnectionPools.length() > 2048 )
			joltConnectionServiceRuntimeConnectionPools = joltConnectionServiceRuntimeConnectionPools.substring(0,2048);
		return joltConnectionServiceRuntimeConnectionPools;
	}
	public String getJoltConnectionServiceRuntimeIndex()
		throws AgentSnmpException
	{
		// The 16-character cap matches the 1..16 length range that the index setter accepts.
		if (joltConnectionServiceRuntimeIndex.length() > 16 )
			joltConnectionServiceRuntimeIndex = joltConnectionServiceRuntimeIndex.substring(0,16);
		return joltConnectionServiceRuntimeIndex;
	}
	public String getJoltConnectionServiceRuntimeName()
		throws AgentSnmpException
	{
		if (joltConnectionServiceRuntimeName.length() > 64 )
			joltConnectionServiceRuntimeName = joltConnectionServiceRuntimeName.substring(0,64);
		return joltConnectionServiceRuntimeName;
	}
	public String getJoltConnectionServiceRuntimeObjectName()
		throws AgentSnmpException
	{
		if (joltConnectionServiceRuntimeObjectName.length() > 256 )
			joltConnectionServiceRuntimeObjectName = joltConnectionServiceRuntimeObjectName.substring(0,256);
		return joltConnectionServiceRuntimeObjectName;
	}
	public String getJoltConnectionServiceRuntimeParent()
		throws AgentSnmpException
	{
		if (joltConnectionServiceRuntimeParent.length() > 256 )
			joltConnectionServiceRuntimeParent = joltConnectionServiceRuntimeParent.substring(0,256);
		return joltConnectionServiceRuntimeParent;
	}
	public String getJoltConnectionServiceRuntimeType()
		throws AgentSnmpException
	{
		if (joltConnectionServiceRuntimeType.length() > 64 )
			joltConnectionServiceRuntimeType = joltConnectionServiceRuntimeType.substring(0,64);
		return joltConnectionServiceRuntimeType;
	}
	public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
		 this.agentName = agentName;
	} 

	 /**
	  * The checks run in order: a value that is not an SnmpString gives genErr, a null payload
	  * gives badValue, and a length outside 1..16 gives badValue. The field is assigned only after
	  * all of them, so a rejected value leaves the old index in place.
	  */
	 public void setJoltConnectionServiceRuntimeIndex(SnmpVar joltConnectionServiceRuntimeIndex)
		 throws AgentSnmpException
	 {
		 String val = null;
		 if (!(joltConnectionServiceRuntimeIndex instanceof SnmpString ))
			 AgentUtil.throwGenErr();
		 val = (String) joltConnectionServiceRuntimeIndex.getVarObject();
		 if (val == null)
			 AgentUtil.throwBadValue();
		 if ((val.length() < 1) || (val.length() > 16))
			 AgentUtil.throwBadValue();
		 this.joltConnectionServiceRuntimeIndex = val;
	 }
}
