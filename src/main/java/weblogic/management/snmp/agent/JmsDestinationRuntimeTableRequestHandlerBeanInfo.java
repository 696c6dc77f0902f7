/*
 * Describes to the JavaBeans introspector the two listener event sets of a request handler class:
 * a registration event delivered through registrationPerformed and a trap event delivered through
 * sendTrap, each tied to its add and remove listener methods. The handler and listener classes are
 * loaded by name on first use and cached in static fields that both descriptors share. getIcon
 * supplies one image for every icon kind.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsDestinationRuntimeTableRequestHandlerBeanInfo extends
		SimpleBeanInfo {

	static Class trapGenListenerClass;
	static Class registrationListenerClass;
	static Class jmsDestinationRuntimeTableRequestHandlerClass;

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError; being an Error, it passes the
	 * catch of Exception in getEventSetDescriptors and reaches the caller.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e
					.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			String[] methods1 = new String[] { "registrationPerformed" };

			EventSetDescriptor registrationEvent = new EventSetDescriptor(
					jmsDestinationRuntimeTableRequestHandlerClass != null ? jmsDestinationRuntimeTableRequestHandlerClass
							: (jmsDestinationRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDestinationRuntimeTableRequestHandler")),
					"Registration Event",
					registrationListenerClass != null ? registrationListenerClass
							: (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
					methods1, "addRegistrationListener",
					"removeRegistrationListener");

			String[] methods2 = new String[] { "sendTrap" };

			// The handler class is already cached by the first descriptor at this point, so only
			// the trap listener class can still need loading here.
			EventSetDescriptor trapSendEvent = new EventSetDescriptor(
					jmsDestinationRuntimeTableRequestHandlerClass != null ? jmsDestinationRuntimeTableRequestHandlerClass
							: (jmsDestinationRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDestinationRuntimeTableRequestHandler")),
					"TrapRequest Event",
					trapGenListenerClass != null ? trapGenListenerClass
							: (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
					methods2, "addTrapGenListener",
					"removeTrapGenListener");

			return new EventSetDescriptor[] { registrationEvent,
					trapSendEvent };
		} catch (Exception e) {
			// Any introspection failure is printed with its stack trace and the method then
			// returns null rather than a partial array.
			System.err.println(new StringBuffer(" Caught Introspection ")
					.append("exception ").append(e.getMessage())
					.toString());
			e.printStackTrace();
		}
		return null;
	}

	public Image getIcon(int iconKind) {
		return loadImage("../images/File.gif");
	}
}
