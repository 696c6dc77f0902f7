/*
 * Holds one row of an execute-queue runtime table for an SNMP agent: five identifying string
 * columns, four integer counters and a string column for the execute-thread list. A setter
 * validates the index column from an incoming SNMP variable. Each string getter caps its column at
 * a fixed length and writes the shortened value back into the field, so truncation is permanent
 * once a getter has run.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ExecuteQueueRuntimeEntry extends BaseTableEntry
{
    // Variables for storing the column values
    protected String executeQueueRuntimeIndex = "executeQueueRuntimeIndex";
    protected String executeQueueRuntimeObjectName = "executeQueueRuntimeObjectName";
    protected String executeQueueRuntimeType = "executeQueueRuntimeType";
    protected String executeQueueRuntimeName = "executeQueueRuntimeName";
    protected String executeQueueRuntimeParent = "executeQueueRuntimeParent";
    /**
     * All four counter columns start at 1 and string columns start at their own names until real
     * values are assigned.
     */
    protected Integer executeQueueRuntimeExecuteThreadCurrentIdleCount = new Integer( 1 );
    protected Integer executeQueueRuntimePendingRequestOldestTime = new Integer( 1 );
    protected Integer executeQueueRuntimePendingRequestCurrentCount = new Integer( 1 );
    protected Integer executeQueueRuntimeServicedRequestTotalCount = new Integer( 1 );
    /**
     * The thread-list column has the largest cap, 2048 characters.
     */
    protected String executeQueueRuntimeExecuteThreads = "executeQueueRuntimeExecuteThreads";

    private BEA_WEBLOGIC_MIB agentName;

    public Integer getExecuteQueueRuntimeExecuteThreadCurrentIdleCount() throws AgentSnmpException
    {
        return executeQueueRuntimeExecuteThreadCurrentIdleCount;
    }
    public String getExecuteQueueRuntimeExecuteThreads() throws AgentSnmpException
    {
        // Writing the substring back means a 3000-character value becomes 2048 characters in the
        // field. Later calls then skip this branch and return the same object.
        if (executeQueueRuntimeExecuteThreads.length() > 2048) 
            executeQueueRuntimeExecuteThreads = executeQueueRuntimeExecuteThreads.substring(0, 2048);
        return executeQueueRuntimeExecuteThreads;
    }
    public String getExecuteQueueRuntimeIndex() throws AgentSnmpException
    {
        // The 16-character cap equals the setter's upper bound, so only a value assigned to the
        // field directly can be cut here.
        if (executeQueueRuntimeIndex.length() > 16) 
            executeQueueRuntimeIndex = executeQueueRuntimeIndex.substring(0, 16);
        return executeQueueRuntimeIndex;
    }
    public String getExecuteQueueRuntimeName() throws AgentSnmpException
    {
        // Name and type are capped at 64 characters, and object name and parent at 256.
        if (executeQueueRuntimeName.length() > 64) 
            executeQueueRuntimeName = executeQueueRuntimeName.substring(0, 64);
        return executeQueueRuntimeName;
    }
    public String getExecuteQueueRuntimeObjectName() throws AgentSnmpException
    {
        if (executeQueueRuntimeObjectName.length() > 256) 
            executeQueueRuntimeObjectName = executeQueueRuntimeObjectName.substring(0, 256);
        return executeQueueRuntimeObjectName;
    }
    public String getExecuteQueueRuntimeParent() throws AgentSnmpException
    {
        if (executeQueueRuntimeParent.length() > 256) 
            executeQueueRuntimeParent = executeQueueRuntimeParent.substring(0, 256);
        return executeQueueRuntimeParent;
    }
    public Integer getExecuteQueueRuntimePendingRequestCurrentCount() throws AgentSnmpException
    {
        // Counter getters return the stored Integer as is, with no range check.
        return executeQueueRuntimePendingRequestCurrentCount;
    }
    public Integer getExecuteQueueRuntimePendingRequestOldestTime() throws AgentSnmpException
    {
        return executeQueueRuntimePendingRequestOldestTime;
    }
    public Integer getExecuteQueueRuntimeServicedRequestTotalCount() throws AgentSnmpException
    {
        return executeQueueRuntimeServicedRequestTotalCount;
    }
    public String getExecuteQueueRuntimeType() throws AgentSnmpException
    {
        if (executeQueueRuntimeType.length() > 64) 
            executeQueueRuntimeType = executeQueueRuntimeType.substring(0, 64);
        return executeQueueRuntimeType;
    }


    // Sets the agent reference.
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
    {
        // Stores the agent reference for this row.
        this.agentName = agentName;
    }

    // Mibgen specific. Sets the executeQueueRuntimeIndex to var.
    public void setExecuteQueueRuntimeIndex(SnmpVar var) throws AgentSnmpException{
        // Only an SnmpString is accepted, and any other variable type is handed to throwGenErr.
        if( !(var instanceof SnmpString) )
            AgentUtil.throwGenErr();
            String myExecuteQueueRuntimeIndex = (String)var.getVarObject();
            if( myExecuteQueueRuntimeIndex == null )
                AgentUtil.throwBadValue();
   
            // A null value or one outside 1 to 16 characters goes to throwBadValue. For example,
            // "q1" (two characters) passes and an empty string does not.
            if ( myExecuteQueueRuntimeIndex.length() < 1  ||  myExecuteQueueRuntimeIndex.length() > 16 )
                AgentUtil.throwBadValue();
        executeQueueRuntimeIndex = myExecuteQueueRuntimeIndex;
    }
}
