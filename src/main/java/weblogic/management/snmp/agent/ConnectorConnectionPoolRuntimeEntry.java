/*
 * Holds one row of the connector connection pool runtime table for the SNMP agent, with twelve
 * text columns and seventeen integer columns that are read through getters. Text getters cap the
 * returned value by column: 16 characters for the index, 64 for name, type and JNDI name, and 256
 * for the rest. The stored field keeps its full length. Integer getters return the field
 * unchanged. The index is the only column with a setter, and it rejects values outside 1 to 16
 * characters rather than cutting them.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ConnectorConnectionPoolRuntimeEntry extends BaseTableEntry
{

	/**
	 * Every text column starts out equal to its own field name, so an unfilled row reports those
	 * names through the length caps below.
	 */
	protected String connectorConnectionPoolRuntimeIndex = "connectorConnectionPoolRuntimeIndex";
	protected String connectorConnectionPoolRuntimeObjectName = "connectorConnectionPoolRuntimeObjectName";
	protected String connectorConnectionPoolRuntimeType = "connectorConnectionPoolRuntimeType";
	protected String connectorConnectionPoolRuntimeName = "connectorConnectionPoolRuntimeName";
	protected String connectorConnectionPoolRuntimeParent = "connectorConnectionPoolRuntimeParent";
	protected String connectorConnectionPoolRuntimePoolName = "connectorConnectionPoolRuntimePoolName";
	protected String connectorConnectionPoolRuntimeJNDIName = "connectorConnectionPoolRuntimeJNDIName";
	protected String connectorConnectionPoolRuntimeConnectionFactoryName = "connectorConnectionPoolRuntimeConnectionFactoryName";
	protected String connectorConnectionPoolRuntimeResourceAdapterLinkRefName = "connectorConnectionPoolRuntimeResourceAdapterLinkRefName";
	protected String connectorConnectionPoolRuntimeLogFileName = "connectorConnectionPoolRuntimeLogFileName";
	protected String connectorConnectionPoolRuntimeTransactionSupport = "connectorConnectionPoolRuntimeTransactionSupport";
	protected String connectorConnectionPoolRuntimeConnections = "connectorConnectionPoolRuntimeConnections";
	/**
	 * Every integer column starts at 1, so an unfilled row reports 1 for counts, capacities and
	 * flag-like columns alike.
	 */
	protected Integer connectorConnectionPoolRuntimeLoggingEnabled = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeMaxCapacity = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeInitialCapacity = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeCapacityIncrement = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeShrinkingEnabled = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeShrinkPeriodMinutes = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeActiveConnectionsCurrentCount = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeActiveConnectionsHighCount = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeFreeConnectionsCurrentCount = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeFreeConnectionsHighCount = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeAverageActiveUsage = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeShrinkCountDownTime = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeRecycledTotal = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeConnectionsCreatedTotalCount = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeConnectionsMatchedTotalCount = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeConnectionsDestroyedTotalCount = new Integer(1);
	protected Integer connectorConnectionPoolRuntimeConnectionsRejectedTotalCount = new Integer(1);
	/**
	 * Holds the agent reference passed to setAgentRef; nothing else in this class assigns it.
	 */
	private BEA_WEBLOGIC_MIB agentName;

	/**
	 * Integer getters such as this one return the stored object with no range check. The declared
	 * AgentSnmpException is never raised by the body.
	 */
	public Integer getConnectorConnectionPoolRuntimeActiveConnectionsCurrentCount() throws AgentSnmpException
	{
		return connectorConnectionPoolRuntimeActiveConnectionsCurrentCount;
	}



	public Integer getConnectorConnectionPoolRuntimeActiveConnectionsHighCount() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeActiveConnectionsHighCount;
	}


	public Integer getConnectorConnectionPoolRuntimeAverageActiveUsage() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeAverageActiveUsage;
	}



	public Integer getConnectorConnectionPoolRuntimeCapacityIncrement() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeCapacityIncrement;
	}




	/**
	 * Compares the length against the 256 bound shared by most text columns in this row, then
	 * returns the field, cut to that bound when longer.
	 */
	public  String  getConnectorConnectionPoolRuntimeConnectionFactoryName() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeConnectionFactoryName.length() > 256)
			return connectorConnectionPoolRuntimeConnectionFactoryName.substring( 0 , 256 );

		return connectorConnectionPoolRuntimeConnectionFactoryName;
	}





	/**
	 * Uses the same 256-character cap as the factory name. A 300-character value comes back as its
	 * first 256 characters. A value of exactly 256 comes back whole because the test is strictly
	 * greater-than.
	 */
	public  String  getConnectorConnectionPoolRuntimeConnections() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeConnections.length() > 256)
			return connectorConnectionPoolRuntimeConnections.substring( 0 , 256 );

		return connectorConnectionPoolRuntimeConnections;
	}



	public Integer getConnectorConnectionPoolRuntimeConnectionsCreatedTotalCount() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeConnectionsCreatedTotalCount;
	}

	public Integer getConnectorConnectionPoolRuntimeConnectionsDestroyedTotalCount() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeConnectionsDestroyedTotalCount;
	}



	public Integer getConnectorConnectionPoolRuntimeConnectionsMatchedTotalCount() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeConnectionsMatchedTotalCount;
	}



	public Integer getConnectorConnectionPoolRuntimeConnectionsRejectedTotalCount() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeConnectionsRejectedTotalCount;
	}


	public Integer getConnectorConnectionPoolRuntimeFreeConnectionsCurrentCount() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeFreeConnectionsCurrentCount;
	}



	public Integer getConnectorConnectionPoolRuntimeFreeConnectionsHighCount() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeFreeConnectionsHighCount;
	}

	/**
	 * The index has the tightest cap, at 16 characters. Its 35-character default therefore comes
	 * back as "connectorConnect". Any value stored through setConnectorConnectionPoolRuntimeIndex
	 * is already at most 16 long and is returned as is.
	 */
	public  String  getConnectorConnectionPoolRuntimeIndex() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeIndex.length() > 16)
			return connectorConnectionPoolRuntimeIndex.substring( 0 , 16 );

		return   connectorConnectionPoolRuntimeIndex;
	}


	public Integer getConnectorConnectionPoolRuntimeInitialCapacity() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeInitialCapacity;
	}





	/**
	 * JNDI name, like name and type, is capped at 64 rather than 256 characters. Only the returned
	 * substring is shortened; the field itself is left intact.
	 */
	public  String  getConnectorConnectionPoolRuntimeJNDIName() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeJNDIName.length() > 64)
			return connectorConnectionPoolRuntimeJNDIName.substring( 0 , 64 );

		return connectorConnectionPoolRuntimeJNDIName;
	}



	public  String  getConnectorConnectionPoolRuntimeLogFileName() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeLogFileName.length() > 256)
			return connectorConnectionPoolRuntimeLogFileName.substring( 0 , 256 );

		return connectorConnectionPoolRuntimeLogFileName;
	}




	public Integer getConnectorConnectionPoolRuntimeLoggingEnabled() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeLoggingEnabled;
	}



	public Integer getConnectorConnectionPoolRuntimeMaxCapacity() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeMaxCapacity;
	}



	/**
	 * Capped at 64, so the 34-character default passes through unchanged, while a 70-character
	 * name is cut to its first 64.
	 */
	public  String  getConnectorConnectionPoolRuntimeName() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeName.length() > 64)
			return connectorConnectionPoolRuntimeName.substring( 0 , 64 );

		return connectorConnectionPoolRuntimeName;
	}



	/**
	 * The object name gets the wide 256 bound.
	 */
	public  String  getConnectorConnectionPoolRuntimeObjectName() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeObjectName.length() > 256)
			return connectorConnectionPoolRuntimeObjectName.substring( 0 , 256 );

		return connectorConnectionPoolRuntimeObjectName;
	}






	public  String  getConnectorConnectionPoolRuntimeParent() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeParent.length() > 256)
			return connectorConnectionPoolRuntimeParent.substring( 0 , 256 );

		return connectorConnectionPoolRuntimeParent;
	}



	public  String  getConnectorConnectionPoolRuntimePoolName() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimePoolName.length() > 256)
			return connectorConnectionPoolRuntimePoolName.substring( 0 , 256 );

		return connectorConnectionPoolRuntimePoolName;
	}


	/**
	 * Returned as stored, so it reads 1 until the field is reassigned.
	 */
	public Integer getConnectorConnectionPoolRuntimeRecycledTotal() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeRecycledTotal;
	}



	public  String  getConnectorConnectionPoolRuntimeResourceAdapterLinkRefName() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeResourceAdapterLinkRefName.length() > 256)
			return connectorConnectionPoolRuntimeResourceAdapterLinkRefName.substring( 0 , 256 );

		return connectorConnectionPoolRuntimeResourceAdapterLinkRefName;
	}





	public Integer getConnectorConnectionPoolRuntimeShrinkCountDownTime() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeShrinkCountDownTime;

	}






	public Integer getConnectorConnectionPoolRuntimeShrinkPeriodMinutes() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeShrinkPeriodMinutes;
	}


	/**
	 * This flag-like column holds an Integer rather than a boolean and defaults to 1. No mapping
	 * from value to meaning happens here.
	 */
	public Integer getConnectorConnectionPoolRuntimeShrinkingEnabled() throws AgentSnmpException
	{

		return connectorConnectionPoolRuntimeShrinkingEnabled;
	}



	public  String  getConnectorConnectionPoolRuntimeTransactionSupport() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeTransactionSupport.length() > 256)
			return connectorConnectionPoolRuntimeTransactionSupport.substring( 0 , 256 );

		return connectorConnectionPoolRuntimeTransactionSupport;
	}

	/**
	 * Type shares the 64-character bound with name and JNDI name.
	 */
	public  String  getConnectorConnectionPoolRuntimeType() throws AgentSnmpException
	{
		if(connectorConnectionPoolRuntimeType.length() > 64)
			return connectorConnectionPoolRuntimeType.substring( 0 , 64 );

		return connectorConnectionPoolRuntimeType;
	}


	/**
	 * Replaces any earlier agent reference on each call, and accepts null without a check.
	 */
	public  void  setAgentRef( BEA_WEBLOGIC_MIB ref )
	{
		agentName = ref;
	}


	/**
	 * Writes the row index from an SNMP SET value. The checks run in order: type, then null, then
	 * length. The field is assigned only after all of them pass, so a rejected value leaves the
	 * previous index in place.
	 */
	public void setConnectorConnectionPoolRuntimeIndex( SnmpVar value ) throws AgentSnmpException
	{
		// A variable that is not an SnmpString is refused with a general error before its payload
		// is read, which keeps the String cast below from being reached with another type.
		if ( !( value instanceof SnmpString ) )
		{
			AgentUtil.throwGenErr();
		}
		String temp = (String)value.getVarObject();
		// A string variable carrying no object is refused as a bad value. The length test after it
		// relies on this check having thrown.
		if( temp == null )
		{
			AgentUtil.throwBadValue();
		}
		// The length must be 1 to 16 inclusive, matching the getter's cap. A zero-length or
		// 17-character string is refused, while "pool1" (5 characters) is stored.
		if( temp.length() < 1 || temp.length() > 16 )
		{
			AgentUtil.throwBadValue();
		}

		connectorConnectionPoolRuntimeIndex = temp;

	}

}
