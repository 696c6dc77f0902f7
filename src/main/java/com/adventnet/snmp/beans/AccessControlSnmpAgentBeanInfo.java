/*
 * Describes the access-control agent to bean builders with an icon and a property list. The list
 * puts the aclFile and enterpriseOID descriptors ahead of those inherited from the superclass, and
 * each descriptor is bound to the agent class, which is looked up once and cached.
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.agent.SnmpAgentBeanInfo;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class AccessControlSnmpAgentBeanInfo extends SnmpAgentBeanInfo {
	public Image getIcon(int iconType) {
		Image img;
		img = loadImage("access_policy_snmp_agent.gif");
		return img;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor p[] = { property1("aclFile",
					"The Access Control File to be loaded"), property1("enterpriseOID",
					"The enterpriseOID") };
			PropertyDescriptor superProperties[] = super.getPropertyDescriptors();

			// create a properties array
			PropertyDescriptor allProperties[] = new PropertyDescriptor[p.length
					+ superProperties.length];
			for (int i = 0; i < p.length; i++) {
				allProperties[i] = p[i];
			}
			for (int i = 0; i < superProperties.length; i++) {
				allProperties[i + p.length] = superProperties[i];
			}
			return allProperties;
		} catch (IntrospectionException ex) {
			System.err.println(" Introspection Exception ");
			ex.printStackTrace();
			// Callers get null, not an empty array, when any descriptor cannot be built.
			return null;
		}
	}

	static Class aclAgentClass;

	static PropertyDescriptor property1(String propertyName, String shortDescription)
			throws IntrospectionException {
		// PropertyDescriptor needs a getter and setter for the name on this class, otherwise it
		// throws IntrospectionException.
		PropertyDescriptor pd = new PropertyDescriptor(propertyName,
				aclAgentClass != null ? aclAgentClass
						: (aclAgentClass = loadClass("com.adventnet.snmp.beans.AccessControlSnmpAgent")));
		pd.setShortDescription(shortDescription);
		return pd;
	}

	static Class loadClass(String cls) {
		try {
			return Class.forName(cls);
		} catch (ClassNotFoundException x) {
			// An Error escapes the IntrospectionException handler in getPropertyDescriptors.
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}
