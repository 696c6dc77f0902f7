package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Holds one JtaRuntime table row; string getters truncate their column to its maximum size before
 * returning it.
 */
public final class JtaRuntimeEntry extends BaseTableEntry {

  /**
   * Instantiates a new jta runtime entry.
   */
  public JtaRuntimeEntry()
  {
      /* Default column values: each String holds its column name,
       * each Integer is set to 1.
       */
    jtaRuntimeIndex = "jtaRuntimeIndex";
    jtaRuntimeObjectName = "jtaRuntimeObjectName";
    jtaRuntimeType = "jtaRuntimeType";
    jtaRuntimeName = "jtaRuntimeName";
    jtaRuntimeParent = "jtaRuntimeParent";

    jtaRuntimeTransactionTotalCount = new Integer(1);
    jtaRuntimeTransactionCommittedTotalCount = new Integer(1);
    jtaRuntimeTransactionRolledBackTotalCount = new Integer(1);
    jtaRuntimeTransactionHeuristicsTotalCount = new Integer(1);
    jtaRuntimeTransactionRolledBackResourceTotalCount = new Integer(1);
    jtaRuntimeTransactionRolledBackAppTotalCount = new Integer(1);
    jtaRuntimeTransactionRolledBackSystemTotalCount = new Integer(1);
    jtaRuntimeSecondsActiveTotalCount = new Integer(1);
    jtaRuntimeTransactionRolledBackTimeoutTotalCount = new Integer(1);

    jtaRuntimeTransactionNameRuntimeMBeans = "jtaRuntimeTransactionNameRuntimeMBeans";
    jtaRuntimeTransactionResourceRuntimeMBeans = "jtaRuntimeTransactionResourceRuntimeMBeans";

  }

  /** Returns the JtaRuntime index value, at most 16 characters.
   * @return jtaRuntimeIndex
  */
  public String getJtaRuntimeIndex() throws AgentSnmpException {
    // Truncation is stored back, so the field itself is shortened, for example a 20 character
    // index becomes its first 16 characters.
    if (jtaRuntimeIndex.length() > 16) {
      jtaRuntimeIndex = jtaRuntimeIndex.substring(0,16);
    }
    return jtaRuntimeIndex;
  }

  private BEA_WEBLOGIC_MIB agentName;
  
  /** Returns the jta runtime name, at most 64 characters.
   * The name the JtaRuntime is using for itself.
   * @return String
   */
  public String getJtaRuntimeName() throws AgentSnmpException {
    if (jtaRuntimeName.length() > 64) {
      jtaRuntimeName = jtaRuntimeName.substring(0,64);
    }
    return jtaRuntimeName;
  }

  /** Returns the jta runtime object name, at most 256 characters.
   * @return String
   */
  public String getJtaRuntimeObjectName() throws AgentSnmpException {
    if (jtaRuntimeObjectName.length() > 256) {
      jtaRuntimeObjectName = jtaRuntimeObjectName.substring(0,256);
    }
    return jtaRuntimeObjectName;
  }

  /** Returns the jta runtime parent, at most 256 characters.
   * @return String
   */
  public String getJtaRuntimeParent() throws AgentSnmpException {
    if (jtaRuntimeParent.length() > 256) {
      jtaRuntimeParent = jtaRuntimeParent.substring(0,256);
    }
    return jtaRuntimeParent;
  }

  /** Returns the jta runtime seconds active total count.
   * @return Integer
   */
  public Integer getJtaRuntimeSecondsActiveTotalCount() throws AgentSnmpException {

    return jtaRuntimeSecondsActiveTotalCount;
  }

