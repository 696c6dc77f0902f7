package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <connection-factory> element of a descriptor, held as a bean.
 */
public class ConnectionFactoryMBeanImpl extends XMLElementMBeanDelegate implements ConnectionFactoryMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "factory-name", "setFactoryName", null,
    "connection-properties", "setConnectionProperties", "weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBeanImpl",
  };

  private String factoryName;
  private ConnectionPropertiesMBean connectionProperties;

  public ConnectionFactoryMBeanImpl() {
  }

  public String getFactoryName() {
    return factoryName;
  }

  public void setFactoryName(String value) {
    String old = factoryName;
    factoryName = value;
    checkChange("factoryName", old, factoryName);
  }

  public ConnectionPropertiesMBean getConnectionProperties() {
    return connectionProperties;
  }

  public void setConnectionProperties(ConnectionPropertiesMBean value) {
    ConnectionPropertiesMBean old = connectionProperties;
    connectionProperties = value;
    checkChange("connectionProperties", old, connectionProperties);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (connectionProperties != null) {
      connectionProperties.setParent(this);
      connectionProperties.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "connection-factory");
    indent += 2;
    element(buf, indent, "factory-name", factoryName);
    child(buf, indent, "connection-properties", connectionProperties);
    close(buf, indent - 2, "connection-factory");
    return buf.toString();
  }
}
