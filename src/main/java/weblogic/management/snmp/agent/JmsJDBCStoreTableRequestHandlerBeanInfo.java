package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The bean info class for the <code>JmsJDBCStoreTableRequestHandler</code> table
 * specifies the registration and trapGen event methods.
 */
public final class JmsJDBCStoreTableRequestHandlerBeanInfo extends SimpleBeanInfo {
	/**
	 * These fields cache the Class objects, which are loaded lazily through class$ on first use
	 * and then reused.
	 */
	static Class class$weblogic$management$snmp$agent$JmsJDBCStoreTableRequestHandler;
	static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
	static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;
	/**
	 * A missing class becomes NoClassDefFoundError, an Error that the catch (Exception) in
	 * getEventSetDescriptors does not intercept.
	 */
	static Class class$(String str) {
		try {
			return Class.forName(str);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
	/**
	 * Returns two <code>EventSetDescriptors</code>. One for the registration event.
	 * The other for the trap event.
	 * @return EventSetDescriptor[] array of descriptors
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		// The event source is this handler class. The listener types come from the agent library,
		// and the add/remove method names must exist on the source for introspection to succeed.
		try {
			//eventSetDescriptor for RegistrationEvent
			String[] regMethods = { "registrationPerformed" };
			EventSetDescriptor regEvent;
			regEvent = new EventSetDescriptor((class$weblogic$management$snmp$agent$JmsJDBCStoreTableRequestHandler != null) ? class$weblogic$management$snmp$agent$JmsJDBCStoreTableRequestHandler : (class$weblogic$management$snmp$agent$JmsJDBCStoreTableRequestHandler = class$("weblogic.management.snmp.agent.JmsJDBCStoreTableRequestHandler")), "Registration Event", (class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null) ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")), regMethods, "addRegistrationListener", "removeRegistrationListener");
			//eventSetDescriptor for the trap generation event
			String[] trapMethods = { "sendTrap" };
			EventSetDescriptor trapEvent;
			trapEvent = new EventSetDescriptor((class$weblogic$management$snmp$agent$JmsJDBCStoreTableRequestHandler != null) ? class$weblogic$management$snmp$agent$JmsJDBCStoreTableRequestHandler : (class$weblogic$management$snmp$agent$JmsJDBCStoreTableRequestHandler = class$("weblogic.management.snmp.agent.JmsJDBCStoreTableRequestHandler")), "TrapRequest Event", (class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null) ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, "addTrapGenListener", "removeTrapGenListener");
			return new EventSetDescriptor[] { regEvent, trapEvent };
		} catch (Exception e) {
			System.err.println(" Caught Introspection exception " + e.getMessage());
			e.printStackTrace();
			// A null return tells the introspector to fall back to default event discovery.
			return null;
		}
	}
	/**
	 * Returns the icon image used to represent the MIB
	 * @param iconKind the kind of icon requested
	 * @return Image
	 */
	public Image getIcon(int iconKind) {
		// The path is resolved by loadImage relative to this class's location.
		return loadImage("../images/File.gif");
	} //end of getIcon
} //end of JmsJDBCStoreTableRequestHandlerBeanInfo class
