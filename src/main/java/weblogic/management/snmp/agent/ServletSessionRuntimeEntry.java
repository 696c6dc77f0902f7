/*
 * Holds one row of the servlet-session runtime table as plain string fields and hands them to the
 * table's request handler. Each getter caps its value at a per-column maximum length, so a long
 * stored value is shortened on read rather than rejected. The handler's get path answers
 * NoSuchInstance for any getter that returns null. Only the index has a setter, and it checks its
 * input before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Represents ServletSessionRuntimeEntry entry of ServletSessionRuntimeTable
 */

public final class ServletSessionRuntimeEntry extends BaseTableEntry
{
	/**
	 * Every column starts out holding its own name as a placeholder until something replaces it;
	 * the index can be replaced through setServletSessionRuntimeIndex.
	 */
	protected String  servletSessionRuntimeIndex = "servletSessionRuntimeIndex";
	protected String  servletSessionRuntimeObjectName = "servletSessionRuntimeObjectName";
	protected String  servletSessionRuntimeType = "servletSessionRuntimeType";
	protected String  servletSessionRuntimeName = "servletSessionRuntimeName";
	protected String  servletSessionRuntimeParent = "servletSessionRuntimeParent";
	protected String  servletSessionRuntimeTimeLastAccessed = "servletSessionRuntimeTimeLastAccessed";
	protected String  servletSessionRuntimeMainAttribute = "servletSessionRuntimeMainAttribute";

	private BEA_WEBLOGIC_MIB agentName;

	public String getServletSessionRuntimeIndex() 
		throws AgentSnmpException
	{
		// Index reads are capped at 16 characters, the same upper bound the setter enforces, so a
		// value stored through the setter is always returned whole.
		if( servletSessionRuntimeIndex.length() > 16 )
		{
			return servletSessionRuntimeIndex.substring(0, 16);
		}
		return servletSessionRuntimeIndex;
	}

	public String getServletSessionRuntimeMainAttribute() 
		throws AgentSnmpException
	{
		if( servletSessionRuntimeMainAttribute.length() > 64 )
		{
			return servletSessionRuntimeMainAttribute.substring(0, 64);
		}
		return servletSessionRuntimeMainAttribute;
	}

	public String getServletSessionRuntimeName() 
		throws AgentSnmpException
	{
		if( servletSessionRuntimeName.length() > 64 )
		{
			return servletSessionRuntimeName.substring(0, 64);
		}
		return servletSessionRuntimeName;
	}

	public String getServletSessionRuntimeObjectName() 
		throws AgentSnmpException
	{
		// Object names are capped at 256 characters: a 300-character value comes back as its first
		// 256.
		if( servletSessionRuntimeObjectName.length() > 256 )
		{
			return servletSessionRuntimeObjectName.substring(0, 256);
		}
		return servletSessionRuntimeObjectName;
	}

	public String getServletSessionRuntimeParent() 
		throws AgentSnmpException
	{
		if( servletSessionRuntimeParent.length() > 256 )
		{
			return servletSessionRuntimeParent.substring(0, 256);
		}
		return servletSessionRuntimeParent;
	}

	public String getServletSessionRuntimeTimeLastAccessed() 
		throws AgentSnmpException
	{
		// Last-accessed time has the smallest text cap apart from the index, 32 characters.
		if( servletSessionRuntimeTimeLastAccessed.length() > 32 )
		{
			return servletSessionRuntimeTimeLastAccessed.substring(0, 32);
		}
		return servletSessionRuntimeTimeLastAccessed;
	}

	public String getServletSessionRuntimeType() 
		throws AgentSnmpException
	{
		if( servletSessionRuntimeType.length() > 64 )
		{
			return servletSessionRuntimeType.substring(0, 64);
		}
		return servletSessionRuntimeType;
	}

	/**
	 * The request handler sets this reference when it creates a row for a SET request.
	 */
	public void setAgentRef( BEA_WEBLOGIC_MIB agentName)
	{
		this.agentName = agentName;
	}

	public void setServletSessionRuntimeIndex(SnmpVar value) 
		throws AgentSnmpException
	{
		// The value must be an SnmpString (GenErr otherwise), non-null, and 1 to 16 characters
		// long (BadValue otherwise). Only then is it stored, so a failed call leaves the old index
		// in place.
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
		servletSessionRuntimeIndex = val;
	}

}
