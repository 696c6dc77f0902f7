package weblogic.management.descriptors.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <message-driven-descriptor> element of a descriptor, held as a bean.
 */
public class MessageDrivenDescriptorMBeanImpl extends XMLElementMBeanDelegate implements MessageDrivenDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "destination-jndi-name", "setDestinationJNDIName", null,
    "connection-factory-jndi-name", "setConnectionFactoryJNDIName", null,
    "pool", "setPool", "weblogic.management.descriptors.weblogic.PoolMBeanImpl",
    "initial-context-factory", "setInitialContextFactory", null,
    "jms-client-id", "setJMSClientID", null,
    "jms-polling-interval-seconds", "setJMSPollingIntervalSeconds", null,
    "provider-url", "setProviderURL", null,
  };

  private String destinationJNDIName;
  private String connectionFactoryJNDIName;
  private PoolMBean pool;
  private String initialContextFactory;
  private String jmsClientID;
  private int jmsPollingIntervalSeconds;
  private String providerURL;

  public MessageDrivenDescriptorMBeanImpl() {
  }

  public String getDestinationJNDIName() {
    return destinationJNDIName;
  }

  public void setDestinationJNDIName(String value) {
    String old = destinationJNDIName;
    destinationJNDIName = value;
    checkChange("destinationJNDIName", old, destinationJNDIName);
  }

  public String getConnectionFactoryJNDIName() {
    return connectionFactoryJNDIName;
  }

  public void setConnectionFactoryJNDIName(String value) {
    String old = connectionFactoryJNDIName;
    connectionFactoryJNDIName = value;
    checkChange("connectionFactoryJNDIName", old, connectionFactoryJNDIName);
  }

  public PoolMBean getPool() {
    return pool;
  }

  public void setPool(PoolMBean value) {
    PoolMBean old = pool;
    pool = value;
    checkChange("pool", old, pool);
  }

  public String getInitialContextFactory() {
    return initialContextFactory;
  }

  public void setInitialContextFactory(String value) {
    String old = initialContextFactory;
    initialContextFactory = value;
    checkChange("initialContextFactory", old, initialContextFactory);
  }

  public String getJMSClientID() {
    return jmsClientID;
  }

  public void setJMSClientID(String value) {
    String old = jmsClientID;
    jmsClientID = value;
    checkChange("jMSClientID", old, jmsClientID);
  }

  public int getJMSPollingIntervalSeconds() {
    return jmsPollingIntervalSeconds;
  }

  public void setJMSPollingIntervalSeconds(int value) {
    int old = jmsPollingIntervalSeconds;
    jmsPollingIntervalSeconds = value;
    checkChange("jMSPollingIntervalSeconds", old, jmsPollingIntervalSeconds);
  }

  public String getProviderURL() {
    return providerURL;
  }

  public void setProviderURL(String value) {
    String old = providerURL;
    providerURL = value;
    checkChange("providerURL", old, providerURL);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (pool != null) {
      pool.setParent(this);
      pool.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "message-driven-descriptor");
    indent += 2;
    element(buf, indent, "destination-jndi-name", getDestinationJNDIName());
    element(buf, indent, "connection-factory-jndi-name", getConnectionFactoryJNDIName());
    child(buf, indent, "pool", pool);
    element(buf, indent, "initial-context-factory", getInitialContextFactory());
    element(buf, indent, "jms-client-id", getJMSClientID());
    if (getJMSPollingIntervalSeconds() != 0)
      element(buf, indent, "jms-polling-interval-seconds", String.valueOf(getJMSPollingIntervalSeconds()));
    element(buf, indent, "provider-url", getProviderURL());
    close(buf, indent - 2, "message-driven-descriptor");
    return buf.toString();
  }
}
