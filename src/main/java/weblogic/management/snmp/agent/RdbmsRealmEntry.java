/*
 * Holds the cached column values of one RDBMS realm table row. Each string field holds its own
 * field name until a setter replaces it. Each getter returns at most a fixed number of characters:
 * 16 for the index, 64 for the name and type, and 256 for the rest. Only the index has a setter
 * here, and setAgentRef stores the agent reference.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 *	This class caches the contents of values of different objects  of a table row
 *  from the RdbmsRealmEntry. 
 */
public final class RdbmsRealmEntry extends BaseTableEntry {
    protected String rdbmsRealmIndex = "rdbmsRealmIndex"; // String

    protected String rdbmsRealmObjectName = "rdbmsRealmObjectName"; // String

    protected String rdbmsRealmType = "rdbmsRealmType"; // String

    protected String rdbmsRealmName = "rdbmsRealmName"; // String

    protected String rdbmsRealmParent = "rdbmsRealmParent"; // String

    protected String rdbmsRealmRealmClassName = "rdbmsRealmRealmClassName"; // String

    protected String rdbmsRealmDatabaseDriver = "rdbmsRealmDatabaseDriver"; // String

    protected String rdbmsRealmDatabaseURL = "rdbmsRealmDatabaseURL"; // String

    private BEA_WEBLOGIC_MIB agentName;

    /**
     * A longer value is cut rather than rejected, e.g. a 300-character driver comes back as its
     * first 256 characters; shorter values are returned unchanged.
     */
    public String getRdbmsRealmDatabaseDriver() throws AgentSnmpException {
        if (rdbmsRealmDatabaseDriver.length() > 256)
            return rdbmsRealmDatabaseDriver.substring(0, 256);
        return rdbmsRealmDatabaseDriver;
    }

    public String getRdbmsRealmDatabaseURL() throws AgentSnmpException {
        if (rdbmsRealmDatabaseURL.length() > 256)
            return rdbmsRealmDatabaseURL.substring(0, 256);
        return rdbmsRealmDatabaseURL;
    }

    public String getRdbmsRealmIndex() throws AgentSnmpException {
        if (rdbmsRealmIndex.length() > 16)
            return rdbmsRealmIndex.substring(0, 16);
        return rdbmsRealmIndex;
    }

    public String getRdbmsRealmName() throws AgentSnmpException {
        if (rdbmsRealmName.length() > 64)
            return rdbmsRealmName.substring(0, 64);
        return rdbmsRealmName;
    }

    public String getRdbmsRealmObjectName() throws AgentSnmpException {
        if (rdbmsRealmObjectName.length() > 256)
            return rdbmsRealmObjectName.substring(0, 256);
        return rdbmsRealmObjectName;
    }

    public String getRdbmsRealmParent() throws AgentSnmpException {
        if (rdbmsRealmParent.length() > 256)
            return rdbmsRealmParent.substring(0, 256);
        return rdbmsRealmParent;
    }

    public String getRdbmsRealmRealmClassName() throws AgentSnmpException {
        if (rdbmsRealmRealmClassName.length() > 256)
            return rdbmsRealmRealmClassName.substring(0, 256);
        return rdbmsRealmRealmClassName;
    }

    public String getRdbmsRealmType() throws AgentSnmpException {
        if (rdbmsRealmType.length() > 64)
            return rdbmsRealmType.substring(0, 64);
        return rdbmsRealmType;
    }

    public void setAgentRef( BEA_WEBLOGIC_MIB servObj) {
        this.agentName = servObj;
    }

    /**
     * Checks run in order: a value that is not an SnmpString raises a general error, and a null
     * string or a length outside 1 to 16 raises a bad value (e.g. an empty or a 17-character
     * string). Unlike the getter, this rejects long values instead of cutting them, and the field
     * changes only when every check passes.
     */
    public void setRdbmsRealmIndex(SnmpVar rdbmsRealmIndex) throws AgentSnmpException {
        // validate the input type here
        if (!(rdbmsRealmIndex instanceof SnmpString)) {
            AgentUtil.throwGenErr();
        }
        String value = (String) rdbmsRealmIndex.getVarObject();
        if (value == null) {
            AgentUtil.throwBadValue();
        }
        if (( value.length() < 1) || (value.length() > 16))
            AgentUtil.throwBadValue();

        this.rdbmsRealmIndex = value;
    }
}
