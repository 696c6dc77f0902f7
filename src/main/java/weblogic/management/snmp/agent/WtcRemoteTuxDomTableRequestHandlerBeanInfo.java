/*
 * Describes two event sets for JavaBeans introspection of the table request handler: registration
 * events and trap-request events, each naming its listener type, listener method and add/remove
 * methods. The three classes involved are looked up by name on first use and kept in static
 * fields, so later calls reuse them. If building either descriptor throws an exception, the error
 * is printed and null is returned.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/** 
  * BeanInfo for WtcRemoteTuxDomTableRequestHandler
  * 
  */

public class WtcRemoteTuxDomTableRequestHandlerBeanInfo extends SimpleBeanInfo {

	// Classes looked up by name on first use and cached.

	static Class wtcRemoteTuxDomTableRequestHandlerClass = null;
	static Class registrationListenerClass = null;
	static Class trapGenListenerClass = null;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
	 * lookup can sit inside the conditional expressions below. Being an Error, it is not caught by
	 * the catch (Exception) in getEventSetDescriptors and reaches the caller.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
 			// The EventSetDescriptor constructor checks that the source class has the named
 			// add/remove methods taking the listener type, and throws IntrospectionException if
 			// not, which the catch below handles.
 			EventSetDescriptor eventSetDescriptor1 = new EventSetDescriptor( ((wtcRemoteTuxDomTableRequestHandlerClass != null) ? wtcRemoteTuxDomTableRequestHandlerClass : (wtcRemoteTuxDomTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.WtcRemoteTuxDomTableRequestHandler"))),"Registration Event",((registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), new String[] {"registrationPerformed"}, "addRegistrationListener", "removeRegistrationListener");

 			EventSetDescriptor eventSetDescriptor2 = new EventSetDescriptor( ((wtcRemoteTuxDomTableRequestHandlerClass != null) ? wtcRemoteTuxDomTableRequestHandlerClass : (wtcRemoteTuxDomTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.WtcRemoteTuxDomTableRequestHandler"))),"TrapRequest Event",((trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), new String[] {"sendTrap"}, "addTrapGenListener", "removeTrapGenListener");

			return new EventSetDescriptor[] { eventSetDescriptor1, eventSetDescriptor2 };
		}
		catch(Exception ex) {
			System.err.println(new StringBuffer(" Caught Introspection exception ").append(ex.getMessage()).toString());
			ex.printStackTrace();
			// Under the BeanInfo contract, a null result tells the Introspector to find event sets
			// by low-level reflection instead.
			return null;
		}
	}

	/**
	 * The same image is returned for every iconType. SimpleBeanInfo.loadImage resolves the path
	 * relative to this class and yields null if the resource is missing.
	 */
	public Image getIcon(int iconType) {
		return loadImage("../images/File.gif");
	}
}
