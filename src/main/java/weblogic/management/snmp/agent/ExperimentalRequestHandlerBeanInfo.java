/*
 * Describes the event sets of ExperimentalRequestHandler to JavaBeans introspection. There are
 * two: a registration event delivered through RegistrationListener.registrationPerformed, and a
 * trap event delivered through TrapGenListener.sendTrap, each with its add and remove listener
 * methods. The Class objects are loaded by name on first use and cached in the static fields at
 * the bottom.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ExperimentalRequestHandlerBeanInfo extends SimpleBeanInfo {

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, which, being an Error, is not caught
	 * below and reaches the caller.
	 */
	static Class loadClass(String clazz) {
		try {
			return Class.forName(clazz);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors(){ 
	try {

		String [] regFunc = {"registrationPerformed"};
	       EventSetDescriptor regEvent = new EventSetDescriptor(class$weblogic$management$snmp$agent$ExperimentalRequestHandler == null ? class$weblogic$management$snmp$agent$ExperimentalRequestHandler = loadClass("weblogic.management.snmp.agent.ExperimentalRequestHandler") : class$weblogic$management$snmp$agent$ExperimentalRequestHandler,
				"Registration Event",
				class$com$adventnet$snmp$snmp2$agent$RegistrationListener == null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener") : class$com$adventnet$snmp$snmp2$agent$RegistrationListener,
				regFunc,
				"addRegistrationListener",
				"removeRegistrationListener");
		
		String [] sndTrap = {"sendTrap"};
		EventSetDescriptor trapEvent = new EventSetDescriptor(class$weblogic$management$snmp$agent$ExperimentalRequestHandler == null ? class$weblogic$management$snmp$agent$ExperimentalRequestHandler = loadClass("weblogic.management.snmp.agent.ExperimentalRequestHandler") : class$weblogic$management$snmp$agent$ExperimentalRequestHandler,
				"TrapRequest Event",
				class$com$adventnet$snmp$snmp2$agent$TrapGenListener == null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener") : class$com$adventnet$snmp$snmp2$agent$TrapGenListener,
				sndTrap,
				"addTrapGenListener",
				"removeTrapGenListener");

		return new EventSetDescriptor[] { regEvent, trapEvent };
	}
	catch (Exception e) {
		System.err.println( " Caught Introspection exception " + e.getMessage());
		e.printStackTrace();
		}
	return null;
	}

	public java.awt.Image getIcon(int iconKind) {
		// Every iconKind gets this same image, resolved relative to this class.
		return loadImage( "../images/File.gif");
	}

	static Class class$weblogic$management$snmp$agent$ExperimentalRequestHandler;

	static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;

	static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;
}
