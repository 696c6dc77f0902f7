package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <cmr-field> element of a descriptor, held as a bean.
 */
public class CMRFieldMBeanImpl extends XMLElementMBeanDelegate implements CMRFieldMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "cmr-field-name", "setCMRFieldName", null,
    "cmr-field-type", "setCMRFieldType", null,
  };

  private String description;
  private String cmrFieldName;
  private String cmrFieldType;

  public CMRFieldMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getCMRFieldName() {
    return cmrFieldName;
  }

  public void setCMRFieldName(String value) {
    String old = cmrFieldName;
    cmrFieldName = value;
    checkChange("cMRFieldName", old, cmrFieldName);
  }

  public String getCMRFieldType() {
    return cmrFieldType;
  }

  public void setCMRFieldType(String value) {
    String old = cmrFieldType;
    cmrFieldType = value;
    checkChange("cMRFieldType", old, cmrFieldType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "cmr-field");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "cmr-field-name", getCMRFieldName());
    element(buf, indent, "cmr-field-type", getCMRFieldType());
    close(buf, indent - 2, "cmr-field");
    return buf.toString();
  }
}
