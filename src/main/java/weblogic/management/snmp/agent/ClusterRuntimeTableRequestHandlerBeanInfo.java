/*
 * Describes the cluster runtime table handler to JavaBeans introspection by publishing two event
 * sets, registration and trap requests, each bound to its listener type and add/remove method
 * names, plus one icon. The three Class fields start null and are filled on first use through
 * loadClass, then reused.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ClusterRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
  static Class clusterRuntimeTableRequestHandlerClass, registrationListenerClass, trapGenListenerClass;

  /**
   * Turns the checked ClassNotFoundException into an error so the inline lookups below need no
   * handler of their own.
   */
  static Class loadClass (String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors()
  {
    EventSetDescriptor registration;
    EventSetDescriptor trapRequest;

    try
    {
      String registrationEvent[]  = { "registrationPerformed"}; 
      String trapEvent[] = {"sendTrap"};

      // The descriptor checks by reflection that the source has these add and remove methods for
      // the listener type and that the listener has the named method; a mismatch throws
      // IntrospectionException.
      registration = new EventSetDescriptor(
                          (clusterRuntimeTableRequestHandlerClass != null ? clusterRuntimeTableRequestHandlerClass : 
                           (clusterRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.ClusterRuntimeTableRequestHandler"))), 
                          "Registration Event",
	      (registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
                          registrationEvent,
                          "addRegistrationListener",
                          "removeRegistrationListener");

      trapRequest = new EventSetDescriptor(
                          (clusterRuntimeTableRequestHandlerClass != null ? clusterRuntimeTableRequestHandlerClass : 
                           (clusterRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.ClusterRuntimeTableRequestHandler"))), 
                          "TrapRequest Event",
	      (trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
                          trapEvent,
                          "addTrapGenListener",
                          "removeTrapGenListener");

      EventSetDescriptor one[] = { registration,
                                   trapRequest
                                 };
      return one;
    }
    catch (Exception e)
    {
      // On failure null is returned, so introspection falls back to its own analysis.
      System.err.println(" Caught Introspection exception " + e.getMessage());
            e.printStackTrace();
    }
    return null;
  }

  public Image getIcon(int iconKind)
  {
    // Every iconKind gets the same image.
    return loadImage("../images/File.gif");
  }
}
