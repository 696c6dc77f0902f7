/*
 * Supplies JavaBeans introspection data for StartupClassTableRequestHandler: two event sets, one
 * for registration and one for trap generation, plus an icon. The classes the descriptors need are
 * resolved by name on first use and cached in static fields, so later calls skip Class.forName. A
 * missing class surfaces as NoClassDefFoundError, while any other failure while building the
 * descriptors is printed and yields null.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class StartupClassTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
    /**
     * Lazily filled caches for the three classes named in getEventSetDescriptors; each stays null
     * until first resolved.
     */
    static Class startupClassTableRequestHandlerClass ;
    static Class registrationListenerClass ;
    static Class trapGenListenerClass ;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error that the catch
     * of Exception in getEventSetDescriptors does not intercept.
     */
    static Class classForName( String classname )
    {
        try
        {
            return Class.forName( classname ) ;
        } // End try Block 
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() ) ;
        } // End catch Block  
    } // End Method classForName(String)
    /**
     * Each descriptor names a listener method and the add and remove methods the handler class
     * must expose; EventSetDescriptor looks these up by name and throws IntrospectionException if
     * one is absent, which ends in the null return.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            String[] listeners = { "registrationPerformed" }  ;
            EventSetDescriptor registrationEvent = new EventSetDescriptor(
                ( startupClassTableRequestHandlerClass != null ? startupClassTableRequestHandlerClass : 
                    ( startupClassTableRequestHandlerClass = classForName( 
                        "weblogic.management.snmp.agent.StartupClassTableRequestHandler" ))),
                "Registration Event", (registrationListenerClass != null ? registrationListenerClass : 
                    (registrationListenerClass = classForName(
                        "com.adventnet.snmp.snmp2.agent.RegistrationListener" ))),
                listeners, "addRegistrationListener", "removeRegistrationListener" ) ;
            String[] trapgen = { "sendTrap" } ;
            EventSetDescriptor trapGenEvent = new EventSetDescriptor(
                ( startupClassTableRequestHandlerClass != null ? startupClassTableRequestHandlerClass :
                    ( startupClassTableRequestHandlerClass = classForName( 
                        "weblogic.management.snmp.agent.StartupClassTableRequestHandler" ))),
                    "TrapRequest Event", ( trapGenListenerClass != null ? trapGenListenerClass :
                        ( trapGenListenerClass = classForName(
                             "com.adventnet.snmp.snmp2.agent.TrapGenListener" ))),
                    trapgen, "addTrapGenListener", "removeTrapGenListener" ) ;
            return new EventSetDescriptor[] {registrationEvent , trapGenEvent } ;
        } // End try Block 
        catch( Exception e )
        {
            System.err.println( 
                " Caught Introspection exception " + e.getMessage() ) ;
            e.printStackTrace() ;
        } // End catch Block 
        return null ;
    } // End Method getEventSetDescriptors()

    /**
     * The same image is returned for every iconKind; loadImage resolves the relative path against
     * this BeanInfo class.
     */
    public Image getIcon( int iconKind )
    {
        return loadImage( "../images/File.gif") ;
    } // End Method getIcon(int)
} // End Class StartupClassTableRequestHandlerBeanInfo
