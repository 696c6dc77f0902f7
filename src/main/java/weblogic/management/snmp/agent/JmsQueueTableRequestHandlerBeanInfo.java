/*
 * Describes, for JavaBeans introspection, the two event sets fired by the JMS queue table request
 * handler. Registration events are delivered to a RegistrationListener's registrationPerformed.
 * Trap requests are delivered to a TrapGenListener's sendTrap. Each Class object is looked up by
 * name on first use and cached in a static field, so later calls reuse it.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsQueueTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	static Class jmsQueueTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, which is an Error, so a
	 * missing class escapes the catch of Exception in getEventSetDescriptors and reaches the
	 * caller.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			String[] regPerformedSymbols = {"registrationPerformed"};
			// The constructor looks for addRegistrationListener and removeRegistrationListener on
			// the handler class and throws IntrospectionException if they are missing.
			EventSetDescriptor esd_reg = new EventSetDescriptor(((jmsQueueTableRequestHandlerClass!=null)?jmsQueueTableRequestHandlerClass:(jmsQueueTableRequestHandlerClass=classForName("weblogic.management.snmp.agent.JmsQueueTableRequestHandler"))), "Registration Event", ((registrationListenerClass!=null)?registrationListenerClass:(registrationListenerClass=classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), regPerformedSymbols, "addRegistrationListener","removeRegistrationListener");

			String[] sendTrapSymbols = {"sendTrap"};
			EventSetDescriptor esd_trap = new EventSetDescriptor(((jmsQueueTableRequestHandlerClass!=null)?jmsQueueTableRequestHandlerClass:(jmsQueueTableRequestHandlerClass=classForName("weblogic.management.snmp.agent.JmsQueueTableRequestHandler"))), "TrapRequest Event", ((trapGenListenerClass!=null)?trapGenListenerClass:(trapGenListenerClass=classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), sendTrapSymbols, "addTrapGenListener","removeTrapGenListener");

			EventSetDescriptor[] esd = {esd_reg, esd_trap};
			return esd;
		}
		catch(Exception e)
		{
			System.err.println(new StringBuffer().append(" Caught Introspection exception ").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		// Reached only after an exception was printed; a null array tells the Introspector to fall
		// back to its own reflection for events.
		return null;
	}

	public Image getIcon(int iconType)
	{
		return loadImage("../images/File.gif");
	}



}
