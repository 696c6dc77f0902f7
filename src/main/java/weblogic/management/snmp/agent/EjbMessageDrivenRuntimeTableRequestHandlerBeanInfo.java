/*
 * Describes the table request handler to JavaBeans introspection as a source of two event sets.
 * One is registration events, delivered through registrationPerformed with
 * add/removeRegistrationListener. The other is trap requests, delivered through sendTrap with
 * add/removeTrapGenListener. The classes involved are loaded by name on first use and cached in
 * static fields, and getIcon supplies one image for every icon kind.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class EjbMessageDrivenRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo 
{
/**
 * Filled lazily by the descriptor code below and kept for later calls.
 */
static Class handlerClass, registrationListenerClass, trapGenListenerClass;

static Class loadClass(String s)
    {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // Turned into an Error, which is not an Exception, so a missing class escapes the catch in
      // getEventSetDescriptors instead of yielding null.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
        String[] fred = {
            "registrationPerformed",
			}
			;
        EventSetDescriptor esd1 = new EventSetDescriptor((handlerClass!=null)? handlerClass:(handlerClass=loadClass("weblogic.management.snmp.agent.EjbMessageDrivenRuntimeTableRequestHandler")), "Registration Event", (registrationListenerClass!=null)?registrationListenerClass:(registrationListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")), fred, "addRegistrationListener", "removeRegistrationListener");

            String[] wilma = {
                "sendTrap"
            }
            ;

            EventSetDescriptor esd2 = new EventSetDescriptor((handlerClass!=null)? handlerClass:(handlerClass=loadClass("weblogic.management.snmp.agent.EjbMessageDrivenRuntimeTableRequestHandler")), "TrapRequest Event", (trapGenListenerClass!=null)?trapGenListenerClass:(trapGenListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")), wilma, "addTrapGenListener", "removeTrapGenListener");

            return new EventSetDescriptor[]
                {
                    esd1, esd2
                }
                ;
            }
            catch (Exception ex)
            {
                // Returning null from a BeanInfo tells introspection to fall back to its own
                // analysis of the handler's events.
                System.err.println(" Caught Introspection exception " + ex.getMessage());
                ex.printStackTrace();
            return null;
            }
        } 

    public java.awt.Image getIcon(int iconKind)
    {
        java.awt.Image img = null;
            // Resolved relative to this class, ignoring iconKind; loadImage gives null when the
            // image cannot be read.
            img = loadImage("../images/File.gif");
        return img;
    } 

}
