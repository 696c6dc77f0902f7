/*
 * Holds the column values for one row of the JMS run-time table, with text columns starting as
 * their own column names and counts as 1. Getters clip each text value to a per-column maximum
 * length (16 for the index, 64 for name and type, 256 for object name and parent, 2048 for the
 * connection and server lists) and return counts unchanged. Only the index can be written, through
 * an SNMP set that checks its type and length before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * One entry of the JMS run-time table.
 */
public final class JmsRuntimeEntry extends BaseTableEntry 
{


	protected String jmsRuntimeIndex="jmsRuntimeIndex";
	protected String jmsRuntimeObjectName="jmsRuntimeObjectName";
	protected String jmsRuntimeType="jmsRuntimeType";
	protected String jmsRuntimeName="jmsRuntimeName";
	protected String jmsRuntimeParent="jmsRuntimeParent";
	protected String jmsRuntimeConnections="jmsRuntimeConnections";
	protected Integer jmsRuntimeConnectionsCurrentCount=new Integer(1);
	protected Integer jmsRuntimeConnectionsHighCount=new Integer(1);
	protected Integer jmsRuntimeConnectionsTotalCount=new Integer(1);
	protected String jmsRuntimeJMSServers="jmsRuntimeJMSServers";
	protected Integer jmsRuntimeJMSServersCurrentCount=new Integer(1);
	protected Integer jmsRuntimeJMSServersHighCount=new Integer(1);
	protected Integer jmsRuntimeJMSServersTotalCount=new Integer(1);
	/**
	 * Agent reference stored by setAgentRef.
	 */
	private BEA_WEBLOGIC_MIB agentName;

		public String getJmsRuntimeConnections() throws AgentSnmpException 
		{
			// A 3000-character value comes back as its first 2048 characters; values of 2048
			// characters or fewer are returned unchanged.
			if(jmsRuntimeConnections.length()>2048) {return jmsRuntimeConnections.substring(0,2048);}
			return jmsRuntimeConnections;
		}

		public Integer getJmsRuntimeConnectionsCurrentCount() throws AgentSnmpException 
		{
			// Counts are returned with no range check; whatever Integer the field holds is passed
			// through as is.
			return jmsRuntimeConnectionsCurrentCount;
		}

		public Integer getJmsRuntimeConnectionsHighCount() throws AgentSnmpException 
		{
			return jmsRuntimeConnectionsHighCount;
		}

		public Integer getJmsRuntimeConnectionsTotalCount() throws AgentSnmpException 
		{
			return jmsRuntimeConnectionsTotalCount;
		}

		public String getJmsRuntimeIndex() throws AgentSnmpException 
		{
			// The 16-character cap matches the longest index setJmsRuntimeIndex accepts, so a
			// value stored through the setter is never clipped here.
			if(jmsRuntimeIndex.length()>16) {return jmsRuntimeIndex.substring(0,16);}
			return jmsRuntimeIndex;
		}

		public String getJmsRuntimeJMSServers() throws AgentSnmpException 
		{
			if(jmsRuntimeJMSServers.length()>2048) {return jmsRuntimeJMSServers.substring(0,2048);}
			return jmsRuntimeJMSServers;
		}

		public Integer getJmsRuntimeJMSServersCurrentCount() throws AgentSnmpException 
		{
			return jmsRuntimeJMSServersCurrentCount;
		}

		public Integer getJmsRuntimeJMSServersHighCount() throws AgentSnmpException 
		{
			return jmsRuntimeJMSServersHighCount;
		}

		public Integer getJmsRuntimeJMSServersTotalCount() throws AgentSnmpException 
		{
			return jmsRuntimeJMSServersTotalCount;
		}

		public String getJmsRuntimeName() throws AgentSnmpException 
		{
			if(jmsRuntimeName.length()>64) {return jmsRuntimeName.substring(0,64);}
			return jmsRuntimeName;
		}

		public String getJmsRuntimeObjectName() throws AgentSnmpException 
		{
			if(jmsRuntimeObjectName.length()>256) {return jmsRuntimeObjectName.substring(0,256);}
			return jmsRuntimeObjectName;
		}

		public String getJmsRuntimeParent() throws AgentSnmpException 
		{
			if(jmsRuntimeParent.length()>256) {return jmsRuntimeParent.substring(0,256);}
			return jmsRuntimeParent;
		}

		public String getJmsRuntimeType() throws AgentSnmpException 
		{
			if(jmsRuntimeType.length()>64) {return jmsRuntimeType.substring(0,64);}
			return jmsRuntimeType;
		}

		public void setAgentRef(BEA_WEBLOGIC_MIB ref) 
		{
			this.agentName = ref;
		}

		public void setJmsRuntimeIndex(SnmpVar val) throws AgentSnmpException 
		{
			// Any SnmpVar that is not an SnmpString is rejected with a general error before the
			// cast to String below.
			if(!(val instanceof SnmpString)) AgentUtil.throwGenErr();
			String newValue = (String)(val.getVarObject());
			if((newValue==null)) AgentUtil.throwBadValue();
			// Accepts lengths 1 to 16 inclusive: an empty string or a 17-character string fails
			// with a bad-value error.
			if((newValue.length()<(1))||(newValue.length()>(16))) AgentUtil.throwBadValue();
			// Stored only after every check has passed, so a rejected set leaves the previous
			// index in place.
			jmsRuntimeIndex = newValue;
		}



}
