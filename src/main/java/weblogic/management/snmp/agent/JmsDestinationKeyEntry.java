/*
 * Holds one row of the JMS destination key table as eight string columns, each starting out as its
 * own column name. Getters trim to a per-column maximum: 16 for the index, 32 for key type and
 * direction, 64 for type, name and property, and 256 for object name and parent. Only the index
 * can be set, from an SnmpString of 1 to 16 characters. The key table handler creates these rows,
 * calls setAgentRef and setInstanceOID on them, and reads them column by column to answer get
 * requests.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JmsDestinationKeyEntry extends BaseTableEntry
{
     protected String jmsDestinationKeyIndex = "jmsDestinationKeyIndex";
     protected String jmsDestinationKeyObjectName = "jmsDestinationKeyObjectName";
     protected String jmsDestinationKeyType = "jmsDestinationKeyType";
     protected String jmsDestinationKeyName = "jmsDestinationKeyName";
     protected String jmsDestinationKeyParent = "jmsDestinationKeyParent";
     protected String jmsDestinationKeyProperty = "jmsDestinationKeyProperty";
     protected String jmsDestinationKeyKeyType = "jmsDestinationKeyKeyType";
     protected String jmsDestinationKeyDirection = "jmsDestinationKeyDirection";

    /**
     * Assigned by setAgentRef, which the table handler calls before adding a new entry to its
     * table.
     */
    private BEA_WEBLOGIC_MIB agentName;
    public String getJmsDestinationKeyDirection() throws AgentSnmpException {
        String value = jmsDestinationKeyDirection;
        // Key type and direction share the 32-character limit: a 40-character value yields its
        // first 32 characters.
        if (value.length() > (32 )) {
            value = value.substring(0, (32 ));
        }
        return value;
    }
    public String getJmsDestinationKeyIndex() throws AgentSnmpException {
        String value = jmsDestinationKeyIndex;
        if (value.length() > (16 )) {
            value = value.substring(0, (16 ));
        }
        return value;
    }
    public String getJmsDestinationKeyKeyType() throws AgentSnmpException {
        String value = jmsDestinationKeyKeyType;
        if (value.length() > (32 )) {
            value = value.substring(0, (32 ));
        }
        return value;
    }
    public String getJmsDestinationKeyName() throws AgentSnmpException {
        String value = jmsDestinationKeyName;
        if (value.length() > (64 )) {
            value = value.substring(0, (64 ));
        }
        return value;
    }
    public String getJmsDestinationKeyObjectName() throws AgentSnmpException {
        String value = jmsDestinationKeyObjectName;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationKeyParent() throws AgentSnmpException {
        String value = jmsDestinationKeyParent;
        if (value.length() > (256 )) {
            value = value.substring(0, (256 ));
        }
        return value;
    }
    public String getJmsDestinationKeyProperty() throws AgentSnmpException {
        String value = jmsDestinationKeyProperty;
        if (value.length() > (64 )) {
            value = value.substring(0, (64 ));
        }
        return value;
    }
    public String getJmsDestinationKeyType() throws AgentSnmpException {
        String value = jmsDestinationKeyType;
        if (value.length() > (64 )) {
            value = value.substring(0, (64 ));
        }
        return value;
    }
    public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
        this.agentName = agent;
    }


    public void setJmsDestinationKeyIndex(SnmpVar value) throws AgentSnmpException {
        String var = null;
        if (value instanceof SnmpString) {
            // getVarObject is cast to String here; any non-SnmpString value goes to
            // AgentUtil.throwGenErr instead.
            var = (String)value.getVarObject();
        } else {
            AgentUtil.throwGenErr();
        }
        if ( var == null) {
            AgentUtil.throwBadValue();
        }
 		// An index of 1 to 16 characters is stored and later returned by getJmsDestinationKeyIndex
 		// without truncation; empty or longer values are refused as bad values.
 		if( var.length() < 1 || var.length()  > (16 ) ) {
  			AgentUtil.throwBadValue();
        }

        jmsDestinationKeyIndex = var;
    }
}
