package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class ConnectorComponentTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
  

  /**
   * Describes the registration and trap events so bean tools can find the add and remove listener
   * methods. Returns null when introspection fails.
   */
  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      String[] regEvent = new String[] {"registrationPerformed",};
      // Class objects are loaded once and cached in static fields. Concurrent first calls may load
      // them more than once, with the same result.
      EventSetDescriptor lis = 
        new EventSetDescriptor (
        handlerClass != null  ? handlerClass : (handlerClass = loadClass("weblogic.management.snmp.agent.ConnectorComponentTableRequestHandler")),
        "Registration Event", 
        registrationListenerClass != null  ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")), 
        regEvent , "addRegistrationListener" , "removeRegistrationListener");
    
      String[] trapEvent = new String[] {"sendTrap",};
      EventSetDescriptor trapListerner = 
        new EventSetDescriptor (
        handlerClass != null  ? handlerClass : (handlerClass = loadClass("weblogic.management.snmp.agent.ConnectorComponentTableRequestHandler")),
        "TrapRequest Event",
        trapGenListenerClass != null  ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")) ,
        trapEvent , "addTrapGenListener" , "removeTrapGenListener");
		
    return new EventSetDescriptor[] {lis, trapListerner};
    }
    catch(Exception ex)
    {
        System.err.println(" Caught Introspection exception "+ex.getMessage());
        ex.printStackTrace();
        return null;
      }
  }  
  

  /**
   * Turns a missing class into NoClassDefFoundError, which is an Error and not an Exception, so it
   * escapes the catch in getEventSetDescriptors.
   */
  static Class loadClass(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }    
  }
  
  static Class handlerClass = null;
  static Class registrationListenerClass = null;
  static Class trapGenListenerClass = null;
  
  public java.awt.Image getIcon(int type)
  {
    // The path is resolved relative to this class by SimpleBeanInfo.loadImage; a missing resource
    // yields null.
    return loadImage("../images/File.gif");

  }

}
