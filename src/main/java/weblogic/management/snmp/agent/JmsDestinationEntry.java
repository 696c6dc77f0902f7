/*
 * Holds one row of a JMS destination table as ten string columns, each starting out as its own
 * column name. Each getter returns its column cut to a fixed maximum length: 16 for the index, 64
 * for name and type, and 256 for the rest. Only the index can be written, from an SNMP variable
 * checked for type and length, and setAgentRef records the agent object the row belongs to.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class JmsDestinationEntry extends BaseTableEntry
{
     /**
      * Protected, so subclasses and classes in this package can assign values directly; every
      * getter calls length() on its field, so none of them may hold null when read.
      */
     protected String jmsDestinationIndex = "jmsDestinationIndex";
     protected String jmsDestinationObjectName = "jmsDestinationObjectName";
     protected String jmsDestinationType = "jmsDestinationType";
     protected String jmsDestinationName = "jmsDestinationName";
     protected String jmsDestinationParent = "jmsDestinationParent";
     protected String jmsDestinationBytesPagingEnabled = "jmsDestinationBytesPagingEnabled";
     protected String jmsDestinationJNDIName = "jmsDestinationJNDIName";
     protected String jmsDestinationMessagesPagingEnabled = "jmsDestinationMessagesPagingEnabled";
     protected String jmsDestinationStoreEnabled = "jmsDestinationStoreEnabled";
     protected String jmsDestinationJNDINameReplicated = "jmsDestinationJNDINameReplicated";

    /**
     * Assigned only through setAgentRef.
     */
    private BEA_WEBLOGIC_MIB agentName;
    public String getJmsDestinationBytesPagingEnabled() throws AgentSnmpException {
        String value = jmsDestinationBytesPagingEnabled;
        // Longer values are cut, not rejected: a 300-character value comes back as its first 256
        // characters, and anything of 256 or fewer comes back unchanged.
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationIndex() throws AgentSnmpException {
        String value = jmsDestinationIndex;
        // The 16-character limit matches what setJmsDestinationIndex accepts, so an index stored
        // through that setter comes back whole.
        if (value.length() > (16 )) {
            value = value.substring(0, (16 ));
        }
        return value;
    }
    public String getJmsDestinationJNDIName() throws AgentSnmpException {
        String value = jmsDestinationJNDIName;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationJNDINameReplicated() throws AgentSnmpException {
        String value = jmsDestinationJNDINameReplicated;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationMessagesPagingEnabled() throws AgentSnmpException {
        String value = jmsDestinationMessagesPagingEnabled;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationName() throws AgentSnmpException {
        String value = jmsDestinationName;
        if (value.length() > (64 )) {
            value = value.substring(0, (64 ));
        }
        return value;
    }
    public String getJmsDestinationObjectName() throws AgentSnmpException {
        String value = jmsDestinationObjectName;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationParent() throws AgentSnmpException {
        String value = jmsDestinationParent;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationStoreEnabled() throws AgentSnmpException {
        String value = jmsDestinationStoreEnabled;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationType() throws AgentSnmpException {
        String value = jmsDestinationType;
        if (value.length() > (64 )) {
            value = value.substring(0, (64 ));
        }
        return value;
    }
    public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
        this.agentName = agent;
    }


    public void setJmsDestinationIndex(SnmpVar value) throws AgentSnmpException {
        String var = null;
        // Only an SnmpString is accepted; any other SNMP type goes to AgentUtil.throwGenErr, a
        // general error rather than a bad-value one.
        if (value instanceof SnmpString) {
            var = (String)value.getVarObject();
        } else {
            AgentUtil.throwGenErr();
        }
        if ( var == null) {
            AgentUtil.throwBadValue();
        }
 		// Length must be 1 to 16: an empty string or a 17-character string is rejected as a bad
 		// value before the field is replaced.
 		if( var.length() < 1 || var.length()  > (16 ) ) {
  			AgentUtil.throwBadValue();
        }

        jmsDestinationIndex = var;
    }
}
