/*
 * Supplies JavaBeans introspection data for LogTableRequestHandler: an event set for registration
 * listeners, one for trap generation listeners, and an icon. The classes named in the descriptors
 * are loaded by name on first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class LogTableRequestHandlerBeanInfo  extends SimpleBeanInfo  {



	static Class logTableRequestHandlerClass = null;
	static Class registrationListenerClass = null;
	static Class trapGenListenerClass = null;

	/**
	 * A missing class is rethrown as NoClassDefFoundError, an Error, so the catch of Exception in
	 * getEventSetDescriptors does not stop it.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Each descriptor needs the named add and remove methods to exist. If introspection fails, the
	 * stack trace is printed and null is returned, which makes the Introspector fall back to its
	 * own analysis.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			String[] listen = {"registrationPerformed"}; //No I18N
			EventSetDescriptor ev1 = new EventSetDescriptor((logTableRequestHandlerClass != null)?logTableRequestHandlerClass:(logTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.LogTableRequestHandler")),"Registration Event",(registrationListenerClass != null)?registrationListenerClass:(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), listen,"addRegistrationListener","removeRegistrationListener"); //No I18N
			String[] genTraps = {"sendTrap"}; //No I18N
			EventSetDescriptor ev7 = new EventSetDescriptor((logTableRequestHandlerClass != null)?logTableRequestHandlerClass:(logTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.LogTableRequestHandler")),"TrapRequest Event",(trapGenListenerClass != null)?trapGenListenerClass:(trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), genTraps,"addTrapGenListener","removeTrapGenListener"); //No I18N
			EventSetDescriptor[] events = {ev1,ev7};
			return events;
		}
		catch (Exception ex) {
			System.err.println(" Caught Introspection exception "+ex.getMessage());
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The type argument is ignored, and the image path is resolved relative to this class.
	 */
	public java.awt.Image getIcon(int type) {
		return loadImage("../images/File.gif"); //No I18N
	}
}
