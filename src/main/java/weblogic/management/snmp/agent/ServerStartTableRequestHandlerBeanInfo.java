/*
 * Describes two JavaBeans event sets for the server start table request handler, a registration
 * event and a trap request event, so bean introspection finds their listener add and remove
 * methods. The handler and listener classes are looked up by name on first use and cached in
 * static fields shared by every instance. Both descriptors use the same cached source class, and
 * any introspection failure makes the method return null.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class ServerStartTableRequestHandlerBeanInfo
    extends SimpleBeanInfo
{
    /**
     * Each field stays null until its first lookup, then holds the loaded class for every later
     * call.
     */
    static Class  serverStartTableRequestHandlerClass = null;
    static Class  registrationListenerClass   = null;
    static Class  trapGenListenerClass        = null;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so a missing class escapes
     * the catch(Exception) below instead of yielding null.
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
            String registrationEventNames[]
                = { "registrationPerformed" };
            // The descriptor is built from the source class, a display name, the listener type,
            // the listener method names and the add and remove method names; introspection fails
            // if these methods cannot be found.
            EventSetDescriptor registrationEventSet = new EventSetDescriptor
                (
                 ( serverStartTableRequestHandlerClass != null )? serverStartTableRequestHandlerClass : ( serverStartTableRequestHandlerClass = class$("weblogic.management.snmp.agent.ServerStartTableRequestHandler")),
                 "Registration Event",
                 ( registrationListenerClass != null )
                 ? registrationListenerClass
                 : ( registrationListenerClass = class$(
                                                        "com.adventnet.snmp.snmp2.agent.RegistrationListener"
                                                        )
                     ),
                 registrationEventNames,
                 "addRegistrationListener",
                 "removeRegistrationListener"
                )/*EventSetDescriptor */;

            /* Second pseudo EventSet..*/
            String trapEventNames[] = { "sendTrap" };
            // Reuses the source class cached while building the first descriptor.
            EventSetDescriptor trapRequestEventSet = new EventSetDescriptor
                (
                 ( serverStartTableRequestHandlerClass != null )? serverStartTableRequestHandlerClass : ( serverStartTableRequestHandlerClass = class$("weblogic.management.snmp.agent.ServerStartTableRequestHandler")),
                 "TrapRequest Event",
                 ( trapGenListenerClass != null )
                 ? trapGenListenerClass
                 : ( trapGenListenerClass = class$(
                                                        "com.adventnet.snmp.snmp2.agent.TrapGenListener"
                                                        )
                     ),
                 trapEventNames,
                 "addTrapGenListener",
                 "removeTrapGenListener"
                )/*EventSetDescriptor */;

            // The registration set comes first and the trap set second.
            return new EventSetDescriptor[]
            {
                registrationEventSet,
                trapRequestEventSet
};

        }
        catch(Exception ex)
        {
            // Returning null asks the Introspector to find the events by automatic analysis.
            System.err.println(
                " Caught Introspection exception " + ex.getMessage() );
            ex.printStackTrace();
            return null;
}

    } /*getEventSetDescriptors */

    public Image getIcon( int iconKind )
    {
        // The path is resolved against this class, and iconKind is ignored, so every icon kind
        // gets the same image, or null if it cannot be loaded.
        return loadImage( "../images/File.gif" );
    }
}
