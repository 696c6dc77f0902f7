/*
 * Describes the handler class to JavaBeans introspection. It publishes two event sets,
 * registration and trap generation, each with its listener type, listener method and add/remove
 * methods, plus an icon. Classes are looked up by name and cached in static fields on first use.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class EjbLockingRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	static Class handlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so callers need no
	 * checked-exception handling.
	 */
	static Class loadClass(String name)
	{
	try{
		return Class.forName(name);
	}
	catch(ClassNotFoundException e)
		{
		throw new NoClassDefFoundError(e.getMessage());
	}
	}

  public EventSetDescriptor[] getEventSetDescriptors()
  {
      try
      {

      String regListener[] = new String[1];
      regListener[0]="registrationPerformed";
      // EventSetDescriptor checks these names against the classes and throws
      // IntrospectionException if a method is missing, which the catch below handles.
      EventSetDescriptor regDescriptor = new EventSetDescriptor(
      (handlerClass != null) ? handlerClass : (handlerClass = loadClass("weblogic.management.snmp.agent.EjbLockingRuntimeTableRequestHandler")),
      "Registration Event",
      (registrationListenerClass != null)? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
      regListener,
      "addRegistrationListener",
      "removeRegistrationListener");

      String trapListener[] = new String[1];
      trapListener[0]="sendTrap";
      EventSetDescriptor trapDescriptor = new EventSetDescriptor(
      ( handlerClass != null) ? handlerClass : ( handlerClass = loadClass("weblogic.management.snmp.agent.EjbLockingRuntimeTableRequestHandler")),
      "TrapRequest Event",
      (trapGenListenerClass != null)? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
      trapListener,
      "addTrapGenListener",
      "removeTrapGenListener");

      return new EventSetDescriptor[]{regDescriptor, trapDescriptor };

      }
      catch( Exception e )
      {
	      // On any failure the error is printed and null is returned. A null result tells the
	      // Introspector to work out event sets by its own analysis.
	      System.err.println( new StringBuffer( " Caught Introspection exception ").append( e.getMessage() ).toString() );
	      e.printStackTrace();
	      return null;
      }
  }


	public Image getIcon(int type)
	{
		// The requested icon type is ignored; loadImage resolves the path relative to this class
		// and returns null if the image cannot be found.
		return loadImage("../images/File.gif");
	}


}
