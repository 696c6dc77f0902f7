/*
 * Supplies JavaBeans introspection with the event sets of ApplicationTableRequestHandler: one for
 * registration listeners and one for trap-generating listeners. Classes are looked up by name on
 * first use and kept in static fields, and each descriptor pairs a listener type and its callback
 * with the handler's add and remove method names.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for the ApplicationTableRequestHandler .
 */
public final class ApplicationTableRequestHandlerBeanInfo extends SimpleBeanInfo{
    /**
     * A null field means the class has not been resolved yet; once set it is reused by every later
     * call.
     */
    static Class applicationTableHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    static Class loadClass (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Wrapping in an Error lets it pass the catch of Exception in getEventSetDescriptors,
            // so an absent class propagates rather than returning null.
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }

    //Returns Event Set Descriptors for Events Registration and TrapSend .
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            //RegistrationListener Events
            String methods1 [] = {"registrationPerformed"};
            EventSetDescriptor registrationEvent = new EventSetDescriptor (
            (applicationTableHandlerClass != null)? applicationTableHandlerClass : (applicationTableHandlerClass = loadClass ("weblogic.management.snmp.agent.ApplicationTableRequestHandler")),
                            "Registration Event",
                            (registrationListenerClass != null)? registrationListenerClass : (registrationListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                            methods1,
                            "addRegistrationListener",
                            "removeRegistrationListener"
                        );

            //TrapGenListener Events
            String methods2 [] = {"sendTrap"};
            EventSetDescriptor trapSendEvent = new EventSetDescriptor (
            (applicationTableHandlerClass != null)? applicationTableHandlerClass : (applicationTableHandlerClass = loadClass ("weblogic.management.snmp.agent.ApplicationTableRequestHandler")),
                            "TrapRequest Event",
                            (trapGenListenerClass != null)? trapGenListenerClass : (trapGenListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                            methods2,
                            "addTrapGenListener",
                            "removeTrapGenListener"
                        );
            return new EventSetDescriptor [] {registrationEvent, trapSendEvent};
        }
        catch (Exception e)
        {
            // An IntrospectionException, raised when the handler lacks a named add or remove
            // method, lands here; the null returned makes the Introspector fall back to
            // reflection.
            System.err.println (" Caught Introspection exception " + e.getMessage ());
            e.printStackTrace ();
        }
        return null;
    }


    public Image getIcon(int iconKind) {
        // The same image serves every iconKind; loadImage gives null if the resource is missing.
        return loadImage("../images/File.gif");
    }

}
