/*
 * Describes JmsProducerRuntimeTableRequestHandler to JavaBeans introspection. It supplies two
 * event sets, registration and trap generation, each bound to its listener type and add/remove
 * methods, plus an icon. Class objects are loaded by name on first use and cached in static
 * fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JmsProducerRuntimeTableRequestHandlerBeanInfo
    extends SimpleBeanInfo
{

    static Class jmsProducerRuntimeTableRequestHandlerClass = null;
    static Class registrationListenerClass = null;
    static Class trapGenListenerClass = null;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so it escapes the catch of
     * Exception in getEventSetDescriptors.
     */
    static Class loadClass(String n)
    {
	try {
	    return Class.forName(n);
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
	    EventSetDescriptor eventSet ;

		String[] eventList1 = new String[] { "registrationPerformed" };
		// Each descriptor names the listener method that is fired (registrationPerformed or
		// sendTrap) and the add/remove method names that introspection looks up on the handler.
		eventSet = new EventSetDescriptor(((jmsProducerRuntimeTableRequestHandlerClass != null) ? jmsProducerRuntimeTableRequestHandlerClass : (jmsProducerRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsProducerRuntimeTableRequestHandler"))), "Registration Event", ((registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), eventList1, "addRegistrationListener", "removeRegistrationListener");
		String[] eventList2 = new String[] { "sendTrap" };

		EventSetDescriptor eventSet1 = new EventSetDescriptor(((jmsProducerRuntimeTableRequestHandlerClass != null) ? jmsProducerRuntimeTableRequestHandlerClass : (jmsProducerRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsProducerRuntimeTableRequestHandler"))), "TrapRequest Event", ((trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), eventList2, "addTrapGenListener", "removeTrapGenListener");
	    
	    EventSetDescriptor[] esdList = {eventSet,eventSet1};
	    

	    return esdList;
	}
	catch ( Exception ie )
	{
	    // Any introspection failure is printed and null is returned, which introspection treats as
	    // no explicit event information.
	    System.err.println(" Caught Introspection exception " + ie.getMessage());
	    ie.printStackTrace();
	    return null;
	}

    }

    public Image getIcon(int iconKind)
    {
	    // iconKind is ignored; the same relative image path is loaded for every size and colour
	    // request.
	    Image img = loadImage("../images/File.gif");
	    return img;
    }

}