  /** Returns the jta runtime transaction committed total count.
  * @return Integer
   */
  public Integer getJtaRuntimeTransactionCommittedTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionCommittedTotalCount;
  }

  /** Returns the jta runtime transaction heuristics total count.
   * @return Integer
   */
  public Integer getJtaRuntimeTransactionHeuristicsTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionHeuristicsTotalCount;
  }

  /** Returns the jta runtime transaction name runtime m beans, at most 2048 characters.
   * @return String
   */
  public String getJtaRuntimeTransactionNameRuntimeMBeans() throws AgentSnmpException {
    // Oversized values are cut to 2048 characters and kept cut; callers never see the longer
    // string again.
    if (jtaRuntimeTransactionNameRuntimeMBeans.length() > 2048) {
      jtaRuntimeTransactionNameRuntimeMBeans = jtaRuntimeTransactionNameRuntimeMBeans.substring(0,2048) ;
    }
    return jtaRuntimeTransactionNameRuntimeMBeans;
  }

  /** Returns the jta runtime transaction resource runtime m beans, at most 2048 characters.
   * @return String
   */
  public String getJtaRuntimeTransactionResourceRuntimeMBeans() throws AgentSnmpException {
    if (jtaRuntimeTransactionResourceRuntimeMBeans.length() > 2048) {
      jtaRuntimeTransactionResourceRuntimeMBeans = jtaRuntimeTransactionResourceRuntimeMBeans.substring(0,2048);
    }
    return jtaRuntimeTransactionResourceRuntimeMBeans;
  }

  /** Returns the jta runtime transaction rolled back app total count.
   * @return Integer
   */
  public Integer getJtaRuntimeTransactionRolledBackAppTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionRolledBackAppTotalCount;
  }

  /** Returns the jta runtime transaction rolled back resource total count.
   * @return Integer
   */
  public Integer getJtaRuntimeTransactionRolledBackResourceTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionRolledBackResourceTotalCount;
  }

  /** Returns the jta runtime transaction rolled back system total count.
   * @return Integer
   */
  public Integer getJtaRuntimeTransactionRolledBackSystemTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionRolledBackSystemTotalCount;
  }

  /** Returns the jta runtime transaction rolled back timeout total count.
   * @return Integer
   */
  public Integer getJtaRuntimeTransactionRolledBackTimeoutTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionRolledBackTimeoutTotalCount;
  }

  /** Returns the jta runtime transaction rolled back total count.
   * @return Integer
   */
  public Integer getJtaRuntimeTransactionRolledBackTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionRolledBackTotalCount;
  }

  /** Returns the jta runtime transaction total count.
   * @return Integer
   */
  public Integer getJtaRuntimeTransactionTotalCount() throws AgentSnmpException {

    return jtaRuntimeTransactionTotalCount;
  }

  /** Returns the jta runtime type, at most 64 characters.
   * The type the JtaRuntime believes it is.
   * @return String
   */
  public String getJtaRuntimeType() throws AgentSnmpException {
    if (jtaRuntimeType.length() > 64) {
      jtaRuntimeType = jtaRuntimeType.substring(0,64);
    }

    return jtaRuntimeType;
  }

    /**
     * Keeps the agent reference for later use; nothing here reads it.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
        agentName = agent;
    }


  /** Sets the JtaRuntime index value.
   * @param  formalJtaRuntimeIndex SnmpString value. <i>length 1 to 16</i>
  */
  public void setJtaRuntimeIndex(SnmpVar formalJtaRuntimeIndex) throws AgentSnmpException {

    // Only SnmpString values are accepted; any other SnmpVar type raises a general error rather
    // than a bad value error.
    if (!(formalJtaRuntimeIndex instanceof SnmpString)) {
      AgentUtil.throwGenErr();
    }

    // The cast assumes an SnmpString carries a String as its var object.
    String index = (String)formalJtaRuntimeIndex.getVarObject();

      if (index == null)
      {
          AgentUtil.throwBadValue();
      }

      // Enforces the column size of 1 to 16 characters; an empty string is rejected as well as an
      // overlong one, unlike the getter which truncates.
      if (index.length() < 1 || index.length() > 16)
      {
          AgentUtil.throwBadValue();
      }

      // Reached only when every check above passed, because the AgentUtil throw helpers end the
      // method with an exception.
      jtaRuntimeIndex = index;
  }

  /* Attributes for keeping the current row data */
  protected String jtaRuntimeIndex;
  protected String jtaRuntimeObjectName;
  protected String jtaRuntimeType;
  protected String jtaRuntimeName;
  protected String jtaRuntimeParent;

  /**
   * Counts are boxed Integers so a row can hold null; getters return them unchanged without any
   * range check.
   */
  protected Integer jtaRuntimeTransactionTotalCount;
  protected Integer jtaRuntimeTransactionCommittedTotalCount;
  protected Integer jtaRuntimeTransactionRolledBackTotalCount;
  protected Integer jtaRuntimeTransactionHeuristicsTotalCount;
  protected Integer jtaRuntimeTransactionRolledBackResourceTotalCount;
  protected Integer jtaRuntimeTransactionRolledBackAppTotalCount;
  protected Integer jtaRuntimeTransactionRolledBackSystemTotalCount;
  protected Integer jtaRuntimeSecondsActiveTotalCount;
  protected Integer jtaRuntimeTransactionRolledBackTimeoutTotalCount;
  protected String jtaRuntimeTransactionNameRuntimeMBeans;
  protected String jtaRuntimeTransactionResourceRuntimeMBeans;
}
