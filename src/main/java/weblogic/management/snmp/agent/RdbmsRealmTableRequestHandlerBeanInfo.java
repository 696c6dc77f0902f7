/*
 * Describes, for JavaBeans introspection, two event sets of RdbmsRealmTableRequestHandler:
 * registration events delivered via registrationPerformed and trap requests via sendTrap, each
 * with its add and remove listener method names. The Class objects are looked up by name on first
 * use and cached in static fields that both descriptors share.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

//
// RdbmsRealmTableRequestHandler Handler BeanInfo Class
//
public final class RdbmsRealmTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
        String[] regMethods = {"registrationPerformed"};
        // EventSetDescriptor checks that the handler has the named add and remove methods taking
        // the listener type, and throws IntrospectionException otherwise.
        EventSetDescriptor regEvents = new EventSetDescriptor(  (handlerClass == null ? (handlerClass = classForName("weblogic.management.snmp.agent.RdbmsRealmTableRequestHandler" ) ) : handlerClass )  , 
            "Registration Event" , (registrationListenerClass == null ? ( registrationListenerClass =  classForName( "com.adventnet.snmp.snmp2.agent.RegistrationListener" )) : registrationListenerClass), regMethods,"addRegistrationListener","removeRegistrationListener");
 
        String[] trapGenMethods = { "sendTrap"};
        EventSetDescriptor trapEvents = new EventSetDescriptor(	 (handlerClass == null ? (handlerClass = classForName("weblogic.management.snmp.agent.RdbmsRealmTableRequestHandler" ) ) : handlerClass ) , "TrapRequest Event", (trapGenListenerClass == null ? ( trapGenListenerClass =  classForName( "com.adventnet.snmp.snmp2.agent.TrapGenListener" ) ) : trapGenListenerClass ), trapGenMethods, "addTrapGenListener","removeTrapGenListener");

      	return new EventSetDescriptor[] { regEvents, trapEvents };
        }
        catch(Exception e)
        {
            // On an introspection failure the error is printed and null is returned, which leaves
            // event sets to default introspection.
            System.err.println(" Caught Introspection exception "+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    static Class handlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError; being an Error, it passes through
     * the catch(Exception) in getEventSetDescriptors.
     */
    static Class classForName(String className)
    {
        try 
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public Image getIcon(int iconKind) 
    {
        // loadImage resolves the path relative to this class; the same image is returned for every
        // iconKind.
        return loadImage("../images/File.gif");
    } 
}
