/*
 * Describes JmsSessionPoolTableRequestHandler to JavaBeans introspection with two event sets,
 * registration and trap generation, each tied to its add and remove listener methods, plus an
 * icon. The classes involved are loaded by name on first use and cached in static fields shared by
 * all instances.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsSessionPoolTableRequestHandlerBeanInfo
	extends SimpleBeanInfo
{

	static Class jmsSessionPoolTableRequestHandlerClass = null;
	static Class registrationListenerClass = null;
	static Class trapGenListenerClass = null;

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError, an Error rather than an Exception,
	 * so it escapes the catch block in getEventSetDescriptors.
	 */
	static Class classForName(String clName )
	{
		try{ 	
			return Class.forName(clName);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError( e.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			String[] registrationEventMethodNames = {"registrationPerformed"};
			// The handler class is loaded once here and reused by the second descriptor; the
			// EventSetDescriptor constructor throws IntrospectionException if a named listener,
			// add or remove method cannot be found.
			EventSetDescriptor registrationEventsDescriptor = new EventSetDescriptor( 
							jmsSessionPoolTableRequestHandlerClass != null 
							? 	jmsSessionPoolTableRequestHandlerClass 
							: 	(jmsSessionPoolTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsSessionPoolTableRequestHandler")),
							"Registration Event",
							registrationListenerClass != null 
							? 	registrationListenerClass
							:  	(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
							registrationEventMethodNames,
							"addRegistrationListener",
							"removeRegistrationListener");
			String[] trapGenMethodNames = {"sendTrap"};
			EventSetDescriptor trapGenDescriptor = new EventSetDescriptor(
							jmsSessionPoolTableRequestHandlerClass != null 
							? 	jmsSessionPoolTableRequestHandlerClass 
							: 	(jmsSessionPoolTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsSessionPoolTableRequestHandler")),
							"TrapRequest Event",
							trapGenListenerClass != null 
							? 	trapGenListenerClass
							:  	(trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
							trapGenMethodNames,
							"addTrapGenListener",
							"removeTrapGenListener");
			EventSetDescriptor[] eventsDescriptor = {registrationEventsDescriptor,trapGenDescriptor };
			return eventsDescriptor;
		}
		catch( Exception ex)
		{	
			System.err.println(new String ( " Caught Introspection exception ")+ex.getMessage());
			ex.printStackTrace();
			// A null result tells the Introspector to fall back to its own reflective analysis of
			// event sets.
			return null;
		}
	}
	public Image getIcon (int iconType)
	{
		// iconType is ignored; loadImage resolves this path relative to the class and returns null
		// if the image cannot be loaded.
		String iconFileName = "../images/File.gif";
		return loadImage(iconFileName);
	}

}
