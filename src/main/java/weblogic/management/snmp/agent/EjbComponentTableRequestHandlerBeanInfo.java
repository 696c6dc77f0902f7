package weblogic.management.snmp.agent;

import java.beans.EventSetDescriptor;

/**
 * Publishes the handler's registration and trap listener events to bean introspection.
 */
final public class EjbComponentTableRequestHandlerBeanInfo extends java.beans.SimpleBeanInfo 
{

static Class handlerClass;
static Class registrationListenerClass;
static Class trapGenListenerClass;

/**
* A helper method to turn a name into a class of that
*/

static Class classForName(String s)
{
	try
	{
		return Class.forName(s);
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}

/**
* Returns an array of EventSetDescriptors describing the 
* kinds of events fired by this bean
*/

public java.beans.EventSetDescriptor[] getEventSetDescriptors()
{
	try
	{
	String [] regNames1 = {"registrationPerformed"};
	EventSetDescriptor register_event = null;
	// Classes are looked up once and cached in static fields; a concurrent first call may just
	// look them up twice.
	register_event = new EventSetDescriptor((handlerClass != null ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.EjbComponentTableRequestHandler"))),
							"Registration Event", 
							(registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), 
							regNames1,
							"addRegistrationListener", 
							"removeRegistrationListener" 
							);
							
	String [] trapNames1 = {"sendTrap"};
	EventSetDescriptor trap_event = null;
	trap_event = new EventSetDescriptor((handlerClass != null ? handlerClass : (handlerClass = classForName("weblogic.management.snmp.agent.EjbComponentTableRequestHandler"))),
							"TrapRequest Event", 
							(trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), 
							trapNames1,
							"addTrapGenListener", 
							"removeTrapGenListener" 
							);
		
	return new EventSetDescriptor[] {register_event, trap_event};
	}
	catch (Exception e)
	{ 
	System.err.println(" Caught Introspection exception "+e.getMessage());
	e.printStackTrace(); 
	}
	
	// Returns null when a descriptor cannot be built, which introspection reads as having no event
	// info.
	return null;
}


/**
* Returns an image object that can be used to represent the bean
* in toolboxes, toolbars etc.
*/

public java.awt.Image getIcon(int iconKind)
{
	return loadImage("../images/File.gif");
}
}
