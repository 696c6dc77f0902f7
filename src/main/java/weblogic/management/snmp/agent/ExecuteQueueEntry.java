/*
 * Holds one row of an execute-queue table for an SNMP agent. It keeps column values with
 * placeholder defaults and getters that cap each string column at a fixed length. A setter
 * validates the index column taken from an incoming SNMP variable. The getters return a shortened
 * copy and leave the stored field unchanged.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ExecuteQueueEntry extends BaseTableEntry
{
    // Variables for storing the column values
    protected String executeQueueIndex = "executeQueueIndex";
    /**
     * String columns start out holding their own column name and the thread count starts at 1
     * until real values are assigned.
     */
    protected String executeQueueObjectName = "executeQueueObjectName";
    protected String executeQueueType = "executeQueueType";
    protected String executeQueueName = "executeQueueName";
    protected String executeQueueParent = "executeQueueParent";
    protected Integer executeQueueThreadCount = new Integer( 1 );

    private BEA_WEBLOGIC_MIB agentName;

    public String getExecuteQueueIndex() throws AgentSnmpException
    {
        // A 20-character index is returned as its first 16 characters, and the field keeps all 20.
        if (executeQueueIndex.length() > 16) 
            return executeQueueIndex.substring(0, 16);
        return executeQueueIndex;
    }
    public String getExecuteQueueName() throws AgentSnmpException
    {
        if (executeQueueName.length() > 64) 
            return executeQueueName.substring(0, 64);
        return executeQueueName;
    }
    public String getExecuteQueueObjectName() throws AgentSnmpException
    {
        // Object name and parent allow 256 characters, while name and type are capped at 64.
        if (executeQueueObjectName.length() > 256) 
            return executeQueueObjectName.substring(0, 256);
        return executeQueueObjectName;
    }
    public String getExecuteQueueParent() throws AgentSnmpException
    {
        if (executeQueueParent.length() > 256) 
            return executeQueueParent.substring(0, 256);
        return executeQueueParent;
    }
    public Integer getExecuteQueueThreadCount() throws AgentSnmpException
    {
        // The count is returned as stored, with no range check.
        return executeQueueThreadCount;
    }
    public String getExecuteQueueType() throws AgentSnmpException
    {
        if (executeQueueType.length() > 64) 
            return executeQueueType.substring(0, 64);
        return executeQueueType;
    }


    // Sets the agent reference.
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
    {
        // Stores the agent reference for this row.
        this.agentName = agentName;
    }

    // Mibgen specific. Sets the executeQueueIndex to var.
    public void setExecuteQueueIndex(SnmpVar var) throws AgentSnmpException{
        // Only an SnmpString is accepted, and any other variable type is handed to throwGenErr.
        if( !(var instanceof SnmpString) )
            AgentUtil.throwGenErr();
            String myExecuteQueueIndex = (String)var.getVarObject();
            if( myExecuteQueueIndex == null )
                AgentUtil.throwBadValue();
   
            // The allowed length of 1 to 16 matches the getter's cap. An empty string or a
            // 17-character one goes to throwBadValue.
            if ( myExecuteQueueIndex.length() < 1  ||  myExecuteQueueIndex.length() > 16 )
                AgentUtil.throwBadValue();
        executeQueueIndex = myExecuteQueueIndex;
    }
}
