/*
 * Describes two event sets of the runtime table request handler for JavaBeans introspection:
 * registration events through RegistrationListener and trap requests through TrapGenListener. The
 * needed Class objects are loaded by name on first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsServerRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

    /**
     * This is the cached handler class, which stays null until getEventSetDescriptors first loads
     * it through loadClass.
     */
    static Class class$Lweblogic$management$snmp$agent$JmsServerRuntimeTableRequestHandler;

    static Class class$Lcom$adventnet$snmp$snmp2$agent$RegistrationListener; // Class reference for RegistrationListener

    static Class class$Lcom$adventnet$snmp$snmp2$agent$TrapGenListener; // Class reference for TrapGenListener

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError. That is an Error, so the catch of
     * Exception in getEventSetDescriptors does not stop it.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException exc)
        {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            // The variable i indexes both one-slot method-name arrays at 0, and the result array
            // at 0 and then 1.
            int i = 0;
            EventSetDescriptor arr[] = new EventSetDescriptor[2];
            String rmethodName[] = new String[1];
            rmethodName[i] = "registrationPerformed";
            arr[i] = new EventSetDescriptor((class$Lweblogic$management$snmp$agent$JmsServerRuntimeTableRequestHandler != null ? class$Lweblogic$management$snmp$agent$JmsServerRuntimeTableRequestHandler : (class$Lweblogic$management$snmp$agent$JmsServerRuntimeTableRequestHandler = loadClass("weblogic.management.snmp.agent.JmsServerRuntimeTableRequestHandler"))), "Registration Event", (class$Lcom$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$Lcom$adventnet$snmp$snmp2$agent$RegistrationListener : (class$Lcom$adventnet$snmp$snmp2$agent$RegistrationListener = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), rmethodName, "addRegistrationListener", "removeRegistrationListener");

            String[] smethodName = new String[1];
            smethodName[i] = "sendTrap";
            // The increment in ++i runs before the store, so the trap descriptor lands in slot 1
            // while smethodName was filled at slot 0.
            arr[++i] = new EventSetDescriptor((class$Lweblogic$management$snmp$agent$JmsServerRuntimeTableRequestHandler != null ? class$Lweblogic$management$snmp$agent$JmsServerRuntimeTableRequestHandler : (class$Lweblogic$management$snmp$agent$JmsServerRuntimeTableRequestHandler = loadClass("weblogic.management.snmp.agent.JmsServerRuntimeTableRequestHandler"))), "TrapRequest Event", (class$Lcom$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$Lcom$adventnet$snmp$snmp2$agent$TrapGenListener : (class$Lcom$adventnet$snmp$snmp2$agent$TrapGenListener = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), smethodName, "addTrapGenListener", "removeTrapGenListener");

            return arr;
        }
        catch(Exception e)
        {
            // Any failure is printed and null is returned, which BeanInfo treats as a request for
            // default introspection. One such failure is an IntrospectionException when the
            // handler lacks the named add or remove methods.
            System.err.println(" Caught Introspection exception " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    public Image getIcon(int iconKind)
    {
        // Every icon kind gets the same image, loaded relative to this class, and loadImage
        // returns null if the image cannot be found.
        return loadImage("../images/File.gif");
    }
}
