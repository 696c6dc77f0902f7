/*
 * Gives JavaBeans introspection the registration and trap-generation event sets of
 * DomainRuntimeTableRequestHandler, in that order, plus an icon. The class objects are looked up
 * by name once and kept in static fields for later calls.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class DomainRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
static Class domainRuntimeTableRequestHandlerClass;
static Class registrationListenerClass;
static Class trapGenListenerClass;
/**
 * A class that cannot be found becomes a NoClassDefFoundError. Being an Error, it passes through
 * the Exception handler below instead of producing a null result.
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
	EventSetDescriptor ElementB = new EventSetDescriptor( (domainRuntimeTableRequestHandlerClass != null) ? domainRuntimeTableRequestHandlerClass : (domainRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.DomainRuntimeTableRequestHandler")),"Registration Event",(registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")) , RegistrationNames,"addRegistrationListener","removeRegistrationListener");

	String[] TrapListenerNames = {"sendTrap"};
	EventSetDescriptor ElementA = new EventSetDescriptor( (domainRuntimeTableRequestHandlerClass != null) ? domainRuntimeTableRequestHandlerClass : (domainRuntimeTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.DomainRuntimeTableRequestHandler")),"TrapRequest Event",(trapGenListenerClass != null) ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")) ,TrapListenerNames,"addTrapGenListener","removeTrapGenListener");

	EventSetDescriptor lsd[] = {ElementB, ElementA};
	return lsd;
    }
    catch(Exception e){
	// Any Exception here, such as an IntrospectionException for a listener method name the handler
	// lacks, is printed to standard error. It then turns into null, which SimpleBeanInfo callers
	// take as falling back to default introspection.
	System.err.println(  new StringBuffer(" Caught Introspection exception ") .append( e.getMessage()).toString());
	e.printStackTrace();
	return null;
    }
}

public Image getIcon(int iconKind){
    return loadImage("../images/File.gif");
}

}
