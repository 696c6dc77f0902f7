/*
 * Supplies JavaBeans introspection data for the SNMP registry table request handler: two event
 * sets (registration and trap generation), each tied to a listener interface and its add/remove
 * method names, plus an icon. Classes are looked up by name on first use and cached in static
 * fields that both descriptors share.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class XmlRegistryTableRequestHandlerBeanInfo
  extends SimpleBeanInfo {
  /**
   * Null until getEventSetDescriptors first resolves it; later calls reuse the cached class.
   */
  static Class xmlRegistryTableRequestHandlerClass;
  static Class registrationListenerClass;
  static Class trapGenListenerClass;

  // -----------------------------------------------------------------------

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe) {
      // Rethrown as an Error so callers need not handle a checked exception.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  // -----------------------------------------------------------------------

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      String[] regList = {"registrationPerformed"};
      // Each listed method name must exist on the listener interface, or the constructor throws an
      // IntrospectionException, which the catch below handles.
      EventSetDescriptor regEvent =
        new EventSetDescriptor((xmlRegistryTableRequestHandlerClass != null
          ? xmlRegistryTableRequestHandlerClass : (xmlRegistryTableRequestHandlerClass =
          loadClass("weblogic.management.snmp.agent.XmlRegistryTableRequestHandler"))),
          "Registration Event",
          (registrationListenerClass != null
          ? registrationListenerClass
            : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
            regList, "addRegistrationListener", "removeRegistrationListener");

      // TrapGen listener
      String[] trapList = {"sendTrap"};
      EventSetDescriptor trapGenEvent =
        new EventSetDescriptor((xmlRegistryTableRequestHandlerClass != null
          ? xmlRegistryTableRequestHandlerClass : (xmlRegistryTableRequestHandlerClass =
              loadClass("weblogic.management.snmp.agent.XmlRegistryTableRequestHandler"))),
          "TrapRequest Event",
          (trapGenListenerClass != null
            ? trapGenListenerClass
            : (trapGenListenerClass =
            loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), trapList,
            "addTrapGenListener", "removeTrapGenListener");
      return new EventSetDescriptor[] {regEvent, trapGenEvent};

    }
    catch (Exception e) {
      // Any failure, including a class that cannot be loaded, ends up here and yields null.
      // Introspection then falls back to plain reflection.
      System.err.println(new StringBuffer(" Caught "+"Introspection exception ")
                         .append(e.getMessage()).toString());
      e.printStackTrace();
      return null;
    }
  }

  public Image getIcon(int i) {
    // The icon kind i is ignored, so every kind gets the same image.
    return (loadImage("../images/File.gif"));
  }
}
