/*
 * Describes two bean event sets, registration and trap generation, for the WLEC connection-service
 * table request handler so that JavaBeans introspection can find its listener add and remove
 * methods. getEventSetDescriptors loads the handler and listener classes by name on first use,
 * caches them in static fields, and builds one EventSetDescriptor per event set. getIcon supplies
 * the bean icon.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class WlecConnectionServiceRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo 
{
    /**
     * Cached Class objects, null until the first getEventSetDescriptors call loads and assigns
     * them in its conditional expressions; later calls reuse them.
     */
    static Class wlecHandlerClass        = null;
    static Class registrationListenerClass        = null;
    static Class trapGenListenerClass        = null;  
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so a
     * missing class escapes the catch (Exception) in getEventSetDescriptors instead of producing a
     * null result.
     */
    static Class loadClass(String className) 
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException ex) 
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }

    public EventSetDescriptor[] getEventSetDescriptors() 
    {
        try 
        {
            String regListenerMethods [] =  {"registrationPerformed"};
            // The listener method names must exist on the listener class, and the add and remove
            // methods on the handler class, or the constructor throws IntrospectionException and
            // the method falls through to return null.
            EventSetDescriptor registrationListener = 
                new EventSetDescriptor (
                (wlecHandlerClass != null) ? wlecHandlerClass:                 
                (wlecHandlerClass =
                loadClass ("weblogic.management.snmp.agent.WlecConnectionServiceRuntimeTableRequestHandler")),   
                "Registration Event",
                (registrationListenerClass != null) ? registrationListenerClass:                  
                (registrationListenerClass =
                loadClass ("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                regListenerMethods, "addRegistrationListener", 
                "removeRegistrationListener");

            String trapHandlerListenerMethods [] =  {"sendTrap"};
            EventSetDescriptor trapHandlerListener = 
                new EventSetDescriptor (
                (wlecHandlerClass != null) ? wlecHandlerClass:                   
                (wlecHandlerClass =
                loadClass ("weblogic.management.snmp.agent.WlecConnectionServiceRuntimeTableRequestHandler")), 
                "TrapRequest Event",
                (trapGenListenerClass != null) ? trapGenListenerClass:                 
                (trapGenListenerClass =
                loadClass ("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                trapHandlerListenerMethods, "addTrapGenListener",
                "removeTrapGenListener");
            
            EventSetDescriptor rv[] =  {registrationListener,
                                        trapHandlerListener};
            return rv;
        } 
        catch (Exception e) 
        {
            System.err.println
            (" Caught Introspection exception " +
            e.getMessage());
            e.printStackTrace();
        }      
        // Under the BeanInfo contract, null tells introspection to find the event sets by
        // automatic analysis instead.
        return null;
    }
    
    public Image getIcon(int iconType) 
    {        
        return loadImage ("../images/File.gif");                
    }
}
