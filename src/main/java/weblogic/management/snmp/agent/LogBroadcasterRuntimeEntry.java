/*
 * Holds one row of a log broadcaster runtime table for the SNMP agent: five string columns, a
 * message count and an agent reference. The string getters cap their column at 16, 64 or 256
 * characters, but unlike a write-back approach they return a truncated copy and leave the field as
 * it is. The only setter, for the index, accepts an SnmpString of 1 to 16 characters.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class LogBroadcasterRuntimeEntry extends BaseTableEntry {
  /**
   * Each string column starts out holding its own name as text, and the count starts at 1.
   */
  protected String logBroadcasterRuntimeIndex = "logBroadcasterRuntimeIndex";
  protected String logBroadcasterRuntimeObjectName = "logBroadcasterRuntimeObjectName";
  protected String logBroadcasterRuntimeType = "logBroadcasterRuntimeType";
  protected String logBroadcasterRuntimeName = "logBroadcasterRuntimeName";
  protected String logBroadcasterRuntimeParent = "logBroadcasterRuntimeParent";
  protected Integer logBroadcasterRuntimeMessagesLogged = new Integer(1);
  /**
   * Agent reference set by setAgentRef; no method in this class reads it.
   */
  private BEA_WEBLOGIC_MIB agentName;

  public String getLogBroadcasterRuntimeIndex()
    throws AgentSnmpException {
    // A value longer than 16 characters is cut only in the returned String; the field keeps its
    // full text, so every call repeats the cut.
    if(logBroadcasterRuntimeIndex.length()>16)
    return logBroadcasterRuntimeIndex.substring(0, 16);
    return logBroadcasterRuntimeIndex;
  }
  public Integer getLogBroadcasterRuntimeMessagesLogged()
    throws AgentSnmpException {
    return logBroadcasterRuntimeMessagesLogged;
  }
  public String getLogBroadcasterRuntimeName()
    throws AgentSnmpException {
    if(logBroadcasterRuntimeName.length()>64)
    return logBroadcasterRuntimeName.substring(0, 64);
    return logBroadcasterRuntimeName;
  }
  public String getLogBroadcasterRuntimeObjectName()
    throws AgentSnmpException {
    if(logBroadcasterRuntimeObjectName.length()>256)
    return logBroadcasterRuntimeObjectName.substring(0, 256);
    return logBroadcasterRuntimeObjectName;
  }
  public String getLogBroadcasterRuntimeParent()
    throws AgentSnmpException {
    if(logBroadcasterRuntimeParent.length()>256)
    return logBroadcasterRuntimeParent.substring(0, 256);
    return logBroadcasterRuntimeParent;
  }
  public String getLogBroadcasterRuntimeType()
    throws AgentSnmpException {
    if(logBroadcasterRuntimeType.length()>64)
    return logBroadcasterRuntimeType.substring(0, 64);
    return logBroadcasterRuntimeType;
  }
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
    this.agentName = agentName;
  }
  public void setLogBroadcasterRuntimeIndex(SnmpVar val)
    throws AgentSnmpException {
        // A null val fails this instanceof test as well, so it is rejected before getVarObject is
        // called.
        if(!(val instanceof SnmpString))
            AgentUtil.throwGenErr();
        String newVal = (String)val.getVarObject();
        if(newVal==null)
            AgentUtil.throwBadValue();
        int len = newVal.length();
        // Length must be 1 to 16, matching the getter's cap. For example, a 20-character string is
        // rejected instead of being stored and trimmed later.
        if(len<1 || len>16)
            AgentUtil.throwBadValue();
        // The field is assigned only after all checks pass, so a rejected set leaves the old index
        // unchanged.
        this.logBroadcasterRuntimeIndex=newVal;
  }
}
