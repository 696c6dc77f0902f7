/*
 * Holds one row of a JDBC data source table for an SNMP agent, with each column kept as a field
 * and read through getters that clip strings to a fixed length. Only the index can be written,
 * through setJdbcDataSourceIndex, which checks the value's type and length before storing it;
 * setAgentRef keeps a reference to the agent object.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JdbcDataSourceEntry extends BaseTableEntry {

    // DATA TYPES

    // Basic data types

    protected String  jdbcDataSourceIndex = "jdbcDataSourceIndex";
    /**
     * Each string column starts out holding its own column name, so a row that was never filled in
     * still returns non-null text.
     */
    protected String  jdbcDataSourceObjectName = "jdbcDataSourceObjectName";
    protected String  jdbcDataSourceType = "jdbcDataSourceType";
    protected String  jdbcDataSourceName = "jdbcDataSourceName";
    protected String  jdbcDataSourceParent = "jdbcDataSourceParent";
    protected String  jdbcDataSourceJNDIName = "jdbcDataSourceJNDIName";
    protected String  jdbcDataSourcetPoolName = "jdbcDataSourcetPoolName";
    protected String  jdbcDataSourceTargets = "jdbcDataSourceTargets";
    /**
     * The three numeric columns start at 1 and have no setter here.
     */
    protected Integer jdbcDataSourceRowPrefetchEnabled = new Integer(1);
    protected Integer jdbcDataSourceRowPrefetchSize = new Integer(1);
    protected Integer jdbcDataSourceStreamChunkSize = new Integer(1);

    private BEA_WEBLOGIC_MIB agentName;


    // METHODS


    public String getJdbcDataSourceIndex()
                  throws AgentSnmpException {
             // Clips to 16 characters, the same bound setJdbcDataSourceIndex enforces, so a value
             // set there comes back whole; the 19-character default returns as jdbcDataSourceIn.
             if (jdbcDataSourceIndex.length() > 16) {
              return jdbcDataSourceIndex.substring(0, 16);
            }
         return jdbcDataSourceIndex;
    }

    public String getJdbcDataSourceJNDIName()
                  throws AgentSnmpException {
             // String getters cut at their column's limit instead of failing: 16 for the index, 64
             // for name, type and pool name, 256 for object name, parent and JNDI name, and 2048
             // for targets; a 300-character JNDI name returns its first 256 characters.
             if (jdbcDataSourceJNDIName.length() > 256) {
              return jdbcDataSourceJNDIName.substring(0, 256);
            }
         return jdbcDataSourceJNDIName;
    }

    public String getJdbcDataSourceName()
                  throws AgentSnmpException {
             if (jdbcDataSourceName.length() > 64) {
              return jdbcDataSourceName.substring(0, 64);
            }
         return jdbcDataSourceName;
    }

    public String getJdbcDataSourceObjectName()
                  throws AgentSnmpException {
             if (jdbcDataSourceObjectName.length() > 256) {
              return jdbcDataSourceObjectName.substring(0, 256);
            }
         return jdbcDataSourceObjectName;
    }

    public String getJdbcDataSourceParent()
                  throws AgentSnmpException {
             if (jdbcDataSourceParent.length() > 256) {
              return jdbcDataSourceParent.substring(0, 256);
            }
         return jdbcDataSourceParent;
    }

    public Integer getJdbcDataSourceRowPrefetchEnabled()
                  throws AgentSnmpException {
         return jdbcDataSourceRowPrefetchEnabled;
    }

    public Integer getJdbcDataSourceRowPrefetchSize()
                  throws AgentSnmpException {
         return jdbcDataSourceRowPrefetchSize;
    }

    public Integer getJdbcDataSourceStreamChunkSize()
                  throws AgentSnmpException {
         return jdbcDataSourceStreamChunkSize;
    }

    public String getJdbcDataSourceTargets()
                  throws AgentSnmpException {
             if (jdbcDataSourceTargets.length() > 2048) {
              return jdbcDataSourceTargets.substring(0, 2048);
            }
         return jdbcDataSourceTargets;
    }

    public String getJdbcDataSourceType()
                  throws AgentSnmpException {
             if (jdbcDataSourceType.length() > 64) {
              return jdbcDataSourceType.substring(0, 64);
            }
         return jdbcDataSourceType;
    }

    public String getJdbcDataSourcetPoolName()
                  throws AgentSnmpException {
             if (jdbcDataSourcetPoolName.length() > 64) {
              return jdbcDataSourcetPoolName.substring(0, 64);
            }
         return jdbcDataSourcetPoolName;
    }
    
    public void setAgentRef(BEA_WEBLOGIC_MIB agent)
    {
        this.agentName = agent;
    }

    public void setJdbcDataSourceIndex (SnmpVar var)
                throws AgentSnmpException {
            // Anything other than an SnmpString is rejected as a general error before its value is
            // cast to String.
            if ( !(var instanceof SnmpString) ) {
                AgentUtil.throwGenErr();
            }
            String     index   = (String)var.getVarObject();
            if (index == null) {
               AgentUtil.throwBadValue();
            }
            // Accepts 1 to 16 characters: an empty string or a 17-character one is rejected as a
            // bad value, while a 3-character value such as abc is stored.
            if ( (index.length()<1) || (index.length()>16) ) {
               AgentUtil.throwBadValue();
            }
           // The field is replaced only after every check has passed, so a rejected value leaves
           // the previous index in place.
           jdbcDataSourceIndex = index;
    }

}
