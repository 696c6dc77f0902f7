/*
 * Supplies JavaBeans introspection metadata for the entity cache cumulative runtime table request
 * handler by describing a registration event set and a trap-request event set. The handler and
 * listener classes are loaded by name on first need and kept in static fields, so repeated
 * introspection does no further lookups. Each EventSetDescriptor pairs one listener method with
 * the handler's add and remove methods. If building either descriptor throws an Exception, the
 * error is printed and the method returns null rather than a partial array.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class EntityCacheCumulativeRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

  /**
   * Lazily filled by the conditional expressions in getEventSetDescriptors and reused by both
   * descriptors.
   */
  static Class entityCacheCumulativeRuntimeTableRequestHandlerClass;
  static Class trapGenListenerClass;
  static Class registrationListenerClass;

  /**
   * Wraps Class.forName so a missing class surfaces as a NoClassDefFoundError, an Error that
   * passes through the catch (Exception) below instead of producing a null result.
   */
  static Class loadClass(String className) {
      try {
        Class c = Class.forName(className);
        return c;

      } catch (ClassNotFoundException cle) {
        throw new NoClassDefFoundError(cle.getMessage());
      }
  }


  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      String[] a1 = new String[]{"registrationPerformed"};
      // Construction fails with IntrospectionException if the handler lacks
      // addRegistrationListener/removeRegistrationListener or the listener type lacks
      // registrationPerformed.
      EventSetDescriptor e1 = new EventSetDescriptor(
                               entityCacheCumulativeRuntimeTableRequestHandlerClass != null ? entityCacheCumulativeRuntimeTableRequestHandlerClass :
                                (entityCacheCumulativeRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.EntityCacheCumulativeRuntimeTableRequestHandler")),
                               "Registration Event",
                               registrationListenerClass != null ? registrationListenerClass :
                                (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                               a1,
                               "addRegistrationListener",
                               "removeRegistrationListener"
                              );

      String[] a2 = new String[]{"sendTrap"};
      // By now the handler class is cached from the first descriptor, so only the trap listener
      // type may still need loading.
      EventSetDescriptor e2 = new EventSetDescriptor(
                               entityCacheCumulativeRuntimeTableRequestHandlerClass != null ? entityCacheCumulativeRuntimeTableRequestHandlerClass :
                                (entityCacheCumulativeRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.EntityCacheCumulativeRuntimeTableRequestHandler")),
                               "TrapRequest Event",
                               trapGenListenerClass != null ? trapGenListenerClass :
                                (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                               a2,
                               "addTrapGenListener",
                               "removeTrapGenListener"
                              );

      return new EventSetDescriptor[]{e1,e2};

    } catch(Exception e) {
      System.err.println(new StringBuffer(" Caught Introspection exception ").append(e.getMessage()).toString());
      e.printStackTrace();
      return null;
    }
  }


  /**
   * Returns the same image whatever iconType is requested.
   */
  public Image getIcon(int iconType) {
    return loadImage("../images/File.gif");
  }



}
