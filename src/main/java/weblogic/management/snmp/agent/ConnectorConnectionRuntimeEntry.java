/*
 * Holds one row of the connector connection runtime table, with five text columns and six integer
 * columns that are exposed through getters. Text getters return at most 16 characters for the
 * index, 64 for name and type, and 256 for object name and parent. They shorten only the returned
 * string. Integer getters return the field unchanged. The index alone can be written, and its
 * setter accepts only an SNMP string of 1 to 16 characters.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ConnectorConnectionRuntimeEntry extends BaseTableEntry
{

	/**
	 * Text columns start out equal to their field names.
	 */
	protected String connectorConnectionRuntimeIndex = "connectorConnectionRuntimeIndex";
	protected String connectorConnectionRuntimeObjectName = "connectorConnectionRuntimeObjectName";
	protected String connectorConnectionRuntimeType = "connectorConnectionRuntimeType";
	protected String connectorConnectionRuntimeName = "connectorConnectionRuntimeName";
	protected String connectorConnectionRuntimeParent = "connectorConnectionRuntimeParent";
	/**
	 * Integer columns start at 1 and are returned unchanged, with no range check.
	 */
	protected Integer connectorConnectionRuntimeActiveHandlesCurrentCount = new Integer(1);
	protected Integer connectorConnectionRuntimeActiveHandlesHighCount = new Integer(1);
	protected Integer connectorConnectionRuntimeHandlesCreatedTotalCount = new Integer(1);
	protected Integer connectorConnectionRuntimeCurrentlyInUse = new Integer(1);
	protected Integer connectorConnectionRuntimeInTransaction = new Integer(1);
	protected Integer connectorConnectionRuntimeShared = new Integer(1);
	/**
	 * Set only by setAgentRef.
	 */
	private BEA_WEBLOGIC_MIB agentName;

	public Integer getConnectorConnectionRuntimeActiveHandlesCurrentCount() throws AgentSnmpException
	{
		return connectorConnectionRuntimeActiveHandlesCurrentCount;
	}



	public Integer getConnectorConnectionRuntimeActiveHandlesHighCount() throws AgentSnmpException
	{
		return connectorConnectionRuntimeActiveHandlesHighCount;
	}



	public Integer getConnectorConnectionRuntimeCurrentlyInUse() throws AgentSnmpException
	{
		return connectorConnectionRuntimeCurrentlyInUse;
	}



	public Integer getConnectorConnectionRuntimeHandlesCreatedTotalCount() throws AgentSnmpException
	{
		return connectorConnectionRuntimeHandlesCreatedTotalCount;
	}



	public Integer getConnectorConnectionRuntimeInTransaction() throws AgentSnmpException
	{
		return connectorConnectionRuntimeInTransaction;
	}



	/**
	 * The 31-character default index comes back as its first 16 characters, "connectorConnect". A
	 * value set through the setter already fits and is returned whole.
	 */
	public  String  getConnectorConnectionRuntimeIndex() throws AgentSnmpException
	{
		if(connectorConnectionRuntimeIndex.length() > 16)
			return connectorConnectionRuntimeIndex.substring( 0 , 16 );

		return   connectorConnectionRuntimeIndex;
	}




	/**
	 * Capped at 64, so the 30-character default passes unchanged, while a 70-character name is cut
	 * to its first 64.
	 */
	public  String  getConnectorConnectionRuntimeName() throws AgentSnmpException
	{
		if(connectorConnectionRuntimeName.length() > 64)
			return connectorConnectionRuntimeName.substring( 0 , 64 );

		return connectorConnectionRuntimeName;
	}



	public  String  getConnectorConnectionRuntimeObjectName() throws AgentSnmpException
	{
		if(connectorConnectionRuntimeObjectName.length() > 256)
			return connectorConnectionRuntimeObjectName.substring( 0 , 256 );

		return connectorConnectionRuntimeObjectName;
	}



	/**
	 * Parent shares the 256 bound with the object name.
	 */
	public  String  getConnectorConnectionRuntimeParent() throws AgentSnmpException
	{
		if(connectorConnectionRuntimeParent.length() > 256)
			return connectorConnectionRuntimeParent.substring( 0 , 256 );

		return connectorConnectionRuntimeParent;
	}




	public Integer getConnectorConnectionRuntimeShared() throws AgentSnmpException
	{
		return connectorConnectionRuntimeShared;
	}



	public  String  getConnectorConnectionRuntimeType() throws AgentSnmpException
	{
		if(connectorConnectionRuntimeType.length() > 64)
			return connectorConnectionRuntimeType.substring( 0 , 64 );

		return connectorConnectionRuntimeType;
	}



	/**
	 * Replaces any earlier reference on each call; null is accepted.
	 */
	public  void  setAgentRef( BEA_WEBLOGIC_MIB ref )
	{
		agentName = ref;
	}



	/**
	 * Rejects non-string variables with a general error, and null or out-of-range strings with a
	 * bad-value error. These checks run before the assignment, so a refused value keeps the old
	 * index.
	 */
	public void setConnectorConnectionRuntimeIndex( SnmpVar value ) throws AgentSnmpException
	{
		if ( !( value instanceof SnmpString ) )
		{
			AgentUtil.throwGenErr();
		}
		String temp = (String)value.getVarObject();
		if( temp == null )
		{
			AgentUtil.throwBadValue();
		}
		// Accepts lengths from 1 to 16 inclusive, the same bound the getter applies. For example,
		// 16 characters is stored and 17 is refused.
		if( temp.length() < 1 || temp.length() > 16 )
		{
			AgentUtil.throwBadValue();
		}

		connectorConnectionRuntimeIndex = temp;

	}

}
