/*
 * Describes NodeManagerTableRequestHandler to the JavaBeans introspector. getEventSetDescriptors
 * publishes two event sets, each with its add and remove listener method names: registration
 * events delivered through registrationPerformed, and trap requests delivered through sendTrap.
 * getIcon loads an image by a relative path. The Class objects are looked up by name on first use
 * and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class NodeManagerTableRequestHandlerBeanInfo extends SimpleBeanInfo {
   static Class nodeManagerTableRequestHandlerClass;
   static Class registrationListenerClass;
   static Class trapGenListenerClass;

   /**
    * Turns a ClassNotFoundException into NoClassDefFoundError. Because that is an Error, it
    * escapes the catch of Exception in getEventSetDescriptors instead of producing a null result.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch(ClassNotFoundException x) {
         throw new NoClassDefFoundError(x.getMessage());
      }
   }

   public EventSetDescriptor[] getEventSetDescriptors() {
      try {
         String[] registrationListenerMethods =
                  { "registrationPerformed",  };
         EventSetDescriptor ESD1 =
                   new EventSetDescriptor((nodeManagerTableRequestHandlerClass != null) ? nodeManagerTableRequestHandlerClass:(nodeManagerTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.NodeManagerTableRequestHandler")), "Registration Event", (registrationListenerClass != null) ? registrationListenerClass:(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationListenerMethods, "addRegistrationListener", "removeRegistrationListener");

         String[] trapGenListenerMethods =
                  { "sendTrap",  };
         EventSetDescriptor eventDescriptor =
                  new EventSetDescriptor((nodeManagerTableRequestHandlerClass != null) ? nodeManagerTableRequestHandlerClass:(nodeManagerTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.NodeManagerTableRequestHandler")), "TrapRequest Event", (trapGenListenerClass != null) ? trapGenListenerClass:(trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapGenListenerMethods, "addTrapGenListener", "removeTrapGenListener");
         return new EventSetDescriptor[] { ESD1,eventDescriptor };
      } catch(Exception e) {
         System.err.println(" Caught Introspection exception "+e.getMessage());
         e.printStackTrace();
      }
      return null;
   }

   public java.awt.Image getIcon(int iconType) {
      return loadImage("../images/File.gif");
   }

}
