/*
 * Holds one row of the cache runtime table as ten protected column fields with getters, plus a
 * setter for the index column alone. String getters enforce each column's maximum length by
 * truncating, while the setter enforces it by refusing the value.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Class for EjbCacheRuntimeEntry to access the Node Values
 */
public class EjbCacheRuntimeEntry
    extends BaseTableEntry {
    /**
     * Each string column starts out holding its own column name and each Integer column holds 1;
     * these are returned until something assigns the field.
     */
    protected String  ejbCacheRuntimeIndex = "ejbCacheRuntimeIndex" ;
    protected String  ejbCacheRuntimeObjectName = "ejbCacheRuntimeObjectName" ;
    protected String  ejbCacheRuntimeType = "ejbCacheRuntimeType" ;
    protected String  ejbCacheRuntimeName = "ejbCacheRuntimeName" ;
    protected String  ejbCacheRuntimeParent = "ejbCacheRuntimeParent" ;
    protected String  ejbCacheRuntimeActivationCount = "ejbCacheRuntimeActivationCount" ;
    protected Integer ejbCacheRuntimeCacheAccessCount = new Integer(1) ;
    protected Integer ejbCacheRuntimeCachedBeansCurrentCount = new Integer(1) ;
    protected Integer ejbCacheRuntimeCacheHitCount = new Integer(1) ;
    protected Integer ejbCacheRuntimePassivationCount = new Integer(1);
    
    private BEA_WEBLOGIC_MIB agentName;

    /** Create an instance of EjbCacheRuntimeEntry
     */
    public EjbCacheRuntimeEntry() {
        super();
    }
    /**
     * Truncates to the column limit, here 16 characters, so a 20-character value comes back as its
     * first 16; shorter values are returned unchanged.
     */
    public String getEjbCacheRuntimeActivationCount() throws AgentSnmpException {
        if( ejbCacheRuntimeActivationCount.length() > 16 )
              return ejbCacheRuntimeActivationCount.substring(0, 16);
          return ejbCacheRuntimeActivationCount ;
    }
    
    /**
     * Integer columns are returned as stored, with no size check.
     */
    public Integer getEjbCacheRuntimeCacheAccessCount() throws AgentSnmpException {
        return ejbCacheRuntimeCacheAccessCount ;
    }
    
    public Integer getEjbCacheRuntimeCacheHitCount() throws AgentSnmpException {
        return ejbCacheRuntimeCacheHitCount ;
    }
    
    public Integer getEjbCacheRuntimeCachedBeansCurrentCount() throws AgentSnmpException {
        return ejbCacheRuntimeCachedBeansCurrentCount ;
    }
    
    public String getEjbCacheRuntimeIndex() throws AgentSnmpException {
        if( ejbCacheRuntimeIndex.length() > 16 )
              return ejbCacheRuntimeIndex.substring(0, 16);
          return ejbCacheRuntimeIndex ;
    }
    
    /**
     * Name and Type are limited to 64 characters, ObjectName and Parent to 256.
     */
    public String getEjbCacheRuntimeName() throws AgentSnmpException {
        if( ejbCacheRuntimeName.length() > 64 )
              return ejbCacheRuntimeName.substring(0, 64);
          return ejbCacheRuntimeName ;
    }
    
    public String getEjbCacheRuntimeObjectName() throws AgentSnmpException {
        if( ejbCacheRuntimeObjectName.length() > 256 )
              return ejbCacheRuntimeObjectName.substring(0, 256);
          return ejbCacheRuntimeObjectName ;
    }
    
    public String getEjbCacheRuntimeParent() throws AgentSnmpException {
        if( ejbCacheRuntimeParent.length() > 256 )
              return ejbCacheRuntimeParent.substring(0, 256);
          return ejbCacheRuntimeParent ;
    }
    
    public Integer getEjbCacheRuntimePassivationCount() throws AgentSnmpException {
        return ejbCacheRuntimePassivationCount ;
    }
    
    public String getEjbCacheRuntimeType() throws AgentSnmpException {
        if( ejbCacheRuntimeType.length() > 64 )
              return ejbCacheRuntimeType.substring(0, 64);
          return ejbCacheRuntimeType ;
    }
    
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
    {
    	this.agentName = agentName;
    }
   
    /**
     * A value that is not an SnmpString raises GenErr. A null string, an empty one or one longer
     * than 16 characters raises BadValue, and the field keeps its old value.
     */
    public void setEjbCacheRuntimeIndex(SnmpVar value )
        throws AgentSnmpException
    {
        if (!(value instanceof SnmpString )) {
            AgentUtil.throwGenErr();
        }
        String objVar = (String)value.getVarObject();
        if( objVar == null )
            AgentUtil.throwBadValue();
        // The 16-character upper bound matches the truncation in getEjbCacheRuntimeIndex, so an
        // index stored through this setter is never cut on read.
        if( objVar.length() < 1 || objVar.length() > 16)
            AgentUtil.throwBadValue();
    
        ejbCacheRuntimeIndex = objVar;
    }

}
