/*
 * Exposes the request handler to JavaBeans introspection as a source of two event sets,
 * registration and trap requests, each bound by name to the listener interface, its callback
 * method and add and remove methods on the handler class, plus one icon.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class WlecConnectionPoolRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

public EventSetDescriptor[] getEventSetDescriptors()
    {
        // If a named method cannot be found, the descriptor constructor throws; the catch below
        // prints it and the method returns null, so no event sets are reported.
        try {

            {
                // for RegistrationListener

                Class c = WlecConnectionPoolRuntimeTableRequestHandler.class;
                // Each name must be a method on the listener interface given next.
                String names[] = {"registrationPerformed"};

                Class regListener = RegistrationListener.class;
                EventSetDescriptor result =
                        new EventSetDescriptor(c, "Registration Event", regListener, names, "addRegistrationListener", "removeRegistrationListener");

                // for TrapGenListener
                Class c1 = WlecConnectionPoolRuntimeTableRequestHandler.class;
                String names1[] = {"sendTrap"};

                Class trapListener = TrapGenListener.class;
                EventSetDescriptor result1 =
                        new EventSetDescriptor(c1, "TrapRequest Event", trapListener, names1,"addTrapGenListener", "removeTrapGenListener");
                return (new EventSetDescriptor[]{result, result1});

            }
        }
        catch (Exception ex) {
            System.err.println(" Caught Introspection exception " + ex.getMessage());
            ex.printStackTrace();
        }
        return null;
    }

    public Image getIcon(int iconKind) {
        // The same image is returned for every iconKind, resolved by loadImage relative to this
        // class.
        return loadImage("../images/File.gif");
    }

}
