/*
 * Holds one row of the connector service runtime SNMP table as plain fields, which the table
 * request handler reads when it answers get and get-next requests. Each string getter trims its
 * field to that column's maximum length and keeps the trimmed value, so later reads return the
 * same text. The index setter checks an incoming SNMP value before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ConnectorServiceRuntimeEntry extends BaseTableEntry
{

	//----------------------------------------------------------------------
	// The Variables of this table.
	//----------------------------------------------------------------------

	protected String	connectorServiceRuntimeIndex = "connectorServiceRuntimeIndex";
	/**
	 * The column strings start out holding their own column names and both counts start at 1, and
	 * these defaults are what a row reports until the fields are overwritten.
	 */
	protected String	connectorServiceRuntimeObjectName = "connectorServiceRuntimeObjectName";
	protected String	connectorServiceRuntimeType = "connectorServiceRuntimeType";
	protected String	connectorServiceRuntimeName = "connectorServiceRuntimeName";
	protected String	connectorServiceRuntimeParent = "connectorServiceRuntimeParent";
	protected Integer	connectorServiceRuntimeConnectionPoolCurrentCount = new Integer(1);
	protected Integer	connectorServiceRuntimeConnectionPoolsTotalCount = new Integer(1);

	//----------------------------------------------------------------------
	// Reference of the Agent that manages this Entry.
	//----------------------------------------------------------------------

	private BEA_WEBLOGIC_MIB agentName;


	//---------------------------------------------------------------------
	// Accessor Methods for Instrumentation.
	//---------------------------------------------------------------------

	public Integer getConnectorServiceRuntimeConnectionPoolCurrentCount() throws AgentSnmpException
	{
		return connectorServiceRuntimeConnectionPoolCurrentCount;
	}

	public Integer getConnectorServiceRuntimeConnectionPoolsTotalCount() throws AgentSnmpException
	{
		return connectorServiceRuntimeConnectionPoolsTotalCount;
	}

	public String getConnectorServiceRuntimeIndex() throws AgentSnmpException
	{
		// Truncation writes back to the field, so a 20-character index becomes its first 16
		// characters in this return and in every later call; the limits differ per column: 16
		// here, 64 for name and type, 256 for object name and parent.
		if(connectorServiceRuntimeIndex.length() > 16)
		connectorServiceRuntimeIndex = connectorServiceRuntimeIndex.substring(0 , 16);
		return connectorServiceRuntimeIndex;
	}

	public String getConnectorServiceRuntimeName() throws AgentSnmpException
	{
		if(connectorServiceRuntimeName.length() > 64)
		connectorServiceRuntimeName = connectorServiceRuntimeName.substring(0 , 64);
		return connectorServiceRuntimeName;
	}

	public String getConnectorServiceRuntimeObjectName() throws AgentSnmpException
	{
		if(connectorServiceRuntimeObjectName.length() > 256)
		connectorServiceRuntimeObjectName = connectorServiceRuntimeObjectName.substring(0 , 256);
		return connectorServiceRuntimeObjectName;
	}

	public String getConnectorServiceRuntimeParent() throws AgentSnmpException
	{
		if(connectorServiceRuntimeParent.length() > 256)
		connectorServiceRuntimeParent = connectorServiceRuntimeParent.substring(0 , 256);
		return connectorServiceRuntimeParent;
	}

	public String getConnectorServiceRuntimeType() throws AgentSnmpException
	{
		if(connectorServiceRuntimeType.length() > 64)
		connectorServiceRuntimeType = connectorServiceRuntimeType.substring(0 , 64);
		return connectorServiceRuntimeType;
	}

	//----------------------------------------------------------------------
	// Sets the reference of the parent agent.
	//----------------------------------------------------------------------

	public void setAgentRef(BEA_WEBLOGIC_MIB agent)
	{
		// Keeps the agent this row belongs to; the handler sets it on a newly created row before
		// adding that row to its table model.
		agentName = agent;
	}

	//----------------------------------------------------------------------
	// Checks the input parameter if valid or not for Index variable
	//----------------------------------------------------------------------

	public void setConnectorServiceRuntimeIndex(SnmpVar var) throws AgentSnmpException
	{
		// A value that is not an SNMP string gives genErr, while a null payload or a length
		// outside 1 to 16 gives badValue; for example an empty string or a 17-character string is
		// refused before the assignment.
		if (!(var instanceof SnmpString)) AgentUtil.throwGenErr();
		String val = (String)var.getVarObject();
		if ( val == null ) AgentUtil.throwBadValue();
		if(val.length() < 1 || val.length() > 16) AgentUtil.throwBadValue();
			connectorServiceRuntimeIndex = val;
	}
}
