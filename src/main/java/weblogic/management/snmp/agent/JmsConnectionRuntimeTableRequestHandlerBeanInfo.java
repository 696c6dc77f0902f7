/*
 * Supplies JavaBeans introspection data for the JMS connection runtime table handler: two event
 * sets, one for registration and one for trap generation, plus an icon. The classes they need are
 * loaded by name on first use and kept in the three static Class fields, so later calls reuse
 * them.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsConnectionRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
	static Class jmsConnectionRuntimeTableRequestHandlerClass = null;

	static Class registrationListenerClass = null;

	static Class trapGenListenerClass = null;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			String registrationMethods[] = {
				"registrationPerformed"
			};
			// The descriptor looks up the add and remove methods by these names on the handler
			// class and fails if they are absent.
			EventSetDescriptor registrationEvent = new EventSetDescriptor(jmsConnectionRuntimeTableRequestHandlerClass == null ? jmsConnectionRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsConnectionRuntimeTableRequestHandler") : jmsConnectionRuntimeTableRequestHandlerClass, "Registration Event", registrationListenerClass == null ? registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener") : registrationListenerClass, registrationMethods, "addRegistrationListener", "removeRegistrationListener");
			String trapMethods[] = {
				"sendTrap"
			};
			EventSetDescriptor trapEvent = new EventSetDescriptor(jmsConnectionRuntimeTableRequestHandlerClass == null ? jmsConnectionRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsConnectionRuntimeTableRequestHandler") : jmsConnectionRuntimeTableRequestHandlerClass, "TrapRequest Event", trapGenListenerClass == null ? trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener") : trapGenListenerClass, trapMethods, "addTrapGenListener", "removeTrapGenListener");
			EventSetDescriptor eventSets[] = {
				registrationEvent, trapEvent
			};
			return eventSets;
		} catch (Exception exception) {
			System.err.println((new StringBuffer(" Caught Introspection exception ")).append(exception.getMessage()).toString());
			exception.printStackTrace();
			return null;
		}
	}

	public Image getIcon(int i) {
		// The same image is returned for every icon kind, with the path resolved relative to this
		// class.
		return loadImage("../images/File.gif");
	}
}
