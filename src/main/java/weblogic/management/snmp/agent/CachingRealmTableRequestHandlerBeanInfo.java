/*
 * Describes, for JavaBeans introspection, the two listener event sets of the caching-realm table
 * request handler and the icon shown for it. The handler and listener classes are looked up by
 * name the first time getEventSetDescriptors runs and then cached in static fields.
 */
package weblogic.management.snmp.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public final class CachingRealmTableRequestHandlerBeanInfo
	extends SimpleBeanInfo
{
 /**
  * Null until the first descriptor request; after that, each field keeps the Class found by
  * classForName.
  */
 static Class cachingRealmTableRequestHandlerClass = null;
 static Class registrationListenerClass = null;
 static Class trapGenListenerClass = null;

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError. That is an Error, so the catch of
	 * Exception in getEventSetDescriptors does not handle it, and it propagates to the caller.
	 */
	static Class classForName(String name)
	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			String[] methods1 = new String[1];
			methods1[0]="registrationPerformed";
			// The registration set ties the registrationPerformed listener method to the
			// addRegistrationListener and removeRegistrationListener methods on the handler class.
			EventSetDescriptor cr = new EventSetDescriptor( cachingRealmTableRequestHandlerClass != null ? cachingRealmTableRequestHandlerClass : (cachingRealmTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.CachingRealmTableRequestHandler")),"Registration Event",registrationListenerClass != null ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener")),methods1,"addRegistrationListener","removeRegistrationListener");
			String[] methods2 = new String[1];
			methods2[0]="sendTrap";
			EventSetDescriptor trapGen = new EventSetDescriptor( cachingRealmTableRequestHandlerClass != null ? cachingRealmTableRequestHandlerClass : (cachingRealmTableRequestHandlerClass = classForName("weblogic.management.snmp.agent.CachingRealmTableRequestHandler")),"TrapRequest Event",trapGenListenerClass != null ? trapGenListenerClass : (trapGenListenerClass = classForName("com.adventnet.snmp.snmp2.agent.TrapGenListener")),methods2,"addTrapGenListener","removeTrapGenListener");
			EventSetDescriptor[] eds = new EventSetDescriptor[2];
			eds[0]=cr;
			eds[1]=trapGen;
			return eds;
		}
		catch(Exception e)
		{
			// Here a descriptor failure is printed and null is returned. For SimpleBeanInfo, null
			// means introspection falls back to reflection.
			System.err.println(" Caught Introspection exception "+e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Ignores iconType and loads the same relative image for every requested icon kind.
	 */
	public Image getIcon(int iconType) {
		return loadImage("../images/File.gif");
	}

}
