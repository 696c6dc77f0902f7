/*
 * Holds one row of the entity cache current-state runtime table for the SNMP agent: five string
 * columns plus disk-usage and memory-usage integers. Each string starts as its own field name and
 * each integer as 1. The string getters shorten values to fixed widths (16 for the index, 64 for
 * name and type, 256 for object name and parent). The integer getters return their fields as
 * stored. Only the index has a setter here, and it refuses wrong types, null and out-of-range
 * lengths rather than shortening them. setAgentRef keeps a reference to the MIB object.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class EntityCacheCurrentStateRuntimeEntry extends BaseTableEntry {


    // Variable declarations
    protected String entityCacheCurrentStateRuntimeIndex = "entityCacheCurrentStateRuntimeIndex";
    protected String entityCacheCurrentStateRuntimeObjectName = "entityCacheCurrentStateRuntimeObjectName";
    protected String entityCacheCurrentStateRuntimeType = "entityCacheCurrentStateRuntimeType";
    protected String entityCacheCurrentStateRuntimeName = "entityCacheCurrentStateRuntimeName";
    protected String entityCacheCurrentStateRuntimeParent = "entityCacheCurrentStateRuntimeParent";
    /**
     * Both usage figures start at 1 and are not changed by this class, so they read 1 unless other
     * code assigns these protected fields.
     */
    protected Integer entityCacheCurrentStateRuntimeDiskUsage = new Integer(1);
    protected Integer entityCacheCurrentStateRuntimeMemoryUsage = new Integer(1);
    /**
     * Null until setAgentRef is called.
     */
    private BEA_WEBLOGIC_MIB agentName;




    public Integer getEntityCacheCurrentStateRuntimeDiskUsage()  throws AgentSnmpException  {
        return entityCacheCurrentStateRuntimeDiskUsage;
    }

    public String getEntityCacheCurrentStateRuntimeIndex()  throws AgentSnmpException  {
        // The 35-character default exceeds 16, so this returns "entityCacheCurre"; an index stored
        // by the setter is already within 16 and returned as is.
        if(entityCacheCurrentStateRuntimeIndex.length() > 16)
            return entityCacheCurrentStateRuntimeIndex.substring(0, 16);

        return entityCacheCurrentStateRuntimeIndex;
    }

    public Integer getEntityCacheCurrentStateRuntimeMemoryUsage()  throws AgentSnmpException  {
        return entityCacheCurrentStateRuntimeMemoryUsage;
    }

    public String getEntityCacheCurrentStateRuntimeName()  throws AgentSnmpException  {
        // The 64-character cap is also used for the type column.
        if(entityCacheCurrentStateRuntimeName.length() > 64)
            return entityCacheCurrentStateRuntimeName.substring(0, 64);

        return entityCacheCurrentStateRuntimeName;
    }

    public String getEntityCacheCurrentStateRuntimeObjectName()  throws AgentSnmpException  {
        // Object name and parent both allow up to 256 characters before the tail is dropped.
        if(entityCacheCurrentStateRuntimeObjectName.length() > 256)
            return entityCacheCurrentStateRuntimeObjectName.substring(0, 256);

        return entityCacheCurrentStateRuntimeObjectName;
    }

    public String getEntityCacheCurrentStateRuntimeParent()  throws AgentSnmpException  {
        if(entityCacheCurrentStateRuntimeParent.length() > 256)
            return entityCacheCurrentStateRuntimeParent.substring(0, 256);

        return entityCacheCurrentStateRuntimeParent;
    }

    public String getEntityCacheCurrentStateRuntimeType()  throws AgentSnmpException  {
        if(entityCacheCurrentStateRuntimeType.length() > 64)
            return entityCacheCurrentStateRuntimeType.substring(0, 64);

        return entityCacheCurrentStateRuntimeType;
    }

    public void setAgentRef(BEA_WEBLOGIC_MIB bea_weblogic_mib) {
        agentName = bea_weblogic_mib;
    }

    public void setEntityCacheCurrentStateRuntimeIndex (SnmpVar val) throws AgentSnmpException  {
        // A non-string SNMP value is reported as a general error before the cast, and the index
        // keeps its previous value.
        if(!(val instanceof SnmpString))
            AgentUtil.throwGenErr();
        else {
            String temp_index = (String)val.getVarObject();
            if(temp_index != null) {
                // Lengths 1 through 16 are stored; an empty string or a 17-character string is
                // reported as a bad value, matching the width the getter enforces.
                if((temp_index.length() >= 1) && (temp_index.length() <= 16))
                    entityCacheCurrentStateRuntimeIndex = temp_index;
                else
                    AgentUtil.throwBadValue();
            } else
                AgentUtil.throwBadValue();
        }

    }

}
