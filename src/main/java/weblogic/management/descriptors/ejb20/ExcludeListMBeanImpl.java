package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb11.MethodMBean;

/**
 * The <exclude-list> element of a descriptor, held as a bean.
 */
public class ExcludeListMBeanImpl extends XMLElementMBeanDelegate implements ExcludeListMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "method", "addMethod", "weblogic.management.descriptors.ejb11.MethodMBeanImpl",
  };

  private String description;
  private List methods = new ArrayList();

  public ExcludeListMBeanImpl() {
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

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "exclude-list");
    indent += 2;
    element(buf, indent, "description", getDescription());
    for (int i = 0; i < methods.size(); i++)
      child(buf, indent, "method", (XMLElementMBean) methods.get(i));
    close(buf, indent - 2, "exclude-list");
    return buf.toString();
  }
}
