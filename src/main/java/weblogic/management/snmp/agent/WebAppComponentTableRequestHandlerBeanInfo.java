/*
 * Describes WebAppComponentTableRequestHandler to java.beans introspection as two event sets,
 * registration and trap requests, plus an icon. The three static Class fields are filled lazily on
 * the first getEventSetDescriptors call and reused after that, and classForName turns a missing
 * class into NoClassDefFoundError.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/** Bean info for WebAppComponentTableRequestHandler, describing its
  * registration and trap request event sets and its icon.
  */

public final class WebAppComponentTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    static Class handlerClass;
    static Class trapGenListenerClass;
    static Class registrationListenerClass;


    public WebAppComponentTableRequestHandlerBeanInfo()
    {
    }

    
    /**
     * ClassNotFoundException is wrapped in NoClassDefFoundError, an Error, so the catch of
     * Exception in getEventSetDescriptors does not intercept it.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            String name[] = new String[1];
            name[0] = "registrationPerformed";
            // Each descriptor names the listener method that is fired and the add and remove
            // methods the handler class must expose; the handler class is resolved once and cached
            // in handlerClass.
            EventSetDescriptor edesc1 = new EventSetDescriptor(
                handlerClass != null ? handlerClass :
                      (handlerClass = classForName("weblogic.management.snmp.agent.WebAppComponentTableRequestHandler")),
                "Registration Event",
                registrationListenerClass != null ? registrationListenerClass :
                      (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                name,
                "addRegistrationListener",
                "removeRegistrationListener");

             name = new String[1];
             name[0] = "sendTrap";
             EventSetDescriptor edesc2 = new EventSetDescriptor(
                handlerClass != null ? handlerClass :
                      (handlerClass = classForName("weblogic.management.snmp.agent.WebAppComponentTableRequestHandler")),
                "TrapRequest Event",
                trapGenListenerClass != null ? trapGenListenerClass :
                      (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                name,
                "addTrapGenListener",
                "removeTrapGenListener");


             return new EventSetDescriptor[]{edesc1, edesc2};

        }
        catch (Exception ex)
        {
            // On any Exception the method returns null, which java.beans treats as no explicit
            // event information for the bean.
            System.err.println (" Caught Introspection exception " + ex.getMessage());
            ex.printStackTrace();
            return null;
        }
    }


    
    public Image getIcon(int type)
    {
        // The type argument is ignored: the same image is loaded for every icon kind, resolved
        // relative to this class, and loadImage gives null if it is absent.
        return loadImage ("../images/File.gif");
    }
}
