/*
 * Holds one row of an SNMP table of entity EJB home runtime values: five identifying strings, four
 * Integer counters and a bean type. The constructor sets each string to its own field name and
 * each counter to 1, so every getter has a non-null value before anything is written. String
 * getters cap their result at a fixed length (16 for the index, 64 for name and type, 256 for the
 * rest) and leave the stored field unchanged. Only the index can be written, through a setter that
 * checks the incoming SNMP value, and setAgentRef stores the agent reference.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class EjbEntityHomeRuntimeEntry extends BaseTableEntry {

  /**
   * Row index, held to 1–16 characters when written through setEjbEntityHomeRuntimeIndex.
   */
  protected String ejbEntityHomeRuntimeIndex;
  protected String ejbEntityHomeRuntimeObjectName;
  protected String ejbEntityHomeRuntimeType;
  protected String ejbEntityHomeRuntimeName;
  protected String ejbEntityHomeRuntimeParent;
  protected Integer ejbEntityHomeRuntimeTransactionsCommittedTotalCount;
  protected Integer ejbEntityHomeRuntimeTransactionsRolledBackTotalCount;
  protected Integer ejbEntityHomeRuntimeTransactionsInFlightTotalCount;
  protected Integer ejbEntityHomeRuntimeCachedBeansCurrentCount;
  protected String ejbEntityHomeRuntimeBeanType;

  private BEA_WEBLOGIC_MIB agentName;

  public EjbEntityHomeRuntimeEntry() {
    ejbEntityHomeRuntimeIndex = "ejbEntityHomeRuntimeIndex";
    ejbEntityHomeRuntimeObjectName = "ejbEntityHomeRuntimeObjectName";
    ejbEntityHomeRuntimeType = "ejbEntityHomeRuntimeType";
    ejbEntityHomeRuntimeName = "ejbEntityHomeRuntimeName";
    ejbEntityHomeRuntimeParent = "ejbEntityHomeRuntimeParent";
    ejbEntityHomeRuntimeTransactionsCommittedTotalCount = new Integer(1);
    ejbEntityHomeRuntimeTransactionsRolledBackTotalCount = new Integer(1);
    ejbEntityHomeRuntimeTransactionsInFlightTotalCount = new Integer(1);
    ejbEntityHomeRuntimeCachedBeansCurrentCount = new Integer(1);
    ejbEntityHomeRuntimeBeanType = "ejbEntityHomeRuntimeBeanType";
  }

  public String getEjbEntityHomeRuntimeBeanType()throws AgentSnmpException {
    // A 300-character value returns only its first 256 characters, while the field keeps all 300.
    if (ejbEntityHomeRuntimeBeanType.length() > 256)
      return ejbEntityHomeRuntimeBeanType.substring(0, 256);
    return ejbEntityHomeRuntimeBeanType;
  }
  /**
   * Counters are returned as stored, with no range check.
   */
  public Integer getEjbEntityHomeRuntimeCachedBeansCurrentCount()throws AgentSnmpException {
    return ejbEntityHomeRuntimeCachedBeansCurrentCount;
  }
  public String getEjbEntityHomeRuntimeIndex()throws AgentSnmpException {
    if (ejbEntityHomeRuntimeIndex.length() > 16)
      return ejbEntityHomeRuntimeIndex.substring(0, 16);
    return ejbEntityHomeRuntimeIndex;
  }
  public String getEjbEntityHomeRuntimeName()throws AgentSnmpException {
    if (ejbEntityHomeRuntimeName.length() > 64)
      return ejbEntityHomeRuntimeName.substring(0, 64);
    return ejbEntityHomeRuntimeName;
  }
  public String getEjbEntityHomeRuntimeObjectName()throws AgentSnmpException {
    if (ejbEntityHomeRuntimeObjectName.length() > 256)
      return ejbEntityHomeRuntimeObjectName.substring(0, 256);
    return ejbEntityHomeRuntimeObjectName;
  }
  public String getEjbEntityHomeRuntimeParent()throws AgentSnmpException {
    if (ejbEntityHomeRuntimeParent.length() > 256)
      return ejbEntityHomeRuntimeParent.substring(0, 256);
    return ejbEntityHomeRuntimeParent;
  }
  public Integer getEjbEntityHomeRuntimeTransactionsCommittedTotalCount()throws AgentSnmpException {
    return ejbEntityHomeRuntimeTransactionsCommittedTotalCount;
  }
  public Integer getEjbEntityHomeRuntimeTransactionsInFlightTotalCount()throws AgentSnmpException {
    return ejbEntityHomeRuntimeTransactionsInFlightTotalCount;
  }
  public Integer getEjbEntityHomeRuntimeTransactionsRolledBackTotalCount()throws AgentSnmpException {
    return ejbEntityHomeRuntimeTransactionsRolledBackTotalCount;
  }
  public String getEjbEntityHomeRuntimeType()throws AgentSnmpException {
    if (ejbEntityHomeRuntimeType.length() > 64)
      return ejbEntityHomeRuntimeType.substring(0, 64);
    return ejbEntityHomeRuntimeType;
  }
  public void setAgentRef(BEA_WEBLOGIC_MIB name) {
    this.agentName = name;
  }
  /**
   * Needs an SnmpString whose object is a non-null String of 1 to 16 characters. An empty or
   * 17-character string goes to throwBadValue, and a value of another type goes to throwGenErr.
   * The upper bound matches the index getter's cap, so an accepted index is returned untruncated.
   */
  public void setEjbEntityHomeRuntimeIndex(SnmpVar val) throws AgentSnmpException {
      if (!(val instanceof SnmpString)) AgentUtil.throwGenErr();
      String stringVal = (String) val.getVarObject();
      if (stringVal == null) AgentUtil.throwBadValue();
      if (stringVal.length() < 1 || stringVal.length() > 16) AgentUtil.throwBadValue();
      this.ejbEntityHomeRuntimeIndex = stringVal;
  }

}
