/*
 * Describes to JavaBeans introspection the registration and trap-generation event sets of
 * EjbPoolRuntimeTableRequestHandler, plus an icon. The handler and listener classes are loaded by
 * name on first use and cached in static fields that all calls share.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class EjbPoolRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{

	/**
	 * Null until first needed; getEventSetDescriptors fills it lazily through classForName.
	 */
	static Class ejbPoolRuntimeTableRequestHandlerClass = null ;
	static Class registrationListenerClass = null ;
	static Class trapGenListenerClass = null ;


	static Class classForName( String className )
	{
		try
		{
			return Class.forName( className ) ;
		}
		catch ( ClassNotFoundException exc )
		{
			// Rethrown as an Error, so a missing class escapes the catch (Exception) block in
			// getEventSetDescriptors instead of producing null.
			throw new NoClassDefFoundError( exc.getMessage() ) ;
		} //end of try catch
	} //end of classForName

    // Define EventSetDescriptors

    public EventSetDescriptor [] getEventSetDescriptors()
	{
		try
		{
			String[] tmpString  =  { "registrationPerformed" } ;
			EventSetDescriptor eventSetDesc1 = null ;
			// Each descriptor names the listener method that is fired and the add/remove methods
			// the handler must define; the constructor throws if these are not found.
			eventSetDesc1 = new EventSetDescriptor(
				ejbPoolRuntimeTableRequestHandlerClass != null ? ejbPoolRuntimeTableRequestHandlerClass : ( ejbPoolRuntimeTableRequestHandlerClass = classForName( "weblogic.management.snmp.agent.EjbPoolRuntimeTableRequestHandler" ) ),
				"Registration Event",
				registrationListenerClass != null ? registrationListenerClass : ( registrationListenerClass = classForName( "com.adventnet.snmp.snmp2.agent.RegistrationListener" )),
				tmpString , "addRegistrationListener", "removeRegistrationListener" );

			String[] tmpString1  =  { "sendTrap" } ;
			EventSetDescriptor eventSetDesc2 = null ;
			eventSetDesc2 = new EventSetDescriptor(
				ejbPoolRuntimeTableRequestHandlerClass != null ? ejbPoolRuntimeTableRequestHandlerClass : ( ejbPoolRuntimeTableRequestHandlerClass = classForName( "weblogic.management.snmp.agent.EjbPoolRuntimeTableRequestHandler" ) ),
				"TrapRequest Event",
				trapGenListenerClass != null ? trapGenListenerClass : ( trapGenListenerClass = classForName( "com.adventnet.snmp.snmp2.agent.TrapGenListener" )),
				tmpString1 , "addTrapGenListener", "removeTrapGenListener" );

			EventSetDescriptor[] eventSets = { eventSetDesc1, eventSetDesc2 } ;

			return eventSets ;
		}
		catch ( Exception exc )
		{
			// Any introspection failure is logged and null is returned, which tells the
			// introspector to work out event sets by its own analysis.
			System.err.println( " Caught Introspection exception " + exc.getMessage() ) ;
			exc.printStackTrace() ;
			return null ;
		} //end of try catch block
	} //end of getEventSetDescriptors

    // Override the "getIcon" method to supply a custom icon for this node.

    public Image getIcon( int iconKind )
    {
        // The same image is returned for every icon kind; loadImage resolves the path relative to
        // this class.
        return loadImage ( "../images/File.gif" ) ;
    }
}
