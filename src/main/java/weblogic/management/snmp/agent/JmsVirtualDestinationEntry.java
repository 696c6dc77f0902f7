package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class JmsVirtualDestinationEntry extends  BaseTableEntry  
{
    
    /**
     *Variable for the column `jmsVirtualDestinationIndex`.
     */
     protected String jmsVirtualDestinationIndex = "jmsVirtualDestinationIndex" ;  
    /**
     *Variable for the column `jmsVirtualDestinationObjectName`.
     */
     protected String jmsVirtualDestinationObjectName = "jmsVirtualDestinationObjectName" ;  
    /**
     *Variable for the column `jmsVirtualDestinationType`.
     */
     protected String jmsVirtualDestinationType = "jmsVirtualDestinationType" ;  
    /**
     *Variable for the column `jmsVirtualDestinationName`.
     */
     protected String jmsVirtualDestinationName = "jmsVirtualDestinationName" ;  
    /**
     *Variable for the column `jmsVirtualDestinationParent`.
     */
     protected String jmsVirtualDestinationParent = "jmsVirtualDestinationParent" ;  
    /**
     *Variable for the column `jmsVirtualDestinationJNDIName`.
     */
     protected Integer jmsVirtualDestinationJNDIName = new Integer( 1 ) ;  
    private BEA_WEBLOGIC_MIB agentName;
    
    /**
     *Returns the value of jmsVirtualDestinationIndex column
     *@return String
     *@exception AgentSnmpException if snmp error occurs
     */
    public String getJmsVirtualDestinationIndex()throws AgentSnmpException
    {
    	if(jmsVirtualDestinationIndex.length()>16)
    		return jmsVirtualDestinationIndex.substring( 0,16 );
    	return jmsVirtualDestinationIndex;
    }
    
    /**
     *Returns the value of jmsVirtualDestinationJNDIName column
     *@return Integer
     *@exception AgentSnmpException if snmp error occurs
     */
    public Integer getJmsVirtualDestinationJNDIName()throws AgentSnmpException
    {
    	return jmsVirtualDestinationJNDIName;
    }
    
    /**
     *Returns the value of jmsVirtualDestinationName column
     *@return String
     *@exception AgentSnmpException if snmp error occurs
     */
    public String getJmsVirtualDestinationName()throws AgentSnmpException
    {
    	if(jmsVirtualDestinationName.length()>64)
    		return jmsVirtualDestinationName.substring( 0,64 );
    	return jmsVirtualDestinationName;
    }
    
    /**
     *Returns the value of jmsVirtualDestinationObjectName column
     *@return String
     *@exception AgentSnmpException if snmp error occurs
     */
    public String getJmsVirtualDestinationObjectName()throws AgentSnmpException
    {
    	if(jmsVirtualDestinationObjectName.length()>256)
    		return jmsVirtualDestinationObjectName.substring( 0,256 );
    	return jmsVirtualDestinationObjectName;
    }
    
    /**
     *Returns the value of jmsVirtualDestinationParent column
     *@return String
     *@exception AgentSnmpException if snmp error occurs
     */
    public String getJmsVirtualDestinationParent()throws AgentSnmpException
    {
    	if(jmsVirtualDestinationParent.length()>256)
    		return jmsVirtualDestinationParent.substring( 0,256 );
    	return jmsVirtualDestinationParent;
    }
    
    /**
     *Returns the value of jmsVirtualDestinationType column
     *@return String
     *@exception AgentSnmpException if snmp error occurs
     */
    public String getJmsVirtualDestinationType()throws AgentSnmpException
    {
    	if(jmsVirtualDestinationType.length()>64)
    		return jmsVirtualDestinationType.substring( 0,64 );
    	return jmsVirtualDestinationType;
    }
    public void setAgentRef(BEA_WEBLOGIC_MIB pRef)
    {
        agentName=pRef;
    }    
        
    /**
     *Sets the value of jmsVirtualDestinationIndex
     *@param pJmsVirtualDestinationIndex The value of jmsVirtualDestinationIndex
     *@exception AgentSnmpException if snmp error occurs
     */
    public void setJmsVirtualDestinationIndex( SnmpVar pJmsVirtualDestinationIndex )throws AgentSnmpException 
    {
    	if( !(pJmsVirtualDestinationIndex instanceof SnmpString) )
    		AgentUtil.throwGenErr();
    	String temp = ( String ) pJmsVirtualDestinationIndex.getVarObject();
    	if( temp==null )
    		AgentUtil.throwBadValue();
    	if(temp.length()<1 || temp.length()>16)
    		AgentUtil.throwBadValue();
    		
       	this.jmsVirtualDestinationIndex = temp;
    }
    
    
}
