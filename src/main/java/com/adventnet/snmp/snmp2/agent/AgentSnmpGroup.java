/*
 * Registration source that, on its first RegistrationListener, creates an SnmpRequestHandler for
 * this group and hands the listener to it.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.RegistrationInterface;

public class AgentSnmpGroup implements RegistrationInterface{
	PropertyRegistrationListener agentListener ;
	RegistrationListener regListener;
	
	void initSnmpExtensionNodes(RegistrationListener mainRegListener) {
		SnmpRequestHandler vbrlh = new SnmpRequestHandler(this);
		vbrlh.addRegistrationListener( mainRegListener);
	}

	//////////////////////////////////
	//methods to do the registrations
	/////////////////////////////////
	
	public void addRegistrationListener( RegistrationListener regListener) {
		// Only one listener is kept. Later calls are ignored until removeRegistrationListener
		// clears it, after which the next add creates a new handler.
		if ( this.regListener != null) return;
		this.regListener = regListener;
		initSnmpExtensionNodes( this.regListener);
	}
	
	public void removeRegistrationListener( RegistrationListener regListener) {
		if ( this.regListener == null) return;
		// Clears the listener only when the argument equals the stored one.
		if ( (this.regListener).equals( regListener) ) {
			this.regListener = null;
		}
	}

	public void setPropertyRegistrationListener( PropertyRegistrationListener pREventListener) {
		this.agentListener = pREventListener;
	}

}
