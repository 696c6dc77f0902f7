/*
 * Table row for bridge destinations. It holds seven string columns, each initialised to its own
 * name. Each getter cuts its column to a fixed maximum of 16, 64 or 256 characters. Only the index
 * column has a setter, and it accepts SnmpString values of 1 to 16 characters.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class 	BridgeDestinationEntry extends BaseTableEntry {
	
	
	 
	protected String bridgeDestinationIndex  = "bridgeDestinationIndex" ; 
	 
	protected String bridgeDestinationObjectName  = "bridgeDestinationObjectName" ; 
	 
	protected String bridgeDestinationType  = "bridgeDestinationType" ; 
	 
	protected String bridgeDestinationName  = "bridgeDestinationName" ; 
	 
	protected String bridgeDestinationParent  = "bridgeDestinationParent" ; 
	 
	protected String bridgeDestinationSystem  = "bridgeDestinationSystem" ; 
	 
	protected String bridgeDestinationAdapterJNDIName  = "bridgeDestinationAdapterJNDIName" ; 
	 
	private BEA_WEBLOGIC_MIB agentName;
	
	/**
	 * Truncation copies only the value returned and leaves the field intact; a 300-character value
	 * returns its first 256 characters.
	 */
	public String getBridgeDestinationAdapterJNDIName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		if(bridgeDestinationAdapterJNDIName.length()>256) 
			return bridgeDestinationAdapterJNDIName.substring(0,256); 
	
		return bridgeDestinationAdapterJNDIName; 
	}
	/**
	 * The 16-character cap matches the setter's upper bound, so an index stored through
	 * setBridgeDestinationIndex is always returned whole.
	 */
	public String getBridgeDestinationIndex() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		if(bridgeDestinationIndex.length()>16) 
			return bridgeDestinationIndex.substring(0,16); 
	
		return bridgeDestinationIndex; 
	}
	public String getBridgeDestinationName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		if(bridgeDestinationName.length()>64) 
			return bridgeDestinationName.substring(0,64); 
	
		return bridgeDestinationName; 
	}
	public String getBridgeDestinationObjectName() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		if(bridgeDestinationObjectName.length()>256) 
			return bridgeDestinationObjectName.substring(0,256); 
	
		return bridgeDestinationObjectName; 
	}
	public String getBridgeDestinationParent() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		if(bridgeDestinationParent.length()>256) 
			return bridgeDestinationParent.substring(0,256); 
	
		return bridgeDestinationParent; 
	}
	public String getBridgeDestinationSystem() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		if(bridgeDestinationSystem.length()>256) 
			return bridgeDestinationSystem.substring(0,256); 
	
		return bridgeDestinationSystem; 
	}
	public String getBridgeDestinationType() throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {
		if(bridgeDestinationType.length()>64) 
			return bridgeDestinationType.substring(0,64); 
	
		return bridgeDestinationType; 
	}
	
	
	 
	 /**
	  * Checks are ordered type, null, then length, so a non-string variable is reported as a
	  * general error rather than a bad value.
	  */
	 public void setBridgeDestinationIndex(SnmpVar var) throws com.adventnet.snmp.snmp2.agent.AgentSnmpException {

		if(!(var instanceof SnmpString))
			AgentUtil.throwGenErr();
	 
		String value = (String)(var.getVarObject());
		if(value == null) 
			AgentUtil.throwBadValue();
	
		if(	(value.length() < 1) ||	(value.length() > 16)) 
			AgentUtil.throwBadValue();

		// Stored without trimming, so leading or trailing spaces count toward the 16-character
		// limit and are kept.
		bridgeDestinationIndex = value;
	 
		 }
	  
	 
	 /**
	  * Stores the owning MIB agent; no shown member of this class reads it.
	  */
	 public void setAgentRef(BEA_WEBLOGIC_MIB parent) {
		agentName=parent;
	}
}
