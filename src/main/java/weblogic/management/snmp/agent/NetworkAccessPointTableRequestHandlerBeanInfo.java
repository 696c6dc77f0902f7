/*
 * Exposes the table request handler to JavaBeans introspection, describing its registration and
 * trap-request event sets and giving it an icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class NetworkAccessPointTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	/**
	 * Classes are loaded on first use and cached in these static fields, shared by all instances.
	 */
	static Class handlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;


	/**
	 * A missing class surfaces as NoClassDefFoundError, an unchecked error, so callers need no
	 * catch.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return 	Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Each descriptor names the listener method fired and the add and remove methods on the
	 * handler. Any failure is printed and null returned, which leaves introspection to reflection.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try 
		{
			String[] lN = {"registrationPerformed"};

			EventSetDescriptor registration = new EventSetDescriptor
			(
				(handlerClass != null ? handlerClass : (handlerClass=loadClass("weblogic.management.snmp.agent.NetworkAccessPointTableRequestHandler"))),
				"Registration Event", 
				(registrationListenerClass != null ? registrationListenerClass :  (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
				lN,                                   
				"addRegistrationListener", 
				"removeRegistrationListener"
			);

			String[] lN1 = {"sendTrap"};
			EventSetDescriptor trap = new EventSetDescriptor
			(
				(handlerClass != null ? handlerClass : (handlerClass=loadClass("weblogic.management.snmp.agent.NetworkAccessPointTableRequestHandler"))),
				"TrapRequest Event", 
				(trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
				lN1,                                   
				"addTrapGenListener", 
				"removeTrapGenListener"
			);

			return new EventSetDescriptor[] {registration , trap};
		}
		catch ( Exception e) 
		{
			System.err.println(" Caught Introspection exception " + e.getMessage());
			e.printStackTrace(); 
			return null;
		}
	}


	/**
	 * Returns the same image for every icon kind; loadImage returns null if the resource is not
	 * found.
	 */
	public Image getIcon(int iconKind) 
	{      
		return loadImage("../images/File.gif");
	}
}
