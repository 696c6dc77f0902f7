/*
 * Describes the table request handler to JavaBeans introspection. It exposes a registration event
 * set and a trap-generation event set, each with its own add and remove methods. Class objects are
 * looked up lazily and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ServletSessionRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

	/**
	 * These Class objects are resolved on first use by getEventSetDescriptors and then reused.
	 */
	static Class   handlerClass = null;
	static Class   registrationListenerClass = null;
	static Class   trapGenListenerClass = null;

	/**
	 * Turns a missing class into a NoClassDefFoundError. Because that is an Error, it is not
	 * caught by the Exception handler below and propagates to the caller.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors()
	{
		EventSetDescriptor[] evt = null;
			
		try 
		{

        		/* Registration Model Listener */
			String[] regListeners = {"registrationPerformed"};

			EventSetDescriptor evtReg = new EventSetDescriptor(
				(handlerClass != null)? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.ServletSessionRuntimeTableRequestHandler")),
				"Registration Event",
				(registrationListenerClass!=null)? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
				regListeners,
				"addRegistrationListener",
				"removeRegistrationListener"
			);

			/* Trap Gen Listener */
			String[] trapListeners = {"sendTrap" };
			
			EventSetDescriptor evtTrap = new EventSetDescriptor(
				(handlerClass != null)? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.ServletSessionRuntimeTableRequestHandler")),
				"TrapRequest Event",
				(trapGenListenerClass!=null)? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
				trapListeners,
				"addTrapGenListener",
				"removeTrapGenListener"
			);

			evt = new EventSetDescriptor[] {evtReg, evtTrap};
		}
		catch (Exception e) 
		{
			// Any introspection failure, such as a missing add or remove method on the handler, is
			// printed, and the method returns null instead of descriptors.
			System.err.println(" Caught Introspection exception " + e.getMessage() );
			e.printStackTrace();
		}
		return evt;
	}

	public Image getIcon(int iconKind)
	{  
		return loadImage("../images/File.gif");
	}
}
