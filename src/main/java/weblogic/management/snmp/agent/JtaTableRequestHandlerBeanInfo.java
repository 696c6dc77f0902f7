/*
 * Describes JtaTableRequestHandler to the JavaBeans introspector. It reports two event sets,
 * registration and trap request, each tied to a listener interface and to the handler's add and
 * remove methods, plus one icon image. The Class objects involved are loaded by name on first use
 * and kept in static fields for later calls.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JtaTableRequestHandlerBeanInfo extends SimpleBeanInfo {

  /**
   * Filled lazily by the conditional expressions in getEventSetDescriptors and null until then;
   * both descriptors share the handler class once it is loaded.
   */
  static Class jtaTableRequestHandlerClass;
  static Class registrationListenerClass;
  static Class trapGenListenerClass;

  /**
   * Turns a missing class into NoClassDefFoundError. That is an Error, not an Exception, so it
   * passes through the catch in getEventSetDescriptors instead of being printed there.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /*
   * This class has two events 
   * 1.Registration Event
   * 2.TrapRequest Event
   *
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {

     String[] listenerMethodsRegister = {
       "registrationPerformed"
     };

     EventSetDescriptor registrationEvent = new EventSetDescriptor(
       (jtaTableRequestHandlerClass != null) ? jtaTableRequestHandlerClass : (jtaTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JtaTableRequestHandler")), 
       "Registration Event",
       (registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
       listenerMethodsRegister,
       "addRegistrationListener",
       "removeRegistrationListener");

     String[] listenerMethodsTrapRequest = {
       "sendTrap"
     };

     EventSetDescriptor trapEvent = new EventSetDescriptor(
       (jtaTableRequestHandlerClass != null) ? jtaTableRequestHandlerClass : (jtaTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.JtaTableRequestHandler")), 
       "TrapRequest Event",
       (trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
       listenerMethodsTrapRequest,
       "addTrapGenListener",
       "removeTrapGenListener");

     EventSetDescriptor eventSets[] = {
       registrationEvent, trapEvent 
     };

     return eventSets;
   } catch(Exception exception) {
     System.err.println(" Caught Introspection exception " + exception.getMessage());
     exception.printStackTrace();
   }
   // Any Exception from building the descriptors ends here with null, such as an
   // IntrospectionException when a named listener or add/remove method is absent.
   return null;
  }

  /**
   * Returns the same image for every kind i. SimpleBeanInfo.loadImage resolves the path relative
   * to this class and gives null when it cannot load it.
   */
  public Image getIcon(int i) {
    return loadImage("../images/File.gif");
  }
}
