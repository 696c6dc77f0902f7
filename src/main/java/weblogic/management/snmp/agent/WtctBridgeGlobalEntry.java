/*
 * Holds the column values of one row of a bridge-global table for an SNMP agent. Each string
 * column starts out holding its own field name and each integer column starts at 1. The string
 * getters never return more than a fixed number of characters: 16 for the index, 64 for name and
 * type, and 256 for the rest. The integer getters return the stored Integer unchanged. Only the
 * index has a setter, and it checks the incoming SnmpVar's type, nullness and length before
 * storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
  * A class representing an instance of a row in wtctBridgeGlobalTable
  *
  */


public class WtctBridgeGlobalEntry extends BaseTableEntry {


   /**
    * The index is the only column that can be written through this class, and it is bounded to
    * 1..16 characters on write and capped at 16 on read.
    */
   protected String wtctBridgeGlobalIndex = "wtctBridgeGlobalIndex";

   protected String wtctBridgeGlobalObjectName = "wtctBridgeGlobalObjectName";

   protected String wtctBridgeGlobalType = "wtctBridgeGlobalType";

   protected String wtctBridgeGlobalName = "wtctBridgeGlobalName";

   protected String wtctBridgeGlobalParent = "wtctBridgeGlobalParent";

   protected String wtctBridgeGlobalAllowNonStandardTypes = "wtctBridgeGlobalAllowNonStandardTypes";

   protected String wtctBridgeGlobalDefaultReplyDeliveryMode = "wtctBridgeGlobalDefaultReplyDeliveryMode";

   protected String wtctBridgeGlobalDeliveryModeOverride = "wtctBridgeGlobalDeliveryModeOverride";

   protected String wtctBridgeGlobalJmsFactory = "wtctBridgeGlobalJmsFactory";

   protected String wtctBridgeGlobalJmsToTuxPriorityMap = "wtctBridgeGlobalJmsToTuxPriorityMap";

   protected String wtctBridgeGlobalJndiFactory = "wtctBridgeGlobalJndiFactory";

   /**
    * Integer columns have no range check or cap here. Each getter returns this same Integer
    * object.
    */
   protected Integer wtctBridgeGlobalRetries = new Integer(1);

   protected Integer wtctBridgeGlobalRetryDelay = new Integer(1);

   protected Integer wtctBridgeGlobalTimeout = new Integer(1);

   protected String wtctBridgeGlobalTransactional = "wtctBridgeGlobalTransactional";

   protected String wtctBridgeGlobalTuxErrorQueue = "wtctBridgeGlobalTuxErrorQueue";

   protected String wtctBridgeGlobalTuxFactory = "wtctBridgeGlobalTuxFactory";

   protected String wtctBridgeGlobalTuxToJmsPriorityMap = "wtctBridgeGlobalTuxToJmsPriorityMap";

   protected String wtctBridgeGlobalUserId = "wtctBridgeGlobalUserId";

   protected String wtctBridgeGlobalWlsErrorDestination = "wtctBridgeGlobalWlsErrorDestination";
   
   

   /**
    * Truncation works the same way in every string getter. A 300-character value returns its first
    * 256 characters, and the stored field is left untouched. The length() call needs a non-null
    * field, and each default is non-null.
    */
   public String getWtctBridgeGlobalAllowNonStandardTypes() throws AgentSnmpException {
      if  (wtctBridgeGlobalAllowNonStandardTypes.length()>256)
          return wtctBridgeGlobalAllowNonStandardTypes.substring(0,256);
      return wtctBridgeGlobalAllowNonStandardTypes;
     }

   public String getWtctBridgeGlobalDefaultReplyDeliveryMode() throws AgentSnmpException {
      if  (wtctBridgeGlobalDefaultReplyDeliveryMode.length()>256)
          return wtctBridgeGlobalDefaultReplyDeliveryMode.substring(0,256);
      return wtctBridgeGlobalDefaultReplyDeliveryMode;
     }

   public String getWtctBridgeGlobalDeliveryModeOverride() throws AgentSnmpException {
      if  (wtctBridgeGlobalDeliveryModeOverride.length()>256)
          return wtctBridgeGlobalDeliveryModeOverride.substring(0,256);
      return wtctBridgeGlobalDeliveryModeOverride;
     }

   /**
    * The cap of 16 matches the upper bound in setWtctBridgeGlobalIndex, so an index stored through
    * that setter is always returned whole.
    */
   public String getWtctBridgeGlobalIndex() throws AgentSnmpException {
      if  (wtctBridgeGlobalIndex.length()>16)
          return wtctBridgeGlobalIndex.substring(0,16);
      return wtctBridgeGlobalIndex;
     }

   public String getWtctBridgeGlobalJmsFactory() throws AgentSnmpException {
      if  (wtctBridgeGlobalJmsFactory.length()>256)
          return wtctBridgeGlobalJmsFactory.substring(0,256);
      return wtctBridgeGlobalJmsFactory;
     }

