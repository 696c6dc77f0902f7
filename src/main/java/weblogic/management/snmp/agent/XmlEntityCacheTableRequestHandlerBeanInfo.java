/*
 * Supplies JavaBeans introspection data for the table request handler: two event sets, one for
 * registration and one for trap generation, plus an icon. Class objects are resolved by name on
 * first use and cached in static fields that both descriptors share.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class XmlEntityCacheTableRequestHandlerBeanInfo extends SimpleBeanInfo {


  static Class  handlerClass;
  static Class  registrationListenerClass;
  static Class  trapGenListenerClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an Error rather than an Exception, so the
   * catch in getEventSetDescriptors does not intercept it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // define the registration event
      String[] namesE = {"registrationPerformed"};
      // Each descriptor names a listener method and the handler's add and remove methods; if any
      // of these is missing, the constructor throws IntrospectionException, which the catch below
      // turns into a null result.
      EventSetDescriptor event1 = new EventSetDescriptor(handlerClass != null ? handlerClass  : (handlerClass = classForName("weblogic.management.snmp.agent.XmlEntityCacheTableRequestHandler")),"Registration Event",registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),namesE,"addRegistrationListener","removeRegistrationListener");

      // define the trap request event
      String[] namesT = {"sendTrap"};
      EventSetDescriptor event = new EventSetDescriptor(handlerClass != null ? handlerClass  : (handlerClass = classForName("weblogic.management.snmp.agent.XmlEntityCacheTableRequestHandler")),"TrapRequest Event",trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),namesT,"addTrapGenListener","removeTrapGenListener");

      // the set of EventSetDescriptors returned to the caller
      EventSetDescriptor[] out = { event1,event };
      return out;

    }
    catch(Exception e) {
      System.err.println(" Caught Introspection exception "+e.getMessage());
      e.printStackTrace();
      return null;
    }
  }

  public Image getIcon(int iconKind ) {
    // loadImage resolves the relative path against this class and yields null if the image is
    // missing; iconKind is ignored.
    Image tempIcon = loadImage("../images/File.gif");
    return tempIcon;
  }

}
