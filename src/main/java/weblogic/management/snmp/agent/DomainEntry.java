/*
 * Holds one row of a domain table served over SNMP. Each string column starts out as a placeholder
 * equal to its own name, and the active flag starts at 1. Every string getter returns at most a
 * fixed number of characters for its column. Only the index column can be written, through
 * setDomainIndex, which checks the incoming SNMP value before storing it; setAgentRef records the
 * owning MIB agent.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class DomainEntry extends BaseTableEntry {
  protected String domainIndex = "domainIndex";
  
  protected String domainObjectName = "domainObjectName";
  
  protected String domainType = "domainType";
  
  protected String domainName = "domainName";
  
  protected String domainParent = "domainParent";
  
  protected String domainLastModificationTime = "domainLastModificationTime";
  
  /**
   * Integer column returned by getDomainActive exactly as stored, with no range check.
   */
  protected Integer domainActive = new Integer(1);
  
  protected String domainRootDirectory = "domainRootDirectory";
  
  protected String domainJTA = "domainJTA";
  
  protected String domainLog = "domainLog";
  
  protected String domainSNMPAgent = "domainSNMPAgent";
  
  /**
   * Stored by setAgentRef; nothing else in this class reads it.
   */
  private BEA_WEBLOGIC_MIB agentName;
  
  public Integer getDomainActive() throws AgentSnmpException { return this.domainActive; }
  
  /**
   * All string getters follow this pattern: a value longer than the column limit is returned cut
   * to that limit, and the field itself is left unchanged. For example, a 20-character index comes
   * back as its first 16 characters. The limits are 16 for the index, 32 for the modification
   * time, 64 for name, type, log and SNMP agent, and 256 for object name, parent, JTA and root
   * directory.
   */
  public String getDomainIndex() throws AgentSnmpException {
    if (this.domainIndex.length() > 16)
      return this.domainIndex.substring(0, 16); 
    return this.domainIndex;
  }
  
  public String getDomainJTA() throws AgentSnmpException {
    if (this.domainJTA.length() > 256)
      return this.domainJTA.substring(0, 256); 
    return this.domainJTA;
  }
  
  public String getDomainLastModificationTime() throws AgentSnmpException {
    if (this.domainLastModificationTime.length() > 32)
      return this.domainLastModificationTime.substring(0, 32); 
    return this.domainLastModificationTime;
  }
  
  public String getDomainLog() throws AgentSnmpException {
    if (this.domainLog.length() > 64)
      return this.domainLog.substring(0, 64); 
    return this.domainLog;
  }
  
  public String getDomainName() throws AgentSnmpException {
    if (this.domainName.length() > 64)
      return this.domainName.substring(0, 64); 
    return this.domainName;
  }
  
  public String getDomainObjectName() throws AgentSnmpException {
    if (this.domainObjectName.length() > 256)
      return this.domainObjectName.substring(0, 256); 
    return this.domainObjectName;
  }
  
  public String getDomainParent() throws AgentSnmpException {
    if (this.domainParent.length() > 256)
      return this.domainParent.substring(0, 256); 
    return this.domainParent;
  }
  
  public String getDomainRootDirectory() throws AgentSnmpException {
    if (this.domainRootDirectory.length() > 256)
      return this.domainRootDirectory.substring(0, 256); 
    return this.domainRootDirectory;
  }
  
  public String getDomainSNMPAgent() throws AgentSnmpException {
    if (this.domainSNMPAgent.length() > 64)
      return this.domainSNMPAgent.substring(0, 64); 
    return this.domainSNMPAgent;
  }
  
  public String getDomainType() throws AgentSnmpException {
    if (this.domainType.length() > 64)
      return this.domainType.substring(0, 64); 
    return this.domainType;
  }
  
  public void setAgentRef(BEA_WEBLOGIC_MIB agentName) { this.agentName = agentName; }
  
  /**
   * The checks run in this order. A value that is not an SnmpString raises genErr. A null string,
   * or one whose length is outside 1..16, raises badValue. So "" and a 17-character string are
   * both refused, while a 16-character string is stored as is. The cast assumes an SnmpString
   * carries a String object.
   */
  public void setDomainIndex(SnmpVar var) throws AgentSnmpException {
    if (!(var instanceof SnmpString))
      AgentUtil.throwGenErr(); 
    String value = (String)var.getVarObject();
    if (value == null)
      AgentUtil.throwBadValue(); 
    if (value.length() < 1 || value.length() > 16)
      AgentUtil.throwBadValue(); 
    this.domainIndex = value;
  }
}
