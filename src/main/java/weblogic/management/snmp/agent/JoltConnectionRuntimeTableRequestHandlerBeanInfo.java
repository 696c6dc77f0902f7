/*
 * Describes to JavaBeans introspection the two event sets the request handler fires, registration
 * and trap generation, each with its listener type and its add and remove method names. The
 * classes are looked up by name on first use and kept in static fields shared by all instances.
 * getIcon supplies the bean's icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JoltConnectionRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
	// we need to pass these in to EventSetDescriptor
	static Class handlerClass, registrationListenerClass, trapGenListenerClass;

	/**
	 * A missing class becomes NoClassDefFoundError, an Error. It therefore passes through the
	 * catch of Exception in getEventSetDescriptors instead of producing a null result.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
 	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// define RegistrationListener event
			String[] regEventName = new String[] {
				"registrationPerformed"
			};
			// The EventSetDescriptor constructor looks for the named add and remove methods taking
			// the listener type on the handler class, and throws if it cannot find them.
			EventSetDescriptor registration = new EventSetDescriptor(
				// concrete class generating this event
				handlerClass !=  null ? handlerClass : (handlerClass = loadClass("weblogic.management.snmp.agent.JoltConnectionRuntimeTableRequestHandler")),
				// event set name
				"Registration Event",
				(registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
				regEventName,
				"addRegistrationListener",
				"removeRegistrationListener"
			);
			// define TrapGenListener event
			String[] trapGenEventName = new String[] {
				"sendTrap"
			};
			EventSetDescriptor trapGen = new EventSetDescriptor(
				// concrete class generating this event
				handlerClass != null ? handlerClass : (handlerClass = loadClass("weblogic.management.snmp.agent.JoltConnectionRuntimeTableRequestHandler")),
				// event set name
				"TrapRequest Event",
				(trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
				trapGenEventName,
				"addTrapGenListener",
				"removeTrapGenListener"
			);
			return new EventSetDescriptor[] { registration, trapGen };
		}
		catch (Exception e) {
			System.err.println(" Caught Introspection exception "+e.getMessage());
			e.printStackTrace();
			return null;
		}
	}
 	/**
 	 * The argument p is ignored. loadImage resolves the path against this class's location and
 	 * yields null if the image is not found.
 	 */
 	public Image getIcon(int p) {
		return loadImage("../images/File.gif");
	}
}
