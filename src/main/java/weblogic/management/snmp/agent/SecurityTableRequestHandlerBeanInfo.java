/*
 * Supplies JavaBeans introspection data for SecurityTableRequestHandler: two event sets and an
 * icon. Classes are looked up by name on first use and cached in static fields shared by every
 * instance. Lookup failures become errors, and any exception while building the descriptors is
 * printed and answered with null.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class SecurityTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

  static Class securityTableRequestHandlerClass
    = null;

  static Class registrationListenerClass
    = null;

  static Class trapGenListenerClass
    = null;

  /**
   * A missing class is rethrown as NoClassDefFoundError, an Error, so it is not caught by the
   * Exception handler in getEventSetDescriptors.
   */
  static Class loadClass(String className) {
    try {
      Class c = Class.forName(className);
      return c;
    }
    catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors()
  {
      try
      {
        String[] rlNames = { "registrationPerformed" };
        // The first set ties registrationPerformed events to the add and remove
        // RegistrationListener methods.
        EventSetDescriptor regListener = new EventSetDescriptor (
          securityTableRequestHandlerClass != null ? securityTableRequestHandlerClass
            : (securityTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.SecurityTableRequestHandler")),
          "Registration Event",
          registrationListenerClass != null ? registrationListenerClass
            :(registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
          rlNames,
          "addRegistrationListener",
          "removeRegistrationListener"
          );
        String[] tlNames = { "sendTrap" };
        // The handler class may already be cached by the first descriptor, so only the trap
        // listener class is loaded here.
        EventSetDescriptor trapGenListener = new EventSetDescriptor (
          securityTableRequestHandlerClass != null ? securityTableRequestHandlerClass
            : (securityTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.SecurityTableRequestHandler")),
          "TrapRequest Event",
          trapGenListenerClass != null ? trapGenListenerClass
            : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
          tlNames,
          "addTrapGenListener",
          "removeTrapGenListener"
          );

        EventSetDescriptor[] esd = { regListener,trapGenListener };
        return esd;
      }
      catch(Exception e)
      {
        System.err.println(" Caught Introspection exception "+e.getMessage());
        e.printStackTrace();
        // Under java.beans rules, a null result tells the Introspector to fall back to automatic
        // event analysis.
        return null ;
      }
  }


  public Image getIcon(int iconKind)
  {
    // The same image is returned for every iconKind, resolved by SimpleBeanInfo.loadImage relative
    // to this class.
    return(loadImage("../images/File.gif"));
  }

}
