/*
 * Supplies JavaBeans introspection metadata for TrapVarsRequestHandler, describing a registration
 * event set bound to RegistrationListener and a trap event set bound to TrapGenListener. Class
 * objects are looked up by name on first use and cached in static fields for later calls.
 */
package weblogic.management.snmp.agent;

public final class TrapVarsRequestHandlerBeanInfo extends java.beans.SimpleBeanInfo
{
	static Class trapVarsRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;
	
	/**
	 * The missing class becomes NoClassDefFoundError, an Error, so it escapes the catch of
	 * Exception in getEventSetDescriptors.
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
	 * Each call builds fresh descriptors. If either constructor throws, for example
	 * IntrospectionException when a listed method is absent, the error is printed and null is
	 * returned instead of a partial array.
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() { 
		
		try { 
			String registrationMethods[] = new String[1]; 
			registrationMethods[0] = "registrationPerformed"; 
		  	java.beans.EventSetDescriptor registrationEvent = new java.beans.EventSetDescriptor(
		  			(trapVarsRequestHandlerClass != null ? trapVarsRequestHandlerClass : (trapVarsRequestHandlerClass = loadClass("weblogic.management.snmp.agent.TrapVarsRequestHandler"))),
		  			"Registration Event", 
		  			(registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),  
		  			registrationMethods, 
		  			"addRegistrationListener", 
		  			"removeRegistrationListener"); 
		  		String trapMethods[] = new String[1]; 
		  		trapMethods[0] = "sendTrap"; 
		  	
		  		java.beans.EventSetDescriptor trapEvent = new java.beans.EventSetDescriptor(
		  				(trapVarsRequestHandlerClass != null ? trapVarsRequestHandlerClass : (trapVarsRequestHandlerClass = loadClass("weblogic.management.snmp.agent.TrapVarsRequestHandler"))),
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
	 * The icon kind is ignored, so every request gets the same image; loadImage resolves the path
	 * relative to this class and yields null if the resource is absent.
	 */
	public java.awt.Image getIcon(int i) { 
		return loadImage("../images/File.gif"); 
	}

}
