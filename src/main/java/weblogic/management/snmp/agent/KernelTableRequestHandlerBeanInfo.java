/*
 * Describes two event sets of KernelTableRequestHandler, registration and trap generation, to
 * JavaBeans introspection, and supplies an icon. The handler and listener classes are loaded by
 * name on first use and cached in static fields that both descriptors share. If building a
 * descriptor throws an Exception, the method prints it and returns null.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class KernelTableRequestHandlerBeanInfo extends SimpleBeanInfo {

  public KernelTableRequestHandlerBeanInfo() {
  }

   public EventSetDescriptor[] getEventSetDescriptors() {
      try {
          /**Registration Event*/
          String[] registrationStr   = { "registrationPerformed"};
          // The add/remove method names and the listener method name must exist on the loaded
          // classes; otherwise the constructor throws, and the catch below handles it.
          EventSetDescriptor registration = new EventSetDescriptor(
               kernelTableRequestHandlerClass != null ? kernelTableRequestHandlerClass : (kernelTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.KernelTableRequestHandler")) ,
               "Registration Event",
               registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass(  "com.adventnet.snmp.snmp2.agent.RegistrationListener")) ,
               registrationStr,
               "addRegistrationListener",
               "removeRegistrationListener");

        /**Trap Event*/
        String[] trapStr   = { "sendTrap"};
        // The handler class loaded while building the registration descriptor is reused here from
        // the static cache.
        EventSetDescriptor trap = new EventSetDescriptor(
               kernelTableRequestHandlerClass != null ? kernelTableRequestHandlerClass : (kernelTableRequestHandlerClass = loadClass( "weblogic.management.snmp.agent.KernelTableRequestHandler")),
               "TrapRequest Event",
               trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass( "com.adventnet.snmp.snmp2.agent.TrapGenListener")),
               trapStr,
               "addTrapGenListener",
               "removeTrapGenListener");
        EventSetDescriptor eventsList[] = {registration, trap};
        return eventsList;
    } catch (Exception e) {
              System.err.println(" Caught Introspection exception " +e.getMessage());
              e.printStackTrace();
    }
    // Reached only after an exception; a null result tells the Introspector to discover events by
    // reflection.
    return  null;
   }

   public Image getIcon(int iconKind) {
     // iconKind is ignored, so every size and colour request gets the same image, resolved
     // relative to this class.
     return loadImage("../images/File.gif");
   }

   /**
    * A missing class is rethrown as NoClassDefFoundError. That is an Error, so the catch
    * (Exception) in getEventSetDescriptors does not handle it, and it reaches the caller.
    */
   static Class loadClass (String s) {
       try {
           return Class.forName (s);
       } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError (e.getMessage());
       }
   }
   static Class kernelTableRequestHandlerClass;
   static Class registrationListenerClass;
   static Class trapGenListenerClass;
}
