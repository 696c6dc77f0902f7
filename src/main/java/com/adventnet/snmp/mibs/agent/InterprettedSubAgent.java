package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.snmp2.agent.PduRequestHandler;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.utils.agent.utils_2;

import java.util.TooManyListenersException;

/**
 * InterprettedSubAgent is a SubAgent that serves the AgentClause based
 * MIB modules loaded through an InterprettedAgent.
 *
 */
public class InterprettedSubAgent extends SnmpAgent {
    private PduRequestHandler pduRequestHdlr; // The pduRequestHandler which is used to the requests.
    private InterprettedAgent interprettor;
    /**
     * Creates the PduRequestHandler and the InterprettedAgent instances, registers the PduRequestHandler instance
     * so as to intercept the requests to Snmp engine and registers it with the InterprettedAgent instance so as to
     * receive its registration events.
     */
    public void initAgent() {
        pduRequestHdlr=new PduRequestHandler();
        interprettor=new InterprettedAgent();
        try{
            addSnmpPduRequestListener(pduRequestHdlr);
            
        }catch(TooManyListenersException te){
            System.out.println("Exception::"+te.getMessage());
        }
        interprettor.addRegistrationListener(pduRequestHdlr);
        
    }
    /**
     * InitAgent's behaviour.
     * Overrided to initialise the SubAgent with the Snmp engine instance.
     */
    public void nativeInit(String file,String host){
        super.nativeInit(file,host);
        
        initAgent();
        setDebugLevel(3);
        try{
        	interprettor.setMibModules(file);
	}
	catch (Exception ex){
        	System.out.println("Exception occured while setting mibModule in INterpreted Agent" + ex);
		utils_2.debugPrintMedium(ex);
	}
        
    }
}
