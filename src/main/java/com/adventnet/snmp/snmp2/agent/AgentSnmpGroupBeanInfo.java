/*
 * Bean introspection data for AgentSnmpGroup: one icon and one event set describing its
 * registration event.
 */
package com.adventnet.snmp.snmp2.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class AgentSnmpGroupBeanInfo extends SimpleBeanInfo {

	/**
	 * Gets the bean's Icons containing information icons.
	 */

	public
	Image getIcon(int iconKind) { 
		// The same image is returned for every iconKind.
		return loadImage("snmpgroup.gif");
	}

	
	//Describes the registration event (RegistrationListener) fired by AgentSnmpGroup.
	 public
	 EventSetDescriptor[] getEventSetDescriptors () {
	        try {
	            String listenerMethodNames[] = {"registrationPerformed"};
	            // Describes the "Registration Event" set, whose listener method is
	            // registrationPerformed and whose add and remove methods are those of
	            // AgentSnmpGroup. Both classes are loaded on first use and cached in static
	            // fields.
	            EventSetDescriptor registrationES = new EventSetDescriptor(
	                        (agentGroupClass != null) ? agentGroupClass :
	                            (agentGroupClass = loadClass ("com.adventnet.snmp.snmp2.agent.AgentSnmpGroup")),
	                        "Registration Event",
	                        (registrationListenerClass != null) ? registrationListenerClass :
	                            (registrationListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
	                        listenerMethodNames,
	                        "addRegistrationListener",
	                        "removeRegistrationListener");
	            EventSetDescriptor[] eventSets = { registrationES };
	            return eventSets ;

	        } catch (Exception e ) {
	            // Introspection failures are printed, and null is returned instead of an array.
	            System.err.println(" Caught Introspection exception " +
								e.getMessage() );
				e.printStackTrace() ;
	        }
	        return null;
	 }
	
	private static Class  agentGroupClass;
	private static Class  registrationListenerClass;
	private static Class loadClass (String className) {
	    try {
	       return Class.forName (className);
	    } catch (ClassNotFoundException nf) {
	        // A missing class becomes a NoClassDefFoundError, which is not an Exception and so
	        // passes through the catch in getEventSetDescriptors.
	        throw new NoClassDefFoundError (nf.getMessage());
	     }
	}
}
