/*
 * Describes two event sets on the Jolt connection pool table handler for JavaBeans introspection:
 * registration events and trap-request events. Each set names its listener type, listener method,
 * and add/remove methods. The handler and listener classes are looked up by name on first use and
 * cached in static fields, so later calls reuse them. Every icon request returns one image.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JoltConnectionPoolRuntimeTableRequestHandlerBeanInfo
    extends SimpleBeanInfo {
  static java.lang.Class handlerClass;
  static java.lang.Class registrationListenerClass;
  static java.lang.Class trapGenListenerClass;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
   * inside the descriptor expressions. Because that is an Error, the Exception catch in
   * getEventSetDescriptors does not handle it.
   */
  static java.lang.Class loadClass (String s) {
    try {
      return java.lang.Class.forName(s);
    }
    catch (ClassNotFoundException _x) {
      throw new NoClassDefFoundError(_x.getMessage());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      return new EventSetDescriptor[]{
        new EventSetDescriptor(handlerClass != null ? handlerClass : (handlerClass = loadClass ("weblogic.management.snmp.agent.JoltConnectionPoolRuntimeTableRequestHandler")), "Registration Event", registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.RegistrationListener")), new String[]{"registrationPerformed"}, "addRegistrationListener", "removeRegistrationListener"),

        new EventSetDescriptor(handlerClass != null ? handlerClass : (handlerClass = loadClass ("weblogic.management.snmp.agent.JoltConnectionPoolRuntimeTableRequestHandler")), "TrapRequest Event", trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.TrapGenListener")), new String[]{"sendTrap"}, "addTrapGenListener", "removeTrapGenListener")

      };
    }
    catch (Exception _e) {
      // Any introspection failure, such as a missing add or remove method, is printed and yields
      // null, which the Introspector reads as asking for automatic analysis.
      System.err.println(" Caught Introspection exception " + _e.getMessage());
      _e.printStackTrace();
      return null;
    }
  }

  public Image getIcon(int iconKind) {
    // Ignores iconKind; loadImage resolves the relative path against this class's location.
    return loadImage("../images/File.gif");
  }
}
