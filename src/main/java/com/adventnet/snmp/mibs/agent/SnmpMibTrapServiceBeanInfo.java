/*
 * Extends the SnmpTrapServiceBeanInfo metadata for SnmpMibTrapService with its own icon and a
 * mibModules property, edited through MibFileEditor and listed ahead of the properties the parent
 * reports. Class objects are looked up once and cached in static fields.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.snmp2.agent.SnmpTrapServiceBeanInfo;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class SnmpMibTrapServiceBeanInfo extends SnmpTrapServiceBeanInfo
{

	public Image getIcon(int iconKind) {
		return loadImage("mib_trap_service.gif");
	}

	 public PropertyDescriptor[] getPropertyDescriptors() {
		try
		{
			PropertyDescriptor[] rv = {
			property1("mibModules", "The Mib modules which need to be loaded with AGENTCLAUSE")
			};
			PropertyDescriptor[] pd = super.getPropertyDescriptors();	
			// The result holds rv first and then the parent's entries: with four parent properties
			// it has five, and indexes 1 to 4 hold the parent's.
			PropertyDescriptor[] temp = new PropertyDescriptor[rv.length+pd.length];
			for(int i=0; i < rv.length ; i++)
			{
		    	temp[i] = rv[i];
			}
			for(int i=0; i < pd.length ; i++)
			{
		    	temp[i+rv.length] = pd[i];
			}
			// Index 0 is always mibModules because rv was copied first.
			temp[0].setPropertyEditorClass((mibFileEditorClass != null)?mibFileEditorClass : (mibFileEditorClass = classForName("com.adventnet.snmp.beans.MibFileEditor")));
			return temp;
			}
		catch ( IntrospectionException ex)
			{
			  System.err.println(" Introspection Exception ");
			  ex.printStackTrace();
			}
		return null;
	}

	static PropertyDescriptor property1(String name, String desc)
		  throws IntrospectionException {
			// The descriptor is bound to SnmpMibTrapService, so its getMibModules and
			// setMibModules methods serve as the accessors.
			PropertyDescriptor pd = new PropertyDescriptor(name, (snmpMibTrapServiceClass != null)?snmpMibTrapServiceClass:(snmpMibTrapServiceClass = classForName("com.adventnet.snmp.mibs.agent.SnmpMibTrapService")));
			pd.setShortDescription(desc);
			return pd;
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
			throw new NoClassDefFoundError(ex.getMessage());
			}
		}

	static Class snmpMibTrapServiceClass;
	static Class mibFileEditorClass;
}
