/*
 * Describes to the JavaBeans introspector the two event sets the table request handler offers,
 * registration events and trap requests, each with its listener type and its add and remove method
 * names. The classes involved are loaded by name on first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ConnectorServiceRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	static Class handlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * Turns a missing class into a NoClassDefFoundError, so a failed lookup surfaces as an error
	 * rather than as a checked exception.
	 */
	static Class findClass(String name)
	{
		try {
		return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try {
			String [] listenerName1 = { "registrationPerformed" };
			EventSetDescriptor eventSet1 = new EventSetDescriptor(handlerClass != null ? handlerClass : (handlerClass = findClass("weblogic.management.snmp.agent.ConnectorServiceRuntimeTableRequestHandler")), "Registration Event",registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = findClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")), listenerName1, "addRegistrationListener",  "removeRegistrationListener");
			String [] listenerName2 = {"sendTrap"};
			EventSetDescriptor eventSet2 = new EventSetDescriptor(handlerClass != null ? handlerClass : (handlerClass = findClass("weblogic.management.snmp.agent.ConnectorServiceRuntimeTableRequestHandler")), "TrapRequest Event",trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = findClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")), listenerName2, "addTrapGenListener",  "removeTrapGenListener");
			return (new EventSetDescriptor[] { eventSet1, eventSet2 });
		}
		catch( Exception ex) {
			System.err.println (" Caught Introspection exception " + ex.getMessage());
			ex.printStackTrace();
		}
		return null;
	}

	public Image getIcon(int kind)
	{
		// The path is resolved relative to this class, and loadImage yields null if the image
		// cannot be found.
		return loadImage("../images/File.gif");
	}
}
