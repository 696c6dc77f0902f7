/*
 * Holds one row of the startup-class table: string columns that start out set to their own names,
 * plus an integer flag. Each string getter caps its value at a per-column maximum length on read.
 * Only the index can be set, and the setter checks type, presence and length before storing.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Represents StartupClassEntry entry of StartupClassTable
 */

public final class StartupClassEntry extends BaseTableEntry
{
	protected String  startupClassIndex = "startupClassIndex";
	protected String  startupClassObjectName = "startupClassObjectName";
	protected String  startupClassType = "startupClassType";
	protected String  startupClassName = "startupClassName";
	protected String  startupClassParent = "startupClassParent";
	/**
	 * Defaults to 1 and, unlike the string columns, is returned as stored with no length limit.
	 */
	protected Integer startupClassFailureIsFatal = new Integer( 1);

	private BEA_WEBLOGIC_MIB agentName;

	public Integer getStartupClassFailureIsFatal() 
		throws AgentSnmpException
	{
		return startupClassFailureIsFatal;
	}

	public String getStartupClassIndex() 
		throws AgentSnmpException
	{
		// Index reads are capped at 16 characters, the same limit the setter enforces. Name and
		// type are capped at 64, and object name and parent at 256.
		if( startupClassIndex.length() > 16 )
		{
			return startupClassIndex.substring(0, 16);
		}
		return startupClassIndex;
	}

	public String getStartupClassName() 
		throws AgentSnmpException
	{
		if( startupClassName.length() > 64 )
		{
			return startupClassName.substring(0, 64);
		}
		return startupClassName;
	}

	public String getStartupClassObjectName() 
		throws AgentSnmpException
	{
		if( startupClassObjectName.length() > 256 )
		{
			return startupClassObjectName.substring(0, 256);
		}
		return startupClassObjectName;
	}

	public String getStartupClassParent() 
		throws AgentSnmpException
	{
		if( startupClassParent.length() > 256 )
		{
			return startupClassParent.substring(0, 256);
		}
		return startupClassParent;
	}

	public String getStartupClassType() 
		throws AgentSnmpException
	{
		if( startupClassType.length() > 64 )
		{
			return startupClassType.substring(0, 64);
		}
		return startupClassType;
	}

	public void setAgentRef( BEA_WEBLOGIC_MIB agentName)
	{
		this.agentName = agentName;
	}

	public void setStartupClassIndex(SnmpVar value) 
		throws AgentSnmpException
	{
		// Rejects any value that is not an SnmpString with GenErr, and a null or out-of-range
		// string with BadValue. Only a string of 1 to 16 characters replaces the current index.
		if( !(value instanceof SnmpString) )
		{
			AgentUtil.throwGenErr();
		}
		String val = (String)value.getVarObject();
		if( val == null )
		{
			AgentUtil.throwBadValue();
		}
		if( (val.length() < 1) || (val.length() > 16) )
		{
			AgentUtil.throwBadValue();
		}
		startupClassIndex = val;
	}

}
