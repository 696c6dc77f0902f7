/*
 * Describes JmsFileStoreTableRequestHandler to the JavaBeans introspector: two event sets,
 * registration and trap generation, each naming one listener method and its add/remove methods,
 * plus an icon. The handler and listener classes are loaded by name on first use. They are cached
 * in static fields shared by every instance.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/** BeanInfo for JmsFileStoreTableRequestHandler, describing its registration
 * and trap request events and its icon.
 */

public final class JmsFileStoreTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    static Class jmsFileStoreTableRequestHandlerClass;

    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     * Turns a missing class into NoClassDefFoundError. Being an Error, it escapes the catch of
     * Exception in getEventSetDescriptors.
     */
    static  Class classForName(String class_name)
    {
        try
        {
            return Class.forName(class_name);
        }
        catch(ClassNotFoundException clnfe)
        {
            throw new NoClassDefFoundError (clnfe.getMessage());
        }
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        EventSetDescriptor eventSets[];
        try {
            String regnames[] = { "registrationPerformed"};

            String regMeth = "addRegistrationListener";
            String regRemoveMeth = "removeRegistrationListener";


            eventSets = new EventSetDescriptor[2];
            // Each ternary loads a class only while its cache field is null and stores it, so the
            // second descriptor reuses the handler class loaded here.
            eventSets[0] = new EventSetDescriptor(
			(jmsFileStoreTableRequestHandlerClass   ==     null)   ?
			jmsFileStoreTableRequestHandlerClass   =   classForName("weblogic.management.snmp.agent.JmsFileStoreTableRequestHandler") :
			jmsFileStoreTableRequestHandlerClass,
                "Registration Event",
			(registrationListenerClass   ==     null)   ?
			registrationListenerClass   =
			classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")   :
			registrationListenerClass,

                regnames,
                regMeth,
                regRemoveMeth);

            String trapnames[] = { "sendTrap"};

            String trapMeth = "addTrapGenListener";
            String trapRemoveMeth = "removeTrapGenListener";

            eventSets[1] = new EventSetDescriptor(
			(jmsFileStoreTableRequestHandlerClass   ==     null)   ?
			jmsFileStoreTableRequestHandlerClass   =
			classForName("weblogic.management.snmp.agent.JmsFileStoreTableRequestHandler") :
			jmsFileStoreTableRequestHandlerClass,
                "TrapRequest Event",
			(trapGenListenerClass   ==    null)  ?
			trapGenListenerClass   =
			classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")  :
			trapGenListenerClass,

                trapnames,
                trapMeth,
                trapRemoveMeth);

            return eventSets;
        } catch(Exception exception) {
            System.err.println(" Caught Introspection exception " + exception.getMessage());
            exception.printStackTrace();
        }
        return null;
    }

    public Image getIcon(int i) {
        // Returns the same image for every requested kind. SimpleBeanInfo.loadImage resolves the
        // relative path against this class's resources and returns null if it is absent.
        Image image = loadImage("../images/File.gif");
        return image;
    }
}
