package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean metadata for the handler. It tells builder tools about its registration and trap event
 * sets.
 */
public final class JtaRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo {
    /**
     * Class objects are looked up on first use and cached here. This is not synchronized, so two
     * threads may each load the class, which does no harm.
     */
    static Class jtaRuntimeTableRequestHandlerClass;
    static Class registrationListenerClass;
    static Class trapGenListenerClass;

    /**
     *
     * Loads the named class, turning a missing class into a NoClassDefFoundError
     *
     */
    static Class classForName( String s ) {
        try {
            return Class.forName( s );
        } catch( ClassNotFoundException e ) {
            // A missing class becomes an Error and not a checked exception. This lets the lookups
            // sit inside field initialiser expressions.
            throw new NoClassDefFoundError( e.getMessage( ) );
        } // end of try-catch
    } // end of classForName( String s )

    /**
     *
     * getEventSetDescriptors() for class JtaRuntimeTableRequestHandlerBeanInfo
     *
     * @return the registration and trap request event sets, or null on failure
     *
     */
    public EventSetDescriptor[] getEventSetDescriptors( ) {
        // The event set names must match the listener method names and the add/remove methods on
        // the handler. If they do not, EventSetDescriptor throws IntrospectionException.
        try {
            String[] methods1 = {"registrationPerformed"};
            EventSetDescriptor registrationEvent = new EventSetDescriptor( ( jtaRuntimeTableRequestHandlerClass != null ? jtaRuntimeTableRequestHandlerClass : ( jtaRuntimeTableRequestHandlerClass = classForName( "weblogic.management.snmp.agent.JtaRuntimeTableRequestHandler" ) ) ), "Registration Event", ( registrationListenerClass != null ? registrationListenerClass : ( registrationListenerClass = classForName( "com.adventnet.snmp.snmp2.agent.RegistrationListener" ) ) ), methods1, "addRegistrationListener", "removeRegistrationListener" );

            String[] methods2 = {"sendTrap"};
            EventSetDescriptor trapRequestEvent = new EventSetDescriptor( ( jtaRuntimeTableRequestHandlerClass != null ? jtaRuntimeTableRequestHandlerClass : ( jtaRuntimeTableRequestHandlerClass = classForName( "weblogic.management.snmp.agent.JtaRuntimeTableRequestHandler" ) ) ), "TrapRequest Event", ( trapGenListenerClass != null ? trapGenListenerClass : ( trapGenListenerClass = classForName( "com.adventnet.snmp.snmp2.agent.TrapGenListener" ) ) ), methods2, "addTrapGenListener", "removeTrapGenListener" );

            EventSetDescriptor[] eventSets = {registrationEvent, trapRequestEvent};
            // Returns null when introspection fails, so callers must allow for a null array.
            return eventSets;
        } catch( Exception e ) {
            // We should not get the exception here.
                System.err.println( " Caught Introspection exception "+e.getMessage( ) );
            e.printStackTrace( );
            return null;
        } // end of try-catch
    } // end of getEventSetDescriptors()

    /**
     *
     * getIcon() for class JtaRuntimeTableRequestHandlerBeanInfo
     *
     * @param iconKind : requested icon kind (ignored)
     *
     * @return Image : the bean icon
     *
     */
    public Image getIcon( int iconKind ) {
        // The relative path is resolved by loadImage against this class, and the requested icon
        // kind is ignored.
        String iconname = "../images/File.gif";
        Image icon = loadImage( iconname );
        return icon;
    } // end of getIcon( int iconKind )
} // end of class JtaRuntimeTableRequestHandlerBeanInfo
