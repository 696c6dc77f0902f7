/*
 * Tells JavaBeans introspection about the handler's two event sets: registration events, using the
 * add and remove RegistrationListener methods, and trap requests, using the add and remove
 * TrapGenListener methods. Each class is loaded by name on first use and kept in a static field.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class TransactionResourceRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {  
    /**
     * These caches are filled on first use by the ternaries in getEventSetDescriptors and are not
     * synchronized.
     */
    static Class handlerClass;
   static Class registrationListenerClass;
    static Class trapGenListenerClass;


     /**
      * Turns the checked ClassNotFoundException into NoClassDefFoundError. That is an Error, so
      * the catch of Exception in getEventSetDescriptors does not stop it and it reaches the
      * caller.
      */
     static Class loadClass(String className) {
        try {
            return Class.forName(className);
       } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
   }
  
   /**
    * Builds both descriptors. Any Exception, such as an IntrospectionException for missing
    * listener methods, is printed to stderr and the result is null instead of a half-filled array.
    */
   public EventSetDescriptor[] getEventSetDescriptors(){
      EventSetDescriptor[] es = null;
        
      try{
      es = new EventSetDescriptor[2];
      String[] eventNames = { "registrationPerformed" };
           
 	    // Each ternary loads a class only while its cache field is still null, and the assignment
 	    // fills the cache.
 	    es[0] = new EventSetDescriptor((handlerClass != null) ? handlerClass : (handlerClass = loadClass ("weblogic.management.snmp.agent.TransactionResourceRuntimeTableRequestHandler")),
          "Registration Event",
          (registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
          eventNames,
          "addRegistrationListener",                                                                                                                    
          "removeRegistrationListener");
        
        String[] eventNames1 = { "sendTrap" };
        es[1] = new EventSetDescriptor((handlerClass != null)? handlerClass : (handlerClass = loadClass ("weblogic.management.snmp.agent.TransactionResourceRuntimeTableRequestHandler")),
          "TrapRequest Event",
          (trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
          eventNames1,
          "addTrapGenListener",                                                                                                                   
          "removeTrapGenListener"
           );

       }catch(Exception e){
        System.err.println(" Caught Introspection exception " + e.getMessage());
        e.printStackTrace();
        return null;
       }
     return es;
    }


   /**
    * Every iconKind gets the same image, loaded by loadImage from a path relative to this class.
    */
   public Image getIcon(int iconKind) {
        return loadImage("../images/File.gif");
   }
}
