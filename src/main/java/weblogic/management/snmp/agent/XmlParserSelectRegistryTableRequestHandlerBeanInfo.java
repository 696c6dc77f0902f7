package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Specialized BeanInfo class that introspects on XmlParserSelectRegistryTableRequestHandler and
 * identifies the RegistrationListener and TrapGenListener events.
 *
 */
public final class XmlParserSelectRegistryTableRequestHandlerBeanInfo extends SimpleBeanInfo {

    /**
     * Each class reference starts null and is loaded on first use in getEventSetDescriptors, then
     * reused on later calls.
     */
    static Class xmlParserSelectRegistryTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     * Turns a missing class into NoClassDefFoundError, so the failure is an Error and escapes the
     * catch of Exception in getEventSetDescriptors.
     */
    static Class findClass(String className) {
		//find the class
		try {
		    return Class.forName(className);
		} catch(ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
		}
    }
    /*
     * @return An array of EventSetDescriptors describing the registration and
     *         sendTrap events supported by this bean.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
		String regNames[]= { "registrationPerformed" };
		String trapNames[] = { "sendTrap" };

		try {
		    // Both descriptors resolve the same handler class; whichever runs first loads it and
		    // the second reuses the cached reference.
		    EventSetDescriptor regESD = new EventSetDescriptor (
			    	   (xmlParserSelectRegistryTableRequestHandlerClass != null) ? xmlParserSelectRegistryTableRequestHandlerClass : (xmlParserSelectRegistryTableRequestHandlerClass = findClass("weblogic.management.snmp.agent.XmlParserSelectRegistryTableRequestHandler")),
					   "Registration Event", 
					   (registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = findClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
					   regNames, "addRegistrationListener","removeRegistrationListener");
		    EventSetDescriptor trapESD = new EventSetDescriptor(
			    	   (xmlParserSelectRegistryTableRequestHandlerClass != null) ? xmlParserSelectRegistryTableRequestHandlerClass : (xmlParserSelectRegistryTableRequestHandlerClass = findClass("weblogic.management.snmp.agent.XmlParserSelectRegistryTableRequestHandler")),
					   "TrapRequest Event",
					   (trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = findClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
					   trapNames, "addTrapGenListener", "removeTrapGenListener");
		 
		    return new EventSetDescriptor[] {regESD, trapESD};
		
		} catch (Exception e) {
	     	// Any introspection failure yields null, which SimpleBeanInfo callers treat as "no
	     	// event info", rather than a partial array.
	     	System.err.println(" Caught Introspection exception " +e.getMessage());
	     	e.printStackTrace();
	    	return null;
		}
    }

    /**
     * Return an iconized image for use to display this JavaBean.
     * @param iconKind One of ICON_COLOR_16x16, ICON_COLOR_32x32,
     *                 ICON_MONO_16X16 or ICON_MONO_32X32.
     * @return An image object containing the requested icon.
     */
    public Image getIcon(int iconKind) {
		// The same image is returned whatever iconKind is asked for.
		return loadImage("../images/File.gif");
    }
}
