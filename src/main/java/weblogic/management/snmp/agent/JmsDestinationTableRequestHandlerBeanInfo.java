/*
 * Gives the JavaBeans introspector the event sets of the destination table request handler:
 * registration, with listener method registrationPerformed, and trap requests, with sendTrap, each
 * bound to its add and remove listener methods. Classes are resolved by name once and kept in
 * static fields shared by both descriptors; one icon is returned whatever kind is asked for.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class JmsDestinationTableRequestHandlerBeanInfo extends
		SimpleBeanInfo {

	static Class trapGenListenerClass;
	static Class registrationListenerClass;
	static Class jmsDestinationTableRequestHandlerClass;

	/**
	 * Failure to find a class surfaces as NoClassDefFoundError, which the catch of Exception in
	 * getEventSetDescriptors does not intercept.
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
					jmsDestinationTableRequestHandlerClass != null ? jmsDestinationTableRequestHandlerClass
							: (jmsDestinationTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDestinationTableRequestHandler")),
					"Registration Event",
					registrationListenerClass != null ? registrationListenerClass
							: (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
					methods1, "addRegistrationListener",
					"removeRegistrationListener");

			String[] methods2 = new String[] { "sendTrap" };

			EventSetDescriptor trapSendEvent = new EventSetDescriptor(
					jmsDestinationTableRequestHandlerClass != null ? jmsDestinationTableRequestHandlerClass
							: (jmsDestinationTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDestinationTableRequestHandler")),
					"TrapRequest Event",
					trapGenListenerClass != null ? trapGenListenerClass
							: (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
					methods2, "addTrapGenListener",
					"removeTrapGenListener");

			return new EventSetDescriptor[] { registrationEvent,
					trapSendEvent };
		} catch (Exception e) {
			// Descriptor construction errors are only logged to standard error; callers then
			// receive null.
			System.err.println(new StringBuffer(" Caught Introspection ")
					.append("exception ").append(e.getMessage())
					.toString());
			e.printStackTrace();
		}
		return null;
	}

	public Image getIcon(int iconKind) {
		// SimpleBeanInfo.loadImage reads the image as a resource relative to this class and yields
		// null if it cannot be loaded.
		return loadImage("../images/File.gif");
	}
}
