/*
 * Supplies JavaBeans introspection metadata for SnmpDBAdaptor: an icon, six described properties,
 * three request-handling method descriptors and one registration event set. Each builder resolves
 * the Class objects it needs through classForName and caches them in static fields, so the first
 * call loads a class and later calls reuse it. Failures while building descriptors are printed and
 * the getter returns null instead of throwing, while a class that cannot be found surfaces as
 * NoClassDefFoundError.
 */
package com.adventnet.snmp.mibs.agent;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class SnmpDBAdaptorBeanInfo extends SimpleBeanInfo
{

	public Image getIcon(int iconKind) {
		return loadImage("database_command.gif");
	}

        public PropertyDescriptor[] getPropertyDescriptors() {
                try {
                        PropertyDescriptor rv[] =
			{
			  property("registeredOid" , "OID at which we are registered "),
			  property("mibFiles", "specifies the mibfiles"),
			  property("urlList", "The Database url list"),
			  property("driverName" , "The driver class to be loaded"),
			  property("userName" , "The userName to connect to the Database"),
			  property("password" , "The Password to Connect to the Database")
			};
			// rv[1] is the mibFiles descriptor, so MibFileEditor is attached to that property
			// alone; reordering the array above would move the editor onto a different property.
			rv[1].setPropertyEditorClass((mibFileEditorClass != null) ? mibFileEditorClass : (mibFileEditorClass = classForName("com.adventnet.snmp.beans.MibFileEditor")));
			return rv;
                }
                 catch ( IntrospectionException ex)
                {
                        ex.printStackTrace();
                }
                return null;
        }


	public MethodDescriptor[] getMethodDescriptors() {
		try{
			MethodDescriptor rv[] = {
			 method("getRequest"),
			 method("getNextRequest"),
			 method("setRequest")
			};
			return rv;
		}
		catch (Exception e)
		{
			System.err.println(" Exception occurred "+e);
			e.printStackTrace();
		}
		return null;
	}
	

	/**
	 * Looks up a public SnmpDBAdaptor method named s that takes exactly one VarBindRequestEvent
	 * argument. When the lookup fails the error is printed and null comes back, so
	 * getMethodDescriptors can hold a null entry rather than fail.
	 */
	MethodDescriptor method(String s){
		Class beanclz = (snmpDBAdaptorClass != null)
						?snmpDBAdaptorClass
						:(snmpDBAdaptorClass = classForName("com.adventnet.snmp.mibs.agent.SnmpDBAdaptor"));

              
		Class[] args = new Class[] {(varBindRequestEventClass != null)?varBindRequestEventClass:(varBindRequestEventClass = classForName("com.adventnet.snmp.snmp2.agent.VarBindRequestEvent"))};
		Method meth = null;
		try {
			meth = beanclz.getMethod(s,args);
		}
		catch(Exception e) {
			System.err.println(" Error "+e);
			return(null);
		}
		MethodDescriptor result = new MethodDescriptor(meth);
		return (result);
	}


	static PropertyDescriptor property(String name, String desc)
		  throws IntrospectionException {
		// Giving only a name and a class makes the PropertyDescriptor constructor look for get/is
		// and set accessors by bean naming rules; a missing accessor raises
		// IntrospectionException, which getPropertyDescriptors catches.
		PropertyDescriptor pd = new PropertyDescriptor(name, (snmpDBAdaptorClass != null) ? snmpDBAdaptorClass : (snmpDBAdaptorClass = classForName("com.adventnet.snmp.mibs.agent.SnmpDBAdaptor")));
		pd.setShortDescription(desc);
		return pd;
	  }

	public EventSetDescriptor[] getEventSetDescriptors() {
		try	{
			String[] eventNames = {
			"registrationPerformed"
			};
    	
			// Listeners implement RegistrationListener, whose single listed event method is
			// registrationPerformed, and are attached and detached through addRegistrationListener
			// and removeRegistrationListener on SnmpDBAdaptor.
			EventSetDescriptor rv[] = { new EventSetDescriptor(((snmpDBAdaptorClass != null) ? snmpDBAdaptorClass : (snmpDBAdaptorClass = classForName("com.adventnet.snmp.mibs.agent.SnmpDBAdaptor"))),
			"Registration Event",
			((registrationListenerClass != null) ? registrationListenerClass : (registrationListenerClass = classForName("com.adventnet.snmp.snmp2.agent.RegistrationListener"))),
			eventNames,
			"addRegistrationListener",
			"removeRegistrationListener")
			};
              return rv;
		}
		catch ( Exception ex )
		{
			System.err.println(" Caught Introspection exception "+ex.getMessage());
			ex.printStackTrace();
		}
		return null;
	}

	static Class
	classForName(String className)
		{
		try
			{
			return Class.forName(className);
			}
		catch (ClassNotFoundException ex)
			{
			// Wrapping the checked exception in an Error lets the caching expressions call this
			// inline; being an Error, it escapes the catch blocks in the descriptor getters.
			throw new NoClassDefFoundError(ex.getMessage());
			}
		}

	/**
	 * Each cache is null until its first lookup and is static, so every instance of this bean info
	 * shares it.
	 */
	static Class mibFileEditorClass;
	static Class snmpDBAdaptorClass;
	static Class varBindRequestEventClass;
	static Class registrationListenerClass;
}
