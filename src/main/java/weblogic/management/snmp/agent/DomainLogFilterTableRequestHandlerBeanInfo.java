/*
 * Describes the registration and trap-generation event sets of DomainLogFilterTableRequestHandler
 * to JavaBeans introspection, and supplies an icon for it. The handler class and the listener
 * classes are loaded by name on first use. They are cached in static fields that
 * getEventSetDescriptors reuses on later calls.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class DomainLogFilterTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
static Class domainLogFilterTableRequestHandlerClass;
static Class registrationListenerClass;
static Class trapGenListenerClass;
/**
 * A missing class becomes a NoClassDefFoundError. That is an Error, not an Exception, so the catch
 * in getEventSetDescriptors does not handle it and it reaches the introspector's caller.
 */
static Class classForName(String className) {
    try {
	return Class.forName(className);
    } catch(ClassNotFoundException err) {
	throw new NoClassDefFoundError(err.getMessage());
    }
}

public EventSetDescriptor[] getEventSetDescriptors(){
    try{
	String[] RegistrationNames = {"registrationPerformed"};
	EventSetDescriptor ElementB = new EventSetDescriptor( (domainLogFilterTableRequestHandlerClass != null) ? domainLogFilterTableRequestHandlerClass : (domainLogFilterTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.DomainLogFilterTableRequestHandler")),"Registration Event",(registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")) , RegistrationNames,"addRegistrationListener","removeRegistrationListener");

	String[] TrapListenerNames = {"sendTrap"};
	EventSetDescriptor ElementA = new EventSetDescriptor( (domainLogFilterTableRequestHandlerClass != null) ? domainLogFilterTableRequestHandlerClass : (domainLogFilterTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.DomainLogFilterTableRequestHandler")),"TrapRequest Event",(trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")) ,TrapListenerNames,"addTrapGenListener","removeTrapGenListener");

	EventSetDescriptor lsd[] = {ElementB, ElementA};
	return lsd;
    }
    catch(Exception e){
	// Any Exception lands here, such as an IntrospectionException when an add or remove method
	// named above is absent from the handler. It is printed and null is returned, which
	// SimpleBeanInfo callers take as a request for default introspection.
	System.err.println(  new StringBuffer(" Caught Introspection exception ") .append( e.getMessage()).toString());
	e.printStackTrace();
	return null;
    }
}

public Image getIcon(int iconKind){
    return loadImage("../images/File.gif");
}

}
