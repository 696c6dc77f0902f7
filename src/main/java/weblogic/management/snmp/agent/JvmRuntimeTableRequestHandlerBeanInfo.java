/*
 * Describes two listener event sets of JvmRuntimeTableRequestHandler for JavaBeans introspection:
 * registration events and trap-request events. Class objects are loaded by name on first use and
 * cached in static fields that both descriptors share. Any failure while building the descriptors
 * is printed and yields null.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class JvmRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {

	/**
	 * Filled on first use by getEventSetDescriptors and reused by both descriptors in later calls.
	 */
	static Class jvmRuntimeTableRequestHandlerClass;
	
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

	/**
	 * A ClassNotFoundException is rethrown as NoClassDefFoundError carrying only its message.
	 */
	static Class loadClass(String clsName) {
		try {
			return Class.forName(clsName);
		}
		catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Each descriptor ties the handler class to a listener type, its single listener method and
	 * the add and remove method names. Returning null on failure tells the JavaBeans introspector
	 * to fall back to its own analysis.
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {

		try {
			
			String[] regMethods = {
				"registrationPerformed"
			};
			
			EventSetDescriptor regEvtDesc = new EventSetDescriptor(
								((jvmRuntimeTableRequestHandlerClass != null) ?
									jvmRuntimeTableRequestHandlerClass :
									(jvmRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JvmRuntimeTableRequestHandler"))),
								"Registration Event",
								((registrationListenerClass != null) ?
									registrationListenerClass :
									(registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
								regMethods,
								"addRegistrationListener",
								"removeRegistrationListener"
							       );

		
			String[] trapGenMethods = {
				"sendTrap"
			};
			EventSetDescriptor trapGenEvtDesc = new EventSetDescriptor(
								((jvmRuntimeTableRequestHandlerClass != null) ?
									jvmRuntimeTableRequestHandlerClass :
									(jvmRuntimeTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.JvmRuntimeTableRequestHandler"))),
								"TrapRequest Event",
								((trapGenListenerClass != null) ?
									trapGenListenerClass :
									(trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
								trapGenMethods,
								"addTrapGenListener",
								"removeTrapGenListener"
							       );
			

			return new EventSetDescriptor[] {
				regEvtDesc,
				trapGenEvtDesc
				};
			}
		catch (Exception e) {
			System.err.println(" Caught Introspection exception " + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	public java.awt.Image getIcon(int iconKind) {
		// The same image is returned for every iconKind, loaded as a resource relative to this
		// class.
		return loadImage("../images/File.gif");
	}

}
