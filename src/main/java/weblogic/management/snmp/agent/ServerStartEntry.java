/*
 * Holds one row of the server start table and hands its column values to the table handler as
 * strings. Each getter truncates its field to the column's maximum length: 256 characters for
 * most, 64 for name and type, and 16 for the index. Only the index can be set from an SNMP value,
 * and it is checked for type and length first.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class ServerStartEntry extends BaseTableEntry {

    /**
     * Each column field starts out holding its own name, so a row that is never filled in still
     * reports a non-null value for every column.
     */
    protected String serverStartIndex = "serverStartIndex";
    protected String serverStartObjectName = "serverStartObjectName";
    protected String serverStartType = "serverStartType";
    protected String serverStartName = "serverStartName";
    protected String serverStartParent = "serverStartParent";
    protected String serverStartArguments = "serverStartArguments";
    protected String serverStartBeaHome = "serverStartBeaHome";
    protected String serverStartClassPath = "serverStartClassPath";
    protected String serverStartJavaHome = "serverStartJavaHome";
    protected String serverStartRootDirectory = "serverStartRootDirectory";
    protected String serverStartSecurityPolicyFile = "serverStartSecurityPolicyFile";
    protected String serverStartUsername = "serverStartUsername";
    private BEA_WEBLOGIC_MIB agentName;



    /**
     * Values longer than the limit are cut, not rejected: a 300-character argument string comes
     * back as its first 256 characters, and a 256-character one comes back unchanged.
     */
    public String getServerStartArguments () throws AgentSnmpException {
        if (serverStartArguments.length() > 256)
            return serverStartArguments.substring(0, 256);
    return serverStartArguments;
    }

    public String getServerStartBeaHome () throws AgentSnmpException {
        if (serverStartBeaHome.length() > 256)
            return serverStartBeaHome.substring(0, 256);
    return serverStartBeaHome;
    }

    public String getServerStartClassPath () throws AgentSnmpException {
        if (serverStartClassPath.length() > 256)
            return serverStartClassPath.substring(0, 256);
    return serverStartClassPath;
    }

    /**
     * The 16-character cap matches the upper bound that setServerStartIndex enforces.
     */
    public String getServerStartIndex () throws AgentSnmpException {
        if (serverStartIndex.length() > 16)
            return serverStartIndex.substring(0, 16);
    return serverStartIndex;
    }

    public String getServerStartJavaHome () throws AgentSnmpException {
        if (serverStartJavaHome.length() > 256)
            return serverStartJavaHome.substring(0, 256);
    return serverStartJavaHome;
    }

    /**
     * Name and type are capped at 64 characters rather than 256.
     */
    public String getServerStartName () throws AgentSnmpException {
        if (serverStartName.length() > 64)
            return serverStartName.substring(0, 64);
    return serverStartName;
    }

    public String getServerStartObjectName () throws AgentSnmpException {
        if (serverStartObjectName.length() > 256)
            return serverStartObjectName.substring(0, 256);
    return serverStartObjectName;
    }

    public String getServerStartParent () throws AgentSnmpException {
        if (serverStartParent.length() > 256)
            return serverStartParent.substring(0, 256);
    return serverStartParent;
    }

    public String getServerStartRootDirectory () throws AgentSnmpException {
        if (serverStartRootDirectory.length() > 256)
            return serverStartRootDirectory.substring(0, 256);
    return serverStartRootDirectory;
    }

    public String getServerStartSecurityPolicyFile () throws AgentSnmpException {
        if (serverStartSecurityPolicyFile.length() > 256)
            return serverStartSecurityPolicyFile.substring(0, 256);
    return serverStartSecurityPolicyFile;
    }

    public String getServerStartType () throws AgentSnmpException {
        if (serverStartType.length() > 64)
            return serverStartType.substring(0, 64);
    return serverStartType;
    }

    public String getServerStartUsername () throws AgentSnmpException {
        if (serverStartUsername.length() > 256)
            return serverStartUsername.substring(0, 256);
    return serverStartUsername;
    }



    public void setAgentRef (BEA_WEBLOGIC_MIB agentRef) {
        agentName = agentRef;
    }

    /**
     * Checks run in order: a non-string value gives a general error, and a null string or a length
     * outside 1 to 16 gives a bad value. Only then is the field replaced. For example, an empty
     * string and a 17-character string are rejected, while a 5-character one is stored.
     */
    public void setServerStartIndex (SnmpVar val) throws AgentSnmpException {
        if (!(val instanceof SnmpString))
          AgentUtil.throwGenErr();
        String index = (String) val.getVarObject();
        if (index == null)
          AgentUtil.throwBadValue();
        if ((index.length() < 1) || (index.length() > 16))
          AgentUtil.throwBadValue();
        serverStartIndex = index;
    }

}
