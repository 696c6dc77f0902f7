/*
 * Holds one row of the connectorComponent table for the SNMP agent. Each column is a field with a
 * fixed initial value, and each getter returns its field, cutting strings to a per-column maximum
 * length. Only the index column can be written, through setConnectorComponentIndex, which checks
 * the value's type and length before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * This is the implementation of the Table Model entry for Class connectorComponent.
 */

public class ConnectorComponentEntry extends BaseTableEntry 
{
    protected String connectorComponentIndex = "connectorComponentIndex";
    protected  String connectorComponentObjectName = "connectorComponentObjectName";
    protected  String connectorComponentType = "connectorComponentType";
    protected  String connectorComponentName = "connectorComponentName";
    protected  String connectorComponentParent = "connectorComponentParent";
    /**
     * This is the only Integer column, and its getter returns it without any length or range
     * limit.
     */
    protected  Integer connectorComponentConnectionMaxIdleTime = new Integer(1);
    protected  String connectorComponentConnectionProfilingEnabled = "connectorComponentConnectionProfilingEnabled";

    private BEA_WEBLOGIC_MIB agentName;

			public Integer getConnectorComponentConnectionMaxIdleTime() throws AgentSnmpException
    {
        
	return connectorComponentConnectionMaxIdleTime ;

    }

			public String getConnectorComponentConnectionProfilingEnabled() throws AgentSnmpException
    {

	    // The limits are 256 for this column, the object name and the parent, 64 for the name and
	    // the type, and 16 for the index. Example: a 300-character value comes back as its first
	    // 256 characters, while the field itself stays unchanged.
	    if(connectorComponentConnectionProfilingEnabled.length() > 256)
	    	return connectorComponentConnectionProfilingEnabled.substring(0,256) ;

	return connectorComponentConnectionProfilingEnabled ;

    }

			/**
			 * Returns the field, cut to its first 16 characters when longer.
			 */
			public String getConnectorComponentIndex() throws AgentSnmpException
    {

	    if(connectorComponentIndex.length() > 16)
	    	return connectorComponentIndex.substring(0,16) ;

	return connectorComponentIndex ;

    }

			public String getConnectorComponentName() throws AgentSnmpException
    {

	    if(connectorComponentName.length() > 64)
	    	return connectorComponentName.substring(0,64) ;

	return connectorComponentName ;

    }

			public String getConnectorComponentObjectName() throws AgentSnmpException
    {

	    if(connectorComponentObjectName.length() > 256)
	    	return connectorComponentObjectName.substring(0,256) ;

	return connectorComponentObjectName ;

    }

			public String getConnectorComponentParent() throws AgentSnmpException
    {

	    if(connectorComponentParent.length() > 256)
	    	return connectorComponentParent.substring(0,256) ;

	return connectorComponentParent ;

    }

			public String getConnectorComponentType() throws AgentSnmpException
    {

	    if(connectorComponentType.length() > 64)
	    	return connectorComponentType.substring(0,64) ;

	return connectorComponentType ;

    }

	/**
	 * Stores the agent reference that the request handler passes in when it creates a row.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
	{
	  this.agentName = agentName;
	}
    

			/**
			 * Replaces the index only after the checks pass. A value that is not an SnmpString
			 * raises GenErr, and a null string raises BadValue, as does the length check below.
			 * Example: an empty string or a 17-character string is refused, and the old index is
			 * kept.
			 */
			public void setConnectorComponentIndex(SnmpVar value) throws AgentSnmpException
    	{

		if(!(value instanceof SnmpString))
		{
			AgentUtil.throwGenErr();
		}
		String strValue = (String )value.getVarObject();
		if(strValue == null) 
			AgentUtil.throwBadValue();
		// the index must be 1 to 16 characters long
		if ((strValue.length() < 1
			)
			|| (strValue.length() > 16
			))
		{
			AgentUtil.throwBadValue();
		}
	   	connectorComponentIndex = strValue;
	}
}
