/*
 * Describes, for java.beans introspection, the two event sets that
 * JmsConnectionConsumerTableRequestHandler exposes: registration events and trap-generation
 * events, each with its listener method and add/remove method names. The classes involved are
 * loaded by name on first use and kept in static fields, so later calls to getEventSetDescriptors
 * reuse the same Class objects.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsConnectionConsumerTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    /**
     * Each cached Class starts null and is filled by the first getEventSetDescriptors call through
     * loadClass.
     */
    static Class jmsConnectionConsumerTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;
  
    /**
     * Turns a missing class into NoClassDefFoundError, which is an Error, so it passes through the
     * catch of Exception in getEventSetDescriptors instead of producing a null result.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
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
	    // EventSetDescriptor looks this method up on the listener class, and
	    // addRegistrationListener and removeRegistrationListener on the handler class.
	    String[] registrationMethodNames= { "registrationPerformed" };
	    EventSetDescriptor registrationDesc=new EventSetDescriptor( jmsConnectionConsumerTableRequestHandlerClass 
                    != null ? jmsConnectionConsumerTableRequestHandlerClass : (jmsConnectionConsumerTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsConnectionConsumerTableRequestHandler")),
	                                      "Registration Event",
	                                      registrationListenerClass 
                    != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
	                                      registrationMethodNames ,
	                                      "addRegistrationListener",
	                                      "removeRegistrationListener" );
	    // Same construction as the registration set, but for trap requests, with sendTrap on the
	    // trap listener class and the add/remove trap listener methods on the handler.
	    String[] trapGenMethodNames= { "sendTrap" };
	    EventSetDescriptor trapGenDesc=new EventSetDescriptor( jmsConnectionConsumerTableRequestHandlerClass 
                    != null ? jmsConnectionConsumerTableRequestHandlerClass : (jmsConnectionConsumerTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsConnectionConsumerTableRequestHandler")),
	                                      "TrapRequest Event",
	                                      trapGenListenerClass 
                    != null ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
	                                      trapGenMethodNames ,
	                                      "addTrapGenListener",
	                                      "removeTrapGenListener" );
	    EventSetDescriptor[] eventSetDescriptors={ registrationDesc, trapGenDesc };
	    return eventSetDescriptors;
        }
        catch(Exception e)
        {
            // An IntrospectionException, such as one raised when a named method is missing, is
            // printed and turned into null, which java.beans takes as no explicit event-set
            // information.
            System.err.println(new StringBuffer(" Caught Introspection exception ").append(e.getMessage()).toString());
            e.printStackTrace();
            return null;
        }
    }
  
    /**
     * Returns the same image for every iconKind; loadImage reads it as a resource relative to this
     * class and yields null if it cannot be loaded.
     */
    public Image getIcon(int iconKind)
    {
        return loadImage("../images/File.gif");
    }
}
