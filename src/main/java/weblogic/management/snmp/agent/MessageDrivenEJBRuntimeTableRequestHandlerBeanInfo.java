/*
 * Describes the request handler to the JavaBeans introspector as a source of two events:
 * registration and trap-generation. Each event set names a listener interface, its callback
 * method, and the add and remove method names on the handler. The class objects are loaded on
 * first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class MessageDrivenEJBRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	/**
	 * Filled lazily by classForName the first time a descriptor needs them, then reused.
	 */
	static Class requestHandlerClass = null;
	static Class registrationListenerClass = null;
	static Class trapGenListenerClass = null;

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so it passes through the
	 * catch(Exception) in getEventSetDescriptors rather than being printed and turned into null.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors() 
	{
		try
		{
			String regListenerMethodNames[] =  {"registrationPerformed"};
			// The EventSetDescriptor constructor looks up addRegistrationListener and
			// removeRegistrationListener on the handler class by name and throws
			// IntrospectionException if either is absent.
			EventSetDescriptor regListenerEvent = new EventSetDescriptor((requestHandlerClass!=null ? requestHandlerClass : (requestHandlerClass = classForName("weblogic.management.snmp.agent.MessageDrivenEJBRuntimeTableRequestHandler"))),"Registration Event",(registrationListenerClass != null?registrationListenerClass:(registrationListenerClass=classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), regListenerMethodNames,"addRegistrationListener","removeRegistrationListener");
			String trapProducerMethodNames[] =  {"sendTrap"};
			EventSetDescriptor trapProducerEvent = new EventSetDescriptor((requestHandlerClass!=null ? requestHandlerClass : (requestHandlerClass = classForName("weblogic.management.snmp.agent.MessageDrivenEJBRuntimeTableRequestHandler"))),"TrapRequest Event",(trapGenListenerClass != null?trapGenListenerClass:(trapGenListenerClass=classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), trapProducerMethodNames,"addTrapGenListener","removeTrapGenListener");
			EventSetDescriptor[] eventSets = {regListenerEvent,trapProducerEvent};
			return eventSets;
		}
		catch(Exception e)
		{
			System.err.println(" Caught Introspection exception " + e.getMessage() );
			e.printStackTrace();
		}
		// Under the BeanInfo convention, null tells the introspector to fall back to reflection
		// for event sets.
		return null;
	}

	public Image getIcon(int iconKind)
	{
		// The same image serves every iconKind; SimpleBeanInfo.loadImage resolves the path
		// relative to this class and yields null if it is not found.
		return loadImage("../images/File.gif");
	}

}
