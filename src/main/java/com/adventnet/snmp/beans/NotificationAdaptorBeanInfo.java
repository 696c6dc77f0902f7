/*
 * Describes NotificationAdaptor to bean tools with a fixed icon image and a single "Trap Event"
 * event set. That set's TrapListener method is receivedTrap, registered through addTrapListener
 * and removeTrapListener. Both classes are loaded by name on first use and cached in static
 * fields.
 */
package com.adventnet.snmp.beans;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

public class NotificationAdaptorBeanInfo extends SimpleBeanInfo {

	public java.awt.Image getIcon(int iconKind) {
		return loadImage("notificationadaptor.jpg");
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			String[] listenerMethodNames = 
				{ "receivedTrap"};
			EventSetDescriptor aa = 
				new EventSetDescriptor(	notificationAdaptorClass != null
										? notificationAdaptorClass 
				 				         	: (notificationAdaptorClass = loadClass("com.adventnet.snmp.beans.NotificationAdaptor")),
					                    "Trap Event", 
					                    trapListenerClass != null
					                    ? trapListenerClass
					                    : (trapListenerClass = loadClass("com.adventnet.snmp.beans.TrapListener")),
				                        listenerMethodNames,
		 			                    "addTrapListener",
		 		 			            "removeTrapListener");
			return new EventSetDescriptor[] { aa };
		}
		catch (IntrospectionException e) {
			return null;
		}
	}

	static Class notificationAdaptorClass;
	static Class trapListenerClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError, so getEventSetDescriptors catches only
	 * IntrospectionException, for which it returns null.
	 */
	static Class loadClass(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
