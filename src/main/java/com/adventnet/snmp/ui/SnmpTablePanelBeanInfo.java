/*
 * Supplies JavaBeans introspection data for the table panel bean: an icon, a bean descriptor that
 * pairs the bean class with a customizer class, and described property descriptors. Each class is
 * looked up by name through loadClass on first use and kept in a static field, so later calls
 * reuse it. The property helper builds each descriptor against the cached bean class, and
 * getPropertyDescriptors then attaches editor classes to two entries by their array position.
 */
package com.adventnet.snmp.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SnmpTablePanelBeanInfo extends SimpleBeanInfo
{
  /**
   * Static class caches; null means the class has not been looked up yet, and each getter fills
   * its slot with an assignment inside the conditional expression.
   */
  static Class		snmpTablePanelClass = null;
  static Class		propertyCustomizerClass = null;
  static Class		objectIDEditorClass = null;
  static Class		mibNamesEditorClass = null;

  public Image getIcon(int iconKind) 
  {
    // The same image is returned whatever iconKind is requested.
    return loadImage("snmptablepanel.jpg");
  }

  public BeanDescriptor getBeanDescriptor() 
  {
    return new BeanDescriptor((snmpTablePanelClass != null)
				? snmpTablePanelClass
				: (snmpTablePanelClass =
					loadClass("com.adventnet.snmp.ui.SnmpTablePanel")),
			      (propertyCustomizerClass != null)
				? propertyCustomizerClass
				: (propertyCustomizerClass = loadClass("com.adventnet.snmp.beans.PropertyCustomizer"))
			      );
  }

  /**
   * The two-argument PropertyDescriptor constructor finds the standard get/is and set accessors
   * for the name on the bean class and throws IntrospectionException if they are absent.
   */
  public static PropertyDescriptor property(String name, String description) throws IntrospectionException
  {
    PropertyDescriptor  ret;

    ret = new PropertyDescriptor(name, (snmpTablePanelClass != null) ? snmpTablePanelClass
				: (snmpTablePanelClass =
				loadClass("com.adventnet.snmp.ui.SnmpTablePanel")));
    ret.setShortDescription(description);

    return ret;
  }

  public PropertyDescriptor[] getPropertyDescriptors() 
  {
    PropertyDescriptor	props[];

    try
    {
      // The order of this array matters: the editor assignments below address entries 12 and 13 by
      // index, so inserting or reordering entries above them shifts those editors onto other
      // properties.
      props = new PropertyDescriptor[]
		    {
                        property("targetPort", 	"The SNMP agent port"),
                        property("retries", 	"The retries parameter for SNMP requests"),
                        property("timeout", 	"The timeout parameter for SNMP requests"),
			property("community", 	"The SNMP agent community"),
			property("targetHost", 	"The SNMP agent hostname"),
			property("snmpVersion", "The SNMP version to use 0 - v1,1 - v2 or 3 - v3"),
			property("contextName", "The SnmpV3 ContextName"),
			property("contextID", 	"The SnmpV3 ContextID"),
			property("principal",	"The SnmpV3 Prinicpal"),
			property("authProtocol","The SnmpV3 AuthProtocol. 20 - NO_AUTH, 21 - MD5, 22 - SHA"),
			property("authPassword","The SnmpV3 AuthPassword"),
			property("privPassword","The Snmpv3 PrivPassword"),
			property("tableOID", 	"The SNMP table OID"),
			property("mibModules", 	"The MIB Modules loaded by the applet/application"),
			property("serializeMibs", "Whether to serialize the MibModule"),
                        property("loadFromSerializedMibs", "Whether to load MIBs from serialized file"),
			property("serializedMibFileName", "The Name of the serialized Mib file for saving purposes")
                     };

      // Index 12 is tableOID, which gets the object ID editor.
      props[12].setPropertyEditorClass( (objectIDEditorClass != null) ? objectIDEditorClass
                                : (objectIDEditorClass =
                                loadClass("com.adventnet.snmp.beans.ObjectIDEditor")));
      // Index 13 is mibModules, which gets the MIB names editor.
      props[13].setPropertyEditorClass((mibNamesEditorClass != null) ? mibNamesEditorClass
                                : (mibNamesEditorClass =
                                loadClass("com.adventnet.snmp.beans.MibNamesEditor")));
    

      return props;
    }
    catch(IntrospectionException ex)
    {
      System.out.println("returns null");
      // A single failing property makes the whole result null, and under the BeanInfo contract
      // null means the introspector falls back to its own reflection-based analysis.
      return null;
    }
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // The checked exception is rethrown as an Error, so the lazy-load expressions need no throws
      // clause, and the IntrospectionException catch above does not intercept a missing class.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
