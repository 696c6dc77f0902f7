/*
 * Gives JavaBeans introspection two event sets for JmsVirtualDestinationTableRequestHandler. The
 * first is registration events, fired through registrationPerformed and managed by
 * addRegistrationListener and removeRegistrationListener. The second is trap requests, fired
 * through sendTrap and managed by addTrapGenListener and removeTrapGenListener. Classes are loaded
 * by name once and cached in static fields, and one icon is supplied for all icon kinds.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class JmsVirtualDestinationTableRequestHandlerBeanInfo extends SimpleBeanInfo {
  static Class jmsVirtualDestinationTableRequestHandlerClass = null;
  static Class registrationListenerClass = null;
  static Class trapGenListenerClass = null;
  
  /**
   * A missing class turns into a NoClassDefFoundError. That is an Error, not an Exception, so it
   * is not caught below and reaches the introspecting caller.
   */
  static Class loadClass(String pClsName) {
    try {
      Class cls = Class.forName(pClsName);
      return cls;
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
  try
  {
	String[] methodNames0 = new String[] {"registrationPerformed"};
    // The handler class is cached in its static field by whichever descriptor loads it first, so
    // the second descriptor reuses it.
    EventSetDescriptor esd0 = new EventSetDescriptor(((jmsVirtualDestinationTableRequestHandlerClass != null) ? jmsVirtualDestinationTableRequestHandlerClass : (jmsVirtualDestinationTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsVirtualDestinationTableRequestHandler"))), "Registration Event",
		(registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),				
                                              methodNames0, "addRegistrationListener", "removeRegistrationListener");
    String[] methodNames1 = new String[] {"sendTrap"};
    
    EventSetDescriptor esd1 = new EventSetDescriptor(((jmsVirtualDestinationTableRequestHandlerClass != null) ? jmsVirtualDestinationTableRequestHandlerClass : (jmsVirtualDestinationTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsVirtualDestinationTableRequestHandler"))), "TrapRequest Event",
		(trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),				
                                              methodNames1, "addTrapGenListener", "removeTrapGenListener");

		
    return (new EventSetDescriptor[] { esd0 , esd1 } ); 
  }
  catch(Exception ex)
  {
	System.err.println(" Caught Introspection exception " + ex.getMessage());
    ex.printStackTrace();
    // After an IntrospectionException or another exception, the stack trace goes to standard
    // error. The null return makes the introspector fall back to its default analysis of the
    // class.
    return null;
  } 
  }
    
  public Image getIcon (int iconKind) {
    // The image path is resolved relative to this class, and iconKind plays no part in the choice.
    return loadImage( "../images/File.gif");     
  }   
}
