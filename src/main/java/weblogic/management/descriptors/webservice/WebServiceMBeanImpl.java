package weblogic.management.descriptors.webservice;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <web-service> element of a descriptor, held as a bean.
 */
public class WebServiceMBeanImpl extends XMLElementMBeanDelegate implements WebServiceMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "name", "setWebServiceName", null,
    "operations", "setOperations", "weblogic.management.descriptors.webservice.OperationsMBeanImpl",
    "components", "setComponents", "weblogic.management.descriptors.webservice.ComponentsMBeanImpl",
  };

  private String webServiceName;
  private OperationsMBean operations;
  private ComponentsMBean components;

  public WebServiceMBeanImpl() {
  }

  public String getWebServiceName() {
    return webServiceName;
  }

  public void setWebServiceName(String value) {
    String old = webServiceName;
    webServiceName = value;
    checkChange("webServiceName", old, webServiceName);
  }

  public OperationsMBean getOperations() {
    return operations;
  }

  public void setOperations(OperationsMBean value) {
    OperationsMBean old = operations;
    operations = value;
    checkChange("operations", old, operations);
  }

  public ComponentsMBean getComponents() {
    return components;
  }

  public void setComponents(ComponentsMBean value) {
    ComponentsMBean old = components;
    components = value;
    checkChange("components", old, components);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (operations != null) {
      operations.setParent(this);
      operations.register();
    }
    if (components != null) {
      components.setParent(this);
      components.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "web-service", new String[] {"name", getWebServiceName()});
    indent += 2;
    child(buf, indent, "components", components);
    child(buf, indent, "operations", operations);
    close(buf, indent - 2, "web-service");
    return buf.toString();
  }
}
