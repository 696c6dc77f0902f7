/*
 * Supplies JavaBeans introspection data for JmsConnectionFactoryTableRequestHandler: two event
 * sets, registration and trap requests, plus an icon. The handler and listener classes are loaded
 * by name on first use and cached in static fields shared by every instance.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsConnectionFactoryTableRequestHandlerBeanInfo extends SimpleBeanInfo {


    /**
     * Filled lazily by the conditional expressions in getEventSetDescriptors; null until first
     * needed.
     */
    static Class jmsConnectionFactoryTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error rather than an Exception, so it
     * escapes the catch in getEventSetDescriptors.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Each descriptor names the source class, a display name, the listener interface, its listener
     * method names and the add and remove methods looked up on the source. If building either
     * throws an Exception, the trace is printed and null is returned, which under java.beans tells
     * the Introspector to analyse the class itself.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
         try {
            String registrationListenerNames[] = {"registrationPerformed"};
            EventSetDescriptor registrationListener = new EventSetDescriptor(
                    jmsConnectionFactoryTableRequestHandlerClass != null
                    ? jmsConnectionFactoryTableRequestHandlerClass
                    : (jmsConnectionFactoryTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsConnectionFactoryTableRequestHandler")),
                    "Registration Event",
                    registrationListenerClass != null
                    ? registrationListenerClass
                    : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                    registrationListenerNames,
                    "addRegistrationListener",
                    "removeRegistrationListener");
            String trapGenListenerNames[] = {"sendTrap"};
            EventSetDescriptor trapGenListener = new EventSetDescriptor(
                    jmsConnectionFactoryTableRequestHandlerClass != null
                    ? jmsConnectionFactoryTableRequestHandlerClass
                    : (jmsConnectionFactoryTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsConnectionFactoryTableRequestHandler")),
                    "TrapRequest Event",
                    trapGenListenerClass != null
                    ? trapGenListenerClass
                    : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                    trapGenListenerNames,
                    "addTrapGenListener",
                    "removeTrapGenListener");
            EventSetDescriptor[] rv = {registrationListener, trapGenListener};
            return rv;
        } catch(Exception ex) {
            System.err.println(" Caught Introspection exception "+ex.getMessage());
            ex.printStackTrace();
            return null;
        }

    }
    /**
     * Returns the same image for every iconKind, resolved by loadImage relative to this class;
     * loadImage gives null if the resource is absent.
     */
    public Image getIcon(int iconKind) {
        return loadImage("../images/File.gif");
    }
}
