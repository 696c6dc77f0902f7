/*
 * Holds one task-runtime table row as plain fields and hands them out through getters that cut
 * strings to fixed maximum lengths: 16 characters for the index, 256 for object name and parent,
 * and 64 for the other text columns. Fields start with placeholder values, strings equal to the
 * field name and integers equal to 1, until replaced. Only the index has a setter, which checks
 * the SNMP type and the length before storing.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class TaskRuntimeEntry extends BaseTableEntry
{
    /**
     * The index default is exactly 16 characters, so getTaskRuntimeIndex returns it unchanged.
     */
    protected String taskRuntimeIndex = "taskRuntimeIndex" ;
    protected String taskRuntimeObjectName = "taskRuntimeObjectName" ;
    protected String taskRuntimeType = "taskRuntimeType" ;
    protected String taskRuntimeName = "taskRuntimeName" ;
    protected String taskRuntimeParent = "taskRuntimeParent" ;
    /**
     * Integer columns have no length limit, and their getters return the stored object as it is.
     */
    protected Integer taskRuntimeBeginTime = new Integer( 1 ) ;
    protected String taskRuntimeDescription = "taskRuntimeDescription" ;
    protected Integer taskRuntimeEndTime = new Integer( 1 ) ;
    protected String taskRuntimeStatus = "taskRuntimeStatus" ;
    protected Integer taskRuntimeRunning = new Integer( 1 ) ;
    protected Integer taskRuntimeSystemTask = new Integer( 1 ) ;
    private BEA_WEBLOGIC_MIB agentName ;


    public Integer getTaskRuntimeBeginTime()throws AgentSnmpException 
    {

        return taskRuntimeBeginTime ;
    }


    public String getTaskRuntimeDescription()throws AgentSnmpException 
    {

        // Truncation affects only the returned value and the field keeps its full text; for
        // example, a 70-character description comes back as its first 64 characters.
        if( this.taskRuntimeDescription .length() > 64 )
        {

            return this . taskRuntimeDescription.substring( 0 , 64 ) ;
        }
        return this.taskRuntimeDescription ;
    }


    public Integer getTaskRuntimeEndTime()throws AgentSnmpException 
    {

        return taskRuntimeEndTime ;
    }


    public String getTaskRuntimeIndex()throws AgentSnmpException 
    {

        // The limit of 16 matches the upper bound setTaskRuntimeIndex accepts, so an index stored
        // through the setter is never cut.
        if( this.taskRuntimeIndex .length() > 16 )
        {

            return this . taskRuntimeIndex.substring( 0 , 16 ) ;
        }
        return this.taskRuntimeIndex ;
    }


    public String getTaskRuntimeName()throws AgentSnmpException 
    {

        if( this.taskRuntimeName .length() > 64 )
        {

            return this . taskRuntimeName.substring( 0 , 64 ) ;
        }
        return this.taskRuntimeName ;
    }


    public String getTaskRuntimeObjectName()throws AgentSnmpException 
    {

        // Object name and parent allow 256 characters, while the other text columns stop at 64.
        if( this.taskRuntimeObjectName .length() > 256 )
        {

            return this . taskRuntimeObjectName.substring( 0 , 256 ) ;
        }
        return this.taskRuntimeObjectName ;
    }


    public String getTaskRuntimeParent()throws AgentSnmpException 
    {

        if( this.taskRuntimeParent .length() > 256 )
        {

            return this . taskRuntimeParent.substring( 0 , 256 ) ;
        }
        return this.taskRuntimeParent ;
    }


    public Integer getTaskRuntimeRunning()throws AgentSnmpException 
    {

        return taskRuntimeRunning ;
    }


    public String getTaskRuntimeStatus()throws AgentSnmpException 
    {

        if( this.taskRuntimeStatus .length() > 64 )
        {

            return this . taskRuntimeStatus.substring( 0 , 64 ) ;
        }
        return this.taskRuntimeStatus ;
    }


    public Integer getTaskRuntimeSystemTask()throws AgentSnmpException 
    {

        return taskRuntimeSystemTask ;
    }


    public String getTaskRuntimeType()throws AgentSnmpException 
    {

        if( this.taskRuntimeType .length() > 64 )
        {

            return this . taskRuntimeType.substring( 0 , 64 ) ;
        }
        return this.taskRuntimeType ;
    }


    public void setAgentRef( BEA_WEBLOGIC_MIB agentName ) 
    {
        this.agentName = agentName ;
    }


    /**
     * Accepts only SnmpString values: another type raises a general error, and a null payload or a
     * length outside 1 to 16 raises a bad value. Only after all three checks is the field
     * replaced; for example, an empty string fails with length 0, and a 17-character string fails
     * as too long.
     */
    public void setTaskRuntimeIndex( SnmpVar taskRuntimeIndexVar )throws AgentSnmpException  
    {

        if( !(taskRuntimeIndexVar instanceof SnmpString ) ) 
        {

            AgentUtil.throwGenErr() ;
        }
        String taskRuntimeIndex = ( String ) taskRuntimeIndexVar. getVarObject()  ;
        if( taskRuntimeIndex == null ) 
        {

            AgentUtil.throwBadValue() ;
        }
        if( taskRuntimeIndex . length() < 1  || taskRuntimeIndex . length() > 16 )
        {

            AgentUtil.throwBadValue() ;
        }
        this . taskRuntimeIndex = taskRuntimeIndex ;
    }
}
