package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <connection-properties> element of a descriptor, held as a bean.
 */
public class ConnectionPropertiesMBeanImpl extends XMLElementMBeanDelegate implements ConnectionPropertiesMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "user-name", "setUserName", null,
    "driver-class-name", "setDriverClassName", null,
    "connection-params", "setConnectionParams", "weblogic.management.descriptors.application.weblogic.jdbc.ConnectionParamsMBeanImpl",
    "url", "setUrl", null,
  };

  private String driverClassName;
  private ConnectionParamsMBean connectionParams;
  private String url;
  private String userName;

  public ConnectionPropertiesMBeanImpl() {
  }

  public String getDriverClassName() {
    return driverClassName;
  }

  public void setDriverClassName(String value) {
    String old = driverClassName;
    driverClassName = value;
    checkChange("driverClassName", old, driverClassName);
  }

  public ConnectionParamsMBean getConnectionParams() {
    return connectionParams;
  }

  public void setConnectionParams(ConnectionParamsMBean value) {
    ConnectionParamsMBean old = connectionParams;
    connectionParams = value;
    checkChange("connectionParams", old, connectionParams);
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String value) {
    String old = url;
    url = value;
    checkChange("url", old, url);
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String value) {
    String old = userName;
    userName = value;
    checkChange("userName", old, userName);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (connectionParams != null) {
      connectionParams.setParent(this);
      connectionParams.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "connection-properties");
    indent += 2;
    element(buf, indent, "driver-class-name", getDriverClassName());
    child(buf, indent, "connection-params", connectionParams);
    element(buf, indent, "user-name", userName);
    element(buf, indent, "url", getUrl());
    close(buf, indent - 2, "connection-properties");
    return buf.toString();
  }
}
