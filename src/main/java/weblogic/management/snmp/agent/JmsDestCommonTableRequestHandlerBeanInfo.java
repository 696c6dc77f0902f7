/*
 * Describes the table handler to JavaBeans introspection: it lists two event sets, registration
 * and trap request, and supplies an icon. Each descriptor names the listener interface, the
 * listener method and the add/remove method names. The classes involved are loaded by name through
 * `classForName` and cached in static fields, so each class is looked up once.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class JmsDestCommonTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    /**
     * Builds both descriptors. If either constructor throws, for example because an add/remove
     * method is not found on the handler, the exception is printed and null is returned, and
     * SimpleBeanInfo callers treat that as "use reflection instead".
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor[] eventSetDesc = new EventSetDescriptor[2];

            // The handler class is loaded on first use and cached, so the second descriptor reuses
            // the same Class object.
            eventSetDesc[0] = new EventSetDescriptor ((jmsDestCommonTableRequestHandlerClass!= null)?jmsDestCommonTableRequestHandlerClass:(jmsDestCommonTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsDestCommonTableRequestHandler")),
                                    "Registration Event",
                                    (registrationListenerClass!= null)?registrationListenerClass:(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                                    new String [] {"registrationPerformed"},
                                    "addRegistrationListener",
                                    "removeRegistrationListener"
                                    );
            eventSetDesc[1] = new EventSetDescriptor ((jmsDestCommonTableRequestHandlerClass!= null)?jmsDestCommonTableRequestHandlerClass:(jmsDestCommonTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JmsDestCommonTableRequestHandler")),
                                    "TrapRequest Event",
                                    (trapGenListenerClass!= null)?trapGenListenerClass:(trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                                    new String [] {"sendTrap"},
                                    "addTrapGenListener",
                                    "removeTrapGenListener"
                                    );
                return eventSetDesc;
        } catch(Exception e) {
            System.err.println(" Caught Introspection exception " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the same image for every `iconKind`; `loadImage` resolves the path as a resource
     * relative to this class and gives null if it is missing.
     */
    public Image getIcon(int iconKind) {
        return (loadImage("../images/File.gif"));
    }
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError. Being an Error, it passes
     * through the `catch (Exception)` in `getEventSetDescriptors` instead of producing a null
     * result.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException th) {
            throw new NoClassDefFoundError(th.getMessage());
        }
    }
    /**
     * Lazily filled caches with no synchronisation. Concurrent first calls may each run
     * `Class.forName`, which resolves to the same class.
     */
    static Class jmsDestCommonTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;
}
