/*
 * Describes MachineTableRequestHandler to JavaBeans introspection. It offers two event sets,
 * registration events and trap requests, each bound to a listener type and its add and remove
 * methods. It also supplies one icon for every icon kind. The classes involved are loaded by name
 * once and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class MachineTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
  static Class machineTableRequestHandlerClass = null;
  static Class registrationListenerClass = null;
  static Class trapGenListenerClass = null;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
   * checked handler.
   */
  static Class classForName(String className)
  {
    try { return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * If building either descriptor fails, the error is printed and null is returned instead of any
   * descriptors.
   */
  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      String[] registrationMethods = { "registrationPerformed" };
      EventSetDescriptor registrationDescriptor = new EventSetDescriptor((machineTableRequestHandlerClass != null) ? machineTableRequestHandlerClass : (machineTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.MachineTableRequestHandler")), "Registration Event", (registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")), registrationMethods, "addRegistrationListener", "removeRegistrationListener");

      String[] trapMethods = { "sendTrap" };

      EventSetDescriptor trapDescriptor = new EventSetDescriptor((machineTableRequestHandlerClass != null) ? machineTableRequestHandlerClass : (machineTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.MachineTableRequestHandler")), "TrapRequest Event", (trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapMethods, "addTrapGenListener", "removeTrapGenListener");

      return new EventSetDescriptor[] { registrationDescriptor, trapDescriptor };
    }
    catch (Exception e)
    {
      System.err.println(new StringBuffer().append(" Caught Introspection exception ").append(e.getMessage()).toString());
      e.printStackTrace();
    }
    return null;
  }

  /**
   * iconKind is ignored, so the same image path is loaded for every kind.
   */
  public Image getIcon(int iconKind)
  {
    return loadImage("../images/File.gif");
  }
}
