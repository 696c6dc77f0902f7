package weblogic.management.descriptors.ejb11;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <method> element of a descriptor, held as a bean.
 */
public class MethodMBeanImpl extends XMLElementMBeanDelegate implements MethodMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-name", "setEJBName", null,
    "method-intf", "setMethodIntf", null,
    "method-name", "setMethodName", null,
    "method-params", "setMethodParams", "weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl",
  };

  private String description;
  private String ejbName;
  private String methodIntf;
  private String methodName;
  private MethodParamsMBean methodParams;

  public MethodMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getEJBName() {
    return ejbName;
  }

  public void setEJBName(String value) {
    String old = ejbName;
    ejbName = value;
    checkChange("eJBName", old, ejbName);
  }

  public String getMethodIntf() {
    return methodIntf;
  }

  public void setMethodIntf(String value) {
    String old = methodIntf;
    methodIntf = value;
    checkChange("methodIntf", old, methodIntf);
  }

  public String getMethodName() {
    return methodName;
  }

  public void setMethodName(String value) {
    String old = methodName;
    methodName = value;
    checkChange("methodName", old, methodName);
  }

  public MethodParamsMBean getMethodParams() {
    return methodParams;
  }

  public void setMethodParams(MethodParamsMBean value) {
    MethodParamsMBean old = methodParams;
    methodParams = value;
    checkChange("methodParams", old, methodParams);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (methodParams != null) {
      methodParams.setParent(this);
      methodParams.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "method");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "ejb-name", getEJBName());
    element(buf, indent, "method-intf", getMethodIntf());
    element(buf, indent, "method-name", getMethodName());
    child(buf, indent, "method-params", methodParams);
    close(buf, indent - 2, "method");
    return buf.toString();
  }
}
