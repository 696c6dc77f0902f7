/*
 * Describes to JavaBeans introspection the two event sets the JMS session pool table handler
 * exposes, registration and trap generation, each tied to its add and remove listener methods. The
 * handler and listener classes are loaded by name on first use and cached in static fields; a
 * class that cannot be found surfaces as NoClassDefFoundError.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsSessionPoolRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {


    /**
     * Null means the class has not been resolved yet; the first descriptor that needs it fills it
     * through classForName.
     */
    static Class handlerClass = null;
    static Class registrationListenerClass = null;
    static Class trapGenListenerClass = null;

    /**
     * Wraps the checked ClassNotFoundException in an unchecked error, so the lookup can sit inside
     * the conditional expressions below.
     */
    static final Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cne) {
            throw new NoClassDefFoundError(cne.getMessage());
        }
    }

    public EventSetDescriptor[] getEventSetDescriptors() {

        try {
            EventSetDescriptor   registration = null;
            EventSetDescriptor   trapgen = null;

            {
                String   registrationNames[] = { "registrationPerformed" };
                registration = new EventSetDescriptor
                 ((handlerClass != null) ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.JmsSessionPoolRuntimeTableRequestHandler")),
                   "Registration Event", ((registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), registrationNames,
                   "addRegistrationListener",
                   "removeRegistrationListener");
            }

            {
                String   trapNames[] = { "sendTrap" };
                trapgen = new EventSetDescriptor
                 ((handlerClass != null) ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.JmsSessionPoolRuntimeTableRequestHandler")),
                   "TrapRequest Event", ((trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), trapNames,
                   "addTrapGenListener",
                   "removeTrapGenListener");
            }

            EventSetDescriptor[] returnee = {registration, trapgen};
            return returnee;

	}
	catch(Exception ex) {
	    // A failure while building either descriptor, such as a missing add or remove method, is
	    // printed and returns null, which introspection treats as having no explicit event
	    // information.
	    System.err.println(" Caught Introspection exception " + ex.getMessage());
	    ex.printStackTrace();
	    return null;
	}
    }


    /**
     * iconKind is ignored: every kind gets the same image, loaded relative to this class, or null
     * if loadImage cannot find it.
     */
    public Image getIcon(int iconKind) {
        return loadImage("../images/File.gif");
    }

}
