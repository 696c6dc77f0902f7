/*
 * Holds one row of the EJB locking runtime SNMP table: six string columns and three integer
 * columns. The table request handler calls the getters to answer GET and GET-NEXT. Every field
 * starts with a fixed initial value. Only the index column has a setter, and that setter checks
 * the incoming SNMP value before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class EjbLockingRuntimeEntry extends BaseTableEntry
{

	/**
	 * Until replaced, each string field holds its own column name and each integer counter holds
	 * 1, so a fresh row reports those values.
	 */
	protected String ejbLockingRuntimeIndex = "ejbLockingRuntimeIndex";
	protected String ejbLockingRuntimeObjectName = "ejbLockingRuntimeObjectName";
	protected String ejbLockingRuntimeType = "ejbLockingRuntimeType";
	protected String ejbLockingRuntimeName = "ejbLockingRuntimeName";
	protected String ejbLockingRuntimeParent = "ejbLockingRuntimeParent";
	protected String ejbLockingRuntimeLockEntriesCurrentCount = "ejbLockingRuntimeLockEntriesCurrentCount";
	protected Integer ejbLockingRuntimeLockManagerAccessCount = new Integer(1);
	protected Integer ejbLockingRuntimeTimeOutTotalCount = new Integer(1);
	protected Integer ejbLockingRuntimeWaiterTotalCount = new Integer(1);
	/**
	 * Agent reference the handler supplies through setAgentRef when it creates a row.
	 */
	private BEA_WEBLOGIC_MIB agentName;
	public String getEjbLockingRuntimeIndex() throws AgentSnmpException
	{
		// The index is capped at 16 characters, and the shortened value is written back to the
		// field. A 20-character index therefore becomes its first 16 characters for this call and
		// every later one.
		if ( this.ejbLockingRuntimeIndex.length() > 16)
		this.ejbLockingRuntimeIndex = this.ejbLockingRuntimeIndex.substring(0,16);
		return ejbLockingRuntimeIndex;
	}
	public String getEjbLockingRuntimeLockEntriesCurrentCount() throws AgentSnmpException
	{
		// Same 16-character cap and write-back as the index; this count is kept and returned as
		// text, not as an Integer.
		if ( this.ejbLockingRuntimeLockEntriesCurrentCount.length() > 16)
		this.ejbLockingRuntimeLockEntriesCurrentCount = this.ejbLockingRuntimeLockEntriesCurrentCount.substring(0,16);
		return ejbLockingRuntimeLockEntriesCurrentCount;
	}
	public Integer getEjbLockingRuntimeLockManagerAccessCount() throws AgentSnmpException
	{

		return ejbLockingRuntimeLockManagerAccessCount;


	}
	public String getEjbLockingRuntimeName() throws AgentSnmpException
	{
		// Name and type are capped at 64 characters, object name and parent at 256, and each
		// truncation is stored back in its field.
		if ( this.ejbLockingRuntimeName.length() > 64)
		this.ejbLockingRuntimeName = this.ejbLockingRuntimeName.substring(0,64);
		return ejbLockingRuntimeName;
	}
	public String getEjbLockingRuntimeObjectName() throws AgentSnmpException
	{
		if ( this.ejbLockingRuntimeObjectName.length() > 256)
		this.ejbLockingRuntimeObjectName = this.ejbLockingRuntimeObjectName.substring(0,256);
		return ejbLockingRuntimeObjectName;
	}
	public String getEjbLockingRuntimeParent() throws AgentSnmpException
	{
		if ( this.ejbLockingRuntimeParent.length() > 256)
		this.ejbLockingRuntimeParent = this.ejbLockingRuntimeParent.substring(0,256);
		return ejbLockingRuntimeParent;
	}
	public Integer getEjbLockingRuntimeTimeOutTotalCount() throws AgentSnmpException
	{

		return ejbLockingRuntimeTimeOutTotalCount;


	}
	public String getEjbLockingRuntimeType() throws AgentSnmpException
	{
		if ( this.ejbLockingRuntimeType.length() > 64)
		this.ejbLockingRuntimeType = this.ejbLockingRuntimeType.substring(0,64);
		return ejbLockingRuntimeType;
	}
	public Integer getEjbLockingRuntimeWaiterTotalCount() throws AgentSnmpException
	{

		return ejbLockingRuntimeWaiterTotalCount;


	}
	public void setAgentRef( BEA_WEBLOGIC_MIB agentName)
	{
		this.agentName = agentName;
	}

	public void setEjbLockingRuntimeIndex(SnmpVar var) throws AgentSnmpException
	{
			// Only an SnmpString is accepted; any other SNMP type ends in a generic error before
			// the cast below.
			if( (var instanceof SnmpString))
			;
			else
				AgentUtil.throwGenErr( );
			String varObject = (String)var.getVarObject();

			if( (varObject == null))
				AgentUtil.throwBadValue( );
			// An index must be 1 to 16 characters long, the same cap the getter applies, so an
			// empty or a 17-character string is rejected as a bad value.
			if (varObject.length() < 1 || varObject.length() > 16)
				AgentUtil.throwBadValue();
		this.ejbLockingRuntimeIndex = varObject;
	}
	

}
