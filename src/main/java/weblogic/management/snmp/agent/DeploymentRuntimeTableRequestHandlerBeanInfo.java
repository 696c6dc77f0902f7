/*
 * Describes to JavaBeans introspection the two event sets the deployment runtime table request
 * handler offers: registration events and trap-generation events. For each it names the listener
 * type, its callback method and the handler's add and remove methods. The handler and listener
 * classes are looked up by name and kept in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

//---------------------------------------------------
// BeanInfo for the Deployment Runtime Table request handler
//---------------------------------------------------
public final class DeploymentRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

	/**
	 * Filled lazily by the first getEventSetDescriptors call and reused after that.
	 */
	static Class deploymentRuntimeTableRequestHandlerClass;

	static Class registrationListenerClass;

	static Class trapGenListenerClass;

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor registrationListenerEvent = null;
			EventSetDescriptor trapGenListenerEvent = null;

			String[] registrationListenerMethods = new String[] 
				{"registrationPerformed"};

			// EventSetDescriptor checks through reflection that the add and remove methods exist
			// on the handler class. If one is missing it throws IntrospectionException, which the
			// catch below handles.
			registrationListenerEvent = new EventSetDescriptor(
				(deploymentRuntimeTableRequestHandlerClass != null) ? deploymentRuntimeTableRequestHandlerClass 
									: (deploymentRuntimeTableRequestHandlerClass = loadClass(
									    "weblogic.management.snmp.agent.DeploymentRuntimeTableRequestHandler"))
				,
				"Registration Event", (registrationListenerClass != null) ? registrationListenerClass : 
							(registrationListenerClass = loadClass(
							"com.adventnet.snmp.snmp2.agent.RegistrationListener")),
				registrationListenerMethods, "addRegistrationListener", "removeRegistrationListener");

				String[] trapGenListenerMethods = new String[] {"sendTrap"};

			trapGenListenerEvent = new EventSetDescriptor(
				(deploymentRuntimeTableRequestHandlerClass != null) ? deploymentRuntimeTableRequestHandlerClass 
									: (deploymentRuntimeTableRequestHandlerClass = loadClass(
									    "weblogic.management.snmp.agent.DeploymentRuntimeTableRequestHandler"))
				,
				"TrapRequest Event", (trapGenListenerClass != null) ? trapGenListenerClass : 
							(trapGenListenerClass = loadClass(
							"com.adventnet.snmp.snmp2.agent.TrapGenListener")),
				trapGenListenerMethods, "addTrapGenListener", "removeTrapGenListener");

			// Registration events come first, then trap events.
			return new EventSetDescriptor[] { registrationListenerEvent, trapGenListenerEvent };
		}
		catch (Exception e) {
			// Any failure is printed and null is returned. For introspection that means no
			// explicit event information, and it falls back to reflection.
			System.err
				.println(" Caught Introspection exception " + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A missing class becomes NoClassDefFoundError, an Error, so it escapes the catch of Exception
	 * in getEventSetDescriptors rather than producing a null result.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The requested icon type is ignored and the same image is returned for every type. loadImage
	 * resolves the path relative to this class and returns null if the image is not found.
	 */
	public Image getIcon(int type) {
		return loadImage("../images/File.gif");
	}
}
