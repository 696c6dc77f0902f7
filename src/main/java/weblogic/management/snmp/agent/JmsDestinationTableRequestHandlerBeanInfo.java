package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo exposing the destination table handler's registration and trap event sets.
 */
public class JmsDestinationTableRequestHandlerBeanInfo extends
		SimpleBeanInfo {

	static Class trapGenListenerClass;
	static Class registrationListenerClass;
	static Class jmsDestinationTableRequestHandlerClass;

	/**
	 * Missing class becomes an Error, so it is not caught by the Exception handler below and
	 * propagates to the caller.
	 */
	static Class loadClass(String paramString) {
		try {
			return Class.forName(paramString);
		} catch (ClassNotFoundException localClassNotFoundException) {
			throw new NoClassDefFoundError(localClassNotFoundException
					.getMessage());
		}
	}

	/**
	 * Handler class is cached in a static field on first use; any failure is logged to stderr and
	 * null is returned.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			String[] arrayOfString1 = new String[] { "registrationPerformed" };

			EventSetDescriptor localEventSetDescriptor1 = new EventSetDescriptor(
					jmsDestinationTableRequestHandlerClass != null ? jmsDestinationTableRequestHandlerClass
							: (jmsDestinationTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDestinationTableRequestHandler")),
					"Registration Event",
					registrationListenerClass != null ? registrationListenerClass
							: (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
					arrayOfString1, "addRegistrationListener",
					"removeRegistrationListener");

			String[] arrayOfString2 = new String[] { "sendTrap" };

			// Trap events require addTrapGenListener and removeTrapGenListener on the handler
			// class.
			EventSetDescriptor localEventSetDescriptor2 = new EventSetDescriptor(
					jmsDestinationTableRequestHandlerClass != null ? jmsDestinationTableRequestHandlerClass
							: (jmsDestinationTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDestinationTableRequestHandler")),
					"TrapRequest Event",
					trapGenListenerClass != null ? trapGenListenerClass
							: (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
					arrayOfString2, "addTrapGenListener",
					"removeTrapGenListener");

			return new EventSetDescriptor[] { localEventSetDescriptor1,
					localEventSetDescriptor2 };
		} catch (Exception localException) {
			System.err.println(new StringBuffer(" Caught Introspection ")
					.append("exception ").append(localException.getMessage())
					.toString());
			localException.printStackTrace();
		}
		return null;
	}

	/**
	 * Same icon for every requested kind.
	 */
	public Image getIcon(int paramInt) {
		return loadImage("../images/File.gif");
	}
}
