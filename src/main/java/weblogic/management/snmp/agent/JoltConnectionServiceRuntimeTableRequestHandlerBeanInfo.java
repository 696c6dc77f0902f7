/*
 * Supplies JavaBeans introspection data for JoltConnectionServiceRuntimeTableRequestHandler. It
 * describes two event sets, registration and trap, and each one pairs a listener interface and its
 * listener method with the add and remove methods on the handler. The three classes are looked up
 * by name the first time they are needed and then kept in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JoltConnectionServiceRuntimeTableRequestHandlerBeanInfo
extends SimpleBeanInfo
{
	static Class handlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * A ClassNotFoundException becomes a NoClassDefFoundError, an unchecked error, so the lookup
	 * can sit inside the inline caching expressions below.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cfne) {
			throw new NoClassDefFoundError(cfne.getMessage());
		}
	}

	/**
	 * An Exception raised while building a descriptor is printed, and null is returned. A
	 * NoClassDefFoundError from classForName is an Error, not an Exception, so it passes through
	 * this catch.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try{
			String RegEventMethodNames[] = {"registrationPerformed"};
			String TrapEventMethodNames[] = {"sendTrap"};
			EventSetDescriptor regEvent = new EventSetDescriptor(
				handlerClass != null ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.JoltConnectionServiceRuntimeTableRequestHandler")), 
				"Registration Event",
				registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), 
				RegEventMethodNames,
				"addRegistrationListener",
				"removeRegistrationListener"
			);
			EventSetDescriptor trapEvent = new EventSetDescriptor(
				handlerClass != null ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.JoltConnectionServiceRuntimeTableRequestHandler")), 
				"TrapRequest Event",
				trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), 
				TrapEventMethodNames,
				"addTrapGenListener",
				"removeTrapGenListener"
			);
			return new EventSetDescriptor[] { regEvent,trapEvent } ;
		}
		catch (Exception e) {
			System.err.println(" Caught Introspection exception "+e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	public Image getIcon(int imagetype) {
		// The imagetype argument is ignored, so every icon kind gets the same image, loaded
		// through SimpleBeanInfo.loadImage from a path relative to this class.
		return loadImage("../images/File.gif");
	}
}
