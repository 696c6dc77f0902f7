package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes the registration and trap event sets for bean introspection of
 * ServletRuntimeTableRequestHandler.
 */
public final class ServletRuntimeTableRequestHandlerBeanInfo extends java.beans.SimpleBeanInfo {

	// Lazily resolved classes used by the event set descriptors
	static Class servletRuntimeTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	// Loads a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class classForName(String className) {
		try { return Class.forName(className); }
		catch(ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
	}

	/**
	 * Each class is resolved on first use and then cached in the static fields. Any failure is
	 * printed and null is returned, so callers must handle a null array.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			String regPerformed[] = {"registrationPerformed"};
			EventSetDescriptor regISD = new EventSetDescriptor(servletRuntimeTableRequestHandlerClass != null ? servletRuntimeTableRequestHandlerClass : (servletRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.ServletRuntimeTableRequestHandler")),
						     "Registration Event",
						     registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
						     regPerformed,
						     "addRegistrationListener",
						     "removeRegistrationListener");
			String trapRequested[] = {"sendTrap"};

			EventSetDescriptor trapISD = new EventSetDescriptor(servletRuntimeTableRequestHandlerClass != null ? servletRuntimeTableRequestHandlerClass : (servletRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.ServletRuntimeTableRequestHandler")),
						     "TrapRequest Event",
						     trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
						     trapRequested,
						     "addTrapGenListener",
						     "removeTrapGenListener");


			return new EventSetDescriptor[] {
				regISD ,trapISD
			};

		} catch (Exception e) {
			System.err.println(" Caught Introspection exception " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The same icon is returned whatever iconKind is requested.
	 */
	public java.awt.Image getIcon(int iconKind) {
		return loadImage("../images/File.gif");
	}
}
