/*
 * Describes, for JavaBeans introspection, two event sets of BridgeDestinationTableRequestHandler:
 * registration events and trap-generation events. Each set is tied to its listener interface, its
 * listener method and its add/remove method names. The classes are loaded by name on first use and
 * cached in the static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class BridgeDestinationTableRequestHandlerBeanInfo extends SimpleBeanInfo {

  static Class bridgeDestinationTableRequestHandlerClass = null;
  static Class registrationListenerClass = null;
  static Class trapGenListenerClass = null;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the ternary expressions
   * below need no try block of their own.
   */
  static Class classForName(String cname){
    try {
      return Class.forName(cname);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Any failure while building a descriptor is printed, and null is returned instead of an array.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      EventSetDescriptor registrationEvent = new EventSetDescriptor ( (bridgeDestinationTableRequestHandlerClass==null)?(bridgeDestinationTableRequestHandlerClass=classForName("weblogic.management.snmp.agent.BridgeDestinationTableRequestHandler")):bridgeDestinationTableRequestHandlerClass,
		"Registration Event",
        (registrationListenerClass==null)?(registrationListenerClass=classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")):registrationListenerClass,
        new String[] {"registrationPerformed"},
        "addRegistrationListener", "removeRegistrationListener");
      EventSetDescriptor trapRequestEvent = new EventSetDescriptor ( (bridgeDestinationTableRequestHandlerClass==null)?(bridgeDestinationTableRequestHandlerClass=classForName("weblogic.management.snmp.agent.BridgeDestinationTableRequestHandler")):bridgeDestinationTableRequestHandlerClass,
		"TrapRequest Event",
        (trapGenListenerClass==null)?(trapGenListenerClass=classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")):trapGenListenerClass,
        new String[] {"sendTrap"},
        "addTrapGenListener", "removeTrapGenListener");
    return new EventSetDescriptor[] { registrationEvent, trapRequestEvent };
    }catch(Exception e) {
      System.err.println(" Caught Introspection exception "+e.getMessage());
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Every iconKind gets the same image; SimpleBeanInfo.loadImage resolves the path relative to
   * this class.
   */
  public Image getIcon(int iconKind){
    return loadImage("../images/File.gif");
  }
}
