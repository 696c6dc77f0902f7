/*
 * Supplies JavaBeans introspection metadata for the execute-queue handler class: two event sets
 * and one icon. The handler and listener classes are looked up by name on first use and kept in
 * static fields, so later calls reuse them. A failed lookup surfaces as NoClassDefFoundError
 * rather than a checked exception.
 */
package weblogic.management.snmp.agent;

import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * A supporting class for bean customization
 */
public class EntityCacheRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

  /**
   * Descriptors come back in a fixed order, registration at index 0 and trap at index 1. Each one
   * names a single listener method and the add/remove method names that introspection must find on
   * the handler class.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      String[] vll0 = {
      "registrationPerformed"
      };
      // The ternary stores the looked-up Class in the static field on first use, so the second
      // descriptor below finds it already set and skips the lookup.
      EventSetDescriptor veds0 = new EventSetDescriptor ( (entityCacheRuntimeTableRequestHandlerClass != null) ? entityCacheRuntimeTableRequestHandlerClass : (entityCacheRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.EntityCacheRuntimeTableRequestHandler")),
      "Registration Event",
        (registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
      vll0,
      "addRegistrationListener",
      "removeRegistrationListener"
      );
      String[] vll1 = {
      "sendTrap"
      };
      EventSetDescriptor veds1 = new EventSetDescriptor ( (entityCacheRuntimeTableRequestHandlerClass != null) ? entityCacheRuntimeTableRequestHandlerClass : (entityCacheRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.EntityCacheRuntimeTableRequestHandler")),
      "TrapRequest Event",
        (trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
      vll1,
      "addTrapGenListener",
      "removeTrapGenListener"
      );
      EventSetDescriptor[] result=new EventSetDescriptor[2];
      result[0]=veds0;
      result[1]=veds1;
      return result;
    } catch(Exception e) {
    // Returning null from a SimpleBeanInfo method tells the introspector to fall back to automatic
    // analysis. The NoClassDefFoundError from classForName is an Error, not an Exception, so it
    // passes through this catch to the caller.
    System.err.println(" Caught Introspection exception " + e.getMessage());
    e.printStackTrace();
      return null;
  }
 }

  public java.awt.Image getIcon(int type) {
    // Every icon type gets the same image, which loadImage resolves relative to this class and
    // returns as null if it cannot load.
    return loadImage( "../images/File.gif");
  }


/**
 * Cached class of the handler bean
 */
static Class entityCacheRuntimeTableRequestHandlerClass;

/**
 * Cached class of the registration listener
 */
static Class registrationListenerClass;

/**
 * Cached class of the trap generation listener
 */
static Class trapGenListenerClass;

/**
 * Looks up a class by name, failing with NoClassDefFoundError if it is missing
 */
static Class classForName(String className)
  {
    try
    {
      //use the callers classloader
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // Turning the checked exception into an Error lets lookups sit inside the ternary
      // expressions above without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
