/*
 * Tells bean introspection about the server table request handler's two event sets, one for
 * registration and one for trap requests, each with its listener type and add and remove methods.
 * Class objects are resolved by name the first time they are needed and kept in static fields for
 * later calls. Any exception during introspection is printed and the method returns null.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ServerTableRequestHandlerBeanInfo
    extends SimpleBeanInfo
{
    /**
     * Static caches, null until resolved, then shared by all instances.
     */
    static Class  serverTableRequestHandlerClass = null;
    static Class  registrationListenerClass   = null;
    static Class  trapGenListenerClass        = null;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError; because that is an Error, the
     * catch(Exception) in getEventSetDescriptors does not intercept it.
     */
    static Class class$( String name )
    {
        try
        {
            return Class.forName( name );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    public 	EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            /* first pseudo EventSet..*/
            String registrationEventNames[] = { "registrationPerformed" };

            // Registration set: listeners are attached and removed through addRegistrationListener
            // and removeRegistrationListener on the handler class.
            EventSetDescriptor registrationEventSet = new EventSetDescriptor
                (
                 ( serverTableRequestHandlerClass != null )
                 ? serverTableRequestHandlerClass
                 : ( serverTableRequestHandlerClass =
                     class$("weblogic.management.snmp.agent.ServerTableRequestHandler"))
                 ,
                 "Registration Event",
                 ( registrationListenerClass != null )
                 ? registrationListenerClass
                 : ( registrationListenerClass = class$( "com.adventnet.snmp.snmp2.agent.RegistrationListener" ))
                 ,
                 registrationEventNames,
                 "addRegistrationListener",
                 "removeRegistrationListener"
                )/*EventSetDescriptor */;

            /* Second pseudo EventSet..*/
            String trapEventNames[] = { "sendTrap" };
            // The handler class is taken from the cache filled by the registration descriptor
            // above.
            EventSetDescriptor trapRequestEventSet = new EventSetDescriptor
                (
                 ( serverTableRequestHandlerClass != null )
                 ? serverTableRequestHandlerClass
                 : ( serverTableRequestHandlerClass =
                     class$("weblogic.management.snmp.agent.ServerTableRequestHandler"))
                 ,
                 "TrapRequest Event",
                 ( trapGenListenerClass != null )
                 ? trapGenListenerClass
                 : ( trapGenListenerClass = class$( "com.adventnet.snmp.snmp2.agent.TrapGenListener" ))
                 ,
                 trapEventNames,
                 "addTrapGenListener",
                 "removeTrapGenListener"
                )/*EventSetDescriptor */;

            // Descriptor order is registration first, then trap request.
            return new EventSetDescriptor[] { registrationEventSet, trapRequestEventSet };
        }
        catch(Exception ex)
        {
            // A null result makes the Introspector fall back to finding events by reflection.
            System.err.println( " Caught Introspection exception " + ex.getMessage() );
            ex.printStackTrace();
            return null;
        }
    } //getEventSetDescriptors

    public Image getIcon( int iconKind )
    {
        // Same image for every iconKind; loadImage yields null if the resource is missing.
        return loadImage( "../images/File.gif" );
    }

}
