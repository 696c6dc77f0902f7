/*
 * A JavaBeans BeanInfo that publishes two event sets for the table handler: registration events
 * and trap requests. Each set is bound to its listener interface, the listener method it fires and
 * the handler's add and remove listener methods. The handler and listener classes are loaded by
 * name on first use and cached in static fields that later calls reuse. The bean icon comes from
 * one relative image path.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/*
 * The BeanInfo for the WebAppComponentRuntimeTableRequestHandler
 * this information is retrieved using the Introspection and is added
 * this class definition for getting more control over the RequestHandler
 *
 */

public final class WebAppComponentRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo  {
    
    /**
     * Class caches filled lazily by getEventSetDescriptors; a null value means the class has not
     * been loaded yet.
     */
    static Class webAppComponentRuntimeTableRequestHandlerClass;
    
    static Class registrationListenerClass;
    static Class trapGenListenerClass;
    
    
    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message, so callers
     * need no checked exception.
     */
    static Class class$(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException exp) {
	    throw new NoClassDefFoundError(exp.getMessage());
	}
    }
    
    
    /**
     * If any descriptor cannot be built, for example because a named add or remove method is
     * absent, the error is printed and null is returned. Under the JavaBeans rules, null makes
     * introspection fall back to reflection for event sets.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
	try {
	    
	    String[] registrationListenerMethods = {"registrationPerformed"};
	    
	    // Each ternary loads the class on first use and stores it, so desc2 reuses the handler
	    // class that desc1 loaded.
	    EventSetDescriptor desc1 = new EventSetDescriptor
		(webAppComponentRuntimeTableRequestHandlerClass != null ? 
		 webAppComponentRuntimeTableRequestHandlerClass : (webAppComponentRuntimeTableRequestHandlerClass = class$("weblogic.management.snmp.agent.WebAppComponentRuntimeTableRequestHandler")),
		 "Registration Event", registrationListenerClass != null ? 
		 registrationListenerClass : (registrationListenerClass = class$("com.adventnet.snmp.snmp2.agent.RegistrationListener")),  registrationListenerMethods, "addRegistrationListener", "removeRegistrationListener");
	    
		String[] trapGenListenerMethods = {"sendTrap"};
	    
	    EventSetDescriptor desc2 = new EventSetDescriptor
		(webAppComponentRuntimeTableRequestHandlerClass != null ?
		 webAppComponentRuntimeTableRequestHandlerClass : (webAppComponentRuntimeTableRequestHandlerClass = class$("weblogic.management.snmp.agent.WebAppComponentRuntimeTableRequestHandler")),
		 "TrapRequest Event", trapGenListenerClass != null ? 
		 trapGenListenerClass : (trapGenListenerClass = class$("com.adventnet.snmp.snmp2.agent.TrapGenListener")), trapGenListenerMethods, "addTrapGenListener", "removeTrapGenListener");
	    
	    EventSetDescriptor[] esary = new EventSetDescriptor[2];
	    esary[0] = desc1;
	    esary[1] = desc2;
	    
	    return esary;
	} catch (Exception ex) {
	    System.err.println(" Caught Introspection exception "+ex.getMessage());
	    ex.printStackTrace();
	    return null;
	    
	}
    }
    
    /**
     * Returns the same image whatever iconType is asked for. The path is resolved by
     * SimpleBeanInfo.loadImage relative to this class, which yields null if the image cannot be
     * loaded.
     */
    public java.awt.Image getIcon(int iconType) {
	String str = "../images/File.gif";
	return loadImage(str);
	
    }
    
}
