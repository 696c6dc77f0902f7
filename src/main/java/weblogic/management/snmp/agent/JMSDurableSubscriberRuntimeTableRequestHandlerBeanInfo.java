/*
 * Describes, for JavaBeans introspection, the two listener event sets that
 * JMSDurableSubscriberRuntimeTableRequestHandler exposes: registration events and trap-generation
 * events. getEventSetDescriptors builds one EventSetDescriptor for each event set. Each descriptor
 * is made from the handler class, the listener interface, the listener method name, and the add
 * and remove method names. Each Class is loaded lazily through class$ and cached in a static
 * field. getIcon supplies one fixed image for every icon kind.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JMSDurableSubscriberRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo 
{
	/**
	 * Lazily filled caches of Class objects; a null field is loaded by class$ the first time
	 * getEventSetDescriptors needs it and reused on later calls.
	 */
	static Class class$weblogic$management$snmp$agent$JMSDurableSubscriberRuntimeTableRequestHandler;
	static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
	static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;
	// Loads a class by name, reporting a missing class as NoClassDefFoundError.
	static Class class$(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			String[] registrationMethods = {"registrationPerformed"};
			// The ternary reuses the cached class or loads and stores it. The descriptor needs the
			// handler to have addRegistrationListener and removeRegistrationListener, and
			// RegistrationListener to declare registrationPerformed, or introspection fails into
			// the catch below.
			EventSetDescriptor registrationDescriptor = new EventSetDescriptor((class$weblogic$management$snmp$agent$JMSDurableSubscriberRuntimeTableRequestHandler != null) ? class$weblogic$management$snmp$agent$JMSDurableSubscriberRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$JMSDurableSubscriberRuntimeTableRequestHandler = class$("weblogic.management.snmp.agent.JMSDurableSubscriberRuntimeTableRequestHandler")), "Registration Event", (class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null) ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods, "addRegistrationListener", "removeRegistrationListener");
			String[] trapMethods = {"sendTrap"};
			// Built the same way as the registration descriptor, but paired with TrapGenListener,
			// its sendTrap method and the addTrapGenListener/removeTrapGenListener pair.
			EventSetDescriptor trapDescriptor = new EventSetDescriptor((class$weblogic$management$snmp$agent$JMSDurableSubscriberRuntimeTableRequestHandler != null) ? class$weblogic$management$snmp$agent$JMSDurableSubscriberRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$JMSDurableSubscriberRuntimeTableRequestHandler = class$("weblogic.management.snmp.agent.JMSDurableSubscriberRuntimeTableRequestHandler")), "TrapRequest Event", (class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null) ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, "addTrapGenListener", "removeTrapGenListener");
			EventSetDescriptor[] descriptors = {registrationDescriptor, trapDescriptor};
			return descriptors;
		}
		catch (Exception e)
		{
			// Only Exceptions are caught here: an introspection failure is printed and the method
			// returns null. The NoClassDefFoundError raised by class$ is an Error, so it passes
			// through.
			System.err.println(new StringBuffer().append(" Caught Introspection exception ").append(e.getMessage()).toString());
			e.printStackTrace();
			return null;
		}
	}
	public Image getIcon(int iconKind)
	{
		// The same image path is returned whatever iconKind is asked for; loadImage resolves it
		// relative to this class.
		return loadImage("../images/File.gif");
	}
}
