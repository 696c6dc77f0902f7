/*
 * Describes, for JavaBeans introspection, the two event sets of the stateless home table handler:
 * registration events and trap events. Each set names its listener type, its listener method and
 * its add and remove methods. The classes are looked up by name on first use and kept in static
 * fields. If building a descriptor fails, the error is printed and null is returned.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class EjbStatelessHomeRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
  /**
   * Each of these caches is null until the first call to getEventSetDescriptors loads it through
   * classForName, and is reused after that.
   */
  static Class ejbStatelessHomeRuntimeTableRequestHandlerClass; 
  static Class registrationListenerClass;
  static Class trapGenListenerClass;

  public EventSetDescriptor[] getEventSetDescriptors() {
     try {
      String[] rl = { "registrationPerformed" };
      // EventSetDescriptor finds these methods by reflection, so a missing listener method or
      // add/remove method raises IntrospectionException, which the catch below handles.
      EventSetDescriptor e1 = new EventSetDescriptor((ejbStatelessHomeRuntimeTableRequestHandlerClass != null ? ejbStatelessHomeRuntimeTableRequestHandlerClass : ( ejbStatelessHomeRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.EjbStatelessHomeRuntimeTableRequestHandler")) ), "Registration Event", (registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener") ) ), rl, "addRegistrationListener", "removeRegistrationListener");

      String[] tl = { "sendTrap" };
      EventSetDescriptor e2 = new EventSetDescriptor((ejbStatelessHomeRuntimeTableRequestHandlerClass != null ? ejbStatelessHomeRuntimeTableRequestHandlerClass : ( ejbStatelessHomeRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.EjbStatelessHomeRuntimeTableRequestHandler")) ), "TrapRequest Event", (trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass =  classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener") ) ), tl, "addTrapGenListener", "removeTrapGenListener");

      EventSetDescriptor[] ret = { e1, e2 };
      return ret;

    }catch (Exception e) {
      System.err.println(new StringBuffer(" Caught Introspection exception ").append(e.getMessage()).toString());
      e.printStackTrace();
      // Under the SimpleBeanInfo contract, null tells the Introspector to fall back to plain
      // reflection for event sets.
      return null;
    }
   }

  public Image getIcon(int type) {
    // SimpleBeanInfo.loadImage returns null when the resource can't be found, and every icon type
    // gets the same image.
    return loadImage("../images/File.gif");
  }
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the catch (Exception) in
    * getEventSetDescriptors doesn't catch it and it reaches the caller.
    */
   static Class classForName(String className) {
    try {
      return Class.forName(className);
    }catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
