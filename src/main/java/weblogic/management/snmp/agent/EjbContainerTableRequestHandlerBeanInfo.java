/*
 * Describes the two event sets of EjbContainerTableRequestHandler for JavaBeans introspection:
 * registration events and trap requests, each with its listener type and add/remove method names.
 * The Class objects are found through loadClass and cached in static fields, so each is looked up
 * at most once after it loads. An icon is also supplied.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for the EjbContainerTableRequestHandler.java file.
 *
 */

public class EjbContainerTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

  static Class ejbContainerTableRequestHandlerClass;
  static Class registrationListenerClass;
  static Class trapGenListenerClass;

  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, which is an Error, so it escapes the
   * Exception catch in getEventSetDescriptors instead of producing null.
   */
  static Class loadClass(String name)
  {
    Class cl = null;
    try {
      cl = Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return cl;
  }


	/**
	 * If a descriptor cannot be built, for instance because a named listener or add/remove method
	 * is missing, the exception is printed and null is returned.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()	{
		try	{
			String registrationPerformed[] = {"registrationPerformed"};
			EventSetDescriptor esd0 = new EventSetDescriptor(ejbContainerTableRequestHandlerClass != null ? ejbContainerTableRequestHandlerClass : (ejbContainerTableRequestHandlerClass = EjbContainerTableRequestHandlerBeanInfo.loadClass("weblogic.management.snmp.agent.EjbContainerTableRequestHandler")),
					"Registration Event",
					registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = EjbContainerTableRequestHandlerBeanInfo.loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
			  registrationPerformed,
			  "addRegistrationListener",
			  "removeRegistrationListener");

			String sendTrap[] = {"sendTrap"};
			EventSetDescriptor esd1 = new EventSetDescriptor(ejbContainerTableRequestHandlerClass != null ? ejbContainerTableRequestHandlerClass : (ejbContainerTableRequestHandlerClass = EjbContainerTableRequestHandlerBeanInfo.loadClass("weblogic.management.snmp.agent.EjbContainerTableRequestHandler")),
					"TrapRequest Event",
					trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = EjbContainerTableRequestHandlerBeanInfo.loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
			  sendTrap,
			  "addTrapGenListener",
			  "removeTrapGenListener");

			EventSetDescriptor eventSets[] = {esd0, esd1};
			return eventSets;

		} catch (Exception e)	{
			System.err.println(" Caught Introspection exception " + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}




    /**
     * Returns the same image for every iconKind, and loadImage resolves the path relative to this
     * class.
     */
    public Image getIcon(int iconKind)	{
	return loadImage ( "../images/File.gif" );
    }

}
