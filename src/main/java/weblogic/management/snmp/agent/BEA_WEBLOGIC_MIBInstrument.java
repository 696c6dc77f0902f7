/*
 * Serves string values for trap-related MIB objects and implements a two-step lookup from an MBean
 * attribute to its OID. A set of mibObjectName parses a "type:name:attribute" string into
 * mBeanType, mBeanName and attrName. A later get of mibObjectOid passes those three parts to
 * ManageMibObject.getObjectOid. The static isObjNameset flag enforces that order: a set is refused
 * while the flag is true, and the get clears it. The trap getters return their fields unchanged,
 * and each field starts out holding its own name.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class BEA_WEBLOGIC_MIBInstrument  {
	
	
	private BEA_WEBLOGIC_MIB agentName;
	
	/**
	 * Each trap field is initialised to its own name and is only replaced by a subclass or other
	 * code in this package, since no setter here assigns it.
	 */
	protected String trapTime = "trapTime";
	protected String trapServerName = "trapServerName";
	protected String trapMachineName = "trapMachineName";
	protected String trapLogThreadId = "trapLogThreadId";
	protected String trapLogTransactionId = "trapLogTransactionId";
	protected String trapLogUserId = "trapLogUserId";
	protected String trapLogSubsystem = "trapLogSubsystem";
	protected String trapLogMsgId = "trapLogMsgId";
	protected String trapLogSeverity = "trapLogSeverity";
	protected String trapLogMessage = "trapLogMessage";
	protected String trapMonitorType = "trapMonitorType";
	protected String trapMonitorThreshold = "trapMonitorThreshold";
	protected String trapMonitorValue = "trapMonitorValue";
	protected String trapMBeanName = "trapMBeanName";
	protected String trapMBeanType = "trapMBeanType";
	protected String trapAttributeName = "trapAttributeName";
	protected String trapAttributeType = "trapAttributeType";
	protected String trapAttributeChangeType = "trapAttributeChangeType";
	protected String trapAttributeOldVal = "trapAttributeOldVal";
	protected String trapAttributeNewVal = "trapAttributeNewVal";
	
	protected String mibObjectName = "mibObjectName";
	/**
	 * Only the initial value; getMibObjectOid overwrites it on every call before returning it.
	 */
	protected String mibObjectOid  = ".1.3.6.1.4.1.1";
                                    
	/**
	 * The three parts parsed by setMibObjectName; they are null until the first set reaches them,
	 * and getMibObjectOid passes them as they stand.
	 */
	protected String mBeanName = null;
	protected String mBeanType = null;
	protected String attrName = null;
	
	/**
	 * Static, so the flag is shared by every instance in the JVM: a set on one instance blocks
	 * sets on all others until some instance serves a get of mibObjectOid.
	 */
	public static boolean isObjNameset = false;
	String community = null;
		   
	//Getter Functions
		   
		   public String getMibObjectName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       if (mibObjectName.length() > 512) 
			  mibObjectName.substring(0,512); 
			  
		       return mibObjectName; 
		   }
		   
		   public String getMibObjectOid() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       	/* A get on this OID clears the set flag and resolves the OID
     				 * of the object named by the last set of mibObjectName.
     				 */
			isObjNameset = false;   
			// Resolution happens on each get from the most recently parsed parts, so two gets in a
			// row return the same OID unless the underlying lookup changes.
			mibObjectOid = ManageMibObject.getObjectOid(mBeanType, 
					mBeanName, attrName);
				 
		       return mibObjectOid; 
		   }   
		   public String getTrapAttributeChangeType() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapAttributeChangeType; 
		   }   
		   public String getTrapAttributeName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapAttributeName; 
		   }   
		   public String getTrapAttributeNewVal() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapAttributeNewVal; 
		   }   
		   public String getTrapAttributeOldVal() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapAttributeOldVal; 
		   }   
		   public String getTrapAttributeType() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapAttributeType; 
		   }   
		   public String getTrapLogMessage() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapLogMessage; 
		   }   
		   public String getTrapLogMsgId() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapLogMsgId; 
		   }   
		   public String getTrapLogSeverity() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapLogSeverity; 
		   }   
		   public String getTrapLogSubsystem() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapLogSubsystem; 
		   }   
		   public String getTrapLogThreadId() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapLogThreadId; 
		   }   
		   public String getTrapLogTransactionId() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapLogTransactionId; 
		   }   
		   public String getTrapLogUserId() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapLogUserId; 
		   }   
		   public String getTrapMBeanName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapMBeanName; 
		   }   
		   public String getTrapMBeanType() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapMBeanType; }   
		   public String getTrapMachineName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapMachineName; 
		   }   
		   public String getTrapMonitorThreshold() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapMonitorThreshold; 
		   }   
		   public String getTrapMonitorType() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapMonitorType; 
		   }   
		   public String getTrapMonitorValue() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapMonitorValue; 
		   }   
		   public String getTrapServerName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapServerName; 
		   }   
		   public String getTrapTime() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		       return trapTime; 
		   }   
		   
		   //End of Getter Functions
		   
		public void setAgentRef(BEA_WEBLOGIC_MIB parent) {
		       agentName=parent;
		   }
		   
		/**
		 * Splits a value such as "Type:Name:Attr", optionally wrapped in double quotes, at its
		 * first two colons; any further colons stay in the attribute part.
		 */
		public void setMibObjectName(SnmpVar var) throws AgentSnmpException {
			if(!(var instanceof SnmpString))
				AgentUtil.throwGenErr();
			
			String value = (String)(var.getVarObject());
			   int firstIndex,secondIndex,thirdIndex;
			   firstIndex = secondIndex = thirdIndex = -1 ;
		   	   
			   // A second set before the OID has been read is refused, so a pending lookup cannot
			   // be overwritten.
			   if(isObjNameset) {
			   	WlsSnmpAgent.log(128,"mibObjectName has already been set to "
						+mibObjectName);
				   AgentUtil.throwBadValue("mibObjectName have been set with correct value "+
						   			"... Please do a GET on mibObjectOid first.");
			   }
			   
			   if(value == null)
				   AgentUtil.throwBadValue();
			   
			   // The 1 to 512 length check applies to the raw value; a string of only spaces
			   // passes here and is caught after trimming.
			   if( (value.length() < 1) || (value.length() > 512))
				   AgentUtil.throwBadValue();
			   
			   // Trimming comes first so that surrounding spaces do not stop the quote checks
			   // below from seeing the quote characters.
			   mibObjectName = value.trim();
			   
			   if( mibObjectName.length() == 0)
				   AgentUtil.throwBadValue();
			   
			   firstIndex  = 0;
			   thirdIndex = 0;
			   
			   // Example: for "Type:Name:Attr" with quotes, length 16, firstIndex becomes 1 and
			   // thirdIndex becomes 15, so the quotes are left out of the type and attribute.
			   if(mibObjectName.startsWith("\"")) {
			       firstIndex = 1;
			   }
			   
			   if(mibObjectName.endsWith("\"")) {
			       thirdIndex = mibObjectName.length()-1;
			   }
			   else {
			       thirdIndex = mibObjectName.length();
			   }
			   
			   // Searched from index 0 rather than firstIndex; a leading quote is never a colon,
			   // so the result is the same.
			   secondIndex = mibObjectName.indexOf(':');
			   
			   if(secondIndex  == -1 )
				   AgentUtil.throwBadValue("Value specified in incorrect format");
			   
			   // In the example the first colon is at 5, so substring(1,5) gives "Type".
			   mBeanType = mibObjectName.substring(firstIndex,secondIndex).trim();
			   
			   if(mBeanType == null )
				   AgentUtil.throwBadValue("Specified NULL MBeanType");
			   
			   // Continuing the example, the search starts at 6 and finds the second colon at 10,
			   // giving the name "Name".
			   firstIndex = secondIndex +1;
			   secondIndex = mibObjectName.indexOf(':',firstIndex);
			   
			   if(secondIndex  == -1 )
			       AgentUtil.throwBadValue("Value specified in incorrect format");
			   
			   mBeanName = mibObjectName.substring(firstIndex,secondIndex).trim();
			   
			   if(mBeanName == null )
				   AgentUtil.throwBadValue("Specified NULL MBeanName");
			   
			   firstIndex = secondIndex +1 ;
			   // Everything from after the second colon up to thirdIndex becomes the attribute; in
			   // the example substring(11,15) gives "Attr".
			   attrName = mibObjectName.substring(firstIndex,thirdIndex).trim();
			   
			   if(attrName == null )
			       AgentUtil.throwBadValue("Specified NULL AttributeName");
			   
			   // Set only after all three parts are stored, so a value rejected partway through
			   // leaves the flag clear.
			   isObjNameset = true;
		}
	
}
