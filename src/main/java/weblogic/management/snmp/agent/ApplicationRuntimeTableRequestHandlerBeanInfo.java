/*
 * Describes to JavaBeans introspection the two listener event sets of
 * ApplicationRuntimeTableRequestHandler: registration events and trap-sending events.
 * getEventSetDescriptors resolves the handler and listener classes by name, caches them in static
 * fields, and builds one descriptor per event set from its callback and the add and remove method
 * names.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for the ApplicationRuntimeTableRequestHandler .
 */
public class ApplicationRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo{
    /**
     * Filled lazily by the ternaries in getEventSetDescriptors and reused on later calls; on the
     * first call the handler class is loaded while building the first descriptor and reused for
     * the second.
     */
    static Class applicationRuntimeHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    static Class loadClass (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, not an Exception, so a missing class escapes the
            // catch block below instead of producing null.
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
            (applicationRuntimeHandlerClass != null)? applicationRuntimeHandlerClass : (applicationRuntimeHandlerClass = loadClass ("weblogic.management.snmp.agent.ApplicationRuntimeTableRequestHandler")),
                            "Registration Event",
                            (registrationListenerClass != null)? registrationListenerClass : (registrationListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                            methods1,
                            "addRegistrationListener",
                            "removeRegistrationListener"
                        );

            //TrapGenListener Events
            String methods2 [] = {"sendTrap"};
            EventSetDescriptor trapSendEvent = new EventSetDescriptor (
            (applicationRuntimeHandlerClass != null)? applicationRuntimeHandlerClass : (applicationRuntimeHandlerClass = loadClass ("weblogic.management.snmp.agent.ApplicationRuntimeTableRequestHandler")),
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
            // Other failures, such as an IntrospectionException when a named add, remove or
            // callback method is not found, are printed; the null returned then tells the
            // Introspector to find event sets by reflection.
            System.err.println (" Caught Introspection exception " + e.getMessage ());
            e.printStackTrace ();
        }
        return null;
    }


    public Image getIcon(int iconKind) {
        // iconKind is ignored, so every icon size and colour gets the same image; loadImage
        // resolves the path relative to this class and gives null if the resource cannot be read.
        return loadImage("../images/File.gif");
    }

}
