package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * <b>WebServerTableRequestHandlerBeanInfo</b>
 *
 * <p>
 * This is the Implementation File for sending Events which extends
 * from the class SimpleBeanInfo.
 * </p>
 */

public final class WebServerTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    /**
     * Class references are resolved on first use by getEventSetDescriptors and then reused for
     * later calls.
     */
    static Class webServerTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     * Turns a missing class into an Error so the lookups in the descriptor builder need no
     * checked-exception handling of their own.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Describes the registration and trap request events of the handler.
     * @return EventSetDescriptor An array of EventSetDescriptors to be sent.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            EventSetDescriptor registrationEvtSetDescriptor = null;
            String[] registrationMethods1 = { "registrationPerformed" };

            // The listener methods and the add/remove names must match the handler and listener
            // classes, or the descriptor cannot be built and the method returns null.
            registrationEvtSetDescriptor = new EventSetDescriptor(webServerTableRequestHandlerClass != null ? webServerTableRequestHandlerClass : (webServerTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.WebServerTableRequestHandler")), "Registration Event", registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods1, "addRegistrationListener", "removeRegistrationListener");

            EventSetDescriptor genTrapEvtSetDescriptor = null;

            String[] genTrapMethods = { "sendTrap" };

            // Reuses the handler class already resolved for the registration descriptor.
            genTrapEvtSetDescriptor = new EventSetDescriptor(webServerTableRequestHandlerClass != null ? webServerTableRequestHandlerClass : (webServerTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.WebServerTableRequestHandler")), "TrapRequest Event", trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), genTrapMethods, "addTrapGenListener", "removeTrapGenListener");

            // Registration comes first and trap requests second; callers that index this array
            // depend on that order.
            return new EventSetDescriptor[] {
                       registrationEvtSetDescriptor, genTrapEvtSetDescriptor };

        }
        catch (Exception exp)
        {
            // Any failure gives null, which the bean introspector takes as "no event sets
            // declared" rather than an error.
            System.err.println(" Caught Introspection exception " + exp.getMessage());
            exp.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an image Icon.
     * @param constant Integer Value representing the icon type displayed on the IDE.
     * @return Image The image that represents the bean icon.
     */

    public Image getIcon(int constant)
    {
        // The path is resolved by loadImage relative to this class, whatever icon type is asked
        // for.
        return loadImage("../images/File.gif");
    }
}
