/*
 * Describes the multi-pool request handler to JavaBeans introspection as two event sets,
 * registration events and trap requests, plus an icon. The handler and listener classes are loaded
 * by name on first use and cached in static fields. getEventSetDescriptors returns null if
 * building a descriptor fails.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JdbcMultiPoolTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
  /**
   * Cached Class objects, null until the first getEventSetDescriptors call loads them through
   * loadClass.
   */
  static Class jdbcMultiPoolTableRequestHandlerClass, registrationListenerClass, trapGenListenerClass;

  /**
   * A missing class surfaces as NoClassDefFoundError. That is an Error, so the catch of Exception
   * in getEventSetDescriptors does not intercept it.
   */
  static Class loadClass(String s)
  {
    try
    {
      return(Class.forName(s));
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      String registrationMethods[] = {"registrationPerformed"};
      // The descriptor gives the source class, a display name, the listener interface, the
      // listener methods fired and the add and remove method names. The constructor checks those
      // methods by reflection and throws IntrospectionException when one is missing.
      EventSetDescriptor seen = 
        new EventSetDescriptor(
            jdbcMultiPoolTableRequestHandlerClass != null ? jdbcMultiPoolTableRequestHandlerClass : (jdbcMultiPoolTableRequestHandlerClass = loadClass ("weblogic.management.snmp.agent.JdbcMultiPoolTableRequestHandler")), 
            "Registration Event",
            registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
            registrationMethods ,
            "addRegistrationListener",
            "removeRegistrationListener");


      String trapMethods[] = {"sendTrap"};
      EventSetDescriptor trapSeen = 
           new EventSetDescriptor(jdbcMultiPoolTableRequestHandlerClass != null ? jdbcMultiPoolTableRequestHandlerClass : (jdbcMultiPoolTableRequestHandlerClass = loadClass ("weblogic.management.snmp.agent.JdbcMultiPoolTableRequestHandler")),
            "TrapRequest Event",
            trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass ("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
            trapMethods ,
            "addTrapGenListener",
            "removeTrapGenListener");

      EventSetDescriptor evSet2[] = {seen,trapSeen};
      return(evSet2);

    }
    catch(Exception ex)
    {
      System.err.println(" Caught Introspection exception " + ex.getMessage() );
      ex.printStackTrace();
    }

    // A null result tells the Introspector to find event sets by reflection on the class instead.
    return(null);
  }

  public Image getIcon(int iconKind )
  {
    // Every icon kind gets the same image, resolved relative to this class; loadImage yields null
    // when the image can't be found.
    return(loadImage("../images/File.gif"));
  }
}
