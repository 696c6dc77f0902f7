/*
 * Supplies JavaBeans metadata for the connector connection runtime table handler: two event sets,
 * registration and trap generation, each naming a listener interface and the add and remove
 * methods on the handler class, plus an icon. The classes the descriptors need are loaded by name
 * on first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final
class ConnectorConnectionRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

	/**
	 * Cached Class objects, filled on the first call to getEventSetDescriptors and reused on later
	 * calls.
	 */
	static Class connectorConnectionRuntimeTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, so a bad name surfaces as an unchecked
	 * error that callers need not declare.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * EventSetDescriptor checks that the named add, remove and listener methods exist; if any is
	 * missing it throws IntrospectionException, which is caught below.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
                        String eventSetNames[] = {"registrationPerformed"};
			EventSetDescriptor regEventSet = new EventSetDescriptor( 
                                        ((connectorConnectionRuntimeTableRequestHandlerClass != null) ? 
                                         connectorConnectionRuntimeTableRequestHandlerClass :
                                         (connectorConnectionRuntimeTableRequestHandlerClass = 
                                         loadClass("weblogic.management.snmp.agent.ConnectorConnectionRuntimeTableRequestHandler"))),
                                        "Registration Event",
                                        ((registrationListenerClass != null) ?
                                         registrationListenerClass :
                                         (registrationListenerClass = 
                                         loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
                                         eventSetNames,
                                         "addRegistrationListener",
                                         "removeRegistrationListener");

                        String eventSetNames1[] = {"sendTrap"};
                        EventSetDescriptor trapEventSet = new EventSetDescriptor(
                                        ((connectorConnectionRuntimeTableRequestHandlerClass != null) ?
                                         connectorConnectionRuntimeTableRequestHandlerClass :
                                         (connectorConnectionRuntimeTableRequestHandlerClass =
                                         loadClass("weblogic.management.snmp.agent.ConnectorConnectionRuntimeTableRequestHandler"))),
                                        "TrapRequest Event",
                                        ((trapGenListenerClass != null) ?
                                         trapGenListenerClass :
                                         (trapGenListenerClass =
                                         loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
                                         eventSetNames1,
                                         "addTrapGenListener",
                                         "removeTrapGenListener");

			return new EventSetDescriptor [] {regEventSet, trapEventSet};
		} catch (Exception excep) {
			System.err.println(" Caught Introspection exception "+excep.getMessage());
                        excep.printStackTrace();
			// Returning null tells the JavaBeans Introspector to find the event sets by reflection
			// instead.
			return null;
		}
	}


	public Image getIcon(int iconKind) {
		// Every icon kind gets the same image; loadImage resolves the path relative to this class
		// and returns null when the resource is missing.
		return loadImage("../images/File.gif");
	}

}
