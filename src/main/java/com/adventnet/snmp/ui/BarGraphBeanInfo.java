/*
 * Supplies bean-introspection metadata for the bar graph bean: the same icon for every requested
 * kind, and a helper that builds property descriptors.
 */
package com.adventnet.snmp.ui;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BarGraphBeanInfo extends SimpleBeanInfo {

	private PropertyDescriptor property(String name, Class cls, String shortd, String dn) {
		try {
			PropertyDescriptor p = new PropertyDescriptor(name, cls);
			p.setShortDescription(shortd);
			// An empty display name keeps the descriptor's default name.
			if (!dn.equals("")) {
				p.setDisplayName(dn);
			}
			return p;
		} catch (IntrospectionException e) {
			return null;
		}
	}

	public Image getIcon(int kind) {
		return loadImage("bargraph.gif");
	}
}
