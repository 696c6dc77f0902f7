/*
 * Describes ComTableRequestHandler to the JavaBeans introspector with two event sets and an icon.
 * The two event sets are registration events and trap requests, and each names its listener type
 * and its add and remove methods.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class ComTableRequestHandlerBeanInfo extends SimpleBeanInfo {
    
    /**
     * These Class objects are looked up by name the first time a descriptor needs them and are
     * then cached in these static fields.
     */
    static Class comTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;
    
    /**
     * Turns a missing class into NoClassDefFoundError; because that is an Error, the catch of
     * Exception in getEventSetDescriptors does not catch it, and it reaches the caller.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Builds a new descriptor array on every call. If construction throws an Exception, for
     * example IntrospectionException when a named method is absent, the error is printed and null
     * is returned, which tells the Introspector to fall back to its own analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            String methods[] = {
                "registrationPerformed" };

            EventSetDescriptor esd1 = new EventSetDescriptor(
                    (comTableRequestHandlerClass != null) ? 
                    	comTableRequestHandlerClass : 
                    	(comTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.ComTableRequestHandler")),
                    "Registration Event",      
                    (registrationListenerClass != null) ? 
                    	registrationListenerClass : 
                    	(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                    methods,
                    "addRegistrationListener",    
                    "removeRegistrationListener");

            String methods2[] = {
                "sendTrap" };

            EventSetDescriptor esd2 = new EventSetDescriptor(
                    (comTableRequestHandlerClass != null) ? 
                    	comTableRequestHandlerClass : 
                    	(comTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.ComTableRequestHandler")),
                    "TrapRequest Event",     
                    (trapGenListenerClass != null) ? 
                    	trapGenListenerClass : 
                    	(trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                    methods2,
                    "addTrapGenListener",    
                    "removeTrapGenListener");

            EventSetDescriptor[] result = { esd1, esd2 };
            return result;
        } catch (Exception e) {
            System.err.println(" Caught Introspection exception " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }


    public Image getIcon(int iconKind) {
        // loadImage resolves the path relative to this class and yields null when the image is
        // absent; iconKind is ignored.
        return loadImage("../images/File.gif");
    }
}
