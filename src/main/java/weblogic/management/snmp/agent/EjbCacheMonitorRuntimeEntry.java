/*
 * Holds one row of an EJB cache monitor table as strings. Each field starts out holding its own
 * column name, and each getter cuts its value to a fixed maximum length before returning it,
 * writing the shortened value back into the field. Only the index column has a setter, which
 * checks the SNMP type and the length of the incoming value.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 *<code>EjbCacheMonitorRuntimeEntry</code> provides the interface to implement
 *the Table Entry.
 *
 */

public class EjbCacheMonitorRuntimeEntry extends BaseTableEntry {

     protected String ejbCacheMonitorRuntimeIndex = "ejbCacheMonitorRuntimeIndex";
     protected String ejbCacheMonitorRuntimeObjectName = "ejbCacheMonitorRuntimeObjectName";
     protected String ejbCacheMonitorRuntimeType = "ejbCacheMonitorRuntimeType";
     protected String ejbCacheMonitorRuntimeName = "ejbCacheMonitorRuntimeName";
     protected String ejbCacheMonitorRuntimeParent = "ejbCacheMonitorRuntimeParent";
     protected String ejbCacheMonitorRuntimeActivationCount = "ejbCacheMonitorRuntimeActivationCount";

    private BEA_WEBLOGIC_MIB agentName;
    public String getEjbCacheMonitorRuntimeActivationCount () throws AgentSnmpException{
                // A value longer than 16 characters is cut to its first 16; for example, a
                // 20-character count becomes its first 16 characters. The field itself is
                // overwritten, so the cut persists.
                if ( ejbCacheMonitorRuntimeActivationCount.length() > 16 ) {
                	ejbCacheMonitorRuntimeActivationCount = ejbCacheMonitorRuntimeActivationCount.substring (0, 16);
        }
        return ejbCacheMonitorRuntimeActivationCount;
    }
    public String getEjbCacheMonitorRuntimeIndex () throws AgentSnmpException{
                if ( ejbCacheMonitorRuntimeIndex.length() > 16 ) {
                	ejbCacheMonitorRuntimeIndex = ejbCacheMonitorRuntimeIndex.substring (0, 16);
        }
        return ejbCacheMonitorRuntimeIndex;
    }
    public String getEjbCacheMonitorRuntimeName () throws AgentSnmpException{
                // Name and type allow 64 characters; object name and parent allow 256.
                if ( ejbCacheMonitorRuntimeName.length() > 64 ) {
                	ejbCacheMonitorRuntimeName = ejbCacheMonitorRuntimeName.substring (0, 64);
        }
        return ejbCacheMonitorRuntimeName;
    }
    public String getEjbCacheMonitorRuntimeObjectName () throws AgentSnmpException{
                if ( ejbCacheMonitorRuntimeObjectName.length() > 256 ) {
                	ejbCacheMonitorRuntimeObjectName = ejbCacheMonitorRuntimeObjectName.substring (0, 256);
        }
        return ejbCacheMonitorRuntimeObjectName;
    }
    public String getEjbCacheMonitorRuntimeParent () throws AgentSnmpException{
                if ( ejbCacheMonitorRuntimeParent.length() > 256 ) {
                	ejbCacheMonitorRuntimeParent = ejbCacheMonitorRuntimeParent.substring (0, 256);
        }
        return ejbCacheMonitorRuntimeParent;
    }
    public String getEjbCacheMonitorRuntimeType () throws AgentSnmpException{
                if ( ejbCacheMonitorRuntimeType.length() > 64 ) {
                	ejbCacheMonitorRuntimeType = ejbCacheMonitorRuntimeType.substring (0, 64);
        }
        return ejbCacheMonitorRuntimeType;
    }
    public void setAgentRef ( BEA_WEBLOGIC_MIB agentRef ) {
        this.agentName = agentRef;
    }
     // SET METHODS.
    public void setEjbCacheMonitorRuntimeIndex ( SnmpVar var ) throws AgentSnmpException{
    // A value that is not an SnmpString is reported as a general error rather than as BadValue.
    if ( ! ( var instanceof SnmpString )) {
    	AgentUtil.throwGenErr();
    }
      String value = (String)var.getVarObject();
      if ( value == null )
             AgentUtil.throwBadValue();
		// An accepted index is 1 to 16 characters, the same limit the getter cuts to, so an index
		// stored through this setter is never shortened.
		if ( value.length() < 1 || value.length() > 16 ) 
			AgentUtil.throwBadValue();
      this.ejbCacheMonitorRuntimeIndex = value;    }
}
