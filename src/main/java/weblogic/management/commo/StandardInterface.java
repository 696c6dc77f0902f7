package weblogic.management.commo;

import javax.management.ObjectName;

/**
 * Gives access to the name, object name and descriptor fields of an MBean through wls_ methods, so
 * they stay apart from the MBean's own attributes.
 */
public interface StandardInterface
{
 /**
  * The getInterfaceClassName method of the
  * StandardInterface interface is used to get the name of this standard class.
  * @return Name of this standard class.
  */
 public  String wls_getInterfaceClassName();

 /**
  * The getDisplayName method of the StandardInterface
  * interface get the name of the MBean passed in to setMBean (i.e. the value of an attribute).
  * @return The value of an attribute.
  */
 public String wls_getDisplayName();

 /**
  * The getMBeanTag method of the StandardInterface interface
  * is used to get the descriptor field value for the specified MBean descriptor field.
  * @param fieldName MBean descriptor field name.
  * @return Descriptor field value.
  */
 public  String wls_getMBeanTag(String fieldName);


 /**
  * The getOperationTag method of the StandardInterface interface get the descriptor field
  * value described by the specified operation descriptor field for the specified operation signature.
  *
  * @param fieldName Operation descriptor field name.
  * @param sig       Signature of the operation.
  *
  * @return descriptor object for the specified descriptor field
  *         and operation.
  */
 public  Object wls_getOperationTag(String fieldName, String sig);

 /**
  * The getAttributeTag method of the StandardInterface interface get the descriptor field
  * value described by the specified attribute descriptor field for the specified attribute name.
  *
  * @param fieldName Atrribute descriptor field name.
  * @param attName   Name of the attribute.
  *
  * @return descriptor object for the specified descriptor field
  *         and attribute.
  */
 public  Object wls_getAttributeTag(String fieldName, String attName);


 /**
  * The getConstructortag method of the StandardInterface interface get the descriptor field
  * value described by the specified constructor descriptor field for the specified constructor signature.
  * @param fieldName Constructor descriptor field name.
  * @param sig       Signature of the operation.
  *
  * @return descriptor object for the specified descriptor field
  *         and operation.
  */
 public  Object wls_getConstructorTag(String fieldName, String sig);

 /**
  * Gets the descriptor field value for the named notification descriptor field and signature, in
  * the same way as the operation and constructor lookups.
  */
 public  Object wls_getNotificationTag(String fieldName, String sig);

 
 /**
  * The getMBeanName method of the StandardInterface interface get the ObjectName of the
  * MBean passed in to setMBean (i.e. the value of an attribute).
  * @return ObjectName of the value of an attribute.
  */
 public  ObjectName wls_getObjectName();
}
