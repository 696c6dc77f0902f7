package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.snmp.snmp2.agent.SnmpTrapService;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;

import java.net.InetAddress;
import java.util.Vector;

public class Bea_SnmpAgent extends SnmpAgent { 

    /**
     * Checks the community of get, get-next and set requests against the
     * configured read and write communities. On a mismatch an authentication
     * failure trap is sent to the requesting manager and the PDU is rejected.
     */

    public boolean authenticate(SnmpPDU pdu, String supmenName){
    	SnmpTrapService trap = null;
	
	if (pdu == null) {
		WlsSnmpAgent.log(16,"Received null SNMP " +
				" PDU ...");
		return false;
	}	
	
    	// Only get, get-next and set can pass; any other command stays invalid and triggers the
    	// trap below.
    	byte cmd=pdu.getCommand();
	
    	boolean valid=false;
    	if (cmd==SnmpAPI.GET_REQ_MSG || cmd==SnmpAPI.GET_NEXT_REQ_MSG) {
	    String comName = pdu.getCommunity();
	    String[] comList=super.getReadCommunities();
	    for(int i=0;i<comList.length;i++) {
	    	if(comList[i].equals(comName)) {
		     valid=true;
		     break;
	    	}
	    }
		
    	}else if(cmd==SnmpAPI.SET_REQ_MSG) {
		// A set falls back to the PDU community when it carries no separate write community.
		String comName = pdu.getWriteCommunity();
		if(comName==null) {
		   comName=pdu.getCommunity();
		}
		
		String[] comList=super.getWriteCommunities();
		for(int i=0;i<comList.length;i++) {
	    	   if(comList[i].equals(comName)) {
		     valid=true;
		     break;
	    	   }
	    }
    }

    if (!valid) {

           String peerName = 	null;
	   
	   InetAddress peerAddr = pdu.getAddress();
	   
	   // Without a manager address no trap can be addressed, so the PDU is only logged and
	   // rejected.
	   if(peerAddr == null) {
		
		String errorMsg = "Received SNMP " +
				" PDU with incorrect community name " +
				"as well as null manager address ...";
		
		WlsSnmpAgent.log(16,errorMsg);
		
		return false;
	   }
	   
	   peerName = peerAddr.getHostName();
	   
	   
	   /*
	    * Raise an authentication failure trap to the requesting manager ...
	    */
		
       		Vector trapSinks = new Vector();
       		trap = new SnmpTrapService();
       		TrapRequestEvent agentTrapEvent = new 
       				TrapRequestEvent(this,trapSinks,
       						0,
							".1.3.6.1.2.1.11",4);
       	
       		// The agent's uptime is converted to RFC 1213 time ticks.
       		agentTrapEvent.setTimeTicks(
       		TrapUtil.convertTimeToRFC1213(this.getUpTime()));
       		
		
       		trap.setManagerHost(peerName);
       		trap.setManagerPort(162);
		
       		
       		//TODO Check community name ...
       		
       		//TODO Check component community name ...
		
		trap.setCommunity("public");
		trap.sendTrap(agentTrapEvent);
       
		
		return 	false;
        } 
        
	// Passing the community check here still leaves the base class's own check to decide.
	return super.authenticate(pdu, supmenName); 
    }
        
}
