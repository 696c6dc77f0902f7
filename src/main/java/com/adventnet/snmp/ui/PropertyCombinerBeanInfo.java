/*
 * Describes PropertyCombiner to bean tools: the same icon for every icon kind, and a single event
 * set whose listener interface is PropertyCombinerListener, with objectPassed as its listener
 * method.
 */
package com.adventnet.snmp.ui;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

public class PropertyCombinerBeanInfo extends SimpleBeanInfo {
 /**
  * Both Class objects are loaded on first use and kept in these static fields for later calls.
  */
 static Class propertyCombinerClass;
    static Class propertyCombinerListenerClass;

    public Image getIcon(int iconKind) {
    		return loadImage("Combiner.jpg");
		}

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor slevt1 = new EventSetDescriptor(propertyCombinerClass != null ? propertyCombinerClass:(propertyCombinerClass = loadClass("com.adventnet.snmp.ui.PropertyCombiner")),
            "PropertyCombinerEvent",propertyCombinerListenerClass != null ? propertyCombinerListenerClass : (propertyCombinerListenerClass = loadClass("com.adventnet.snmp.ui.PropertyCombinerListener")),"objectPassed");
            EventSetDescriptor evtSetArr[] = {slevt1};
            return evtSetArr;
        }
        catch (Exception e) {
            // Null tells the Introspector to fall back to reflection for event sets.
            return null;
        }
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
