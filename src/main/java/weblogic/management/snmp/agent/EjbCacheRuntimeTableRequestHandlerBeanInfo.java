/*
 * Describes the table handler to JavaBeans introspection as a source of two event sets,
 * registration and trap generation. Each set is bound to its listener interface, its listener
 * method and the handler's add and remove methods. The handler class and both listener interfaces
 * are looked up by name on first use and kept in static fields. A fixed icon is also supplied.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class EjbCacheRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

    /**
     * Cached Class objects, null until the first getEventSetDescriptors call looks them up and
     * reused once set.
     */
    static Class class$weblogic$management$snmp$agent$EjbCacheRuntimeTableRequestHandler;
    static Class class$com$adventnet$snmp$snmp2$agent$RegistrationListener;
    static Class class$com$adventnet$snmp$snmp2$agent$TrapGenListener;

    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex)
        {
            // The unchecked NoClassDefFoundError is an Error, so the catch of Exception in
            // getEventSetDescriptors does not stop it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
         {
            Class TableRequestHandler_class = null;
            TableRequestHandler_class = class$weblogic$management$snmp$agent$EjbCacheRuntimeTableRequestHandler != null ? class$weblogic$management$snmp$agent$EjbCacheRuntimeTableRequestHandler : (class$weblogic$management$snmp$agent$EjbCacheRuntimeTableRequestHandler = class$("weblogic.management.snmp.agent.EjbCacheRuntimeTableRequestHandler"));

            String[] reglist = { "registrationPerformed" };
            // Registration events map to registrationPerformed, with listeners added and removed
            // through addRegistrationListener and removeRegistrationListener on the handler.
            EventSetDescriptor regEvent = new EventSetDescriptor(TableRequestHandler_class,"Registration Event",class$com$adventnet$snmp$snmp2$agent$RegistrationListener != null ? class$com$adventnet$snmp$snmp2$agent$RegistrationListener : (class$com$adventnet$snmp$snmp2$agent$RegistrationListener = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")),reglist,"addRegistrationListener","removeRegistrationListener");

            String[] trapRegList = { "sendTrap" };
            // Trap events map to sendTrap, through addTrapGenListener and removeTrapGenListener.
            EventSetDescriptor trapGenEvent = new EventSetDescriptor(TableRequestHandler_class,"TrapRequest Event",class$com$adventnet$snmp$snmp2$agent$TrapGenListener != null ? class$com$adventnet$snmp$snmp2$agent$TrapGenListener : (class$com$adventnet$snmp$snmp2$agent$TrapGenListener = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")),trapRegList,"addTrapGenListener","removeTrapGenListener");
        return new EventSetDescriptor[] { regEvent , trapGenEvent };
        }
        catch(Exception e)
         {
            System.err.println(" Caught Introspection exception "+e.getMessage());
	 e.printStackTrace();
         // A null result tells the introspector to work out the event sets by reflection instead.
         return null;
        }
    }

    public java.awt.Image getIcon(int i)
    {
        // The same image is returned for every icon kind i, and loadImage resolves the path
        // relative to this class's location.
        return loadImage("../images/File.gif");
    }
}
