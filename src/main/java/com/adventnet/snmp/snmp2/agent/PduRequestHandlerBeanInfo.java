/*
 * Describes the PduRequestHandler bean to a bean builder tool through an icon and two method
 * descriptors: processSnmpPduRequest taking an SnmpPduRequestEvent, and registrationPerformed
 * taking a RegistrationEvent. Each descriptor comes from reflecting on the handler class. The
 * Class objects are loaded by name on first use and cached in static fields that every instance
 * and helper shares. Further helpers build Method objects for VarBindRequestListener processing
 * and for adding and removing such listeners. They use the same cache-then-load pattern, with each
 * name lookup going through loadClass.
 */
package com.adventnet.snmp.snmp2.agent;

import java.awt.Image;
import java.beans.MethodDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/** 
 * PduRequestHandlerBeanInfo is used to display the 
 * PduRequestHandler bean in the <b>Beans Development Kit</b>.
 */
public class PduRequestHandlerBeanInfo extends SimpleBeanInfo{
    
     /** 
     * Returns the icon image at the given size.
     *
     * @param iconKind size of icon to return.
     */
    public Image getIcon(int iconKind){
	// The iconKind argument is not consulted, so the same image is returned for every requested
	// size.
	return loadImage("pdu_req_hdlr_bean.gif");
    }
    public MethodDescriptor[] getMethodDescriptors(){
	try{
     	    // Slot order fixes the order in which the methods are listed. If a lookup fails, its
     	    // helper returns null and only that slot holds null.
     	    MethodDescriptor mds[] = new MethodDescriptor[2];
	    mds[0]=method("processSnmpPduRequest");
	    mds[1]=regMethod("registrationPerformed");
	    return mds;
	    
	}catch(Exception e){
	    // Only Exceptions reach here. A missing class surfaces from loadClass as
	    // NoClassDefFoundError, which is an Error and passes through this catch.
	    System.err.println(" Exception occurred "+e);
	    e.printStackTrace();
	    return null;
	}
    }
    MethodDescriptor method(String name) {
	// The cached Class is reused when already set; otherwise it is loaded once and stored, so
	// later calls from either helper skip the name lookup.
	Class cls = ( pduRequestHandlerClass!=null)
	    ?pduRequestHandlerClass
	    :(pduRequestHandlerClass =loadClass("com.adventnet.snmp.snmp2.agent.PduRequestHandler"));
	Class args[] = {
	    ( snmpPduRequestEventClass!=null)?
	    snmpPduRequestEventClass:
	    (snmpPduRequestEventClass=loadClass("com.adventnet.snmp.snmp2.agent.SnmpPduRequestEvent"))
	};
	Method method = null;
	
	try {
	    // getMethod finds only public methods whose parameter types match exactly, so an overload
	    // taking a different event type is not matched.
	    method = cls.getMethod( name, args );
	} catch( Exception ex ) {
	    System.err.println( " Error "+ ex);
	    return null;
	}
	return new MethodDescriptor(method);
    }

   
    /**
     * Works like method, except the single parameter type is RegistrationEvent, matching the
     * registrationPerformed callback.
     */
    MethodDescriptor regMethod(String name) {
	Class cls = ( pduRequestHandlerClass!=null)
	    ?pduRequestHandlerClass
	    :(pduRequestHandlerClass =loadClass("com.adventnet.snmp.snmp2.agent.PduRequestHandler"));
	Class args[] = {
	    (registrationEventClass!=null)?
	    registrationEventClass:
	    (registrationEventClass=loadClass("com.adventnet.snmp.snmp2.agent.RegistrationEvent"))
	};
	Method method = null;
	
	try {
	    method = cls.getMethod( name, args );
	} catch( Exception ex ) {
	    System.err.println( " Error "+ ex);
	    return null;
	}
	return new MethodDescriptor(method);  
    }
    /**
     * Lazily filled Class caches shared by all instances; null means not yet loaded.
     */
    static Class pduRequestHandlerClass;
    static Class snmpPduRequestEventClass;
    static Class registrationEventClass;
    

    /**
     * Finds a method of the given name on VarBindRequestListener that takes one
     * VarBindRequestEvent, loading and caching both classes as needed; lookup failures propagate
     * to the caller.
     */
    private Method getProcessPduRequestMethod(String name) throws Exception{
	return (( varBindRequestListenerClass!=null)?
	    varBindRequestListenerClass:
	    (varBindRequestListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.VarBindRequestListener")))
	    .getMethod(name,new Class[]{(
		varBindRequestEventClass!=null)?
		varBindRequestEventClass:
		(varBindRequestEventClass=loadClass("com.adventnet.snmp.snmp2.agent.VarBindRequestEvent"))
	    });
    }
    /**
     * Resolves addVarBindRequestListener(VarBindRequestListener, String); the order of the Class
     * array must match the declared parameter order.
     */
    private Method getAddListenerMethod() throws Exception{
	return (( pduRequestHandlerClass!=null)?
	    pduRequestHandlerClass:
	    (pduRequestHandlerClass=loadClass("com.adventnet.snmp.snmp2.agent.PduRequestHandler")))
	    .getMethod("addVarBindRequestListener", new Class[]{
		( varBindRequestListenerClass!=null)?
				  varBindRequestListenerClass:
				  (varBindRequestListenerClass=loadClass("com.adventnet.snmp.snmp2.agent.VarBindRequestListener")),
		( stringClass!=null)?stringClass:(stringClass=loadClass("java.lang.String"))
	    });
    }
     static Class varBindRequestListenerClass;
     static Class varBindRequestEventClass;
     static Class stringClass;

     /**
      * The lookup matches only a one-argument form whose parameter is a String.
      */
     private Method getRemoveListenerMethod() throws Exception{
	return (( pduRequestHandlerClass!=null)?
	    pduRequestHandlerClass:
	    (pduRequestHandlerClass=loadClass("com.adventnet.snmp.snmp2.agent.PduRequestHandler")))
	    .getMethod("removeVarBindRequestListener", new Class[]{
		( stringClass!=null)?stringClass:(stringClass=loadClass("java.lang.String"))
		}
		);
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the inline cache
     * initializers can call this without try blocks; the exception message is kept.
     */
    static Class loadClass(String s){
	try{
	    return Class.forName(s);
	}catch(ClassNotFoundException e){
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
}
