/*
 * Describes the table request handler as a JavaBean for builder tools. It declares two event sets,
 * registration and trap requests, each naming its listener interface, its listener method and its
 * add/remove methods. If the descriptors can't be built, the error is printed and null is
 * returned. The icon is the same for every key.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class XmlCacheMonitorRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

	public EventSetDescriptor[]
	getEventSetDescriptors(){
		try {
			String[] regListeners = {"registrationPerformed"};
			// The EventSetDescriptor constructor looks the named add and remove methods up on the
			// handler class. If that fails it throws, and the catch below returns null.
			EventSetDescriptor registration = new EventSetDescriptor(XmlCacheMonitorRuntimeTableRequestHandler.class, "Registration Event", com.adventnet.snmp.snmp2.agent.RegistrationListener.class, regListeners, "addRegistrationListener", "removeRegistrationListener");
			String[] trapGenListeners = {"sendTrap"};
			EventSetDescriptor trapGen =  new EventSetDescriptor(XmlCacheMonitorRuntimeTableRequestHandler.class, "TrapRequest Event", com.adventnet.snmp.snmp2.agent.TrapGenListener.class, trapGenListeners, "addTrapGenListener", "removeTrapGenListener");
			EventSetDescriptor[] esd = {registration,trapGen};
			return esd;
		}
		catch(Exception ex) {
			System.err.println(" Caught Introspection exception " + ex.getMessage());
			ex.printStackTrace();
		}
		return null;
	}

	public Image
	getIcon(int key) {
            return loadImage("../images/File.gif");
	}

} //end of XmlCacheMonitorRuntimeTableRequestHandlerBeanInfo Class
