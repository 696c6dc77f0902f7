package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This is a customised <code>SimpleBeanInfo</code>
 * class to work with <code> RequestHandlerSupportBeanInfo </code> and
 * enable addingLister and removingLister methods to RequestHandler bean.
 * 
 */

public final class JdbcConnectionPoolRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
	
	static Class handlerClass; 	
	static Class registrationListenerClass;
    static Class trapGenListenerClass;
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} 
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * This method is overridden to return the <code>EventSetDescriptor</code>s
	 * of the add and remove listener methods for the
	 * RegistrationListener and the TrapGenListener of the Bean.
	 *
	 */	
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			
			String[] RegistrationListenerMethods = {
				"registrationPerformed"
			};
			
	
			EventSetDescriptor RegistrationListenerEvent =
			new EventSetDescriptor(handlerClass != null?handlerClass:(handlerClass = classForName("weblogic.management.snmp.agent.JdbcConnectionPoolRuntimeTableRequestHandler")),"Registration Event",
				registrationListenerClass != null?registrationListenerClass:(registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),
			RegistrationListenerMethods,
			 "addRegistrationListener", "removeRegistrationListener");	

			String[] TrapGenListenerMethods = {
				"sendTrap"
			};
			
	
			EventSetDescriptor TrapGenListenerEvent =
			new EventSetDescriptor(handlerClass != null?handlerClass:(handlerClass = classForName("weblogic.management.snmp.agent.JdbcConnectionPoolRuntimeTableRequestHandler")),"TrapRequest Event",
				trapGenListenerClass != null?trapGenListenerClass:(trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),
			TrapGenListenerMethods,
			 "addTrapGenListener", "removeTrapGenListener");	
			EventSetDescriptor[] events = {RegistrationListenerEvent, TrapGenListenerEvent};
			return events;
		}

		catch (Exception ex) {
			System.err.println(" Caught Introspection exception "  +  ex.getMessage());
			ex.printStackTrace();
		}

		return null;
	}
	/**
	 * Return an icon for the Bean Builder.
	 */
	
	public Image getIcon(int iconKind) {
        Image img=loadImage("../images/File.gif");
        return img;
    }
}
