/*
 * Describes the table request handler's two event sets to JavaBeans introspection: registration
 * events through RegistrationListener and trap requests through TrapGenListener, each with its
 * listener method and its add and remove method names. The classes involved are loaded by name on
 * first use and cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class WebDeploymentTableRequestHandlerBeanInfo extends SimpleBeanInfo {
  // Lazily loaded classes
  static Class webDeploymentTableRequestHandlerClass = null;
  static Class registrationListenerClass = null;
  static Class trapGenListenerClass = null;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError; because that is an Error, it escapes
   * the catch(Exception) in getEventSetDescriptors.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  /**
   * EventSet info for the Table RequestHandler
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // Set for the registrationPerformed
      String[] registration = {
        "registrationPerformed"
       };
      EventSetDescriptor reg = new EventSetDescriptor(
      webDeploymentTableRequestHandlerClass != null ? webDeploymentTableRequestHandlerClass : 
      (webDeploymentTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.WebDeploymentTableRequestHandler")),
      "Registration Event",
      registrationListenerClass != null ? registrationListenerClass : 
      (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
      registration,
      "addRegistrationListener",
      "removeRegistrationListener"
      );
      // Set for the TrapRequest
      String[] trap = {
        "sendTrap"
       };
      EventSetDescriptor gen = new EventSetDescriptor(
      webDeploymentTableRequestHandlerClass != null ? webDeploymentTableRequestHandlerClass : 
      (webDeploymentTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.WebDeploymentTableRequestHandler")),
      "TrapRequest Event",
      trapGenListenerClass != null ? trapGenListenerClass : 
      (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
      trap,
      "addTrapGenListener",
      "removeTrapGenListener"
      );
      return new EventSetDescriptor[] {
        reg, gen
      };
    } catch(Exception e) {
      // On an introspection failure null is returned, which tells the Introspector to fall back to
      // reflection for event sets.
      System.err.println(" Caught Introspection exception " + e.getMessage());
      e.printStackTrace();
      return null;
    }
  }
  
  /**
   * Method that returns the icon images for the MIB
   */
  public Image getIcon(int iconType) {
    // The icon type is ignored, and the same image path is resolved relative to this class for
    // every request.
    return loadImage("../images/File.gif");
  }
}
