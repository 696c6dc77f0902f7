package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class WlecConnectionRuntimeEntry extends BaseTableEntry
                                              
{
    protected	String	wlecConnectionRuntimeIndex = "wlecConnectionRuntimeIndex";
    protected	String	wlecConnectionRuntimeObjectName = "wlecConnectionRuntimeObjectName";
    protected	String	wlecConnectionRuntimeType = "wlecConnectionRuntimeType";
    protected	String	wlecConnectionRuntimeName = "wlecConnectionRuntimeName";
    protected	String	wlecConnectionRuntimeParent = "wlecConnectionRuntimeParent";
    protected	String	wlecConnectionRuntimeAddress = "wlecConnectionRuntimeAddress";
    protected	String	wlecConnectionRuntimeLastAccessTime = "wlecConnectionRuntimeLastAccessTime";
    protected	Integer	wlecConnectionRuntimeAlive = new Integer (1);
    protected	Integer	wlecConnectionRuntimeRequestCount = new Integer(1);
    protected	Integer	wlecConnectionRuntimePendingRequestCount = new Integer (1);
    protected	Integer	wlecConnectionRuntimeErrorCount = new Integer (1);
    protected	Integer	wlecConnectionRuntimeInTransaction = new Integer (1);
    private     weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB	agentName;

//	This is the default constructor for this class

    public WlecConnectionRuntimeEntry()
    {
    }


//	This method returns the value for the variable wlecConnectionRuntimeAddress

    public String getWlecConnectionRuntimeAddress() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        if (wlecConnectionRuntimeAddress.length() > 256)
            return wlecConnectionRuntimeAddress.substring (0, 256);
        return wlecConnectionRuntimeAddress;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeAlive

    public Integer getWlecConnectionRuntimeAlive() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        return wlecConnectionRuntimeAlive;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeErrorCount

    public Integer getWlecConnectionRuntimeErrorCount() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        return wlecConnectionRuntimeErrorCount;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeInTransaction

    public Integer getWlecConnectionRuntimeInTransaction() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        return wlecConnectionRuntimeInTransaction;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeIndex

    public String getWlecConnectionRuntimeIndex() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        if (wlecConnectionRuntimeIndex.length() > 16)
            return wlecConnectionRuntimeIndex.substring (0, 16);
        return wlecConnectionRuntimeIndex;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeLastAccessTime

    public String getWlecConnectionRuntimeLastAccessTime() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        if (wlecConnectionRuntimeLastAccessTime.length() > 32)
            return wlecConnectionRuntimeLastAccessTime.substring (0, 32);
        return wlecConnectionRuntimeLastAccessTime;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeName

    public String getWlecConnectionRuntimeName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        if (wlecConnectionRuntimeName.length() > 64)
            return wlecConnectionRuntimeName.substring (0, 64);
        return wlecConnectionRuntimeName;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeObjectName

    public String getWlecConnectionRuntimeObjectName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        if (wlecConnectionRuntimeObjectName.length() > 256)
            return wlecConnectionRuntimeObjectName.substring (0, 256);
        return wlecConnectionRuntimeObjectName;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeParent

    public String getWlecConnectionRuntimeParent() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        if (wlecConnectionRuntimeParent.length() > 256)
            return wlecConnectionRuntimeParent.substring (0, 256);
        return wlecConnectionRuntimeParent;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimePendingRequestCount

    public Integer getWlecConnectionRuntimePendingRequestCount() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        return wlecConnectionRuntimePendingRequestCount;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeRequestCount

    public Integer getWlecConnectionRuntimeRequestCount() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        return wlecConnectionRuntimeRequestCount;
    }
    

//	This method returns the value for the variable wlecConnectionRuntimeType

    public String getWlecConnectionRuntimeType() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
        if (wlecConnectionRuntimeType.length() > 64)
            return wlecConnectionRuntimeType.substring (0, 64);
        return wlecConnectionRuntimeType;
    }
    

    public void setAgentRef( weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB agentName )
    {
        this.agentName=agentName;
    }

//	This method sets the value for the variable wlecConnectionRuntimeIndex

    public void setWlecConnectionRuntimeIndex (SnmpVar val) 
		throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
    {
    	if(!(val instanceof SnmpString))
    	{
    		AgentUtil.throwGenErr();
    	}
    	String stringValue = (String) val.getVarObject();    	
    	if(stringValue == null )
    	{
    		AgentUtil.throwBadValue();
    	}
    	if(stringValue.length() < 1  || stringValue.length() > 16 )
    	{
    		AgentUtil.throwBadValue();
    	}
        this.wlecConnectionRuntimeIndex = stringValue ;
    }

}
