/*
 * Describes to bean introspection the two listener event sets of the messaging bridge table
 * request handler, and the icon it uses. The source class and each listener class are loaded by
 * name the first time they are needed and kept in static fields, so later calls reuse them.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class MessagingBridgeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

    /**
     * Each descriptor pairs one listener interface with its single callback method and its add and
     * remove methods. Any Exception thrown while building them is printed and null is returned
     * instead of a partial array.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
	try {
	    EventSetDescriptor registrationPerformed = new EventSetDescriptor(
		(messagingBridgeTableRequestHandlerClass != null) ? 
		messagingBridgeTableRequestHandlerClass : (messagingBridgeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.MessagingBridgeTableRequestHandler")),
		"Registration Event",
		(registrationListenerClass != null) ? 
		registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
		new String[] {"registrationPerformed"},
		"addRegistrationListener",
		"removeRegistrationListener" );
	    EventSetDescriptor sendTrap = new EventSetDescriptor(
		(messagingBridgeTableRequestHandlerClass != null) ? 
		messagingBridgeTableRequestHandlerClass : (messagingBridgeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.MessagingBridgeTableRequestHandler")),
		"TrapRequest Event",
		(trapGenListenerClass != null) ? 
		trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
		new String[] {"sendTrap"},
		"addTrapGenListener",
		"removeTrapGenListener" );
	    return new EventSetDescriptor[] {registrationPerformed, sendTrap};
	} catch (Exception e) {
	    System.err.println(" Caught Introspection exception "+e.getMessage());
	    e.printStackTrace();
	    return null;
	}
    }
	
    public Image getIcon(int iconKind) {
	return loadImage("../images/File.gif");
    }

    /**
     * A missing class becomes a NoClassDefFoundError. That is an Error, not an Exception, so the
     * catch in getEventSetDescriptors does not stop it and it reaches the caller.
     */
    static Class loadClass(String className) {
	try	{
	   return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    /**
     * Null until getEventSetDescriptors first assigns it.
     */
    static Class messagingBridgeTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;
}
