/*
 * Describes to JavaBeans introspection the two event sets the table request handler offers.
 * Registration events are delivered via registrationPerformed and trap requests via sendTrap, each
 * with its own add and remove listener methods. The Class objects are looked up by name on first
 * use and kept in static fields, so later calls reuse them.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class WebServerRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo{

	static Class webServerRuntimeTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * Turns a missing class into NoClassDefFoundError. Being an Error, it is not caught by the
	 * catch in getEventSetDescriptors and reaches the caller.
	 */
	static Class classForName(String s) {
	    try {
		return Class.forName(s);
	    } catch(ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
	    }
	}
	public  EventSetDescriptor[]  getEventSetDescriptors()	{
		try	{

			String[] eventSetFuncRegistration = {"registrationPerformed"};
			EventSetDescriptor regEventDesc = new EventSetDescriptor(
					( webServerRuntimeTableRequestHandlerClass != null ?
					       webServerRuntimeTableRequestHandlerClass :
					       ( webServerRuntimeTableRequestHandlerClass =
					         classForName("weblogic.management.snmp.agent.WebServerRuntimeTableRequestHandler"))),
					"Registration Event",
					( registrationListenerClass != null ?
					       registrationListenerClass :
					       ( registrationListenerClass =
					         classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
					eventSetFuncRegistration,
					"addRegistrationListener",
					"removeRegistrationListener"
					);

			String[] eventSetFuncTrapGen = {"sendTrap"};
			EventSetDescriptor trapGenDesc = new EventSetDescriptor(
					( webServerRuntimeTableRequestHandlerClass != null ?
					       webServerRuntimeTableRequestHandlerClass :
					       ( webServerRuntimeTableRequestHandlerClass =
					         classForName("weblogic.management.snmp.agent.WebServerRuntimeTableRequestHandler"))),
					"TrapRequest Event",
					( trapGenListenerClass != null ?
					       trapGenListenerClass :
					       ( trapGenListenerClass =
					         classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
					eventSetFuncTrapGen,
					"addTrapGenListener",
					"removeTrapGenListener"
					);
			// Registration comes first in the array, then trap generation.
			EventSetDescriptor[] eventDescriptor = {regEventDesc,trapGenDesc};
			return eventDescriptor;
		}catch(Exception e)
		{
			// Any Exception while building the descriptors, such as an IntrospectionException, is
			// printed, and null is returned instead of a partial array.
			System.err.println(" Caught Introspection exception "+e.getMessage());
                	e.printStackTrace();
		}
		return null;
	}
	/**
	 * The same image is returned for every icon kind i. loadImage resolves the relative path
	 * against this class and yields null when the resource is missing.
	 */
	public  Image getIcon(int i)	{
		return loadImage("../images/File.gif");
	}
}
