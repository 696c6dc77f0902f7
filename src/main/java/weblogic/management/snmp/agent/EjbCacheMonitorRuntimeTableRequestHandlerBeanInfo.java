/*
 * Describes the table handler to java.beans introspection: two event sets, one for registration
 * and one for trap generation, plus an icon.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.TrapGenListener;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean information for EjbCacheMonitorRuntimeTableRequestHandler
 */
public class EjbCacheMonitorRuntimeTableRequestHandlerBeanInfo
    extends SimpleBeanInfo
{
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {        
            // Each descriptor names the listener method and the add and remove methods on the
            // handler class, and its constructor looks these up by reflection, so a renamed method
            // makes it throw.
            String[] regLis = { "registrationPerformed" };
            EventSetDescriptor regEvt = 
                new EventSetDescriptor(EjbCacheMonitorRuntimeTableRequestHandler.class, 
				"Registration Event" , RegistrationListener.class,regLis, 
				"addRegistrationListener",
				"removeRegistrationListener");

            String[] trapLis = { "sendTrap" };
            EventSetDescriptor trapEvt = new EventSetDescriptor(EjbCacheMonitorRuntimeTableRequestHandler.class,
                "TrapRequest Event", TrapGenListener.class, trapLis, "addTrapGenListener", "removeTrapGenListener");

	    EventSetDescriptor[] arrEvt = { regEvt, trapEvt } ;
	    return arrEvt;
        }
        catch (Exception e)
        {
            // After such a failure the error is printed and null is returned, which introspection
            // treats as no explicit event sets.
            System.err.println(" Caught Introspection exception "
                    + e.getMessage());
            e.printStackTrace();
        }   
        return null;	
    }

    /**
     * iconKind is ignored, so every kind gets the same image loaded relative to this class;
     * loadImage yields null if it cannot be read.
     */
    public Image getIcon(int iconKind)
    {
        return loadImage("../images/File.gif");
    }
}
