/*
 * Supplies JavaBeans introspection data for IiopTableRequestHandler. It describes two event sets,
 * registration and trap generation, each naming its listener interface, its listener method and
 * its add and remove methods, and it also supplies an icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class IiopTableRequestHandlerBeanInfo extends SimpleBeanInfo {

    /**
     * Filled by getEventSetDescriptors on first use and reused on later calls.
     */
    static Class iiopTableRequestHandlerClass ;
    static Class registrationListenerClass ;
    static Class trapGenListenerClass ;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which is an Error, so the catch of
     * Exception in getEventSetDescriptors does not intercept it.
     */
    static Class classForName(String str) {
        try {
            return Class.forName(str) ;
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()) ;
        }
    }

    /**
     * Both descriptors use the handler class. The listed method names must exist on the listener
     * type and the handler, or the EventSetDescriptor constructor throws IntrospectionException,
     * which the catch below handles.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            String events[]   = { "registrationPerformed" } ;
            EventSetDescriptor e1 = new EventSetDescriptor(
                /* component    */  (iiopTableRequestHandlerClass != null)?
                                            iiopTableRequestHandlerClass :
                                            (iiopTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.IiopTableRequestHandler")),
                /* eventname    */  "Registration Event" ,
                /* listenerType */  (registrationListenerClass != null)?
                                        registrationListenerClass :
                                        (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                /* listenr Methods */events ,
                /* addListener Meth */"addRegistrationListener",
                /* removeListenr Meth */"removeRegistrationListener"
            );
            String events1[]  = { "sendTrap" } ;
            EventSetDescriptor e2 = new EventSetDescriptor(
                /* component    */  (iiopTableRequestHandlerClass != null)?
                                        iiopTableRequestHandlerClass :
                                        (iiopTableRequestHandlerClass=classForName("weblogic.management.snmp.agent.IiopTableRequestHandler")),
                /* eventname    */  "TrapRequest Event" ,
                /* listenerType */  (trapGenListenerClass != null)?
                                        trapGenListenerClass :
                                        (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                /* listenr Methods */events1 ,
                /* addListener Meth */"addTrapGenListener",
                /* remove Listener Meth */"removeTrapGenListener"
            ) ;
            return (new EventSetDescriptor[] { e1, e2 }) ;
        }
        catch (Exception e) {
            // On any introspection failure the error is printed and null is returned. Under the
            // BeanInfo contract, null tells the Introspector to work out the event sets by
            // reflection.
            System.err.println(" Caught Introspection exception " + e.getMessage()) ;
            e.printStackTrace() ;
            return null ;
        }
    }

    public Image getIcon(int iconKind) {
        // The same relative image path is used for every iconKind; loadImage resolves it as a
        // resource relative to this class.
        return loadImage("../images/File.gif") ;
    }
} // End of IiopTableRequestHandlerBeanInfo Class
