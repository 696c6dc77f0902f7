/*
 * Holds one row of a message-driven EJB runtime table: five string columns and an integer
 * JMS-connection value, plus an agent reference set through setAgentRef. The string getters cap
 * their results at fixed lengths. Only the index column has a setter, and it checks values against
 * the same 16-character cap its getter uses.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class MessageDrivenEJBRuntimeEntry extends BaseTableEntry
{
  protected String messageDrivenEJBRuntimeIndex;
  protected String messageDrivenEJBRuntimeObjectName;
  protected String messageDrivenEJBRuntimeType;
  protected String messageDrivenEJBRuntimeName;
  protected String messageDrivenEJBRuntimeParent;
  protected Integer messageDrivenEJBRuntimeJMSConnectionAlive;
  private BEA_WEBLOGIC_MIB agentName;

  /**
   * Each string column starts as its own field name and the connection value starts as 1, so a new
   * row gives every getter a non-null value.
   */
  public MessageDrivenEJBRuntimeEntry()
  {
    this.messageDrivenEJBRuntimeIndex = "messageDrivenEJBRuntimeIndex";
    this.messageDrivenEJBRuntimeObjectName = "messageDrivenEJBRuntimeObjectName";
    this.messageDrivenEJBRuntimeType = "messageDrivenEJBRuntimeType";
    this.messageDrivenEJBRuntimeName = "messageDrivenEJBRuntimeName";
    this.messageDrivenEJBRuntimeParent = "messageDrivenEJBRuntimeParent";

    this.messageDrivenEJBRuntimeJMSConnectionAlive = new Integer(1);
  }

  /**
   * Example: a 20-character index returns its first 16 characters, while a shorter one is returned
   * whole.
   */
  public String getMessageDrivenEJBRuntimeIndex() throws AgentSnmpException {
    if (this.messageDrivenEJBRuntimeIndex.length() > 16)
      return this.messageDrivenEJBRuntimeIndex.substring(0, 16);
    return this.messageDrivenEJBRuntimeIndex;
  }

  public Integer getMessageDrivenEJBRuntimeJMSConnectionAlive() throws AgentSnmpException
  {
    return this.messageDrivenEJBRuntimeJMSConnectionAlive;
  }

  /**
   * Name and type are capped at 64 characters, and object name and parent at 256.
   */
  public String getMessageDrivenEJBRuntimeName() throws AgentSnmpException
  {
    if (this.messageDrivenEJBRuntimeName.length() > 64)
      return this.messageDrivenEJBRuntimeName.substring(0, 64);
    return this.messageDrivenEJBRuntimeName;
  }

  public String getMessageDrivenEJBRuntimeObjectName() throws AgentSnmpException
  {
    if (this.messageDrivenEJBRuntimeObjectName.length() > 256)
      return this.messageDrivenEJBRuntimeObjectName.substring(0, 256);
    return this.messageDrivenEJBRuntimeObjectName;
  }

  public String getMessageDrivenEJBRuntimeParent() throws AgentSnmpException
  {
    if (this.messageDrivenEJBRuntimeParent.length() > 256)
      return this.messageDrivenEJBRuntimeParent.substring(0, 256);
    return this.messageDrivenEJBRuntimeParent;
  }

  public String getMessageDrivenEJBRuntimeType() throws AgentSnmpException
  {
    if (this.messageDrivenEJBRuntimeType.length() > 64)
      return this.messageDrivenEJBRuntimeType.substring(0, 64);
    return this.messageDrivenEJBRuntimeType;
  }

  public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
  {
    this.agentName = agentName;
  }

  /**
   * Accepts only an SnmpString whose value is 1 to 16 characters long. A wrong type gives a
   * general error, and a null or out-of-range value gives a bad-value error; in either case the
   * field is left unchanged.
   */
  public void setMessageDrivenEJBRuntimeIndex(SnmpVar var) throws AgentSnmpException {
    if (!(var instanceof SnmpString))
      AgentUtil.throwGenErr();
    String value = (String)var.getVarObject();
    if (value == null)
      AgentUtil.throwBadValue();
    if ((value.length() < 1) || (value.length() > 16))
      AgentUtil.throwBadValue();
    this.messageDrivenEJBRuntimeIndex = value;
  }
}
