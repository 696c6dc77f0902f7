/*
 * Holds one row of a JDBC data source factory table for an SNMP agent: nine string columns read
 * through getters that clip each to a fixed length, and one writable index checked by
 * setJdbcDataSourceFactoryIndex before it is stored. setAgentRef keeps a reference to the agent
 * object. The class is not final, so subclasses can fill the protected fields.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class JdbcDataSourceFactoryEntry extends BaseTableEntry {

    // DATA TYPES

    // Basic data types

    protected String  jdbcDataSourceFactoryIndex = "jdbcDataSourceFactoryIndex";
    /**
     * Every column defaults to its own name, so getters return non-null text before a value is
     * assigned.
     */
    protected String  jdbcDataSourceFactoryObjectName = "jdbcDataSourceFactoryObjectName";
    protected String  jdbcDataSourceFactoryType = "jdbcDataSourceFactoryType";
    protected String  jdbcDataSourceFactoryName = "jdbcDataSourceFactoryName";
    protected String  jdbcDataSourceFactoryParent = "jdbcDataSourceFactoryParent";
    protected String  jdbcDataSourceFactoryDriverClassName = "jdbcDataSourceFactoryDriverClassName";
    protected String  jdbcDataSourceFactoryFactoryName = "jdbcDataSourceFactoryFactoryName";
    protected String  jdbcDataSourceFactoryURL = "jdbcDataSourceFactoryURL";
    protected String  jdbcDataSourceFactoryUserName = "jdbcDataSourceFactoryUserName";

    private BEA_WEBLOGIC_MIB agentName;


    // METHODS


    public String getJdbcDataSourceFactoryDriverClassName()
                  throws AgentSnmpException {
             // Getters truncate rather than reject: 256 characters for driver class, factory name,
             // object name, parent, URL and user name, 64 for name and type, 16 for the index.
             if (jdbcDataSourceFactoryDriverClassName.length() > 256) {
              return jdbcDataSourceFactoryDriverClassName.substring(0, 256);
            }
         return jdbcDataSourceFactoryDriverClassName;
    }

    public String getJdbcDataSourceFactoryFactoryName()
                  throws AgentSnmpException {
             if (jdbcDataSourceFactoryFactoryName.length() > 256) {
              return jdbcDataSourceFactoryFactoryName.substring(0, 256);
            }
         return jdbcDataSourceFactoryFactoryName;
    }

    public String getJdbcDataSourceFactoryIndex()
                  throws AgentSnmpException {
             // The 16-character cut matches the setter's bound; the 26-character default comes
             // back as jdbcDataSourceFa.
             if (jdbcDataSourceFactoryIndex.length() > 16) {
              return jdbcDataSourceFactoryIndex.substring(0, 16);
            }
         return jdbcDataSourceFactoryIndex;
    }

    public String getJdbcDataSourceFactoryName()
                  throws AgentSnmpException {
             if (jdbcDataSourceFactoryName.length() > 64) {
              return jdbcDataSourceFactoryName.substring(0, 64);
            }
         return jdbcDataSourceFactoryName;
    }

    public String getJdbcDataSourceFactoryObjectName()
                  throws AgentSnmpException {
             if (jdbcDataSourceFactoryObjectName.length() > 256) {
              return jdbcDataSourceFactoryObjectName.substring(0, 256);
            }
         return jdbcDataSourceFactoryObjectName;
    }

    public String getJdbcDataSourceFactoryParent()
                  throws AgentSnmpException {
             if (jdbcDataSourceFactoryParent.length() > 256) {
              return jdbcDataSourceFactoryParent.substring(0, 256);
            }
         return jdbcDataSourceFactoryParent;
    }

    public String getJdbcDataSourceFactoryType()
                  throws AgentSnmpException {
             if (jdbcDataSourceFactoryType.length() > 64) {
              return jdbcDataSourceFactoryType.substring(0, 64);
            }
         return jdbcDataSourceFactoryType;
    }

    public String getJdbcDataSourceFactoryURL()
                  throws AgentSnmpException {
             if (jdbcDataSourceFactoryURL.length() > 256) {
              return jdbcDataSourceFactoryURL.substring(0, 256);
            }
         return jdbcDataSourceFactoryURL;
    }

    public String getJdbcDataSourceFactoryUserName()
                  throws AgentSnmpException {
             if (jdbcDataSourceFactoryUserName.length() > 256) {
              return jdbcDataSourceFactoryUserName.substring(0, 256);
            }
         return jdbcDataSourceFactoryUserName;
    }
    
    public void setAgentRef(BEA_WEBLOGIC_MIB agent)
    {
        // Replaces any earlier reference on each call.
        this.agentName = agent;
    }

    public void setJdbcDataSourceFactoryIndex (SnmpVar var)
                throws AgentSnmpException {
            // A non-string SNMP value is rejected as a general error, keeping wrong type apart
            // from wrong content, which is reported as a bad value below.
            if ( !(var instanceof SnmpString) ) {
                AgentUtil.throwGenErr();
            }
            String     index   = (String)var.getVarObject();
            // Checked apart from length so that a null value is reported as a bad value instead of
            // failing on length().
            if (index == null) {
               AgentUtil.throwBadValue();
            }
            // Valid lengths run from 1 to 16; for example a 16-character index is kept whole and a
            // 17-character one is refused.
            if ( (index.length()<1) || (index.length()>16) ) {
               AgentUtil.throwBadValue();
            }
           // Reached only when all checks pass, so the stored index always fits the getter's
           // 16-character limit.
           jdbcDataSourceFactoryIndex = index;
    }

}
