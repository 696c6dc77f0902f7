/*
 * Holds one row of an SNMP table: eight string columns and two Integer columns, read by the table
 * handler when it answers Get and GetNext. Each string field starts out holding its own field
 * name, and each Integer field starts at 1. The string getters cut their value to a fixed length
 * per column before returning it. Only the index column has a setter, which checks the incoming
 * value's type and length before storing it. The handler creates an entry, gives it the agent
 * through setAgentRef and its instance OID, and then adds it to the table model.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JoltConnectionPoolRuntimeEntry extends BaseTableEntry
{
	protected String joltConnectionPoolRuntimeIndex = "joltConnectionPoolRuntimeIndex";
	protected String joltConnectionPoolRuntimeObjectName = "joltConnectionPoolRuntimeObjectName";
	protected String joltConnectionPoolRuntimeType = "joltConnectionPoolRuntimeType";
	protected String joltConnectionPoolRuntimeName = "joltConnectionPoolRuntimeName";
	protected String joltConnectionPoolRuntimeParent = "joltConnectionPoolRuntimeParent";
	protected String joltConnectionPoolRuntimePoolName = "joltConnectionPoolRuntimePoolName";
	protected Integer joltConnectionPoolRuntimeMaxCapacity = new Integer( 1 );
	protected String joltConnectionPoolRuntimePoolState = "joltConnectionPoolRuntimePoolState";
	protected Integer joltConnectionPoolRuntimeSecurityContextPropagation = new Integer( 1 );
	protected String joltConnectionPoolRuntimeConnections = "joltConnectionPoolRuntimeConnections";
	/**
	 * Set through setAgentRef by the handler when it creates a new row in processSetRequest.
	 */
	private BEA_WEBLOGIC_MIB agentName;
	
	
	/**
    *  Get the joltConnectionPoolRuntimeConnections var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimeConnections( ) throws AgentSnmpException
	{
    // Longest column, capped at 2048 characters: a 3000-character value returns its first 2048,
    // while a value of exactly 2048 comes back whole.
    if (joltConnectionPoolRuntimeConnections.length() > 2048)
		{
			return joltConnectionPoolRuntimeConnections.substring(0, 2048);
		}
    return joltConnectionPoolRuntimeConnections; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimeIndex var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimeIndex( ) throws AgentSnmpException
	{
    // The 16-character cap matches the upper bound enforced by setJoltConnectionPoolRuntimeIndex,
    // so an index stored through the setter is always returned unchanged.
    if (joltConnectionPoolRuntimeIndex.length() > 16)
		{
			return joltConnectionPoolRuntimeIndex.substring(0, 16);
		}
    return joltConnectionPoolRuntimeIndex; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimeMaxCapacity var
   * @exception AgentSnmpException
	*/
	public Integer getJoltConnectionPoolRuntimeMaxCapacity( ) throws AgentSnmpException
	{
    // Returned without any range check; the handler wraps it in an SnmpInt, and only a null value
    // makes it answer NoSuchInstance.
    return joltConnectionPoolRuntimeMaxCapacity; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimeName var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimeName( ) throws AgentSnmpException
	{
    if (joltConnectionPoolRuntimeName.length() > 64)
		{
			return joltConnectionPoolRuntimeName.substring(0, 64);
		}
    return joltConnectionPoolRuntimeName; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimeObjectName var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimeObjectName( ) throws AgentSnmpException
	{
    // Object name and parent share the 256-character cap; name, pool name and type use 64, and
    // pool state uses 16.
    if (joltConnectionPoolRuntimeObjectName.length() > 256)
		{
			return joltConnectionPoolRuntimeObjectName.substring(0, 256);
		}
    return joltConnectionPoolRuntimeObjectName; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimeParent var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimeParent( ) throws AgentSnmpException
	{
    if (joltConnectionPoolRuntimeParent.length() > 256)
		{
			return joltConnectionPoolRuntimeParent.substring(0, 256);
		}
    return joltConnectionPoolRuntimeParent; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimePoolName var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimePoolName( ) throws AgentSnmpException
	{
    if (joltConnectionPoolRuntimePoolName.length() > 64)
		{
			return joltConnectionPoolRuntimePoolName.substring(0, 64);
		}
    return joltConnectionPoolRuntimePoolName; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimePoolState var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimePoolState( ) throws AgentSnmpException
	{
    if (joltConnectionPoolRuntimePoolState.length() > 16)
		{
			return joltConnectionPoolRuntimePoolState.substring(0, 16);
		}
    return joltConnectionPoolRuntimePoolState; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimeSecurityContextPropagation var
   * @exception AgentSnmpException
	*/
	public Integer getJoltConnectionPoolRuntimeSecurityContextPropagation( ) throws AgentSnmpException
	{
    return joltConnectionPoolRuntimeSecurityContextPropagation; 
	}

	
	/**
    *  Get the joltConnectionPoolRuntimeType var
   * @exception AgentSnmpException
	*/
	public String getJoltConnectionPoolRuntimeType( ) throws AgentSnmpException
	{
    if (joltConnectionPoolRuntimeType.length() > 64)
		{
			return joltConnectionPoolRuntimeType.substring(0, 64);
		}
    return joltConnectionPoolRuntimeType; 
	}
	public void setAgentRef(BEA_WEBLOGIC_MIB agentRef)
	{
		this.agentName = agentRef;
	}
	
	
	/**
    * set joltConnectionPoolRuntimeIndex var
   * @exception AgentSnmpException
	*/
	public void setJoltConnectionPoolRuntimeIndex( SnmpVar newVal ) throws AgentSnmpException
	{
    // Any SNMP type other than a string is refused with a general error before the value is read.
    if( (newVal instanceof SnmpString) == false )
    {
      AgentUtil.throwGenErr();
    }
    String actValue = (String)newVal.getVarObject();
    // A null payload is refused as a bad value, so the length check below never sees null.
    if (actValue == null)
    {
      AgentUtil.throwBadValue();
    }
    // Accepts 1 to 16 characters: an empty string is rejected, and so is a 17-character one.
    if (actValue.length() < 1 || actValue.length() > 16)
    {
      AgentUtil.throwBadValue();
    }
    
		// Reached only after all three checks pass, so the field keeps its old value whenever one
		// of them fails.
		joltConnectionPoolRuntimeIndex = actValue;
	}

	

}
