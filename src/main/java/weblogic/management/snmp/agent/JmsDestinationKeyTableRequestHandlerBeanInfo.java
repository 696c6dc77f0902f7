/*
 * Describes to the JavaBeans introspector the two listener event sets of the key table request
 * handler, a registration event and a trap event, plus an icon. getEventSetDescriptors resolves
 * the handler and listener classes by name on first use and caches them in static fields, so later
 * calls reuse those Class objects. If building a descriptor fails with an exception, the error is
 * printed and null is returned instead of the array.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsDestinationKeyTableRequestHandlerBeanInfo extends SimpleBeanInfo {

    static Class jmsDestinationKeyTableRequestHandlerClass = null;
    static Class registrationListenerClass = null;
    static Class trapGenListenerClass = null;

    /**
     * A missing class becomes NoClassDefFoundError, which is an Error and not an Exception, so it
     * escapes the catch in getEventSetDescriptors instead of being printed and turned into a null
     * result.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            String[] registrationMethods = { "registrationPerformed" };
            // EventSetDescriptor looks up the named add and remove methods on the handler class
            // and throws IntrospectionException if either is absent, which lands in the catch
            // below.
            EventSetDescriptor regEvent = new EventSetDescriptor((jmsDestinationKeyTableRequestHandlerClass != null ? jmsDestinationKeyTableRequestHandlerClass : ( jmsDestinationKeyTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsDestinationKeyTableRequestHandler"))), "Registration Event", (registrationListenerClass != null ? registrationListenerClass : ( registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))) , registrationMethods, "addRegistrationListener", "removeRegistrationListener");

            String[] trapMethods = { "sendTrap" };
            EventSetDescriptor trapEvent = new EventSetDescriptor((jmsDestinationKeyTableRequestHandlerClass != null ? jmsDestinationKeyTableRequestHandlerClass : ( jmsDestinationKeyTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsDestinationKeyTableRequestHandler"))), "TrapRequest Event", (trapGenListenerClass != null ? trapGenListenerClass : ( trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))) , trapMethods, "addTrapGenListener", "removeTrapGenListener");            

            EventSetDescriptor eda[] = {regEvent, trapEvent};
            return eda;
        }
        catch (Exception exception) {
            System.err.println(new StringBuffer(" Caught Introspection exception ").append(exception.getMessage()).toString());
            exception.printStackTrace();
        }
        return null;
    }

    public java.awt.Image getIcon(int iconType) {
        // Every icon type gets the same image, loaded relative to this class.
        return loadImage("../images/File.gif");
    }
}
