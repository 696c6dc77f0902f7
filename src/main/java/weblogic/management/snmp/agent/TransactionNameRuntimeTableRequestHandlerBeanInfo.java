/*
 * Describes to JavaBeans introspection the two event sets the table handler fires, registration
 * and trap requests, each tied by name to its listener interface and its add and remove methods.
 * It also gives an icon loaded from a relative image path.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class TransactionNameRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

    public EventSetDescriptor[] getEventSetDescriptors()
    {
    try {
        String[] method = {
                "registrationPerformed"
                } ;

        // Building a descriptor throws if the named add, remove or listener methods can't be
        // found.
        EventSetDescriptor reg_edp = new EventSetDescriptor
        (
                TransactionNameRuntimeTableRequestHandler.class, "Registration Event", RegistrationListener.class,
                method, "addRegistrationListener", "removeRegistrationListener"
            );

        String[] method1 = {
                "sendTrap"
                    } ;
            EventSetDescriptor trapgen_edp = new EventSetDescriptor
            (
                TransactionNameRuntimeTableRequestHandler.class, "TrapRequest Event", TrapGenListener.class,
                method1, "addTrapGenListener", "removeTrapGenListener"
            );
        return new EventSetDescriptor[]
              {
                    reg_edp,
                    trapgen_edp
             } ;
    }

    catch (Exception e) {
        System.err.println(" Caught Introspection exception " + e.getMessage());
        e.printStackTrace() ;
    }

    // Null is returned only after a descriptor failed to build; SimpleBeanInfo's contract then
    // makes introspection fall back to reflection for event sets.
    return null ;
    }

    public Image getIcon (int kind)
    {
    String fileName = "../images/File.gif" ;
    return loadImage(fileName);
    }

}