   public String getWtctBridgeGlobalJmsToTuxPriorityMap() throws AgentSnmpException {
      if  (wtctBridgeGlobalJmsToTuxPriorityMap.length()>256)
          return wtctBridgeGlobalJmsToTuxPriorityMap.substring(0,256);
      return wtctBridgeGlobalJmsToTuxPriorityMap;
     }

   public String getWtctBridgeGlobalJndiFactory() throws AgentSnmpException {
      if  (wtctBridgeGlobalJndiFactory.length()>256)
          return wtctBridgeGlobalJndiFactory.substring(0,256);
      return wtctBridgeGlobalJndiFactory;
     }

   /**
    * Name and type are the two columns capped at 64 characters rather than 256.
    */
   public String getWtctBridgeGlobalName() throws AgentSnmpException {
      if  (wtctBridgeGlobalName.length()>64)
          return wtctBridgeGlobalName.substring(0,64);
      return wtctBridgeGlobalName;
     }

   public String getWtctBridgeGlobalObjectName() throws AgentSnmpException {
      if  (wtctBridgeGlobalObjectName.length()>256)
          return wtctBridgeGlobalObjectName.substring(0,256);
      return wtctBridgeGlobalObjectName;
     }

   public String getWtctBridgeGlobalParent() throws AgentSnmpException {
      if  (wtctBridgeGlobalParent.length()>256)
          return wtctBridgeGlobalParent.substring(0,256);
      return wtctBridgeGlobalParent;
     }

   /**
    * Integer getters do no conversion and return whatever object the field holds.
    */
   public Integer getWtctBridgeGlobalRetries() throws AgentSnmpException {

      return wtctBridgeGlobalRetries;
     }

   public Integer getWtctBridgeGlobalRetryDelay() throws AgentSnmpException {

      return wtctBridgeGlobalRetryDelay;
     }

   public Integer getWtctBridgeGlobalTimeout() throws AgentSnmpException {

      return wtctBridgeGlobalTimeout;
     }

   public String getWtctBridgeGlobalTransactional() throws AgentSnmpException {
      if  (wtctBridgeGlobalTransactional.length()>256)
          return wtctBridgeGlobalTransactional.substring(0,256);
      return wtctBridgeGlobalTransactional;
     }

   public String getWtctBridgeGlobalTuxErrorQueue() throws AgentSnmpException {
      if  (wtctBridgeGlobalTuxErrorQueue.length()>256)
          return wtctBridgeGlobalTuxErrorQueue.substring(0,256);
      return wtctBridgeGlobalTuxErrorQueue;
     }

   public String getWtctBridgeGlobalTuxFactory() throws AgentSnmpException {
      if  (wtctBridgeGlobalTuxFactory.length()>256)
          return wtctBridgeGlobalTuxFactory.substring(0,256);
      return wtctBridgeGlobalTuxFactory;
     }

   public String getWtctBridgeGlobalTuxToJmsPriorityMap() throws AgentSnmpException {
      if  (wtctBridgeGlobalTuxToJmsPriorityMap.length()>256)
          return wtctBridgeGlobalTuxToJmsPriorityMap.substring(0,256);
      return wtctBridgeGlobalTuxToJmsPriorityMap;
     }

   public String getWtctBridgeGlobalType() throws AgentSnmpException {
      if  (wtctBridgeGlobalType.length()>64)
          return wtctBridgeGlobalType.substring(0,64);
      return wtctBridgeGlobalType;
     }

   public String getWtctBridgeGlobalUserId() throws AgentSnmpException {
      if  (wtctBridgeGlobalUserId.length()>256)
          return wtctBridgeGlobalUserId.substring(0,256);
      return wtctBridgeGlobalUserId;
     }

   public String getWtctBridgeGlobalWlsErrorDestination() throws AgentSnmpException {
      if  (wtctBridgeGlobalWlsErrorDestination.length()>256)
          return wtctBridgeGlobalWlsErrorDestination.substring(0,256);
      return wtctBridgeGlobalWlsErrorDestination;
     }

   /**
    * The agent reference starts as null and changes only through setAgentRef.
    */
   private BEA_WEBLOGIC_MIB agentName=null;

   public void setAgentRef(BEA_WEBLOGIC_MIB  bea_weblogic_mib) {
        agentName = bea_weblogic_mib; 
   }

   /**
    * The checks run in a fixed order. A value that is not an SnmpString gets a general error. A
    * null string or a length outside 1..16 gets a bad-value error. For example, an empty string
    * fails with length 0, a 17-character string fails, and a 16-character string passes.
    */
   public void setWtctBridgeGlobalIndex(SnmpVar value) throws AgentSnmpException {
        if (! (value instanceof SnmpString))
            AgentUtil.throwGenErr();
        // The cast depends on the type check above having rejected anything that is not an
        // SnmpString. It also assumes getVarObject yields a String for an SnmpString.
        String newVal=(String) value.getVarObject();
        if (newVal == null) AgentUtil.throwBadValue();
        if ((newVal.length() < 1) || (newVal.length() > 16))
          AgentUtil.throwBadValue();
        // The field is assigned only after all the checks above have let the value through. A
        // rejected value therefore leaves the previous index in place.
        wtctBridgeGlobalIndex = newVal; 
   }


}
