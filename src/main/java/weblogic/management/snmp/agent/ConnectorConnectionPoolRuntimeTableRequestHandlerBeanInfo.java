/*
 * Supplies JavaBeans introspection data for the connector connection pool runtime table request
 * handler: two event sets and an icon. The event sets are registration requests and trap requests.
 * The Class objects for the handler and for the two listener interfaces are looked up by name on
 * first use. They are cached in static fields that both descriptors share. A failed lookup
 * surfaces as NoClassDefFoundError, while an error while building a descriptor is printed and
 * makes the method return null.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class ConnectorConnectionPoolRuntimeTableRequestHandlerBeanInfo extends SimpleBeanInfo
{
	// Lazily resolved class references
	static Class connectorConnectionPoolRuntimeTableRequestHandlerClass;
	static Class registrationListenerClass;
	static Class trapGenListenerClass;

 	/**
 	 * Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
 	 * Error, it escapes the catch (Exception) in getEventSetDescriptors instead of being printed
 	 * there.
 	 */
 	static Class classForName( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			String[] registrationMethods = { "registrationPerformed" };
			// Declares that the handler calls registrationPerformed on RegistrationListener
			// objects managed through addRegistrationListener and removeRegistrationListener. The
			// handler class is resolved here on the first call, so the trap descriptor below finds
			// it already cached.
			EventSetDescriptor registrationDescriptor = new EventSetDescriptor( connectorConnectionPoolRuntimeTableRequestHandlerClass != null ? connectorConnectionPoolRuntimeTableRequestHandlerClass : ( connectorConnectionPoolRuntimeTableRequestHandlerClass = classForName( "weblogic.management.snmp.agent.ConnectorConnectionPoolRuntimeTableRequestHandler" ) ), "Registration Event", registrationListenerClass != null ? registrationListenerClass : ( registrationListenerClass = classForName( "com.adventnet.snmp.snmp2.agent.RegistrationListener" ) ), registrationMethods, "addRegistrationListener", "removeRegistrationListener" );
			String[] trapMethods = { "sendTrap" };
			// Same pattern for trap requests, which are dispatched through sendTrap on
			// TrapGenListener objects.
			EventSetDescriptor trapDescriptor = new EventSetDescriptor( connectorConnectionPoolRuntimeTableRequestHandlerClass != null ? connectorConnectionPoolRuntimeTableRequestHandlerClass : ( connectorConnectionPoolRuntimeTableRequestHandlerClass = classForName( "weblogic.management.snmp.agent.ConnectorConnectionPoolRuntimeTableRequestHandler" ) ), "TrapRequest Event", trapGenListenerClass != null ? trapGenListenerClass : ( trapGenListenerClass = classForName( "com.adventnet.snmp.snmp2.agent.TrapGenListener" ) ), trapMethods, "addTrapGenListener", "removeTrapGenListener" );
			EventSetDescriptor[] descriptors = { registrationDescriptor, trapDescriptor };
			return descriptors;
		}
		catch ( Exception e )
		{
			// A failure while building either descriptor, such as an IntrospectionException, is
			// written to standard error, and the method returns null instead of a partial array.
			System.err.println(" Caught Introspection exception " + e.getMessage() );
			e.printStackTrace();
		}
		return null;
	}

	public Image getIcon( int iconKind )
	{
		// Every iconKind gets the same image, loaded relative to this class.
		// SimpleBeanInfo.loadImage yields null when the resource cannot be read.
		Image icon = loadImage( "../images/File.gif" );
		return icon;
	}

}
