/*
 * Describes, for JavaBeans introspection, the two event sets of the server security runtime table
 * request handler: registration events and trap requests. Each is tied to a listener interface,
 * its single listener method and its add and remove methods. The three Class objects are loaded by
 * name on first use and cached in static fields, so later calls skip the lookup.
 */
package weblogic.management.snmp.agent;

import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ServerSecurityRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
      static Class serverSecurityRuntimeTableRequestHandlerClass;
      static Class registrationListenerClass;
      static Class trapGenListenerClass;

      /**
       * Turns a checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so a
       * missing class escapes the catch of Exception in getEventSetDescriptors instead of
       * producing a null result.
       */
      static Class classForName(String s)   {
          try {
              return Class.forName(s);
          }   catch (ClassNotFoundException e)  {
              throw new NoClassDefFoundError(e.getMessage());
         }
     }

    public java.beans.EventSetDescriptor[] getEventSetDescriptors () {
        try	{
            EventSetDescriptor eventSetDescriptor = 
                new EventSetDescriptor((serverSecurityRuntimeTableRequestHandlerClass!= null)? serverSecurityRuntimeTableRequestHandlerClass:(serverSecurityRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.ServerSecurityRuntimeTableRequestHandler")), "Registration Event", (registrationListenerClass!= null)? registrationListenerClass:(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), new String[]   {"registrationPerformed"}, "addRegistrationListener", "removeRegistrationListener");
            EventSetDescriptor eventSetDescriptor1 = new EventSetDescriptor((serverSecurityRuntimeTableRequestHandlerClass != null)?serverSecurityRuntimeTableRequestHandlerClass:(serverSecurityRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.ServerSecurityRuntimeTableRequestHandler")), "TrapRequest Event", (trapGenListenerClass != null)?trapGenListenerClass: (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), new String[]   {"sendTrap"}, "addTrapGenListener", "removeTrapGenListener");
             return new EventSetDescriptor[]   {eventSetDescriptor, eventSetDescriptor1};
        }	catch  (Exception exception)   {

	    System.err.println(" Caught Introspection exception " + exception.getMessage());
	    exception.printStackTrace();
        // A null result tells the introspector to fall back to automatic analysis of the class.
        return null;  
        }
    }

    public java.awt.Image getIcon(int param1) {
	return loadImage("../images/File.gif");
    }
}
