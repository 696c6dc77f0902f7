/*
 * Supplies JavaBeans introspection data for DomainTableRequestHandler: two event sets and an icon.
 * getEventSetDescriptors describes registration events, delivered through registrationPerformed
 * and managed by add/removeRegistrationListener. It also describes trap-request events, delivered
 * through sendTrap and managed by add/removeTrapGenListener. The Class objects it needs are loaded
 * by name on first use through class$ and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * <code>DomainTableRequestHandlerBeanInfo</code> is bean which provides various
 * beaninfo properties of table;
 *
 */

public final class DomainTableRequestHandlerBeanInfo extends SimpleBeanInfo {
     static Class domainTableRequestHandlerClass;
     static Class registrationListenerClass;
     static Class trapGenListenerClass;

     /**
      * Loads a class by name and turns ClassNotFoundException into the unchecked
      * NoClassDefFoundError, so callers need no checked-exception handling.
      */
     static Class class$ ( String className ) {
         try {
                      return Class.forName(className);
         } catch (ClassNotFoundException e) {
                      throw new NoClassDefFoundError(e.getMessage());
         }
    }
     public EventSetDescriptor[]  getEventSetDescriptors() {
          try {
                     String listenerMethodNames1[] = { "registrationPerformed" };
                     // Each class field is loaded only while still null and then reused. The
                     // descriptor constructor looks up the named add and remove methods on the
                     // handler class by reflection.
                     EventSetDescriptor eventSetDescriptor1 = new EventSetDescriptor ( domainTableRequestHandlerClass != null ? domainTableRequestHandlerClass : ( domainTableRequestHandlerClass = class$("weblogic.management.snmp.agent.DomainTableRequestHandler")) ,
                                                                  "Registration Event" ,
                                                                  registrationListenerClass != null ? registrationListenerClass : ( registrationListenerClass = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                                                                  listenerMethodNames1 ,
                                                                  "addRegistrationListener" ,
                                                                  "removeRegistrationListener" );
                              String listenerMethodNames2[] = {"sendTrap"};
                            EventSetDescriptor eventSetDescriptor2 = new EventSetDescriptor(domainTableRequestHandlerClass != null ? domainTableRequestHandlerClass : (domainTableRequestHandlerClass = class$("weblogic.management.snmp.agent.DomainTableRequestHandler")),
                            "TrapRequest Event",
                            trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                            listenerMethodNames2,
                            "addTrapGenListener",
                            "removeTrapGenListener");
                        EventSetDescriptor eventSetDescriptor[] = { eventSetDescriptor1 , eventSetDescriptor2    };
                        return eventSetDescriptor;
               }catch ( Exception e ) {
                     // On any failure, such as a listener method that cannot be found, the error
                     // is printed and null is returned, which tells the Introspector to fall back
                     // to its own analysis of event sets.
                     System.err.println ( " Caught Introspection exception " + e.getMessage() );
                     e.printStackTrace();
               }
                return null;
    }


    public Image getIcon ( int iconKind ) {
           // The icon kind is ignored: the same image is returned for every kind, loaded as a
           // resource relative to this class.
           return loadImage ("../images/File.gif");
    }

}
