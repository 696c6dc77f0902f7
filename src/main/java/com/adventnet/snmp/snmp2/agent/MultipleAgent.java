package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.AgentParamOptions;
import com.adventnet.utils.agent.utils_2;

import java.util.TooManyListenersException;

public class MultipleAgent {

/**
* This method removes the SnmpPduRequestListener registered with  <String>agent</String>
* @param listener The SnmpPduRequestListener which is to be removed
*/

public void removeSnmpPduRequestListener(SnmpPduRequestListener listener) {
  // agents stays null until setIpAddrFileName loads an address list, so every call before that
  // only logs and returns.
  if(agents==null){
    utils_2.debugPrintLow("File Not found");
    return;
  }
  // agents and ipAddress are filled together, so their lengths match.
  for(int i=0;i<ipAddress.length;i++)
    agents[i].removeSnmpPduRequestListener(listener);
}
/**
* stops and releases all the snmpAgents
*/
public void finalize() throws Throwable{
	if(agents!=null){
		for(int i=0;i<ipAddress.length;i++){
			agents[i].stopSnmpAgent();
			agents[i]=null;	
		}
		agents=null;
	}
}
/**
* used to restart the snmpAgents and also this method can be used to enable 
* the changes of port to be carried over
*/
public void restartMultipleSnmpAgent() throws AgentRuntimeException{
  if(agents==null){
    utils_2.debugPrintLow("File Not found");
    return;
  }
	for(int i=0;i<ipAddress.length;i++)
		agents[i].restartSnmpAgent(port);		
}

public synchronized void stopMultipleSnmpAgent(){
	if(agents==null)
		return;
	for(int i=0;i<ipAddress.length;i++)
		agents[i].stopSnmpAgent();		
}

/**holds the current value of port just incase the user changes and does not call
  restartSnmpagent*/
private int port=8007;
/**holds the current value of the path just in case the user does not restart the snmpAgent
  makes sure that the snmp agent is stopped before making the change*/
private String ipAddrFileName;
/**ipAddress fetched out from the file*/
private String[] ipAddress;
/**agent object*/
private SnmpAgent [] agents;
/**Options specified*/
private  AgentParamOptions agentOptions;
/**To send pduEvents to*/
private  SnmpPduRequestListener pduListener;

/**
 * Used to modify the port
 * used to toggle the port,sets the port on all the agents*
 */
public void setPort(int port)throws AgentRuntimeException{
	// The port is stored before the null check, so it is remembered even when no address file is
	// loaded.
	this.port=port;
  if(ipAddress==null){
    utils_2.debugPrintLow("File Not found");
    return;
  }
  for(int i=0;i<ipAddress.length;i++)
	     agents[i].setPort(port);
}
/**
 * returns the port currently used
 */
public int getPort(){
  return port;
}
/**
 * Changes the ipFileName
 * used to changed the file from which the ipAddress is taken
 */
public void setIpAddrFileName(String name){

  // Existing agents are stopped before the file changes, so agents from the old address list never
  // keep running.
  if(agents!=null){
    for(int i=0;i<ipAddress.length;i++){
      agents[i].stopSnmpAgent();
      agents[i]=null;  
    }
    agents=null;
  }
	
	this.ipAddrFileName=name;
        String [] Opt= new String[4];
        Opt[0]="-p";
        // This fixed port only builds the options; the stored port is applied to the new agents by
        // setPort below.
        Opt[1]="8007";
        Opt[2]="-f";
        Opt[3]=name;
	agentOptions=new AgentParamOptions (Opt);
	ipAddress = agentOptions.getLocalAddresses();	
  // If the file gives no addresses, agents stays null and the other methods return early.
  if(ipAddress==null){
    utils_2.debugPrintLow("File Not found");
    return;
  }
	if(agents==null){
		agents=new SnmpAgent[ipAddress.length];
	
	
		for(int i=0;i<ipAddress.length;i++){
			agents[i]=new SnmpAgent(ipAddress[i]);
                        agents[i].setLocalAddress(ipAddress[i]);
		}
		//applies the current port to the new agents
		setPort(port);
		// A listener registered earlier is added again to the new agents, which start with none.
		if(pduListener!=null){
			try{
				addSnmpPduRequestListener(pduListener);
			}catch(Exception e){
				System.err.println("Too many Listeners");
			}
		}
	}
}
/**
 * returns the ipaddr file currently used
 */
public String getIpAddrFileName(){
return ipAddrFileName;
}
/**
 * adds a SnmpPduRequestListener to the MultipleAgent
 * This method adds the specified SnmpPduRequestListener to receive Pdu events from the MultipleAgent.
 */

public void addSnmpPduRequestListener(SnmpPduRequestListener listener)	throws TooManyListenersException{
 
	// The listener is kept even with no agents, so it is attached once an address file is loaded.
	this.pduListener=listener;
  if(agents==null){
    utils_2.debugPrintLow("File Not found");
    return;
  }
	for(int i=0;i<ipAddress.length;i++)
		agents[i].addSnmpPduRequestListener(listener);
}

}
