/*
 * Supplies JavaBeans introspection data for the network channel table request handler: two event
 * sets, registration and trap generation, plus one icon. The Class objects each descriptor needs
 * are looked up by name on first use and cached in static fields, so later calls reuse them.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * A BeanInfo class for weblogic.management.snmp.agent.NetworkChannelTableRequestHandler
 */
public class NetworkChannelTableRequestHandlerBeanInfo extends SimpleBeanInfo {
    static Class networkChannelTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, which escapes
	 * the catch (Exception) in getEventSetDescriptors instead of producing a null result.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

// EventSets of the java bean
	public EventSetDescriptor[] getEventSetDescriptors() {
        try {
		EventSetDescriptor allEvents[]; 
	String     allMethods[];
	
		allMethods = new String[] {
			"registrationPerformed"
		};
		// The EventSetDescriptor constructor looks up the named add and remove methods on the
		// handler class and the listener methods on the listener type, and throws
		// IntrospectionException if any is missing.
		EventSetDescriptor Register_0 = 
		new EventSetDescriptor(
                networkChannelTableRequestHandlerClass != null 
				? networkChannelTableRequestHandlerClass 
				: (networkChannelTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.NetworkChannelTableRequestHandler")),
			    "Registration Event",
				registrationListenerClass != null 
				? registrationListenerClass 
				: (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
			    allMethods,
			    "addRegistrationListener",		  "removeRegistrationListener"
		);
	
		allMethods = new String[] {
			"sendTrap"
		};
		EventSetDescriptor Trap_1 = 
		new EventSetDescriptor(
                networkChannelTableRequestHandlerClass != null 
				? networkChannelTableRequestHandlerClass 
				: (networkChannelTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.NetworkChannelTableRequestHandler")),
				"TrapRequest Event",
                trapGenListenerClass != null 
				? trapGenListenerClass 
				: (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
			    allMethods,
				"addTrapGenListener",		  "removeTrapGenListener"
		);
	
		allEvents = new EventSetDescriptor[] {
			Register_0, 
			Trap_1, 
		};

		return allEvents;

        } catch(Exception e) {
            System.err.println( " Caught Introspection exception " + e.getMessage());
            e.printStackTrace();
        }
        // Reached only after an exception; a null array tells the Introspector to fall back to its
        // own analysis of the class.
        return null;
    }

/**
 * The ICON images for the java bean
 */
	public Image getIcon(int iconType) {
		// The same image is returned for every iconType; loadImage resolves the path relative to
		// this class and gives null if the resource is not found.
		return loadImage("../images/File.gif");
	}
}
