package weblogic.management.descriptors.application.weblogic.jdbc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <connection-params> element of a descriptor, held as a bean.
 */
public class ConnectionParamsMBeanImpl extends XMLElementMBeanDelegate implements ConnectionParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "parameter", "addParameter", "weblogic.management.descriptors.application.weblogic.jdbc.ParameterMBeanImpl",
  };

  private List parameters = new ArrayList();

  public ConnectionParamsMBeanImpl() {
  }

  public ParameterMBean[] getParameters() {
    return (ParameterMBean[]) parameters.toArray(new ParameterMBean[parameters.size()]);
  }

  public void setParameters(ParameterMBean[] value) {
    ParameterMBean[] old = getParameters();
    parameters.clear();
    if (value != null)
      parameters.addAll(Arrays.asList(value));
    checkChange("parameters", old, getParameters());
  }

  public void addParameter(ParameterMBean value) {
    ParameterMBean[] old = getParameters();
    parameters.add(value);
    checkChange("parameters", old, getParameters());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < parameters.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) parameters.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "connection-params");
    indent += 2;
    for (int i = 0; i < parameters.size(); i++)
      child(buf, indent, "parameter", (XMLElementMBean) parameters.get(i));
    close(buf, indent - 2, "connection-params");
    return buf.toString();
  }
}
