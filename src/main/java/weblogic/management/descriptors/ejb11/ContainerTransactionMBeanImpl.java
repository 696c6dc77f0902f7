package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <container-transaction> element of a descriptor, held as a bean.
 */
public class ContainerTransactionMBeanImpl extends XMLElementMBeanDelegate implements ContainerTransactionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "method", "addMethod", "weblogic.management.descriptors.ejb11.MethodMBeanImpl",
    "trans-attribute", "setTransAttribute", null,
  };

  private String description;
  private List methods = new ArrayList();
  private String transAttribute;

  public ContainerTransactionMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public MethodMBean[] getMethods() {
    return (MethodMBean[]) methods.toArray(new MethodMBean[methods.size()]);
  }

  public void setMethods(MethodMBean[] value) {
    MethodMBean[] old = getMethods();
    methods.clear();
    if (value != null)
      methods.addAll(Arrays.asList(value));
    checkChange("methods", old, getMethods());
  }

  public void addMethod(MethodMBean value) {
    MethodMBean[] old = getMethods();
    methods.add(value);
    checkChange("methods", old, getMethods());
  }

  public String getTransAttribute() {
    return transAttribute;
  }

  public void setTransAttribute(String value) {
    String old = transAttribute;
    transAttribute = value;
    checkChange("transAttribute", old, transAttribute);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < methods.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) methods.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "container-transaction");
    indent += 2;
    element(buf, indent, "description", getDescription());
    for (int i = 0; i < methods.size(); i++)
      child(buf, indent, "method", (XMLElementMBean) methods.get(i));
    element(buf, indent, "trans-attribute", getTransAttribute());
    close(buf, indent - 2, "container-transaction");
    return buf.toString();
  }
}
