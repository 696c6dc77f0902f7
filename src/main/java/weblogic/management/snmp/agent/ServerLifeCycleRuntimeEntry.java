/*
 * Holds one row of a server life-cycle runtime table for the SNMP agent: six String columns and
 * one Integer column, each read through a getter. Five of the String getters return at most a
 * fixed number of leading characters but leave the stored field unchanged. The index can also be
 * set from an SnmpVar after the same type and 1-to-16 length checks used for the server table's
 * index.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class ServerLifeCycleRuntimeEntry extends BaseTableEntry {


    /**
     * Each String column starts as the text of its own field name, and the Integer column starts
     * as 1, until a setter or code in this package assigns it.
     */
    protected String serverLifeCycleRuntimeIndex = "serverLifeCycleRuntimeIndex"; 
    protected String serverLifeCycleRuntimeObjectName = "serverLifeCycleRuntimeObjectName"; 
    protected String serverLifeCycleRuntimeType = "serverLifeCycleRuntimeType"; 
    protected String serverLifeCycleRuntimeName = "serverLifeCycleRuntimeName"; 
    protected String serverLifeCycleRuntimeParent = "serverLifeCycleRuntimeParent"; 
    protected String serverLifeCycleRuntimeState = "serverLifeCycleRuntimeState"; 
    protected Integer serverLifeCycleRuntimeStateVal = new Integer(1); 
    private BEA_WEBLOGIC_MIB agentName;

    /**
     * Returns at most the first 16 characters, while the field keeps its full length. For example,
     * a 20-character index is returned as characters 0 to 15.
     */
    public String getServerLifeCycleRuntimeIndex() throws AgentSnmpException {
        if (serverLifeCycleRuntimeIndex.length() > 16){return serverLifeCycleRuntimeIndex.substring(0, 16);}
        return serverLifeCycleRuntimeIndex;
    }

    /**
     * Capped at 64 characters, the same limit used by getServerLifeCycleRuntimeType.
     */
    public String getServerLifeCycleRuntimeName() throws AgentSnmpException {
        if (serverLifeCycleRuntimeName.length() > 64){return serverLifeCycleRuntimeName.substring(0, 64);}
        return serverLifeCycleRuntimeName;
    }

    /**
     * Capped at 256 characters, so a 300-character object name is returned as characters 0 to 255.
     */
    public String getServerLifeCycleRuntimeObjectName() throws AgentSnmpException {
        if (serverLifeCycleRuntimeObjectName.length() > 256){return serverLifeCycleRuntimeObjectName.substring(0, 256);}
        return serverLifeCycleRuntimeObjectName;
    }

    public String getServerLifeCycleRuntimeParent() throws AgentSnmpException {
        if (serverLifeCycleRuntimeParent.length() > 256){return serverLifeCycleRuntimeParent.substring(0, 256);}
        return serverLifeCycleRuntimeParent;
    }

    public String getServerLifeCycleRuntimeState() throws AgentSnmpException {
        if (serverLifeCycleRuntimeState.length() > Integer.MAX_VALUE){serverLifeCycleRuntimeState.substring(0, Integer.MAX_VALUE);}
        return serverLifeCycleRuntimeState;
    }

    /**
     * Returned as stored, with no cap or range check.
     */
    public Integer getServerLifeCycleRuntimeStateVal() throws AgentSnmpException {
        return serverLifeCycleRuntimeStateVal;
    }

    public String getServerLifeCycleRuntimeType() throws AgentSnmpException {
        if (serverLifeCycleRuntimeType.length() > 64){return serverLifeCycleRuntimeType.substring(0, 64);}
        return serverLifeCycleRuntimeType;
    }

    /**
     * Overwrites any earlier reference, and a null argument is stored as is.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }

    /**
     * A non-SnmpString value is a general error, while a null, empty or longer than 16-character
     * string is a bad value. Only a value that passes every check replaces the index.
     */
    public void setServerLifeCycleRuntimeIndex(SnmpVar var) throws AgentSnmpException {
        if ( !(var instanceof SnmpString) ) {
            AgentUtil.throwGenErr();
        }
        String varObject = (String) var.getVarObject();
        if ( varObject == null ) {
            AgentUtil.throwBadValue();
        }
        if ( varObject.length() < 1 ) {
            AgentUtil.throwBadValue();
        }
        if ( varObject.length() > 16) {
            AgentUtil.throwBadValue();
        }
        // Because a stored index is at most 16 characters, getServerLifeCycleRuntimeIndex returns
        // it whole.
        serverLifeCycleRuntimeIndex = varObject ;
    }

  }
