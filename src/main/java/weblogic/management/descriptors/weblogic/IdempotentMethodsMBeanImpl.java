package weblogic.management.descriptors.weblogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb11.MethodMBean;

/**
 * The <idempotent-methods> element of a descriptor, held as a bean.
 */
public class IdempotentMethodsMBeanImpl extends XMLElementMBeanDelegate implements IdempotentMethodsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "method", "addMethod", "weblogic.management.descriptors.ejb11.MethodMBeanImpl",
  };

  private List methods = new ArrayList();

  public IdempotentMethodsMBeanImpl() {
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
    open(buf, indent, "idempotent-methods");
    indent += 2;
    for (int i = 0; i < methods.size(); i++)
      child(buf, indent, "method", (XMLElementMBean) methods.get(i));
    close(buf, indent - 2, "idempotent-methods");
    return buf.toString();
  }
}
