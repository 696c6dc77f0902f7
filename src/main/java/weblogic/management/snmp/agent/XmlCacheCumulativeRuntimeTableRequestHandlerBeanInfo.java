/*
 * Supplies JavaBeans introspection data for the XmlCacheCumulativeRuntimeTableRequestHandler
 * class. getEventSetDescriptors builds two event sets on that class: registration events through
 * RegistrationListener and trap events through TrapGenListener. Each class is loaded by name on
 * first use and cached in a static field, so both descriptors and later calls share the same Class
 * objects. getIcon returns the same image whatever kind is asked for.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Supplies the icon for the RequestHandler bean and describes its
 * registration and trap event sets with their listeners.
 *
 */

public class XmlCacheCumulativeRuntimeTableRequestHandlerBeanInfo
	extends SimpleBeanInfo {

    // Basic introspection for event/listener support
	static java.lang.Class loadClass(String name)
	{
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
		// call can sit inside the conditional expressions below. Being an Error, it is not caught
		// by the catch (Exception) in getEventSetDescriptors and escapes that method.
		java.lang.Class ret;
		try
		{
			ret = java.lang.Class.forName(name);
		}
		catch (java.lang.ClassNotFoundException ohgod)
		{
			throw new java.lang.NoClassDefFoundError(ohgod.getMessage());
		}
		return ret;
	}



	public java.beans.EventSetDescriptor[] getEventSetDescriptors()
    {
        EventSetDescriptor eventSet[] = null;

        try
        {
            String reg_names[] = { "registrationPerformed" };

            // Each ternary loads the class only while its static cache is null and stores the
            // result, so the trap descriptor below reuses the handler class loaded here.
            EventSetDescriptor reg_eventSet = new EventSetDescriptor(
                (xmlCacheHandlerClass != null) ?
                xmlCacheHandlerClass :
                (xmlCacheHandlerClass = loadClass("weblogic.management.snmp.agent.XmlCacheCumulativeRuntimeTableRequestHandler")),
                "Registration Event",
                (registrationListenerClass != null) ?
                registrationListenerClass :
                (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
                reg_names, "addRegistrationListener", "removeRegistrationListener");

            String trap_names[] = { "sendTrap" };

            EventSetDescriptor trap_eventSet = new EventSetDescriptor(
                (xmlCacheHandlerClass != null) ?
                xmlCacheHandlerClass :
                (xmlCacheHandlerClass = loadClass("weblogic.management.snmp.agent.XmlCacheCumulativeRuntimeTableRequestHandler")),
                "TrapRequest Event",
                (trapGenListenerClass != null) ?
                trapGenListenerClass :
                (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
                trap_names, "addTrapGenListener", "removeTrapGenListener");

            // Registration comes first and trap second in the returned array.
            eventSet = new EventSetDescriptor[] { reg_eventSet, trap_eventSet };
        }
        catch(Exception e)
        {
            // After any Exception the array stays null, and a null result from a BeanInfo tells
            // the Introspector to fall back to its own analysis of the class.
            System.err.println(" Caught Introspection exception "+e.getMessage());
            e.printStackTrace();
        }
        return eventSet;
    }

    
    public Image getIcon(int iconKind)
    {
        // iconKind is ignored, so colour and mono, 16 and 32 pixel requests all get this one
        // image. SimpleBeanInfo.loadImage resolves the path relative to this class and yields null
        // if the resource is absent.
        return loadImage("../images/File.gif");
    }
    

	/**
	 * Lazily filled caches shared by every instance of this BeanInfo.
	 */
	static java.lang.Class xmlCacheHandlerClass;

	static java.lang.Class registrationListenerClass;

    static java.lang.Class trapGenListenerClass;
}
