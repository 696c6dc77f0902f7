/*
 * Holds the column values of one row of the SNMP table of message-driven EJB runtime data, and
 * hands them out in the size limits the table allows. Each string column starts out holding its
 * own field name, and the topic column starts at 1. The string getters cut an over-long value in
 * place, so the shortened string is what later calls return. Only the index can be set through an
 * SnmpVar, and that setter checks both type and length.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class EjbMessageDrivenRuntimeEntry extends BaseTableEntry
{
    /**
     * Index column, read back capped at 16 characters; it is the only column with a setter.
     */
    protected String ejbMessageDrivenRuntimeIndex = "ejbMessageDrivenRuntimeIndex";

    protected String ejbMessageDrivenRuntimeObjectName = "ejbMessageDrivenRuntimeObjectName";

    protected String ejbMessageDrivenRuntimeType = "ejbMessageDrivenRuntimeType";

    protected String ejbMessageDrivenRuntimeName = "ejbMessageDrivenRuntimeName";

    protected String ejbMessageDrivenRuntimeParent = "ejbMessageDrivenRuntimeParent";

    protected String ejbMessageDrivenRuntimeDestinationName = "ejbMessageDrivenRuntimeDestinationName";

    /**
     * Destination-topic column, returned unchanged with no range check.
     */
    protected Integer ejbMessageDrivenRuntimeDestinationTopic = new Integer(1);

    /**
     * Agent reference filled in by setAgentRef when the handler creates a row; nothing in this
     * class reads it.
     */
    private BEA_WEBLOGIC_MIB agentName;

	public EjbMessageDrivenRuntimeEntry(){

	};
    /**
     * The cut is written back to the field, so it is done at most once; e.g. a 70-character name
     * is stored and returned as its first 64 characters. The limits are 64 for destination name,
     * name and type, 16 for the index and 256 for object name and parent.
     */
    public String getEjbMessageDrivenRuntimeDestinationName()  throws AgentSnmpException
    {
        if ( ejbMessageDrivenRuntimeDestinationName.length() > 64 )
            ejbMessageDrivenRuntimeDestinationName = ejbMessageDrivenRuntimeDestinationName.substring(0, 64);
        return ejbMessageDrivenRuntimeDestinationName;
    } 

    public Integer getEjbMessageDrivenRuntimeDestinationTopic()  throws AgentSnmpException
    {
        return ejbMessageDrivenRuntimeDestinationTopic;
    } 

    public String getEjbMessageDrivenRuntimeIndex()  throws AgentSnmpException
    {
        if ( ejbMessageDrivenRuntimeIndex.length() > 16 )
            ejbMessageDrivenRuntimeIndex = ejbMessageDrivenRuntimeIndex.substring(0, 16);
        return ejbMessageDrivenRuntimeIndex;
    } 

    public String getEjbMessageDrivenRuntimeName()  throws AgentSnmpException
    {
        if ( ejbMessageDrivenRuntimeName.length() > 64 )
            ejbMessageDrivenRuntimeName = ejbMessageDrivenRuntimeName.substring(0, 64);
        return ejbMessageDrivenRuntimeName;
    } 

    public String getEjbMessageDrivenRuntimeObjectName()  throws AgentSnmpException
    {
        if ( ejbMessageDrivenRuntimeObjectName.length() > 256 )
            ejbMessageDrivenRuntimeObjectName = ejbMessageDrivenRuntimeObjectName.substring(0, 256);
        return ejbMessageDrivenRuntimeObjectName;
    } 

    public String getEjbMessageDrivenRuntimeParent()  throws AgentSnmpException
    {
        if ( ejbMessageDrivenRuntimeParent.length() > 256 )
            ejbMessageDrivenRuntimeParent = ejbMessageDrivenRuntimeParent.substring(0, 256);
        return ejbMessageDrivenRuntimeParent;
    } 

    public String getEjbMessageDrivenRuntimeType()  throws AgentSnmpException
    {
        if ( ejbMessageDrivenRuntimeType.length() > 64 )
            ejbMessageDrivenRuntimeType = ejbMessageDrivenRuntimeType.substring(0, 64);
        return ejbMessageDrivenRuntimeType;
    } 

    public void setAgentRef(BEA_WEBLOGIC_MIB agent) 
    {
        agentName = agent;
    } 

    /**
     * Rejects a value that is not an SnmpString with a general error, then a null string or a
     * length outside 1..16 with a bad value; a 17-character index is refused here, while the
     * getter would only shorten it.
     */
    public void setEjbMessageDrivenRuntimeIndex( SnmpVar val )  throws AgentSnmpException
    {
        if(!(val instanceof SnmpString))
        {
            AgentUtil.throwGenErr();
        }
        // The cast to String relies on the SnmpString check above.
        String newVal = (String) val.getVarObject();
        if (newVal == null)
            AgentUtil.throwBadValue();
        if (newVal.length() < 1 || newVal.length() > 16)
            AgentUtil.throwBadValue();
        ejbMessageDrivenRuntimeIndex = newVal;
    } 

}
