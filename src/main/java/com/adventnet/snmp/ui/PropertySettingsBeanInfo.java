/*
 * Describes the PropertySettings bean to builder tools: an icon and one vetoable-change event set
 * wired to the bean's add and remove listener methods, plus static helpers that build a property
 * descriptor with a short description and load a class by name.
 */
package com.adventnet.snmp.ui;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.beans.VetoableChangeListener;

/** This class provides BeanInfo for PropertySettings bean. */

public class PropertySettingsBeanInfo extends SimpleBeanInfo{

  /**
   * The requested size is ignored; the same image resource is loaded for every size.
   */
  public Image getIcon(int desiredSize ) {
    return loadImage("password.jpg");
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      return new EventSetDescriptor[] {
        new EventSetDescriptor(PropertySettings.class,
                               "vetoableChange",VetoableChangeListener.class,
                               new String[] {"vetoableChange"},
                               "addVetoableChangeListener", "removeVetoableChangeListener")
      };
    }
    catch (IntrospectionException e) {
      // Returning null tells the Introspector to fall back to reflection for the bean's event
      // sets.
      return null;
    }
  }

  public static PropertyDescriptor property(String name, String msg)
    throws IntrospectionException {
    PropertyDescriptor pd = new PropertyDescriptor(name, PropertySettings.class);
    pd.setShortDescription(msg);
    return pd;
  }

  static Class classForName(String cname) {
    try {
      return Class.forName(cname);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
