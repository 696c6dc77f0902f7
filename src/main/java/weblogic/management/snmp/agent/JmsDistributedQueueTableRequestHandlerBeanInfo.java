package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for JmsDistributedQueueTableRequestHandler, the TableRequestHandler for JmsDistributedQueue
 */
public class JmsDistributedQueueTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	/**
	 * Classes are resolved lazily on first use and cached in these fields.
	 */
	static Class jmsDistributedQueueTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * Load the class with given class name
	 * @param className string value for the class name to be loaded
	 * @return the loaded class for the class name passed
	 */	
	static Class loadClass(String className) {
		// A missing class turns into NoClassDefFoundError, an Error, so it escapes the catch of
		// Exception in getEventSetDescriptors.
		try{                                  
			return Class.forName(className);
		}
		catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Get the EventSetDescriptor[] for JmsDistributedQueueTableRequestHandler
	 * @return eventSetDescriptor[] for JmsDistributedQueueTableRequestHandler
	 */

	public EventSetDescriptor [] getEventSetDescriptors() {
		// Exposes two event sets: registration events (registrationPerformed) and trap requests
		// (sendTrap), each with its add/remove listener method names.
		try {
			
			String[] reg_lstnr = {"registrationPerformed"};
			EventSetDescriptor regEvent = new EventSetDescriptor(
					(jmsDistributedQueueTableRequestHandlerClass!=null?jmsDistributedQueueTableRequestHandlerClass:(jmsDistributedQueueTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDistributedQueueTableRequestHandler"))),
					"Registration Event",
					(registrationListenerClass!=null?registrationListenerClass:(registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
					reg_lstnr,"addRegistrationListener","removeRegistrationListener");
	
			String[] trap_lstnr = {"sendTrap"};
			EventSetDescriptor trapEvent = new EventSetDescriptor(
					(jmsDistributedQueueTableRequestHandlerClass!=null?jmsDistributedQueueTableRequestHandlerClass:(jmsDistributedQueueTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JmsDistributedQueueTableRequestHandler"))),
					"TrapRequest Event",
					(trapGenListenerClass!=null?trapGenListenerClass:(trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
					trap_lstnr,"addTrapGenListener","removeTrapGenListener");
			
			return new EventSetDescriptor[] {regEvent, trapEvent};
		}
		catch (Exception ex) {
			// On introspection failure the error is printed and null returned.
			System.err.println(" Caught Introspection exception "+ex.getMessage());
			ex.printStackTrace();
			return (null);
		}
	}

	/**
	 * Get the Icon for JmsDistributedQueueTableRequestHandler
	 * @param iconType integer value for the type of the icon (the same image is returned for every type)
	 * @return the icon image
	 */	
	public Image getIcon(int iconType) {
		return loadImage("../images/File.gif");
	}
}
