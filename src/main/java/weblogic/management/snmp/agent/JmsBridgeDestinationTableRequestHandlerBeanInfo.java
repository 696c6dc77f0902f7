/*
 * Supplies JavaBeans introspection data for JmsBridgeDestinationTableRequestHandler. It describes
 * two event sets: registration events and trap requests, each with the names of its listener
 * method and its add and remove methods. Class objects are resolved by name the first time they
 * are needed and then cached in static fields, which both descriptors share.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class JmsBridgeDestinationTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

    /**
     * These fields start null and are filled the first time getEventSetDescriptors needs each
     * class.
     */
    static Class jmsBridgeDestinationTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     * Turns a missing class into a NoClassDefFoundError, an Error, so the failure is not caught by
     * the Exception handler in getEventSetDescriptors.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public JmsBridgeDestinationTableRequestHandlerBeanInfo()
    {
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            String registrationMethods[] = {
                "registrationPerformed"
            };
            // Each descriptor links the handler class to a listener interface by method names. The
            // named add and remove methods must exist on the handler, or the constructor throws
            // and no descriptors are returned.
            EventSetDescriptor registrationDescriptor = new EventSetDescriptor(jmsBridgeDestinationTableRequestHandlerClass == null ? (jmsBridgeDestinationTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsBridgeDestinationTableRequestHandler")) : jmsBridgeDestinationTableRequestHandlerClass, "Registration Event", registrationListenerClass == null ? (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")) : registrationListenerClass, registrationMethods, "addRegistrationListener", "removeRegistrationListener");
            String trapMethods[] = {
                "sendTrap"
            };
            EventSetDescriptor trapDescriptor = new EventSetDescriptor(jmsBridgeDestinationTableRequestHandlerClass == null ? (jmsBridgeDestinationTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsBridgeDestinationTableRequestHandler")) : jmsBridgeDestinationTableRequestHandlerClass, "TrapRequest Event", trapGenListenerClass == null ? (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")) : trapGenListenerClass, trapMethods, "addTrapGenListener", "removeTrapGenListener");
            return (new EventSetDescriptor[] {
                registrationDescriptor, trapDescriptor
            });
        }
        catch(Exception exception)
        {
            System.err.println((new StringBuffer()).append(" Caught Introspection exception ").append(exception.getMessage()).toString());
            exception.printStackTrace();
            // Returning null tells the java.beans Introspector that no explicit event information
            // is given, so it falls back to reflection on the handler class.
            return null;
        }
    }

    public Image getIcon(int i)
    {
        // The same image is returned for every icon kind, because the argument is ignored; the
        // path is resolved relative to this class, and loadImage returns null if the file is not
        // found.
        return loadImage("../images/File.gif");
    }
}
