/*
 * Describes EjbEntityHomeRuntimeTableRequestHandler to JavaBeans introspection as the source of
 * two event sets, registration and trap requests, each with add and remove listener methods. The
 * handler and listener classes are loaded by name on first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class EjbEntityHomeRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
/**
 * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so it escapes the catch of
 * Exception in getEventSetDescriptors.
 */
static Class loadClass(String c) {
		try {
			return Class.forName(c);
		} catch ( ClassNotFoundException ce) {
			// unable to load class
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}
	static Class handlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;
	/**
	 * Event set descriptors for EjbEntityHomeRuntimeTableRequestHandler.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// Generate Registration Event Descriptor
	String[] reg = {"registrationPerformed"};
			EventSetDescriptor registrationListener = new EventSetDescriptor(handlerClass != null ? handlerClass :
									(handlerClass = loadClass("weblogic.management.snmp.agent.EjbEntityHomeRuntimeTableRequestHandler"))
								,"Registration Event",registrationListenerClass != null ? registrationListenerClass :
									(registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),reg,"addRegistrationListener","removeRegistrationListener");
			// Generate TrapRequest Event Descriptor
	String[] trap = {"sendTrap"};
			EventSetDescriptor trapGen = new EventSetDescriptor(handlerClass != null ? handlerClass :
									(handlerClass = loadClass("weblogic.management.snmp.agent.EjbEntityHomeRuntimeTableRequestHandler"))
								,"TrapRequest Event"
									,trapGenListenerClass != null ? trapGenListenerClass :
									(trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))
									,trap,"addTrapGenListener","removeTrapGenListener");
			return new EventSetDescriptor[] { registrationListener, trapGen };
		} catch (Exception exp) {
			System.err.println(" Caught Introspection exception " + exp.getMessage());
			exp.printStackTrace();
		}
		// As BeanInfo specifies, null asks the Introspector to fall back to automatic analysis.
		return null;
	}

	public java.awt.Image getIcon(int iconKind) {
		// iconKind is ignored. SimpleBeanInfo.loadImage resolves the path relative to this class
		// and returns null if the image cannot be loaded.
		return loadImage("../images/File.gif");
	}
}
