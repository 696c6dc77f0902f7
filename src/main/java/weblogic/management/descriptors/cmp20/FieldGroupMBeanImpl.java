package weblogic.management.descriptors.cmp20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <field-group> element of a descriptor, held as a bean.
 */
public class FieldGroupMBeanImpl extends XMLElementMBeanDelegate implements FieldGroupMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "group-name", "setGroupName", null,
    "cmp-field", "addCMPField", "*",
    "cmr-field", "addCMRField", "*",
  };

  private String groupName;
  private List cmpFields = new ArrayList();
  private List cmrFields = new ArrayList();

  public FieldGroupMBeanImpl() {
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String value) {
    String old = groupName;
    groupName = value;
    checkChange("groupName", old, groupName);
  }

  public String[] getCMPFields() {
    return (String[]) cmpFields.toArray(new String[cmpFields.size()]);
  }

  public void setCMPFields(String[] value) {
    String[] old = getCMPFields();
    cmpFields.clear();
    if (value != null)
      cmpFields.addAll(Arrays.asList(value));
    checkChange("cMPFields", old, getCMPFields());
  }

  public void addCMPField(String value) {
    String[] old = getCMPFields();
    cmpFields.add(value);
    checkChange("cMPFields", old, getCMPFields());
  }

  public String[] getCMRFields() {
    return (String[]) cmrFields.toArray(new String[cmrFields.size()]);
  }

  public void setCMRFields(String[] value) {
    String[] old = getCMRFields();
    cmrFields.clear();
    if (value != null)
      cmrFields.addAll(Arrays.asList(value));
    checkChange("cMRFields", old, getCMRFields());
  }

  public void addCMRField(String value) {
    String[] old = getCMRFields();
    cmrFields.add(value);
    checkChange("cMRFields", old, getCMRFields());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "field-group");
    indent += 2;
    element(buf, indent, "group-name", getGroupName());
    for (int i = 0; i < cmpFields.size(); i++)
      element(buf, indent, "cmp-field", (String) cmpFields.get(i));
    for (int i = 0; i < cmrFields.size(); i++)
      element(buf, indent, "cmr-field", (String) cmrFields.get(i));
    close(buf, indent - 2, "field-group");
    return buf.toString();
  }
}
