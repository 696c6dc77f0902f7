/*
 * Describes the handler's two listener event sets to JavaBeans introspection: registration events
 * and trap-request events, each with its add/remove method pair. The handler and listener classes
 * are loaded by name the first time they are needed and kept in the static fields, so later calls
 * reuse them. If building either descriptor fails, the error is printed and null is returned
 * instead of a partial array.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 *The bean info for the logBroadcasterRuntimeTableRequestHandler
 *
 */

public final class LogBroadcasterRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	//----------------------------------------------------------VARIABLES
	static Class logBroadcasterRuntimeTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so it can be used inside the field-assigning expressions below.
	 */
	static Class classForName(String pName) 
	{
		try
		{
			return Class.forName(pName);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}	
	}

    
	//-----------------------------------------------------------METHODS

	/** 
	 *Gets the event set description. 
	 *@return EventSetDescriptor [] the event set description.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() 
	{
		try 
		{
			String[] fRegMethodNames = {"registrationPerformed"};

			// The conditional assigns the static field on first use, so the handler class looked
			// up here is reused when building the second descriptor.
			EventSetDescriptor esd = new EventSetDescriptor(logBroadcasterRuntimeTableRequestHandlerClass == null ? logBroadcasterRuntimeTableRequestHandlerClass=classForName("weblogic.management.snmp.agent.LogBroadcasterRuntimeTableRequestHandler") : logBroadcasterRuntimeTableRequestHandlerClass, "Registration Event", registrationListenerClass == null ? registrationListenerClass=classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener") : registrationListenerClass,fRegMethodNames, "addRegistrationListener","removeRegistrationListener"); 

			String[] fMethodNames = {"sendTrap"};
	
			EventSetDescriptor esd1 = new EventSetDescriptor(logBroadcasterRuntimeTableRequestHandlerClass == null ? logBroadcasterRuntimeTableRequestHandlerClass=classForName("weblogic.management.snmp.agent.LogBroadcasterRuntimeTableRequestHandler") : logBroadcasterRuntimeTableRequestHandlerClass, "TrapRequest Event", trapGenListenerClass == null ? trapGenListenerClass=classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener") : trapGenListenerClass,fMethodNames, "addTrapGenListener","removeTrapGenListener");

			return new EventSetDescriptor[] {esd,esd1};

		}
		catch (Exception ex)
		{
			System.err.println(" Caught Introspection exception "+ex.getMessage());
			ex.printStackTrace();
		}

		// Reached only after an exception; under the SimpleBeanInfo convention, null means
		// introspection falls back to its own analysis of the handler's event sets.
		return null;
	}

	
	/**
	 *Gets the icon image for an agent bean.
	 */
	public Image getIcon(int iconKind) 
	{
		// iconKind is ignored, so every icon size and colour request gets the same image;
		// loadImage resolves the path relative to this class.
		return loadImage("../images/File.gif");
	}
}
