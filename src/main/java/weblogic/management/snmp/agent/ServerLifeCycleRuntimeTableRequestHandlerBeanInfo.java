/*
 * Describes the request handler to JavaBeans introspection as two event sets, registration and
 * trap requests, each naming its listener type, listener method and add/remove methods, and
 * supplies an icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

// This class represents the request handler in a BeanInfo format.

public class ServerLifeCycleRuntimeTableRequestHandlerBeanInfo extends
	SimpleBeanInfo
{
	/**
	 * Class objects are loaded by name on first use in getEventSetDescriptors and cached in these
	 * static fields for later calls.
	 */
	static Class handlerClass = null;

	static Class registrationListenerClass = null;

	static Class trapGenListenerClass = null;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// Turns a missing class into an Error, so it escapes the catch of Exception in
			// getEventSetDescriptors.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			String[] registrationStrArr =
			{ "registrationPerformed" };
			EventSetDescriptor registrationListenerEvent = new EventSetDescriptor(
				(handlerClass != null) ? handlerClass
					: (handlerClass = loadClass("weblogic.management.snmp.agent.ServerLifeCycleRuntimeTableRequestHandler")),
				"Registration Event",
				(registrationListenerClass != null) ? registrationListenerClass
					: (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
				registrationStrArr, "addRegistrationListener",
				"removeRegistrationListener");
			String[] trapStrArr =
			{ "sendTrap" };
			EventSetDescriptor trapRequestListenerEvent = new EventSetDescriptor(
				(handlerClass != null) ? handlerClass
					: (handlerClass = loadClass("weblogic.management.snmp.agent.ServerLifeCycleRuntimeTableRequestHandler")),
				"TrapRequest Event",
				(trapGenListenerClass != null) ? trapGenListenerClass
					: (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
				trapStrArr, "addTrapGenListener", "removeTrapGenListener");
			EventSetDescriptor eventSet[] =
			{ registrationListenerEvent, trapRequestListenerEvent };
			return eventSet;
		}
		catch (Exception e)
		{
			// Introspection failures are printed and null is returned, so no event sets are
			// described.
			System.err.println(" Caught Introspection exception "
				+ e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	public Image getIcon(int iconKind)
	{
		// Loaded relative to this class by SimpleBeanInfo.loadImage, giving null if the image is
		// not found; the icon kind is ignored.
		return loadImage("../images/File.gif");
	}
}
