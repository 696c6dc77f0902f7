/*
 * Describes MultipleAgent to JavaBeans introspection: an icon, the port and ipAddrFileName
 * properties, the restart and stop methods, and one event set for SnmpPduRequestListener. The
 * classes involved are loaded by name on first use and cached in static fields. Most failures are
 * printed and turned into a null result.
 */
package com.adventnet.snmp.snmp2.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class MultipleAgentBeanInfo extends  SimpleBeanInfo {

  public Image getIcon(int iconType){
		// loadImage looks up the image relative to this class and yields null when it is not
		// found.
		return loadImage("multiple_agent.gif");
	}   
/**
 * Named getPropertyDescriptor; getPropertyDescriptors below hands its result to bean
 * introspection.
 */
public PropertyDescriptor[]  getPropertyDescriptor(){
try{
return new PropertyDescriptor[]{property("port","the port on which the agent"+"waits for requests"),
			property("ipAddrFileName","The file contains ipAddresses")};
}catch(IntrospectionException e){
  e.printStackTrace();
	System.err.println("Error "+e.getMessage());
	// A null array tells introspection to fall back on its own reflection for properties.
	return null;
}	
}

/**
 * Introspection calls this standard name; it only forwards to the helper above.
 */
public PropertyDescriptor[] getPropertyDescriptors(){
	return getPropertyDescriptor();
}

/**
 * PropertyDescriptor looks for getter and setter methods named from the capitalized property name,
 * such as getPort and setPort, and throws IntrospectionException if they are absent.
 */
static PropertyDescriptor property(String name,String desc) throws IntrospectionException {
		PropertyDescriptor p=new PropertyDescriptor(name,
			(multipleAgentClass!=null)?multipleAgentClass:(multipleAgentClass=loadClass("com.adventnet.snmp.snmp2.agent.MultipleAgent")));
		p.setShortDescription(desc);
		return p;
}
/**
 * Looks up a public method with no parameters; a lookup failure is printed and gives a null
 * element in the array built by getMethodDescriptors.
 */
MethodDescriptor method(String name){

		Class cls=(multipleAgentClass!=null)?multipleAgentClass:(multipleAgentClass=loadClass("com.adventnet.snmp.snmp2.agent.MultipleAgent"));
		Method m=null;
		try{
			m=cls.getMethod(name,null);
		}catch(Exception e){
			System.err.println(" Error "+e);
			return null;
		}
		return new MethodDescriptor(m);

}

public MethodDescriptor[] getMethodDescriptors(){
		try{
			return new MethodDescriptor[]{
				method("restartMultipleSnmpAgent"),
				method("stopMultipleSnmpAgent")
			};
		}catch(Exception e){
			System.err.println( " Exception occured "+e);
			e.printStackTrace();
			return null;
		}
  }
/**
 * The listener type, its processSnmpPduRequest method and the add and remove methods on
 * MultipleAgent together define one event set; any lookup failure returns null.
 */
public EventSetDescriptor[] getEventSetDescriptors(){
		try{
			Method moo[]={getProcessSnmpPduMethod()};
			EventSetDescriptor trapReq=new EventSetDescriptor("SnmpPduRequest Event",
				(snmpPduRequestListenerClass!=null)?snmpPduRequestListenerClass:
			(snmpPduRequestListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener")),
			moo,getAddListenerMethod(),getRemoveListenerMethod());
			return new EventSetDescriptor[]{trapReq};
		}catch(Exception e){
			System.err.println("Exception occured : "+e);
		return null;
		}
  }

/**
 * Each of these is filled by the first ternary that needs it and reused afterward.
 */
static Class multipleAgentClass;
static Class snmpPduRequestListenerClass;
static Class snmpPduRequestEventClass;
private Method getProcessSnmpPduMethod() throws Exception{
	Class cls=(snmpPduRequestListenerClass!=null)?snmpPduRequestListenerClass:
		(snmpPduRequestListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener"));
	return cls.getMethod("processSnmpPduRequest",
				(snmpPduRequestEventClass!=null)?snmpPduRequestEventClass:
				(snmpPduRequestEventClass=loadClass("com.adventnet.snmp.snmp2.agent.SnmpPduRequestEvent")));
}
private Method getAddListenerMethod() throws Exception{
	Class cls=(multipleAgentClass!=null)?multipleAgentClass:(multipleAgentClass=loadClass("com.adventnet.snmp.snmp2.agent.MultipleAgent"));
	return cls.getMethod("addSnmpPduRequestListener",
				(snmpPduRequestListenerClass!=null)?snmpPduRequestListenerClass:
				(snmpPduRequestListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener")));
}
private Method getRemoveListenerMethod() throws Exception{
	Class cls=(multipleAgentClass!=null)?multipleAgentClass:(multipleAgentClass=loadClass("com.adventnet.snmp.snmp2.agent.MultipleAgent"));
	return cls.getMethod("removeSnmpPduRequestListener",
				(snmpPduRequestListenerClass!=null)?snmpPduRequestListenerClass:
				(snmpPduRequestListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.SnmpPduRequestListener")));
}
/**
 * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so it passes through the catch
 * blocks above, which only catch exceptions.
 */
static Class loadClass(String s){
		try{
			return Class.forName(s);
		}catch(java.lang.ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
}

}
