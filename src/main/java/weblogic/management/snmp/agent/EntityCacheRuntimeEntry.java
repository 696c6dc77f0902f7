/*
 * Holds one row of the entity cache runtime table for the SNMP agent, with string and integer
 * column values kept in protected fields and read back through getters. The string getters cap
 * what they return at a fixed length (16 characters for the index, 64 for name and type, 256 for
 * object name and parent) by truncating rather than rejecting. Only the index can be written from
 * an SnmpVar, and its setter checks type, null and length before storing. setAgentRef links the
 * row to its owning MIB object.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class EntityCacheRuntimeEntry extends BaseTableEntry
{

    /**
     * String columns start out holding their own column name as text and Integer columns start at
     * 1, so each getter has a non-null value to return before any row data is assigned here.
     */
    protected String entityCacheRuntimeIndex = "entityCacheRuntimeIndex";
    protected String entityCacheRuntimeObjectName = "entityCacheRuntimeObjectName";
    protected String entityCacheRuntimeType = "entityCacheRuntimeType";
    protected String entityCacheRuntimeName = "entityCacheRuntimeName";
    protected String entityCacheRuntimeParent = "entityCacheRuntimeParent";
    protected Integer entityCacheRuntimeAvgPercentTransient = new Integer(1);
    protected Integer entityCacheRuntimeAvgPerEntryDiskSize = new Integer(1);
    protected Integer entityCacheRuntimeAvgPercentPersistent = new Integer(1);
    protected Integer entityCacheRuntimeAvgPerEntryMemorySize = new Integer(1);
    protected Integer entityCacheRuntimeAvgAvgTimeout = new Integer(1);
    protected Integer entityCacheRuntimeMaxEntryMemorySize = new Integer(1);
    protected Integer entityCacheRuntimeMaxEntryTimeout = new Integer(1);
    protected Integer entityCacheRuntimeMinEntryMemorySize = new Integer(1);
    protected Integer entityCacheRuntimeMinEntryTimeout = new Integer(1);
    protected Integer entityCacheRuntimeTotalCurrentEntries = new Integer(1);
    protected Integer entityCacheRuntimeTotalPersistentCurrentEntries = new Integer(1);
    protected Integer entityCacheRuntimeTotalTransientCurrentEntries = new Integer(1);
    /**
     * Assigned only through setAgentRef and null until that call.
     */
    private BEA_WEBLOGIC_MIB agentName;

    public Integer getEntityCacheRuntimeAvgAvgTimeout()
        throws AgentSnmpException
    {
        return entityCacheRuntimeAvgAvgTimeout;
    }

    public Integer getEntityCacheRuntimeAvgPerEntryDiskSize()
        throws AgentSnmpException
    {
        return entityCacheRuntimeAvgPerEntryDiskSize;
    }

    public Integer getEntityCacheRuntimeAvgPerEntryMemorySize()
        throws AgentSnmpException
    {
        return entityCacheRuntimeAvgPerEntryMemorySize;
    }

    public Integer getEntityCacheRuntimeAvgPercentPersistent()
        throws AgentSnmpException
    {
        return entityCacheRuntimeAvgPercentPersistent;
    }

    public Integer getEntityCacheRuntimeAvgPercentTransient()
        throws AgentSnmpException
    {
        return entityCacheRuntimeAvgPercentTransient;
    }

    public String getEntityCacheRuntimeIndex()
        throws AgentSnmpException
    {
        // Truncation happens only on the returned copy; the field keeps its full text, so a
        // 20-character index reads back as its first 16 characters on every call.
        if(entityCacheRuntimeIndex.length() > 16)
            return entityCacheRuntimeIndex.substring(0, 16);
        return entityCacheRuntimeIndex;
    }

    public Integer getEntityCacheRuntimeMaxEntryMemorySize()
        throws AgentSnmpException
    {
        return entityCacheRuntimeMaxEntryMemorySize;
    }

    public Integer getEntityCacheRuntimeMaxEntryTimeout()
        throws AgentSnmpException
    {
        return entityCacheRuntimeMaxEntryTimeout;
    }

    public Integer getEntityCacheRuntimeMinEntryMemorySize()
        throws AgentSnmpException
    {
        return entityCacheRuntimeMinEntryMemorySize;
    }

    public Integer getEntityCacheRuntimeMinEntryTimeout()
        throws AgentSnmpException
    {
        return entityCacheRuntimeMinEntryTimeout;
    }

    public String getEntityCacheRuntimeName()
        throws AgentSnmpException
    {
        // Name and type share the 64-character cap; for example, a 70-character name reads back as
        // characters 0 through 63.
        if(entityCacheRuntimeName.length() > 64)
            return entityCacheRuntimeName.substring(0, 64);
        return entityCacheRuntimeName;
    }

    public String getEntityCacheRuntimeObjectName()
        throws AgentSnmpException
    {
        // Object name and parent share the larger 256-character cap.
        if(entityCacheRuntimeObjectName.length() > 256)
            return entityCacheRuntimeObjectName.substring(0, 256);
        return entityCacheRuntimeObjectName;
    }

    public String getEntityCacheRuntimeParent()
        throws AgentSnmpException
    {
        if(entityCacheRuntimeParent.length() > 256)
            return entityCacheRuntimeParent.substring(0, 256);
        return entityCacheRuntimeParent;
    }

    public Integer getEntityCacheRuntimeTotalCurrentEntries()
        throws AgentSnmpException
    {
        return entityCacheRuntimeTotalCurrentEntries;
    }

    public Integer getEntityCacheRuntimeTotalPersistentCurrentEntries()
        throws AgentSnmpException
    {
        return entityCacheRuntimeTotalPersistentCurrentEntries;
    }

    public Integer getEntityCacheRuntimeTotalTransientCurrentEntries()
        throws AgentSnmpException
    {
        return entityCacheRuntimeTotalTransientCurrentEntries;
    }

    public String getEntityCacheRuntimeType()
        throws AgentSnmpException
    {
        if(entityCacheRuntimeType.length() > 64)
            return entityCacheRuntimeType.substring(0, 64);
        return entityCacheRuntimeType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB agentref)
    {
        agentName = agentref;
    }

    public void setEntityCacheRuntimeIndex(SnmpVar var)
        throws AgentSnmpException
    {
        // A value that is not an SnmpString is reported through throwGenErr, a general error,
        // rather than as a bad value like the null and length checks below.
        if(!(var instanceof SnmpString))
            AgentUtil.throwGenErr();
        String value = (String)var.getVarObject();
        // Null is checked separately so that the length test on the next line is never called on a
        // null reference.
        if(value == null)
            AgentUtil.throwBadValue();
        // Accepts lengths 1 to 16 inclusive, which matches the getter's 16-character cap, so a
        // stored index is never truncated on read; an empty string or a 17-character string goes
        // to throwBadValue.
        if(value.length() < 1 || value.length() > 16)
            AgentUtil.throwBadValue();
        // Reached once the value has passed the type, null and length checks; the new index
        // replaces the previous one.
        entityCacheRuntimeIndex = value;
    }
}
