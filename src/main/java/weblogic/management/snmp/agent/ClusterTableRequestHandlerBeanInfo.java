/*
 * Describes the two event sets of ClusterTableRequestHandler to java.beans introspection:
 * registration events delivered through registrationPerformed, and trap requests delivered through
 * sendTrap, each with its add and remove listener methods. Class objects are loaded by name on
 * first use and cached in static fields for later calls.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ClusterTableRequestHandlerBeanInfo extends SimpleBeanInfo 
{
    static Class clusterTableRequestHandlerClass, registrationListenerClass, trapGenListenerClass;
    /**
     * Turns a missing class into NoClassDefFoundError. Because that is an Error, it passes through
     * the catch of Exception in getEventSetDescriptors instead of being printed there.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    public EventSetDescriptor[] getEventSetDescriptors() 
    {
        try
        {
            // The conditional loads the class only while its cached field is still null; otherwise
            // the cached Class is reused.
            EventSetDescriptor registrationEvent = new EventSetDescriptor(clusterTableRequestHandlerClass != null ? clusterTableRequestHandlerClass : (clusterTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.ClusterTableRequestHandler")),
                                "Registration Event",
                                registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                                new String[] {"registrationPerformed"},
                                "addRegistrationListener",
                                "removeRegistrationListener");
            EventSetDescriptor trapRequestEvent = new EventSetDescriptor(clusterTableRequestHandlerClass != null ? clusterTableRequestHandlerClass : (clusterTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.ClusterTableRequestHandler")),
                                "TrapRequest Event",
                                trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                                new String[] {"sendTrap"},
                                "addTrapGenListener",
                                "removeTrapGenListener");
            EventSetDescriptor[] evtsetdesc = new EventSetDescriptor[] { registrationEvent, trapRequestEvent };
            return evtsetdesc;
        }
        catch (Exception ex)
        {
            System.err.println(" Caught Introspection exception " + ex.getMessage() );
            ex.printStackTrace();
            // A null result tells java.beans introspection to fall back to its own analysis of the
            // class for event sets.
            return null;
        }
    }
    public Image getIcon(int type) 
    {
        // Ignores the requested icon type and loads the same image relative to this class;
        // loadImage gives null if the resource is not found.
        return loadImage("../images/File.gif");
    }
}
