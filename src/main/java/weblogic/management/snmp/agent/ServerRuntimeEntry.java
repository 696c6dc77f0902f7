/*
 * Holds one row of a server runtime SNMP table as plain fields, each starting with a placeholder:
 * string fields hold their own field name, and integer fields hold 1. Each string getter clips its
 * field to a fixed maximum length, so the returned text never exceeds that width. Integer getters
 * return their field unchanged. The index setter checks the incoming SNMP variable's type, null
 * value and length before storing it. setAgentRef stores a reference to the MIB agent, which none
 * of the methods here read.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ServerRuntimeEntry extends BaseTableEntry {
    protected String serverRuntimeIndex = "serverRuntimeIndex";
    protected String serverRuntimeObjectName = "serverRuntimeObjectName";
    protected String serverRuntimeType = "serverRuntimeType";
    protected String serverRuntimeName = "serverRuntimeName";
    protected String serverRuntimeParent = "serverRuntimeParent";
    protected String serverRuntimeActivationTime = "serverRuntimeActivationTime";
    protected String serverRuntimeListenAddress = "serverRuntimeListenAddress";
    /**
     * Integer fields start at 1. Their getters apply no bound or range check, so whatever is
     * stored here is returned as is.
     */
    protected Integer serverRuntimeListenPort = new Integer(1);
    protected String serverRuntimeSSLListenAddress = "serverRuntimeSSLListenAddress";
    protected String serverRuntimeJVMID = "serverRuntimeJVMID";
    protected Integer serverRuntimeOpenSocketsCurrentCount = new Integer(1);
    protected Integer serverRuntimeRestartsTotalCount = new Integer(1);
    protected String serverRuntimeState = "serverRuntimeState";
    protected String serverRuntimeWeblogicVersion = "serverRuntimeWeblogicVersion";
    protected String serverRuntimeAdminServerHost = "serverRuntimeAdminServerHost";
    protected Integer serverRuntimeAdminServerListenPort = new Integer(1);
    protected String serverRuntimeClusterRuntime = "serverRuntimeClusterRuntime";
    /**
     * Stays null until setAgentRef is called.
     */
    private BEA_WEBLOGIC_MIB agentName;

    /**
     * Allows up to 32 characters. The default "serverRuntimeActivationTime" has 27 characters, so
     * it is returned whole.
     */
    public String getServerRuntimeActivationTime() throws AgentSnmpException {
        if (this.serverRuntimeActivationTime.length() <= 32) {
            return this.serverRuntimeActivationTime;
        } else {
            return this.serverRuntimeActivationTime.substring(0, 32);
        }
    }

    /**
     * Values longer than 256 characters are cut to their first 256. Shorter values come back as
     * the same string object.
     */
    public String getServerRuntimeAdminServerHost() throws AgentSnmpException {
        if (this.serverRuntimeAdminServerHost.length() <= 256) {
            return this.serverRuntimeAdminServerHost;
        } else {
            return this.serverRuntimeAdminServerHost.substring(0, 256);
        }
    }

    public Integer getServerRuntimeAdminServerListenPort() throws AgentSnmpException {
        return this.serverRuntimeAdminServerListenPort;
    }

    public String getServerRuntimeClusterRuntime() throws AgentSnmpException {
        if (this.serverRuntimeClusterRuntime.length() <= 256) {
            return this.serverRuntimeClusterRuntime;
        } else {
            return this.serverRuntimeClusterRuntime.substring(0, 256);
        }
    }

    /**
     * The 16-character limit matches the range the setter accepts. The default
     * "serverRuntimeIndex" has 18 characters, so until the setter runs this returns
     * "serverRuntimeInd".
     */
    public String getServerRuntimeIndex() throws AgentSnmpException {
        if (this.serverRuntimeIndex.length() <= 16) {
            return this.serverRuntimeIndex;
        } else {
            return this.serverRuntimeIndex.substring(0, 16);
        }
    }

    public String getServerRuntimeJVMID() throws AgentSnmpException {
        if (this.serverRuntimeJVMID.length() <= 64) {
            return this.serverRuntimeJVMID;
        } else {
            return this.serverRuntimeJVMID.substring(0, 64);
        }
    }

    public String getServerRuntimeListenAddress() throws AgentSnmpException {
        if (this.serverRuntimeListenAddress.length() <= 256) {
            return this.serverRuntimeListenAddress;
        } else {
            return this.serverRuntimeListenAddress.substring(0, 256);
        }
    }

    /**
     * The port is returned as stored, with no check that it is a valid port number.
     */
    public Integer getServerRuntimeListenPort() throws AgentSnmpException {
        return this.serverRuntimeListenPort;
    }

    public String getServerRuntimeName() throws AgentSnmpException {
        if (this.serverRuntimeName.length() <= 64) {
            return this.serverRuntimeName;
        } else {
            return this.serverRuntimeName.substring(0, 64);
        }
    }

    public String getServerRuntimeObjectName() throws AgentSnmpException {
        if (this.serverRuntimeObjectName.length() <= 256) {
            return this.serverRuntimeObjectName;
        } else {
            return this.serverRuntimeObjectName.substring(0, 256);
        }
    }

    public Integer getServerRuntimeOpenSocketsCurrentCount() throws AgentSnmpException {
        return this.serverRuntimeOpenSocketsCurrentCount;
    }

    public String getServerRuntimeParent() throws AgentSnmpException {
        if (this.serverRuntimeParent.length() <= 256) {
            return this.serverRuntimeParent;
        } else {
            return this.serverRuntimeParent.substring(0, 256);
        }
    }

    public Integer getServerRuntimeRestartsTotalCount() throws AgentSnmpException {
        return this.serverRuntimeRestartsTotalCount;
    }

    public String getServerRuntimeSSLListenAddress() throws AgentSnmpException {
        if (this.serverRuntimeSSLListenAddress.length() <= 256) {
            return this.serverRuntimeSSLListenAddress;
        } else {
            return this.serverRuntimeSSLListenAddress.substring(0, 256);
        }
    }

    /**
     * With its 18-character default, this getter returns "serverRuntimeSta" until the field is
     * replaced.
     */
    public String getServerRuntimeState() throws AgentSnmpException {
        if (this.serverRuntimeState.length() <= 16) {
            return this.serverRuntimeState;
        } else {
            return this.serverRuntimeState.substring(0, 16);
        }
    }

    public String getServerRuntimeType() throws AgentSnmpException {
        if (this.serverRuntimeType.length() <= 64) {
            return this.serverRuntimeType;
        } else {
            return this.serverRuntimeType.substring(0, 64);
        }
    }

    /**
     * The default is longer than 16 characters, so the getter returns "serverRuntimeWeb" until the
     * field is replaced.
     */
    public String getServerRuntimeWeblogicVersion() throws AgentSnmpException {
        if (this.serverRuntimeWeblogicVersion.length() <= 16) {
            return this.serverRuntimeWeblogicVersion;
        } else {
            return this.serverRuntimeWeblogicVersion.substring(0, 16);
        }
    }

    /**
*   Sets a reference to the MIB agent.
*/
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }

    /**
     * The checks run in order: type, then null, then length. The field is assigned only after all
     * three have been passed to AgentUtil, so a value that fails them is handed to AgentUtil
     * before the assignment is reached.
     */
    public void setServerRuntimeIndex(SnmpVar val) throws AgentSnmpException {
        // A variable that is not an SnmpString goes to the general-error call, not the bad-value
        // call, so this case reports a different error from the checks that follow.
        if (!(val instanceof SnmpString)) AgentUtil.throwGenErr();
        // The cast relies on the type check above: an SnmpString's object is treated as a String.
        String v = (String)val.getVarObject();
        if (v == null) AgentUtil.throwBadValue();
        // Accepts lengths from 1 to 16. An empty string or a 17-character string goes to the
        // bad-value call. Because this matches the getter's limit, any index that passes is later
        // returned unclipped.
        if (v.length() < 1 || v.length() > 16) AgentUtil.throwBadValue();
        this.serverRuntimeIndex = v;
    }

}
