/*
 * Describes, for JavaBeans introspection, the two event sets a request-handler class fires:
 * registration events and trap-generation events. Each event set names its listener interface, its
 * listener method and its add/remove methods. The handler and listener classes are resolved by
 * name the first time a descriptor needs them, then cached in static fields.
 */
package weblogic.management.snmp.agent;

public class MigrationTaskRuntimeTableRequestHandlerBeanInfo extends java.beans.SimpleBeanInfo {

static Class handlerClass; 
static Class regListenerClass,trapGenListenerClass;



	
	/**
	 * A missing class becomes an Error rather than a checked exception, so this helper can sit
	 * inside the conditional expressions below; being an Error, it also escapes the catch of
	 * Exception in getEventSetDescriptors.
	 */
	static Class
	loadClass(String className) {
		try {
		    return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
		    throw new  NoClassDefFoundError(e.getMessage());
		}
	}


public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {

		String[] registrationMethods = { "registrationPerformed"};
	
	
		
		java.beans.EventSetDescriptor esd0 = new java.beans.EventSetDescriptor ( 
			handlerClass==null?(handlerClass=loadClass("weblogic.management.snmp.agent.MigrationTaskRuntimeTableRequestHandler" )):handlerClass,
	  		"Registration Event", 
			regListenerClass==null?(regListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener" ) ):regListenerClass,
			registrationMethods,
			"addRegistrationListener",
	 		"removeRegistrationListener"
		);	
		String[] trapGenMethods = { "sendTrap"};
      		java.beans.EventSetDescriptor esd1 = new java.beans.EventSetDescriptor (
			handlerClass==null? (handlerClass=loadClass("weblogic.management.snmp.agent.MigrationTaskRuntimeTableRequestHandler")):handlerClass,
	 		"TrapRequest Event",
			trapGenListenerClass==null?(trapGenListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener")):trapGenListenerClass,
			trapGenMethods,
			"addTrapGenListener",
	 		"removeTrapGenListener"
		);

		java.beans.EventSetDescriptor[] res = { esd0,esd1 };
		return res;
	}
	catch(Exception e) {
		// Any introspection failure is printed and yields null rather than a partial array.
		System.err.println(" Caught Introspection exception "+e.getMessage());
		e.printStackTrace();
		return null;
	}
}

	public java.awt.Image getIcon(int iconKind) {
		return loadImage("../images/File.gif");
	}

}
