/*
 * Supplies JavaBeans introspection metadata for VirtualHostTableRequestHandler, declaring a
 * registration event set and a trap event set along with each one's listener type and add and
 * remove method names. The handler and listener classes are resolved by name on first use and kept
 * in static fields.
 */
package weblogic.management.snmp.agent;

/**
 * Bean info describing the event sets of <code>VirtualHostTableRequestHandler</code>.
 *
*/
public final class VirtualHostTableRequestHandlerBeanInfo extends java.beans.SimpleBeanInfo
{
	static Class virtualHostTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;
	
	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError, which is not an Exception, so it
	 * is not absorbed by the catch in getEventSetDescriptors.
	 */
	static Class loadClass(String s) {
	   try
		   {
	    return Class.forName(s);
	   }
	   catch(ClassNotFoundException classnotfoundexception) {
	    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	   }
	  }

    /**
     * The registration set is bound to registrationPerformed and the trap set to sendTrap. If
     * building either descriptor throws, the message and stack trace go to standard error and null
     * is returned, so callers must handle a missing array.
     */
    public java.beans.EventSetDescriptor[] getEventSetDescriptors() { 
	 	try { 
	  		String registrationMethods[] = new String[1]; 
	  		registrationMethods[0] = "registrationPerformed"; 
	  		java.beans.EventSetDescriptor registrationEvent = new java.beans.EventSetDescriptor(
	  				(virtualHostTableRequestHandlerClass != null ? virtualHostTableRequestHandlerClass : (virtualHostTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.VirtualHostTableRequestHandler"))),
	  				"Registration Event", 
	  				(registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),  
	  				registrationMethods, 
	  				"addRegistrationListener", 
	  				"removeRegistrationListener"); 
	  		String trapMethods[] = new String[1]; 
	  		trapMethods[0] = "sendTrap"; 
	  		java.beans.EventSetDescriptor trapEvent = new java.beans.EventSetDescriptor(
	  				(virtualHostTableRequestHandlerClass != null ? virtualHostTableRequestHandlerClass : (virtualHostTableRequestHandlerClass = loadClass("weblogic.management.snmp.agent.VirtualHostTableRequestHandler"))),
	  				"TrapRequest Event",
	  				(trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))),
	  				trapMethods,
	  				"addTrapGenListener",
	  				"removeTrapGenListener"); 
	  		java.beans.EventSetDescriptor eventSets[] = { 
	  				registrationEvent, trapEvent 
	  		}; 
	 	return eventSets; 
	 	} catch (Exception exception) { 
	 		System.err.println(new StringBuffer().append(" Caught Introspection exception ").append(exception.getMessage()).toString()); 
			exception.printStackTrace();  
	 	}  
	 	return null; 
    } 

    /**
     * The same relative image path is returned for every requested icon kind; loadImage gives null
     * when it cannot find the resource.
     */
    public java.awt.Image getIcon(int i) { 
    	return loadImage("../images/File.gif"); 
    }
}
