/*
 * Holds one row of the XML cache monitor runtime SNMP table. Each column value sits in a protected
 * field: the string columns start as their own column names and the integer columns start at 1.
 * Getters hand these values back, capping each string column at a fixed length. The index is the
 * only column with a setter, and that setter checks the value's type, null and length before
 * storing it. setAgentRef keeps a reference to the agent object for this entry.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class XmlCacheMonitorRuntimeEntry extends BaseTableEntry {



    /**
     * Until setXmlCacheMonitorRuntimeIndex is called, this holds the literal column name, which is
     * 27 characters long, so the getter returns only its first 16.
     */
    protected String xmlCacheMonitorRuntimeIndex=  "xmlCacheMonitorRuntimeIndex";
     
    protected String xmlCacheMonitorRuntimeObjectName=  "xmlCacheMonitorRuntimeObjectName";
     
    protected String xmlCacheMonitorRuntimeType=  "xmlCacheMonitorRuntimeType";
     
    protected String xmlCacheMonitorRuntimeName=  "xmlCacheMonitorRuntimeName";
     
    protected String xmlCacheMonitorRuntimeParent=  "xmlCacheMonitorRuntimeParent";
     
    /**
     * All six integer columns read as 1 until a subclass or other code in this package assigns
     * them, since this class has no setters for them.
     */
    protected Integer xmlCacheMonitorRuntimeAveragePerEntryMemorySize=  new Integer(1);
     
    protected Integer xmlCacheMonitorRuntimeAverageTimeout=  new Integer(1);
     
    protected Integer xmlCacheMonitorRuntimeMaxEntryMemorySize=  new Integer(1);
     
    protected Integer xmlCacheMonitorRuntimeMaxEntryTimeout=  new Integer(1);
     
    protected Integer xmlCacheMonitorRuntimeMinEntryMemorySize=  new Integer(1);
     
    protected Integer xmlCacheMonitorRuntimeMinEntryTimeout=  new Integer(1);

    /**
     * Stays null until setAgentRef is called.
     */
    private BEA_WEBLOGIC_MIB agentName = null;



    /**
     * Empty Constructor for Entry
     */
    public XmlCacheMonitorRuntimeEntry() 
    {
    }


    /**
     * Return value for xmlCacheMonitorRuntimeAveragePerEntryMemorySize
     */
    public Integer getXmlCacheMonitorRuntimeAveragePerEntryMemorySize()
           throws AgentSnmpException {
        return xmlCacheMonitorRuntimeAveragePerEntryMemorySize;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeAverageTimeout
     */
    public Integer getXmlCacheMonitorRuntimeAverageTimeout()
           throws AgentSnmpException {
        return xmlCacheMonitorRuntimeAverageTimeout;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeIndex
     */
    public String getXmlCacheMonitorRuntimeIndex()
           throws AgentSnmpException {
        // The index column is capped at 16 characters, the same upper bound the setter enforces. A
        // 20-character value set directly on the field would come back as its first 16 characters.
        if (xmlCacheMonitorRuntimeIndex.length() > 16)
            return xmlCacheMonitorRuntimeIndex.substring(0,16);
        return xmlCacheMonitorRuntimeIndex;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeMaxEntryMemorySize
     */
    public Integer getXmlCacheMonitorRuntimeMaxEntryMemorySize()
           throws AgentSnmpException {
        return xmlCacheMonitorRuntimeMaxEntryMemorySize;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeMaxEntryTimeout
     */
    public Integer getXmlCacheMonitorRuntimeMaxEntryTimeout()
           throws AgentSnmpException {
        return xmlCacheMonitorRuntimeMaxEntryTimeout;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeMinEntryMemorySize
     */
    public Integer getXmlCacheMonitorRuntimeMinEntryMemorySize()
           throws AgentSnmpException {
        return xmlCacheMonitorRuntimeMinEntryMemorySize;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeMinEntryTimeout
     */
    public Integer getXmlCacheMonitorRuntimeMinEntryTimeout()
           throws AgentSnmpException {
        return xmlCacheMonitorRuntimeMinEntryTimeout;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeName
     */
    public String getXmlCacheMonitorRuntimeName()
           throws AgentSnmpException {
        // The name column is capped at 64 characters, so a 70-character name returns characters 0
        // to 63. Shorter values are returned unchanged.
        if (xmlCacheMonitorRuntimeName.length() > 64)
            return xmlCacheMonitorRuntimeName.substring(0,64);
        return xmlCacheMonitorRuntimeName;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeObjectName
     */
    public String getXmlCacheMonitorRuntimeObjectName()
           throws AgentSnmpException {
        // The object name column allows up to 256 characters, so anything longer is cut to its
        // first 256.
        if (xmlCacheMonitorRuntimeObjectName.length() > 256)
            return xmlCacheMonitorRuntimeObjectName.substring(0,256);
        return xmlCacheMonitorRuntimeObjectName;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeParent
     */
    public String getXmlCacheMonitorRuntimeParent()
           throws AgentSnmpException {
        // The parent column uses the same 256-character cap as the object name.
        if (xmlCacheMonitorRuntimeParent.length() > 256)
            return xmlCacheMonitorRuntimeParent.substring(0,256);
        return xmlCacheMonitorRuntimeParent;
    }

    /**
     * Return value for xmlCacheMonitorRuntimeType
     */
    public String getXmlCacheMonitorRuntimeType()
           throws AgentSnmpException {
        // The type column is capped at 64 characters, like the name column.
        if (xmlCacheMonitorRuntimeType.length() > 64)
            return xmlCacheMonitorRuntimeType.substring(0,64);
        return xmlCacheMonitorRuntimeType;
    }


    public void setAgentRef(BEA_WEBLOGIC_MIB agent)
    {
        agentName=agent;
    }

    /**
     * Set value for xmlCacheMonitorRuntimeIndex
     */
    public void setXmlCacheMonitorRuntimeIndex(SnmpVar value)
           throws AgentSnmpException {
        // Rejects any value that is not an SnmpString with a general error, because the String
        // cast below depends on it.
        if (!(value instanceof SnmpString))
            AgentUtil.throwGenErr();
        String varObject =(String)value.getVarObject();
        // A null payload is reported as a bad value rather than a general error.
        if (varObject == null)
            AgentUtil.throwBadValue();
        // Only lengths from 1 to 16 pass. An empty string or a 17-character string is rejected,
        // while "3" is accepted.
        if ( (varObject.length() < 1) ||
             (varObject.length() > 16))
            AgentUtil.throwBadValue();
        // The field changes only after every check has passed, so a rejected set leaves the
        // previous index in place.
        xmlCacheMonitorRuntimeIndex= varObject;
    }

} //XmlCacheMonitorRuntimeEntry
