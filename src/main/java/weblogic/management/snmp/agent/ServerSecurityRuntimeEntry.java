/*
 * Holds one row of the server security runtime table: five text columns and six integer counters,
 * which the table request handler reads through the getters. The text getters cut each value to a
 * fixed column width before returning it. The index setter accepts only an SnmpString of 1 to 16
 * characters. Until other values are stored, each text field holds its own column name and each
 * counter holds 1.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final
class ServerSecurityRuntimeEntry extends BaseTableEntry {



    /**
     * Default index value, which setServerSecurityRuntimeIndex replaces; the getter returns no
     * more than its first 16 characters.
     */
    protected String serverSecurityRuntimeIndex = "serverSecurityRuntimeIndex";

    protected String serverSecurityRuntimeObjectName = "serverSecurityRuntimeObjectName";

    protected String serverSecurityRuntimeType = "serverSecurityRuntimeType";

    protected String serverSecurityRuntimeName = "serverSecurityRuntimeName";

    protected String serverSecurityRuntimeParent = "serverSecurityRuntimeParent";

    /**
     * Counters start at 1, not 0; the handler wraps the stored Integer in an SnmpInt and answers
     * noSuchInstance if it is null.
     */
    protected Integer serverSecurityRuntimeUserLockoutTotalCount = new Integer ( 1 );

    protected Integer serverSecurityRuntimeInvalidLoginAttemptsTotalCount = new Integer ( 1 );

    protected Integer serverSecurityRuntimeLoginAttemptsWhileLockedTotalCount = new Integer ( 1 );

    protected Integer serverSecurityRuntimeInvalidLoginUsersHighCount = new Integer ( 1 );

    protected Integer serverSecurityRuntimeUnlockedUsersTotalCount = new Integer ( 1 );

    protected Integer serverSecurityRuntimeLockedUsersCurrentCount = new Integer ( 1 );

    /**
     * Agent reference stored by setAgentRef; nothing in this class reads it.
     */
    private BEA_WEBLOGIC_MIB agentName;
    public String getServerSecurityRuntimeIndex() throws AgentSnmpException {
        // Cuts the value to the 16-character column width, so a 20-character index comes back as
        // its first 16 characters; shorter values are returned unchanged.
        if ( serverSecurityRuntimeIndex.length() > 16 ) {
            return serverSecurityRuntimeIndex.substring(0, 16);
        }
        return serverSecurityRuntimeIndex;
    }
    public Integer getServerSecurityRuntimeInvalidLoginAttemptsTotalCount() throws AgentSnmpException {
        return serverSecurityRuntimeInvalidLoginAttemptsTotalCount;
    }
    public Integer getServerSecurityRuntimeInvalidLoginUsersHighCount() throws AgentSnmpException {
        return serverSecurityRuntimeInvalidLoginUsersHighCount;
    }
    public Integer getServerSecurityRuntimeLockedUsersCurrentCount() throws AgentSnmpException {
        return serverSecurityRuntimeLockedUsersCurrentCount;
    }
    public Integer getServerSecurityRuntimeLoginAttemptsWhileLockedTotalCount() throws AgentSnmpException {
        return serverSecurityRuntimeLoginAttemptsWhileLockedTotalCount;
    }
    public String getServerSecurityRuntimeName() throws AgentSnmpException {
        // Name and type are cut to 64 characters, while object name and parent are cut to 256.
        if ( serverSecurityRuntimeName.length() > 64 ) {
            return serverSecurityRuntimeName.substring(0, 64);
        }
        return serverSecurityRuntimeName;
    }
    public String getServerSecurityRuntimeObjectName() throws AgentSnmpException {
        if ( serverSecurityRuntimeObjectName.length() > 256 ) {
            return serverSecurityRuntimeObjectName.substring(0, 256);
        }
        return serverSecurityRuntimeObjectName;
    }
    public String getServerSecurityRuntimeParent() throws AgentSnmpException {
        if ( serverSecurityRuntimeParent.length() > 256 ) {
            return serverSecurityRuntimeParent.substring(0, 256);
        }
        return serverSecurityRuntimeParent;
    }
    public String getServerSecurityRuntimeType() throws AgentSnmpException {
        if ( serverSecurityRuntimeType.length() > 64 ) {
            return serverSecurityRuntimeType.substring(0, 64);
        }
        return serverSecurityRuntimeType;
    }
    public Integer getServerSecurityRuntimeUnlockedUsersTotalCount() throws AgentSnmpException {
        return serverSecurityRuntimeUnlockedUsersTotalCount;
    }
    public Integer getServerSecurityRuntimeUserLockoutTotalCount() throws AgentSnmpException {
        return serverSecurityRuntimeUserLockoutTotalCount;
    }
	/**
	 * The handler calls this right after it creates a row while processing a set.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB mibRef)  {
        this.agentName = mibRef;
    }

	public void setServerSecurityRuntimeIndex(SnmpVar val) throws AgentSnmpException {
        // Any variable that is not an SnmpString is refused with a general error before its object
        // is cast to String.
        if ( !(val instanceof SnmpString) ) {
            AgentUtil.throwGenErr();
        }
        String v = (String)val.getVarObject();
        if ( v == null ) {
            AgentUtil.throwBadValue();
        }
        // Lengths 1 to 16 match the getter's width, so a stored index is never shortened when
        // read; an empty string is refused.
        if (v.length() <1 || v.length() > 16) { 
            AgentUtil.throwBadValue();
        }
        serverSecurityRuntimeIndex = v;
    }
}
