/*
 * Holds one time service runtime row's column values for the SNMP agent, starting from placeholder
 * names and counts of 1. String getters cut over-long values to a fixed maximum and store the cut
 * value back, so later reads see the shortened text. Integer getters return their field as is. The
 * only setter, for the index, checks the value's type and length before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class TimeServiceRuntimeEntry extends BaseTableEntry {


     /** index */
    protected String timeServiceRuntimeIndex = "timeServiceRuntimeIndex";

    /** TimeServiceRuntimeObjectName */
    protected String timeServiceRuntimeObjectName = "timeServiceRuntimeObjectName";

    /** TimeServiceRuntimeType */
    protected String timeServiceRuntimeType = "timeServiceRuntimeType";

    /** TimeServiceRuntimeName */
    protected String timeServiceRuntimeName = "timeServiceRuntimeName";

    /** TimeServiceRuntimeParent */
    protected String timeServiceRuntimeParent = "timeServiceRuntimeParent";



    /** TimeServiceRuntimeScheduledTriggerCount */
    protected Integer timeServiceRuntimeScheduledTriggerCount=new Integer(1);

    /** TimeServiceRuntimeExecutionsPerMinute */
    protected Integer timeServiceRuntimeExecutionsPerMinute=new Integer(1);

    /** TimeServiceRuntimeExecutionCount */
    protected Integer timeServiceRuntimeExecutionCount=new Integer(1);

    /** TimeServiceRuntimeExceptionCount */
    protected Integer timeServiceRuntimeExceptionCount=new Integer(1);




private BEA_WEBLOGIC_MIB agentName;


	// getter & setters

 public Integer getTimeServiceRuntimeExceptionCount() throws AgentSnmpException{
	 return timeServiceRuntimeExceptionCount;
 }

 public Integer getTimeServiceRuntimeExecutionCount() throws AgentSnmpException{
	 return timeServiceRuntimeExecutionCount;
 }

 public Integer getTimeServiceRuntimeExecutionsPerMinute() throws AgentSnmpException{
	 return timeServiceRuntimeExecutionsPerMinute;
 }

 public String getTimeServiceRuntimeIndex() throws AgentSnmpException{
	 	// The limit is 16 characters. The default value has 23, so the first call trims it to
	 	// timeServiceRunti and every later call returns that.
	 	if(timeServiceRuntimeIndex.length() > 16) {
		//truncate the string
			timeServiceRuntimeIndex = timeServiceRuntimeIndex.substring(0,16);
 	}
	return timeServiceRuntimeIndex;
 }

 public String getTimeServiceRuntimeName() throws AgentSnmpException{
	 	// Name and type are capped at 64 characters, object name and parent at 256. Values within
	 	// the cap, like the defaults, pass unchanged.
	 	if(timeServiceRuntimeName.length() > 64) {
		//truncate the string
			timeServiceRuntimeName = timeServiceRuntimeName.substring(0,64);
 	}
	return timeServiceRuntimeName;
 }

 public String getTimeServiceRuntimeObjectName() throws AgentSnmpException{
	 	if(timeServiceRuntimeObjectName.length() > 256) {
		//truncate the string
			timeServiceRuntimeObjectName = timeServiceRuntimeObjectName.substring(0,256);
 	}
	return timeServiceRuntimeObjectName;
 }

 public String getTimeServiceRuntimeParent() throws AgentSnmpException{
	 	if(timeServiceRuntimeParent.length() > 256) {
		//truncate the string
			timeServiceRuntimeParent = timeServiceRuntimeParent.substring(0,256);
 	}
	return timeServiceRuntimeParent;
 }

 public Integer getTimeServiceRuntimeScheduledTriggerCount() throws AgentSnmpException{
	 return timeServiceRuntimeScheduledTriggerCount;
 }

 public String getTimeServiceRuntimeType() throws AgentSnmpException{
	 	if(timeServiceRuntimeType.length() > 64) {
		//truncate the string
			timeServiceRuntimeType = timeServiceRuntimeType.substring(0,64);
 	}
	return timeServiceRuntimeType;
 }


public void setAgentRef(BEA_WEBLOGIC_MIB agentName){
	this.agentName = agentName;
}

	// getter & setters

 	public void setTimeServiceRuntimeIndex(SnmpVar val) throws AgentSnmpException{
		 // A value that is not an SnmpString is reported as a general error rather than a bad
		 // value.
		 if( !(val instanceof SnmpString))
			    AgentUtil.throwGenErr();
 		String newVal = (String)val.getVarObject();
		 if(newVal == null)
			    AgentUtil.throwBadValue();
		 // Accepts 1 to 16 characters, the same cap the getter applies, so an index set here is
		 // never cut later. An empty or 17-character string is refused.
		 if((newVal.length() < 1) || ((newVal.length() > 16)))
			    AgentUtil.throwBadValue();
 		timeServiceRuntimeIndex = newVal;
	}


}
