/*
 * Describes to JavaBeans introspection the two event sets the table handler offers: registration
 * events, delivered through registrationPerformed, and trap requests, delivered through sendTrap,
 * each with its add and remove methods. The handler and listener classes are loaded by name on
 * first use and cached in static fields. An icon is loaded from a relative image path.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class XmlEntitySpecRegistryTableRequestHandlerBeanInfo extends SimpleBeanInfo {

    /**
     * Each cache stays null until the first getEventSetDescriptors call loads the class and keeps
     * it for later calls.
     */
    static Class handlerClass = null;
    static Class registrationListenerClass = null;
    static Class trapGenListenerClass = null;

    /**
     * A missing class becomes NoClassDefFoundError, an Error, which the catch of Exception in
     * getEventSetDescriptors does not stop, so it propagates to the introspecting caller.
     */
    static Class loadClass(String className) {
        Class tmpClass = null;
        try{
            tmpClass = Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException error){
            throw new java.lang.NoClassDefFoundError(error.getMessage());
        }
        return tmpClass;
    }

    /**
     * On an introspection failure the stack trace is printed and null is returned, which under the
     * BeanInfo contract makes the introspector fall back to reflection for event sets.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            String[] regListenerclass = { "registrationPerformed" };
            EventSetDescriptor regListener = new EventSetDescriptor( (handlerClass  != null ? handlerClass  : (handlerClass  = loadClass( "weblogic.management.snmp.agent.XmlEntitySpecRegistryTableRequestHandler"))) ,"Registration Event",(registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.RegistrationListener"))), regListenerclass , "addRegistrationListener", "removeRegistrationListener" );
            String[] trapGenListenerClass1 = { "sendTrap" };
            EventSetDescriptor trapGenListener = new EventSetDescriptor((handlerClass  != null ? handlerClass  : (handlerClass  = loadClass( "weblogic.management.snmp.agent.XmlEntitySpecRegistryTableRequestHandler"))), "TrapRequest Event",(trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = loadClass("com.adventnet.snmp.snmp2.agent.TrapGenListener"))), trapGenListenerClass1, "addTrapGenListener", "removeTrapGenListener");
            EventSetDescriptor[] rv ={regListener,trapGenListener};
            return rv ;
        }catch(Exception e){System.err.println(" Caught Introspection exception "+e.getMessage());e.printStackTrace();}
        return null;
    }

    /**
     * The same image is returned for every iconType; SimpleBeanInfo.loadImage resolves the path
     * against this class and returns null if it cannot be loaded.
     */
    public Image getIcon(int iconType) {
            return loadImage("../images/File.gif");
    }
}
