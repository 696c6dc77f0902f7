/*
 * Holds the column values of one JDBC multipool table row. Each String column starts out as its
 * own column name and the two Integer columns start at 1. The String getters cut their field down
 * to a fixed maximum length before returning it. Only the index column has a setter, which checks
 * the incoming SNMP value before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * JDBC MultiPool Entry
 */


public final class JdbcMultiPoolEntry extends BaseTableEntry {

   protected String jdbcMultiPoolIndex = "jdbcMultiPoolIndex";

   protected String jdbcMultiPoolObjectName = "jdbcMultiPoolObjectName";

   protected String jdbcMultiPoolType = "jdbcMultiPoolType";

   protected String jdbcMultiPoolName = "jdbcMultiPoolName";

   protected String jdbcMultiPoolParent = "jdbcMultiPoolParent";

   protected String jdbcMultiPoolACLName = "jdbcMultiPoolACLName";

   protected String jdbcMultiPoolPoolList = "jdbcMultiPoolPoolList";

   /**
    * The Integer columns have no length cap and no setter in this class, so they stay 1 unless
    * code in this package assigns them.
    */
   protected Integer jdbcMultiPoolLoadBalance = new Integer(1);

   protected Integer jdbcMultiPoolHighAvail = new Integer(1);

   protected String jdbcMultiPoolTargets = "jdbcMultiPoolTargets";

   private BEA_WEBLOGIC_MIB agentName;

   // ----------------- Methods ----------------------

   public String getJdbcMultiPoolACLName() throws AgentSnmpException {
      // The cut is written back into the field, so later reads return the shortened value; for
      // example, a 40-character ACL name keeps only its first 32 characters. The caps are 16 for
      // the index, 32 here, 64 for name and type, 256 for object name and parent, and 2048 for
      // pool list and targets.
      if (jdbcMultiPoolACLName.length() > 32)
         jdbcMultiPoolACLName = jdbcMultiPoolACLName.substring(0, 32);
      return jdbcMultiPoolACLName;

   }

   public Integer getJdbcMultiPoolHighAvail() throws AgentSnmpException {
      return jdbcMultiPoolHighAvail;

   }

   /**
    * Example: the default value "jdbcMultiPoolIndex" has 18 characters, so the first call cuts it
    * to its first 16 and stores that.
    */
   public String getJdbcMultiPoolIndex() throws AgentSnmpException {
      if (jdbcMultiPoolIndex.length() > 16)
         jdbcMultiPoolIndex = jdbcMultiPoolIndex.substring(0, 16);
      return jdbcMultiPoolIndex;

   }

   public Integer getJdbcMultiPoolLoadBalance() throws AgentSnmpException {
      return jdbcMultiPoolLoadBalance;

   }

   public String getJdbcMultiPoolName() throws AgentSnmpException {
      if (jdbcMultiPoolName.length() > 64)
         jdbcMultiPoolName = jdbcMultiPoolName.substring(0, 64);
      return jdbcMultiPoolName;

   }

   public String getJdbcMultiPoolObjectName() throws AgentSnmpException {
      if (jdbcMultiPoolObjectName.length() > 256)
         jdbcMultiPoolObjectName = jdbcMultiPoolObjectName.substring(0, 256);
      return jdbcMultiPoolObjectName;

   }

   public String getJdbcMultiPoolParent() throws AgentSnmpException {
      if (jdbcMultiPoolParent.length() > 256)
         jdbcMultiPoolParent = jdbcMultiPoolParent.substring(0, 256);
      return jdbcMultiPoolParent;

   }

   public String getJdbcMultiPoolPoolList() throws AgentSnmpException {
      if (jdbcMultiPoolPoolList.length() > 2048)
         jdbcMultiPoolPoolList = jdbcMultiPoolPoolList.substring(0, 2048);
      return jdbcMultiPoolPoolList;

   }

   public String getJdbcMultiPoolTargets() throws AgentSnmpException {
      if (jdbcMultiPoolTargets.length() > 2048)
         jdbcMultiPoolTargets = jdbcMultiPoolTargets.substring(0, 2048);
      return jdbcMultiPoolTargets;

   }

   public String getJdbcMultiPoolType() throws AgentSnmpException {
      if (jdbcMultiPoolType.length() > 64)
         jdbcMultiPoolType = jdbcMultiPoolType.substring(0, 64);
      return jdbcMultiPoolType;

   }

   public void setAgentRef(BEA_WEBLOGIC_MIB agentRef) {
      this.agentName = agentRef;

   }

   /**
    * A value that is not an SnmpString raises genErr. A null string, or one shorter than 1 or
    * longer than 16 characters, raises BadValue. Only a passing value replaces the field.
    */
   public void setJdbcMultiPoolIndex(SnmpVar value) throws AgentSnmpException {
      if (!(value instanceof SnmpString)) {
         AgentUtil.throwGenErr();
      }
      String varStr = (String) value.getVarObject();
      if (varStr == null) {
         AgentUtil.throwBadValue();
      }
      if (varStr.length() < 1 || varStr.length() > 16) {
         AgentUtil.throwBadValue();
      }
      jdbcMultiPoolIndex = varStr;

   }

}
