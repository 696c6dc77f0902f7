package weblogic.management.snmp.agent;

/**
 *
 * The Class WtcLocalTuxDomTableRequestHandlerBeanInfo provides the event handling capabilities,
 * by adding listeners to listen for various events.
 *
 */

public class WtcLocalTuxDomTableRequestHandlerBeanInfo extends java.beans.SimpleBeanInfo
	{

private static Class wtcLocalTuxDomTableRequestHandlerClass;
private static Class registrationListenerClass;
private static Class trapGenListenerClass;

/**
	 * Loads the class specified by the parameter <code>aclass</code>.
	 * @param aclass The name of the class to be loaded.
	 */
static Class loadClass(String aclass)
	{
	try
		{
		// The class is resolved by name when it is first needed, and a missing class is turned
		// into an Error, not a checked exception.
		return Class.forName(aclass);
		}
	catch (ClassNotFoundException x)
		{
		throw new NoClassDefFoundError(x.getMessage());
		}
	}

/**
 * Registers the listeners for listening to the various events.
 * <br>Currently two events are registered
 * <ul>
 * <li> 1. the <b> <code>RegistrationEvent</code></b>
 * <li> 2. the <b> <code>TrapRequestEvent</code></b>
 * </ul>
 * @return EventSetDescriptor[] Containing two types of events, the Registration Event and the Trap Event.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors()
	{
	try
		{
		// Each listener interface exposes a single event method, registrationPerformed for
		// registration and sendTrap for traps.
		String regList[] = new String[] { "registrationPerformed" };;
		// The handler class is loaded once and cached in a static field; the trap descriptor below
		// reuses the same cache.
		java.beans.EventSetDescriptor eventset = new java.beans.EventSetDescriptor
			(wtcLocalTuxDomTableRequestHandlerClass != null ? wtcLocalTuxDomTableRequestHandlerClass : (wtcLocalTuxDomTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.WtcLocalTuxDomTableRequestHandler")),
			"Registration Event",
			registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
			regList,
			"addRegistrationListener",
			"removeRegistrationListener");

		String trapList[] = new String[] { "sendTrap" };
		java.beans.EventSetDescriptor trapGeneratorEvent = new java.beans.EventSetDescriptor
			(wtcLocalTuxDomTableRequestHandlerClass != null ? wtcLocalTuxDomTableRequestHandlerClass : (wtcLocalTuxDomTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.WtcLocalTuxDomTableRequestHandler")),
			"TrapRequest Event",
			trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
			trapList,
			"addTrapGenListener",
			"removeTrapGenListener");

			// The registration descriptor comes first and the trap descriptor second, matching the
			// order described above.
			java.beans.EventSetDescriptor eventSetArray[] = new java.beans.EventSetDescriptor[] { eventset, trapGeneratorEvent };

		return eventSetArray;
		}
	catch (Exception x)
		{
	System.err.println(" Caught Introspection exception " +	x.getMessage());
		x.printStackTrace();
	}
	// If introspection fails, null is returned, which leaves the introspector to fall back to
	// default event discovery.
	return null;
	}

/**
 * Return the icon for the BeanInfo. The icon would be a java Image.
 * @param iconKind Kind of icon
 * @return Image Icon Image.
 */
public java.awt.Image getIcon(int iconKind)
	{
	// The path is resolved relative to this class, so the image has to be packaged at that
	// relative location.
	return loadImage("../images/File.gif");
	}
}
