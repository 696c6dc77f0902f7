/*
 * Holds one row of the transactional data source table as fields, handed out through getters that
 * cap string length. Fields start as placeholders: each text column holds its own name and each
 * integer column holds 1, until something replaces them. Only the index column has a setter, and
 * it accepts an SnmpString of 1 to 16 characters.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JdbcTxDataSourceEntry extends BaseTableEntry 
{
  /**
   * With these defaults a fresh row's getters return non-null values for every column.
   */
  protected String jdbcTxDataSourceIndex = "jdbcTxDataSourceIndex" ;
  protected String jdbcTxDataSourceObjectName = "jdbcTxDataSourceObjectName" ;
  protected String jdbcTxDataSourceType = "jdbcTxDataSourceType" ;
  protected String jdbcTxDataSourceName = "jdbcTxDataSourceName" ;
  protected String jdbcTxDataSourceParent = "jdbcTxDataSourceParent" ;
  protected String jdbcTxDataSourceJNDIName = "jdbcTxDataSourceJNDIName" ;
  protected String jdbcTxDataSourcePoolName = "jdbcTxDataSourcePoolName" ;
  protected Integer jdbcTxDataSourceEnableTwoPhaseCommit = new Integer(1) ;
  protected String jdbcTxDataSourceTargets = "jdbcTxDataSourceTargets" ;
  protected Integer jdbcTxDataSourceRowPrefetchEnabled = new Integer(1) ;
  protected Integer jdbcTxDataSourceRowPrefetchSize = new Integer(1) ;
  protected Integer jdbcTxDataSourceStreamChunkSize = new Integer(1) ;

  private BEA_WEBLOGIC_MIB agentName; 

  public JdbcTxDataSourceEntry() { }


  /**
   * Integer columns are returned as stored, with no range check or cap.
   */
  public Integer getJdbcTxDataSourceEnableTwoPhaseCommit() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    return jdbcTxDataSourceEnableTwoPhaseCommit ;
  }

  /**
   * Returns at most 16 characters, so a 20-character index comes back as its first 16. The other
   * text getters cap the same way at 64, 256 or 2048 characters.
   */
  public String getJdbcTxDataSourceIndex() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    if(jdbcTxDataSourceIndex.length() > 16)
       return jdbcTxDataSourceIndex.substring(0, 16);
    return jdbcTxDataSourceIndex ;
  }

  public String getJdbcTxDataSourceJNDIName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    if(jdbcTxDataSourceJNDIName.length() > 256)
       return jdbcTxDataSourceJNDIName.substring(0, 256);
    return jdbcTxDataSourceJNDIName ;
  }

  public String getJdbcTxDataSourceName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    if(jdbcTxDataSourceName.length() > 64)
       return jdbcTxDataSourceName.substring(0, 64);
    return jdbcTxDataSourceName ;
  }

  public String getJdbcTxDataSourceObjectName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    if(jdbcTxDataSourceObjectName.length() > 256)
       return jdbcTxDataSourceObjectName.substring(0, 256);
    return jdbcTxDataSourceObjectName ;
  }

  public String getJdbcTxDataSourceParent() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    if(jdbcTxDataSourceParent.length() > 256)
       return jdbcTxDataSourceParent.substring(0, 256);
    return jdbcTxDataSourceParent ;
  }

  public String getJdbcTxDataSourcePoolName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    if(jdbcTxDataSourcePoolName.length() > 64)
       return jdbcTxDataSourcePoolName.substring(0, 64);
    return jdbcTxDataSourcePoolName ;
  }

  public Integer getJdbcTxDataSourceRowPrefetchEnabled() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    return jdbcTxDataSourceRowPrefetchEnabled ;
  }

  public Integer getJdbcTxDataSourceRowPrefetchSize() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    return jdbcTxDataSourceRowPrefetchSize ;
  }

  public Integer getJdbcTxDataSourceStreamChunkSize() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    return jdbcTxDataSourceStreamChunkSize ;
  }

  public String getJdbcTxDataSourceTargets() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    // Targets has the largest cap: a 3000-character list is cut to its first 2048 characters.
    if(jdbcTxDataSourceTargets.length() > 2048)
       return jdbcTxDataSourceTargets.substring(0, 2048);
    return jdbcTxDataSourceTargets ;
  }

  public String getJdbcTxDataSourceType() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    if(jdbcTxDataSourceType.length() > 64)
       return jdbcTxDataSourceType.substring(0, 64);
    return jdbcTxDataSourceType ;
  }


  public void setAgentRef(BEA_WEBLOGIC_MIB agentRef) 
  {
    this.agentName = agentRef; 
  }

  
  /**
   * Checks run in order. A value that is not an SnmpString gives GenErr, then a null string gives
   * BadValue, then a length outside 1 to 16 gives BadValue. So an empty string and a 17-character
   * string are both refused. The upper limit matches the cap in getJdbcTxDataSourceIndex, so a
   * value stored here comes back unchanged.
   */
  public void setJdbcTxDataSourceIndex(SnmpVar val) throws com.adventnet.snmp.snmp2.agent.AgentSnmpException
  {
    String value = null;
    if(!(val instanceof SnmpString))
      AgentUtil.throwGenErr();
    value = (String) val.getVarObject(); 
    if(value == null)
       AgentUtil.throwBadValue();
    if(value.length() < 1 || value.length() > 16) 
       AgentUtil.throwBadValue();
    jdbcTxDataSourceIndex= value;
  }
}
