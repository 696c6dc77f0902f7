/*
 * Describes, for JavaBeans introspection, the two listener event sets of the JTA statistics table
 * handler (registration and trap) plus an icon. The handler and listener classes are resolved by
 * name on first use and cached in static fields shared by both descriptors.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class JtaStatisticsRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	static Class jtaRequestHandlerClass;
	static Class trapGenListenerClass;
	static Class registrationListenerClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error rather than an Exception, so it
	 * escapes the catch in getEventSetDescriptors instead of being logged there.
	 */
	static Class classForName (String className)
	{
            try {
                return Class.forName(className);
            }catch (ClassNotFoundException cnf) {
                throw new NoClassDefFoundError(cnf.getMessage());
            }
    }

        /**
         * Each descriptor names the handler class, an event set name, the listener interface, its
         * single listener method, and the add/remove method names on the handler. Any construction
         * exception is printed and null returned, which Introspector treats as having no explicit
         * event info.
         */
        public java.beans.EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
		    String[] regListenerMethod = {"registrationPerformed"};
		    String[] trapListenerMethod = {"sendTrap"};
		    final EventSetDescriptor regListenerEvent = new EventSetDescriptor(
		
		(jtaRequestHandlerClass != null)?jtaRequestHandlerClass:(jtaRequestHandlerClass = classForName("weblogic.management.snmp.agent.JtaStatisticsRuntimeTableRequestHandler")),
		 "Registration Event",
		(registrationListenerClass != null)?registrationListenerClass:(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),regListenerMethod,
		"addRegistrationListener", "removeRegistrationListener");
		
		    final EventSetDescriptor trapListenerEvent = new EventSetDescriptor(
		
		(jtaRequestHandlerClass != null)?jtaRequestHandlerClass:(jtaRequestHandlerClass = classForName("weblogic.management.snmp.agent.JtaStatisticsRuntimeTableRequestHandler")),
		 "TrapRequest Event",
		(trapGenListenerClass != null)?trapGenListenerClass:(trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),trapListenerMethod,
		"addTrapGenListener", "removeTrapGenListener");
		
		    return (new EventSetDescriptor[] {regListenerEvent,trapListenerEvent});
		}
		catch(Exception e)
		{
		    System.err.println(" Caught Introspection exception "+e.getMessage());
		    e.printStackTrace();
		    return null;
		}
	}
	
	/**
	 * Ignores iconType and returns the same image for every size; SimpleBeanInfo.loadImage
	 * resolves the path relative to this class and yields null if it cannot load it.
	 */
	public Image getIcon(int iconType)
        {
		return loadImage("../images/File.gif");
	}
}
