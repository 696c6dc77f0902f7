package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * One row of the JMS JDBC store table. Each field starts as its own column name until it is
 * assigned.
 */
public final class JmsJDBCStoreEntry extends BaseTableEntry {

    /** 	Instance identifier of the table 
     */
    protected String jmsJDBCStoreIndex="jmsJDBCStoreIndex";
    /** 	Object name of the MBean instance corresponding to this row 
     */
    protected String jmsJDBCStoreObjectName="jmsJDBCStoreObjectName";
    /** 	The type of the entry 
     */
    protected String jmsJDBCStoreType="jmsJDBCStoreType";
    /** 	The name of the entry 
     */
    protected String jmsJDBCStoreName="jmsJDBCStoreName";
    /** 	Parent instance name of this JMSJDBCStore 
     */
    protected String jmsJDBCStoreParent="jmsJDBCStoreParent";
    /** 	The JMSServer of this JMSJDBCStore 
     */
    protected String jmsJDBCStoreJMSServer="jmsJDBCStoreJMSServer";
    /** 	The connection pool used by this JMSJDBCStore 
     */
    protected String jmsJDBCStoreConnectionPool="jmsJDBCStoreConnectionPool";
    /** 	The table name prefix used by this JMSJDBCStore 
     */
    protected String jmsJDBCStorePrefixName="jmsJDBCStorePrefixName";


  //   Invoked when GET request for ConnectionPool is received. 
    public String getJmsJDBCStoreConnectionPool()throws AgentSnmpException 
    {
	// A value longer than the limit is cut and stored back, so the field stays cut afterwards. For
	// example, a 300-character pool name keeps only its first 256 characters.
	if (jmsJDBCStoreConnectionPool.length() > 256)
	jmsJDBCStoreConnectionPool = jmsJDBCStoreConnectionPool.substring(0, 256);
        return jmsJDBCStoreConnectionPool;
    }

  //   Invoked when GET request for Index is received. 
    public String getJmsJDBCStoreIndex()throws AgentSnmpException 
    {
	// Capped at 16 characters, the same upper bound that setJmsJDBCStoreIndex enforces.
	if (jmsJDBCStoreIndex.length() > 16)
	jmsJDBCStoreIndex = jmsJDBCStoreIndex.substring(0, 16);
        return jmsJDBCStoreIndex;
    }

  //   Invoked when GET request for JMSServer is received. 
    public String getJmsJDBCStoreJMSServer()throws AgentSnmpException 
    {
	if (jmsJDBCStoreJMSServer.length() > 256)
	jmsJDBCStoreJMSServer = jmsJDBCStoreJMSServer.substring(0, 256);
        return jmsJDBCStoreJMSServer;
    }

  //   Invoked when GET request for Name is received. 
    public String getJmsJDBCStoreName()throws AgentSnmpException 
    {
	// Name and type are capped at 64 characters.
	if (jmsJDBCStoreName.length() > 64)
	jmsJDBCStoreName = jmsJDBCStoreName.substring(0, 64);
        return jmsJDBCStoreName;
    }

  //   Invoked when GET request for ObjectName is received. 
    public String getJmsJDBCStoreObjectName()throws AgentSnmpException 
    {
	if (jmsJDBCStoreObjectName.length() > 256)
	jmsJDBCStoreObjectName = jmsJDBCStoreObjectName.substring(0, 256);
        return jmsJDBCStoreObjectName;
    }

  //   Invoked when GET request for Parent is received. 
    public String getJmsJDBCStoreParent()throws AgentSnmpException 
    {
	if (jmsJDBCStoreParent.length() > 256)
	jmsJDBCStoreParent = jmsJDBCStoreParent.substring(0, 256);
        return jmsJDBCStoreParent;
    }

  //   Invoked when GET request for PrefixName is received. 
    public String getJmsJDBCStorePrefixName()throws AgentSnmpException 
    {
	// The prefix is capped at 32 characters.
	if (jmsJDBCStorePrefixName.length() > 32)
	jmsJDBCStorePrefixName = jmsJDBCStorePrefixName.substring(0, 32);
        return jmsJDBCStorePrefixName;
    }

  //   Invoked when GET request for Type is received. 
    public String getJmsJDBCStoreType()throws AgentSnmpException 
    {
	if (jmsJDBCStoreType.length() > 64)
	jmsJDBCStoreType = jmsJDBCStoreType.substring(0, 64);
        return jmsJDBCStoreType;
    }


    private BEA_WEBLOGIC_MIB agentName;

    public void setAgentRef(BEA_WEBLOGIC_MIB bea_weblogic_mib)
    {
	this.agentName=bea_weblogic_mib ;
    }

  //   Invoked when SET request for Index is received. 
    public void setJmsJDBCStoreIndex(SnmpVar snmpdata)throws AgentSnmpException 
    {
        if(!(snmpdata instanceof SnmpString))
        { 
            AgentUtil.throwGenErr();
        }
        String temp = (String)snmpdata.getVarObject();
        if(temp == null)
        { 
            AgentUtil.throwBadValue();
        }
        if((temp.length()<1) || (temp.length()>16))
        { 
            AgentUtil.throwBadValue();
        }
        jmsJDBCStoreIndex=temp;
    }
}
