/*
 * Holds one row of the SNMP Jolt connection runtime table. Each string column starts as its own
 * column name and each numeric column starts as 1. String getters cut their value to a column
 * limit and store the shortened value back, so a value is never returned longer than its limit.
 * The index can also be set from an SNMP variable, which is checked for type and for a length of 1
 * to 16. setAgentRef keeps a reference to the MIB agent object.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JoltConnectionRuntimeEntry extends BaseTableEntry {
  /* index variables */
  protected String joltConnectionRuntimeIndex = "joltConnectionRuntimeIndex";

  public String getJoltConnectionRuntimeAddress() throws AgentSnmpException {
    // A 300-character address is cut to its first 256 characters and stored, so later calls skip
    // the cut. The field must not be null, because length() is called on it.
    if(joltConnectionRuntimeAddress.length() > 256)
      joltConnectionRuntimeAddress = joltConnectionRuntimeAddress.substring(0, 256);

    return joltConnectionRuntimeAddress;
  }

  /**
   * Numeric getters return the stored Integer without any range check.
   */
  public Integer getJoltConnectionRuntimeAlive() throws AgentSnmpException {

    return joltConnectionRuntimeAlive;
  }

  public Integer getJoltConnectionRuntimeErrorCount() throws AgentSnmpException {

    return joltConnectionRuntimeErrorCount;
  }

  public Integer getJoltConnectionRuntimeInTransaction() throws AgentSnmpException {

    return joltConnectionRuntimeInTransaction;
  }

  public String getJoltConnectionRuntimeIndex() throws AgentSnmpException {
    // 16 is the same upper bound that setJoltConnectionRuntimeIndex enforces.
    if(joltConnectionRuntimeIndex.length() > 16)
      joltConnectionRuntimeIndex = joltConnectionRuntimeIndex.substring(0, 16);

    return joltConnectionRuntimeIndex;
  }

  public String getJoltConnectionRuntimeLastAccessTime() throws AgentSnmpException {
    // The 35-character default here is cut to 32 on the first call.
    if(joltConnectionRuntimeLastAccessTime.length() > 32)
      joltConnectionRuntimeLastAccessTime = joltConnectionRuntimeLastAccessTime.substring(0, 32);

    return joltConnectionRuntimeLastAccessTime;
  }

  public String getJoltConnectionRuntimeName() throws AgentSnmpException {
    if(joltConnectionRuntimeName.length() > 64)
      joltConnectionRuntimeName = joltConnectionRuntimeName.substring(0, 64);

    return joltConnectionRuntimeName;
  }

  public String getJoltConnectionRuntimeObjectName() throws AgentSnmpException {
    if(joltConnectionRuntimeObjectName.length() > 256)
      joltConnectionRuntimeObjectName = joltConnectionRuntimeObjectName.substring(0, 256);

    return joltConnectionRuntimeObjectName;
  }

  public String getJoltConnectionRuntimeParent() throws AgentSnmpException {
    if(joltConnectionRuntimeParent.length() > 256)
      joltConnectionRuntimeParent = joltConnectionRuntimeParent.substring(0, 256);

    return joltConnectionRuntimeParent;
  }

  public Integer getJoltConnectionRuntimePendingRequestCount() throws AgentSnmpException {

    return joltConnectionRuntimePendingRequestCount;
  }

  public Integer getJoltConnectionRuntimeRequestCount() throws AgentSnmpException {

    return joltConnectionRuntimeRequestCount;
  }

  public String getJoltConnectionRuntimeType() throws AgentSnmpException {
    if(joltConnectionRuntimeType.length() > 64)
      joltConnectionRuntimeType = joltConnectionRuntimeType.substring(0, 64);

    return joltConnectionRuntimeType;
  }

  /**
   * The defaults of the other string columns fit within their limits, so only the index and
   * last-access-time defaults get shortened.
   */
  protected String joltConnectionRuntimeAddress = "joltConnectionRuntimeAddress";
  protected String joltConnectionRuntimeLastAccessTime = "joltConnectionRuntimeLastAccessTime";
  protected String joltConnectionRuntimeName = "joltConnectionRuntimeName";
  protected String joltConnectionRuntimeObjectName = "joltConnectionRuntimeObjectName";
  protected String joltConnectionRuntimeParent = "joltConnectionRuntimeParent";
  protected String joltConnectionRuntimeType = "joltConnectionRuntimeType";
  /**
   * Numeric columns all start at 1 until a subclass or caller changes them.
   */
  protected Integer joltConnectionRuntimeAlive = new Integer(1);
  protected Integer joltConnectionRuntimeErrorCount = new Integer(1);
  protected Integer joltConnectionRuntimeInTransaction = new Integer(1);
  protected Integer joltConnectionRuntimePendingRequestCount = new Integer(1);
  protected Integer joltConnectionRuntimeRequestCount = new Integer(1);
  /**
   * Not read by any method of this class.
   */
  private BEA_WEBLOGIC_MIB agentName;

  public void setAgentRef (BEA_WEBLOGIC_MIB agentName) {
    this.agentName = agentName;
  }

  public void setJoltConnectionRuntimeIndex(SnmpVar varValue) throws AgentSnmpException {
    // A non-SnmpString goes to throwGenErr. A null or out-of-range string goes to throwBadValue.
    // For example, an empty string or one of 17 characters is rejected, and the field is assigned
    // only after all the checks.
    if( !(varValue instanceof SnmpString)) AgentUtil.throwGenErr();

    String str = (String) varValue.getVarObject();
    if(str == null ) AgentUtil.throwBadValue();
    if(str.length() < 1 || str.length() > 16)
      AgentUtil.throwBadValue();

    this.joltConnectionRuntimeIndex = str;
  }
}
