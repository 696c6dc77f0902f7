/*
 * Describes WtcImportTableRequestHandler to the JavaBeans introspector with two event sets, one
 * for registration listeners and one for trap listeners, each with its listener method and its add
 * and remove method names, plus an icon. The Class objects are resolved by name on first use and
 * cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Class WtcImportTableRequestHandlerBeanInfo
 */
public class WtcImportTableRequestHandlerBeanInfo extends SimpleBeanInfo {

    /**
     * Null until getEventSetDescriptors first needs them.
     */
    static Class wtcImportTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError; being an Error, it passes
     * through the catch (Exception) in getEventSetDescriptors instead of being printed there.
     */
    static Class classForName(String className) {

	try {
	    return Class.forName(className);
	}
	catch (ClassNotFoundException  e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    public EventSetDescriptor[] getEventSetDescriptors() {

	EventSetDescriptor[] eventSets;
	try {
	    String[] listeners1 = { "registrationPerformed"};
	    // Each ternary uses the cached Class or loads and caches it, so the second descriptor
	    // reuses the handler class loaded for the first.
	    EventSetDescriptor evtSet1 = new EventSetDescriptor(wtcImportTableRequestHandlerClass != null ? wtcImportTableRequestHandlerClass : (wtcImportTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.WtcImportTableRequestHandler")),
	                                                        "Registration Event",
	                                                        (registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
	                                                        listeners1,
	                                                        "addRegistrationListener",
	                                                        "removeRegistrationListener");
	    String[] listeners2 = { "sendTrap"};
	    EventSetDescriptor evtSet2 = new EventSetDescriptor(wtcImportTableRequestHandlerClass != null ? wtcImportTableRequestHandlerClass : (wtcImportTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.WtcImportTableRequestHandler")),
	                                                        "TrapRequest Event",
	                                                        (trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
	                                                        listeners2,
	                                                        "addTrapGenListener",
	                                                        "removeTrapGenListener");
	    eventSets = new EventSetDescriptor[] { evtSet1,evtSet2};

	}
	catch (Exception e) {
	    System.err.println(" Caught Introspection exception " + e.getMessage());
	    e.printStackTrace();
	    // A failure, such as an IntrospectionException from a listener method that cannot be
	    // found, is printed and null is returned; under BeanInfo rules a null array tells the
	    // introspector to discover event sets by reflection instead.
	    eventSets = null;
	}
	return eventSets;
    }

    public Image getIcon(int iconKind) {

	// iconKind is ignored, so every kind gets the same image, loaded as a resource relative to
	// this class; loadImage returns null when the image cannot be loaded.
	return loadImage("../images/File.gif");
    }
}
