package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <method-params> element of a descriptor, held as a bean.
 */
public class MethodParamsMBeanImpl extends XMLElementMBeanDelegate implements MethodParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "method-param", "addMethodParam", "*",
  };

  private List methodParams = new ArrayList();

  public MethodParamsMBeanImpl() {
  }

  public String[] getMethodParams() {
    return (String[]) methodParams.toArray(new String[methodParams.size()]);
  }

  public void setMethodParams(String[] value) {
    String[] old = getMethodParams();
    methodParams.clear();
    if (value != null)
      methodParams.addAll(Arrays.asList(value));
    checkChange("methodParams", old, getMethodParams());
  }

  public void addMethodParam(String value) {
    String[] old = getMethodParams();
    methodParams.add(value);
    checkChange("methodParams", old, getMethodParams());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "method-params");
    indent += 2;
    for (int i = 0; i < methodParams.size(); i++)
      element(buf, indent, "method-param", (String) methodParams.get(i));
    close(buf, indent - 2, "method-params");
    return buf.toString();
  }
}
