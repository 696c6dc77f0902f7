package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <jms-receive-topic> element of a descriptor, held as a bean.
 */
public class JMSReceiveTopicMBeanImpl extends XMLElementMBeanDelegate implements JMSReceiveTopicMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "name", "setComponentName", null,
  };

  private String componentName;

  public JMSReceiveTopicMBeanImpl() {
  }

  public String getComponentName() {
    return componentName;
  }

  public void setComponentName(String value) {
    String old = componentName;
    componentName = value;
    checkChange("componentName", old, componentName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "jms-receive-topic", new String[] {"name", getComponentName()});
    indent += 2;
    close(buf, indent - 2, "jms-receive-topic");
    return buf.toString();
  }
}
