/*
 * Holds one row of the domain log-filter table that DomainLogFilterTableRequestHandler builds and
 * reads. String columns start as their own names and are cut to a per-column limit when read;
 * severity level starts at 1 and is returned unchanged. Only the index is writable here, through a
 * setter that checks the SNMP value first. The handler assigns each row's instance OID and agent
 * reference when it creates the row.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class DomainLogFilterEntry extends BaseTableEntry {
  protected String domainLogFilterIndex = "domainLogFilterIndex";
  
  protected String domainLogFilterObjectName = "domainLogFilterObjectName";
  
  protected String domainLogFilterType = "domainLogFilterType";
  
  protected String domainLogFilterName = "domainLogFilterName";
  
  protected String domainLogFilterParent = "domainLogFilterParent";
  
  /**
   * Read by the handler for column 25 and wrapped in an SnmpInt; there is no bounds check here.
   */
  protected Integer domainLogFilterSeverityLevel = new Integer(1);
  
  protected String domainLogFilterSubsystemNames = "domainLogFilterSubsystemNames";
  
  protected String domainLogFilterUserIds = "domainLogFilterUserIds";
  
  private BEA_WEBLOGIC_MIB agentName;
  
  /**
   * Same truncation pattern as the other string getters: 16 characters here, 64 for name and type,
   * 256 for object name and parent, and 2048 for subsystem names and user IDs. Only the returned
   * copy is shortened.
   */
  public String getDomainLogFilterIndex() throws AgentSnmpException {
    if (this.domainLogFilterIndex.length() > 16)
      return this.domainLogFilterIndex.substring(0, 16); 
    return this.domainLogFilterIndex;
  }
  
  public String getDomainLogFilterName() throws AgentSnmpException {
    if (this.domainLogFilterName.length() > 64)
      return this.domainLogFilterName.substring(0, 64); 
    return this.domainLogFilterName;
  }
  
  public String getDomainLogFilterObjectName() throws AgentSnmpException {
    if (this.domainLogFilterObjectName.length() > 256)
      return this.domainLogFilterObjectName.substring(0, 256); 
    return this.domainLogFilterObjectName;
  }
  
  public String getDomainLogFilterParent() throws AgentSnmpException {
    if (this.domainLogFilterParent.length() > 256)
      return this.domainLogFilterParent.substring(0, 256); 
    return this.domainLogFilterParent;
  }
  
  public Integer getDomainLogFilterSeverityLevel() throws AgentSnmpException { return this.domainLogFilterSeverityLevel; }
  
  /**
   * These are the largest limits in the row. A 3000-character list comes back as its first 2048
   * characters, which can cut the last item in the middle.
   */
  public String getDomainLogFilterSubsystemNames() throws AgentSnmpException {
    if (this.domainLogFilterSubsystemNames.length() > 2048)
      return this.domainLogFilterSubsystemNames.substring(0, 2048); 
    return this.domainLogFilterSubsystemNames;
  }
  
  public String getDomainLogFilterType() throws AgentSnmpException {
    if (this.domainLogFilterType.length() > 64)
      return this.domainLogFilterType.substring(0, 64); 
    return this.domainLogFilterType;
  }
  
  public String getDomainLogFilterUserIds() throws AgentSnmpException {
    if (this.domainLogFilterUserIds.length() > 2048)
      return this.domainLogFilterUserIds.substring(0, 2048); 
    return this.domainLogFilterUserIds;
  }
  
  public void setAgentRef(BEA_WEBLOGIC_MIB agentName) { this.agentName = agentName; }
  
  /**
   * Applies the same checks as DomainEntry.setDomainIndex: a non-SnmpString raises genErr, and a
   * null value or a length outside 1..16 raises badValue. The handler's set path does not call
   * this setter.
   */
  public void setDomainLogFilterIndex(SnmpVar var) throws AgentSnmpException {
    if (!(var instanceof SnmpString))
      AgentUtil.throwGenErr(); 
    String value = (String)var.getVarObject();
    if (value == null)
      AgentUtil.throwBadValue(); 
    if (value.length() < 1 || value.length() > 16)
      AgentUtil.throwBadValue(); 
    this.domainLogFilterIndex = value;
  }
}
