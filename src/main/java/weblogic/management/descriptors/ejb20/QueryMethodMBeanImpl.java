package weblogic.management.descriptors.ejb20;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <query-method> element of a descriptor, held as a bean.
 */
public class QueryMethodMBeanImpl extends XMLElementMBeanDelegate implements QueryMethodMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "method-name", "setMethodName", null,
    "method-params", "setMethodParams", "weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl",
    "method-intf", "setMethodIntf", null,
  };

  private String methodName;
  private MethodParamsMBean methodParams;
  private String methodIntf;

  public QueryMethodMBeanImpl() {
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

  public String getMethodIntf() {
    return methodIntf;
  }

  public void setMethodIntf(String value) {
    String old = methodIntf;
    methodIntf = value;
    checkChange("methodIntf", old, methodIntf);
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
    open(buf, indent, "query-method");
    indent += 2;
    element(buf, indent, "method-name", getMethodName());
    child(buf, indent, "method-params", methodParams);
    element(buf, indent, "method-intf", getMethodIntf());
    close(buf, indent - 2, "query-method");
    return buf.toString();
  }
}
