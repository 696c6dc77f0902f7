/*
 * Holds the column values of one EJB pool runtime table row for the SNMP agent: string columns
 * start out holding their own column names and counter columns start at 1. The string getters cap
 * each value's length when it is read. setEjbPoolRuntimeIndex checks an incoming SNMP value before
 * it replaces the index.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class EjbPoolRuntimeEntry extends BaseTableEntry
{
	/**
	 * String columns default to their own names, so a row that was never filled in reports the
	 * column name as its value.
	 */
	protected String  ejbPoolRuntimeIndex = "ejbPoolRuntimeIndex" ;
	protected String  ejbPoolRuntimeObjectName = "ejbPoolRuntimeObjectName" ;
	protected String  ejbPoolRuntimeType = "ejbPoolRuntimeType" ;
	protected String  ejbPoolRuntimeName = "ejbPoolRuntimeName" ;
	protected String  ejbPoolRuntimeParent = "ejbPoolRuntimeParent" ;
	/**
	 * Counter columns default to 1 until something assigns them.
	 */
	protected Integer ejbPoolRuntimeBeansInUseCount = new Integer(1);

	protected Integer ejbPoolRuntimeIdleBeansCount = new Integer(1);
	
	protected Integer ejbPoolRuntimeTimeoutTotalCount = new Integer(1) ;
	
	protected Integer ejbPoolRuntimeWaiterTotalCount = new Integer(1) ;
	private BEA_WEBLOGIC_MIB agentName; 

	public Integer getEjbPoolRuntimeBeansInUseCount() throws AgentSnmpException 
	{
		return ejbPoolRuntimeBeansInUseCount ;
	}

	public Integer getEjbPoolRuntimeIdleBeansCount() throws AgentSnmpException 
	{
		return ejbPoolRuntimeIdleBeansCount ;
	}

	public String getEjbPoolRuntimeIndex() throws AgentSnmpException 
	{
		// Truncation writes back into the field, so a 20-character index becomes its first 16
		// characters and stays shortened for every later read.
		if (ejbPoolRuntimeIndex.length() > 16 ){
			ejbPoolRuntimeIndex = ejbPoolRuntimeIndex.substring(0,16);
		}

		return ejbPoolRuntimeIndex ;
	}

	public String getEjbPoolRuntimeName() throws AgentSnmpException 
	{
		// Name and type are capped at 64 characters; object name and parent allow 256.
		if (ejbPoolRuntimeName.length() > 64 ){
			ejbPoolRuntimeName = ejbPoolRuntimeName.substring(0,64);
		}

		return ejbPoolRuntimeName ;
	}

	public String getEjbPoolRuntimeObjectName() throws AgentSnmpException 
	{
		if (ejbPoolRuntimeObjectName.length() > 256 ){
			ejbPoolRuntimeObjectName = ejbPoolRuntimeObjectName.substring(0,256);
		}

		return ejbPoolRuntimeObjectName ;
	}

	public String getEjbPoolRuntimeParent() throws AgentSnmpException 
	{
		if (ejbPoolRuntimeParent.length() > 256 ){
			ejbPoolRuntimeParent = ejbPoolRuntimeParent.substring(0,256);
		}

		return ejbPoolRuntimeParent ;
	}

	public Integer getEjbPoolRuntimeTimeoutTotalCount() throws AgentSnmpException 
	{
		return ejbPoolRuntimeTimeoutTotalCount ;
	}

	public String getEjbPoolRuntimeType() throws AgentSnmpException 
	{
		if (ejbPoolRuntimeType.length() > 64 ){
			ejbPoolRuntimeType = ejbPoolRuntimeType.substring(0,64);
		}

		return ejbPoolRuntimeType ;
	}

	public Integer getEjbPoolRuntimeWaiterTotalCount() throws AgentSnmpException 
	{
		return ejbPoolRuntimeWaiterTotalCount ;
	}


	public void  setAgentRef(BEA_WEBLOGIC_MIB agentName)
	{
		this.agentName = agentName;
	}

	public void setEjbPoolRuntimeIndex(SnmpVar snmpObject) throws AgentSnmpException
	{
		// Only an SnmpString is accepted; any other variable type raises a general error, not a
		// bad-value error.
		if ( ! ( snmpObject instanceof SnmpString ) )
		{
			AgentUtil.throwGenErr();
		}

		String val = (String)snmpObject.getVarObject();

		if ( val == null )
		{
			AgentUtil.throwBadValue();
		}

		// Accepts lengths 1 through 16, the same cap the getter applies, so an empty string is
		// rejected.
		if ( val.length()  < 1  ||  val.length()  > 16 )
		{
			AgentUtil.throwBadValue();
		}

		// Reached only after the type, null and length checks have passed.
		ejbPoolRuntimeIndex = val;
	}
}
