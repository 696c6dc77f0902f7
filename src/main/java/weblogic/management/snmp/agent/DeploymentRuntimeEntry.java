/*
 * Holds one row of the deployment runtime table as string fields, each starting out as the text of
 * its own column name. Every getter returns its field cut to a fixed maximum length (16, 32, 64 or
 * 256 characters). Only the index column has a setter, and it checks the type and length of the
 * incoming SNMP value. The table request handler reads these getters when it answers get and
 * get-next requests. When it builds a new row it calls setAgentRef and setInstanceOID.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * This is a sub-classed entry class and
 * methods can be added to set/get column values
 * @see BaseTableEntry
 */

public final class DeploymentRuntimeEntry extends BaseTableEntry{

/**
 * Each column value stays equal to its own field name until something assigns it; in this class
 * only setDeploymentRuntimeIndex assigns one.
 */
protected String deploymentRuntimeIndex = "deploymentRuntimeIndex";
protected String deploymentRuntimeObjectName = "deploymentRuntimeObjectName";
protected String deploymentRuntimeType = "deploymentRuntimeType";
protected String deploymentRuntimeName = "deploymentRuntimeName";
protected String deploymentRuntimeParent = "deploymentRuntimeParent";
protected String deploymentRuntimeComponent = "deploymentRuntimeComponent";
protected String deploymentRuntimeLocation = "deploymentRuntimeLocation";
protected String deploymentRuntimeState = "deploymentRuntimeState";
protected String deploymentRuntimeTimeOfDeployment = "deploymentRuntimeTimeOfDeployment";
protected String deploymentRuntimeVersion = "deploymentRuntimeVersion";
/**
 * Set through setAgentRef when the request handler creates a row for a set request.
 */
private BEA_WEBLOGIC_MIB agentName;

 /**
  * Returns at most 256 characters, so a 300-character value comes back as its first 256. The test
  * is strictly greater-than, so a value of exactly 256 is returned unchanged.
  */
 public String getDeploymentRuntimeComponent()throws AgentSnmpException{ 
	if(deploymentRuntimeComponent.length() > 256){
		return deploymentRuntimeComponent.substring(0,256);
	}
	return deploymentRuntimeComponent;
}
 /**
  * The 16-character cap matches the limit setDeploymentRuntimeIndex enforces, so an index stored
  * through the setter always comes back whole.
  */
 public String getDeploymentRuntimeIndex()throws AgentSnmpException{ 
	if(deploymentRuntimeIndex.length() > 16){
		return deploymentRuntimeIndex.substring(0,16);
	}
	return deploymentRuntimeIndex;
}
 public String getDeploymentRuntimeLocation()throws AgentSnmpException{ 
	if(deploymentRuntimeLocation.length() > 256){
		return deploymentRuntimeLocation.substring(0,256);
	}
	return deploymentRuntimeLocation;
}
 /**
  * Name and type are both capped at 64 characters. A 70-character name loses its last 6.
  */
 public String getDeploymentRuntimeName()throws AgentSnmpException{ 
	if(deploymentRuntimeName.length() > 64){
		return deploymentRuntimeName.substring(0,64);
	}
	return deploymentRuntimeName;
}
 public String getDeploymentRuntimeObjectName()throws AgentSnmpException{ 
	if(deploymentRuntimeObjectName.length() > 256){
		return deploymentRuntimeObjectName.substring(0,256);
	}
	return deploymentRuntimeObjectName;
}
 public String getDeploymentRuntimeParent()throws AgentSnmpException{ 
	if(deploymentRuntimeParent.length() > 256){
		return deploymentRuntimeParent.substring(0,256);
	}
	return deploymentRuntimeParent;
}
 /**
  * State, like index and version, is capped at 16 characters.
  */
 public String getDeploymentRuntimeState()throws AgentSnmpException{ 
	if(deploymentRuntimeState.length() > 16){
		return deploymentRuntimeState.substring(0,16);
	}
	return deploymentRuntimeState;
}
 /**
  * The deployment time text is capped at 32 characters.
  */
 public String getDeploymentRuntimeTimeOfDeployment()throws AgentSnmpException{ 
	if(deploymentRuntimeTimeOfDeployment.length() > 32){
		return deploymentRuntimeTimeOfDeployment.substring(0,32);
	}
	return deploymentRuntimeTimeOfDeployment;
}
 public String getDeploymentRuntimeType()throws AgentSnmpException{ 
	if(deploymentRuntimeType.length() > 64){
		return deploymentRuntimeType.substring(0,64);
	}
	return deploymentRuntimeType;
}
 public String getDeploymentRuntimeVersion()throws AgentSnmpException{ 
	if(deploymentRuntimeVersion.length() > 16){
		return deploymentRuntimeVersion.substring(0,16);
	}
	return deploymentRuntimeVersion;
}
public void setAgentRef(BEA_WEBLOGIC_MIB agentName){
	this.agentName = agentName;
}
/**
 * Accepts only an SnmpString whose text is 1 to 16 characters long. For example "app1" (4
 * characters) is stored, while an empty string or a 17-character string raises bad value and
 * leaves the previous index in place. A value of another SNMP type raises a general error before
 * the cast below is reached.
 */
public void setDeploymentRuntimeIndex(SnmpVar var) throws AgentSnmpException{
    if(!(var instanceof SnmpString))
      {   
       AgentUtil.throwGenErr();
      }
      String val = (String) var.getVarObject();
      if(val == null)
      { 
       AgentUtil.throwBadValue();
      }

       if(val.length() < 1 || val.length() > 16)
       {
         AgentUtil.throwBadValue();
       }
       deploymentRuntimeIndex = val;
 }
}
