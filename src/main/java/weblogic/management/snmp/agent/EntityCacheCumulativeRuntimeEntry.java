/*
 * Holds one row of the entity cache cumulative runtime table for the SNMP agent: five string
 * columns and thirteen integer counters. Each string is preset to its own field name and each
 * integer to 1. The getters return the fields, but the string getters cut values to a column width
 * (16 for the index, 64 for name and type, 256 for object name and parent), so no longer value is
 * ever handed out. The index is the one column this class lets a caller set, through a setter that
 * checks type and length before storing. setAgentRef records the MIB object.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class EntityCacheCumulativeRuntimeEntry extends BaseTableEntry {


    // Variable declarations
    protected String entityCacheCumulativeRuntimeIndex = "entityCacheCumulativeRuntimeIndex";
    /**
     * Like the index above, each string column starts as its own field name, so an unfilled row
     * still returns readable text.
     */
    protected String entityCacheCumulativeRuntimeObjectName = "entityCacheCumulativeRuntimeObjectName";
    protected String entityCacheCumulativeRuntimeType = "entityCacheCumulativeRuntimeType";
    protected String entityCacheCumulativeRuntimeName = "entityCacheCumulativeRuntimeName";
    protected String entityCacheCumulativeRuntimeParent = "entityCacheCumulativeRuntimeParent";
    /**
     * Every counter starts at 1. This class never changes the counters after that, so they read 1
     * unless other code assigns these protected fields.
     */
    protected Integer entityCacheCumulativeRuntimeAvgEntrySizeDiskPurged = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeAvgEntrySizeMemoryPurged = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeDiskPurgesPerHour = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeMostRecentDiskPurge = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeMostRecentMemoryPurge = new Integer(1);
    protected Integer entityCacheCumulativeRuntimePercentRejected = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeTotalItemsDiskPurged = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeTotalItemsMemoryPurged = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeTotalNumberDiskPurges = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeTotalNumberMemoryPurges = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeTotalNumberOfRejections = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeTotalNumberOfRenewals = new Integer(1);
    protected Integer entityCacheCumulativeRuntimeTotalSizeOfRejections = new Integer(1);
    /**
     * Holds whatever MIB object was last passed to setAgentRef; null before that call.
     */
    private BEA_WEBLOGIC_MIB agentName;




    public Integer getEntityCacheCumulativeRuntimeAvgEntrySizeDiskPurged()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeAvgEntrySizeDiskPurged;
    }

    public Integer getEntityCacheCumulativeRuntimeAvgEntrySizeMemoryPurged()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeAvgEntrySizeMemoryPurged;
    }

    public Integer getEntityCacheCumulativeRuntimeDiskPurgesPerHour()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeDiskPurgesPerHour;
    }

    public String getEntityCacheCumulativeRuntimeIndex()  throws AgentSnmpException  {
        // The default value is 33 characters, so this returns its first 16, "entityCacheCumul";
        // stored values from the setter are already at most 16 long and pass through unchanged.
        if(entityCacheCumulativeRuntimeIndex.length() > 16)
            return entityCacheCumulativeRuntimeIndex.substring(0, 16);

        return entityCacheCumulativeRuntimeIndex;
    }

    public Integer getEntityCacheCumulativeRuntimeMostRecentDiskPurge()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeMostRecentDiskPurge;
    }

    public Integer getEntityCacheCumulativeRuntimeMostRecentMemoryPurge()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeMostRecentMemoryPurge;
    }

    public String getEntityCacheCumulativeRuntimeName()  throws AgentSnmpException  {
        // The 64-character cap leaves the 32-character default name whole; only longer values
        // assigned to the protected field are cut.
        if(entityCacheCumulativeRuntimeName.length() > 64)
            return entityCacheCumulativeRuntimeName.substring(0, 64);

        return entityCacheCumulativeRuntimeName;
    }

    public String getEntityCacheCumulativeRuntimeObjectName()  throws AgentSnmpException  {
        // Object name and parent share the 256-character cap, so a 300-character value comes back
        // as its first 256 characters.
        if(entityCacheCumulativeRuntimeObjectName.length() > 256)
            return entityCacheCumulativeRuntimeObjectName.substring(0, 256);

        return entityCacheCumulativeRuntimeObjectName;
    }

    public String getEntityCacheCumulativeRuntimeParent()  throws AgentSnmpException  {
        if(entityCacheCumulativeRuntimeParent.length() > 256)
            return entityCacheCumulativeRuntimeParent.substring(0, 256);

        return entityCacheCumulativeRuntimeParent;
    }

    public Integer getEntityCacheCumulativeRuntimePercentRejected()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimePercentRejected;
    }

    public Integer getEntityCacheCumulativeRuntimeTotalItemsDiskPurged()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeTotalItemsDiskPurged;
    }

    public Integer getEntityCacheCumulativeRuntimeTotalItemsMemoryPurged()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeTotalItemsMemoryPurged;
    }

    public Integer getEntityCacheCumulativeRuntimeTotalNumberDiskPurges()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeTotalNumberDiskPurges;
    }

    public Integer getEntityCacheCumulativeRuntimeTotalNumberMemoryPurges()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeTotalNumberMemoryPurges;
    }

    public Integer getEntityCacheCumulativeRuntimeTotalNumberOfRejections()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeTotalNumberOfRejections;
    }

    public Integer getEntityCacheCumulativeRuntimeTotalNumberOfRenewals()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeTotalNumberOfRenewals;
    }

    public Integer getEntityCacheCumulativeRuntimeTotalSizeOfRejections()  throws AgentSnmpException  {
        return entityCacheCumulativeRuntimeTotalSizeOfRejections;
    }

    public String getEntityCacheCumulativeRuntimeType()  throws AgentSnmpException  {
        // Same 64-character cap as the name column.
        if(entityCacheCumulativeRuntimeType.length() > 64)
            return entityCacheCumulativeRuntimeType.substring(0, 64);

        return entityCacheCumulativeRuntimeType;
    }

    /**
     * Replaces any earlier reference; passing null clears it.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB bea_weblogic_mib) {
        agentName = bea_weblogic_mib;
    }

    public void setEntityCacheCumulativeRuntimeIndex (SnmpVar val) throws AgentSnmpException  {
        // A value that is not an SnmpString is reported as a general error before the cast below,
        // and the stored index is left as it was.
        if(!(val instanceof SnmpString))
            AgentUtil.throwGenErr();
        else {
            String temp_index = (String)val.getVarObject();
            // A null string or a length outside 1..16 is reported as a bad value instead of being
            // truncated. For example, "" or a 17-character index is refused, while "row1" is
            // stored. This keeps the stored index within the width the getter allows.
            if(temp_index != null) {
                if((temp_index.length() >= 1) && (temp_index.length() <= 16))
                    entityCacheCumulativeRuntimeIndex = temp_index;
                else
                    AgentUtil.throwBadValue();
            } else
                AgentUtil.throwBadValue();
        }

    }

}
