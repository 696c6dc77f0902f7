package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <cmp-field> element of a descriptor, held as a bean.
 */
public class CMPFieldMBeanImpl extends XMLElementMBeanDelegate implements CMPFieldMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "field-name", "setFieldName", null,
  };

  private String description;
  private String fieldName;

  public CMPFieldMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String value) {
    String old = fieldName;
    fieldName = value;
    checkChange("fieldName", old, fieldName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "cmp-field");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "field-name", getFieldName());
    close(buf, indent - 2, "cmp-field");
    return buf.toString();
  }
}
