package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <transaction-descriptor> element of a descriptor, held as a bean.
 */
public class TransactionDescriptorMBeanImpl extends XMLElementMBeanDelegate implements TransactionDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "trans-timeout-seconds", "setTransTimeoutSeconds", null,
  };

  private Integer transTimeoutSeconds;

  public TransactionDescriptorMBeanImpl() {
  }

  public Integer getTransTimeoutSeconds() {
    return transTimeoutSeconds;
  }

  public void setTransTimeoutSeconds(Integer value) {
    Integer old = transTimeoutSeconds;
    transTimeoutSeconds = value;
    checkChange("transTimeoutSeconds", old, transTimeoutSeconds);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "transaction-descriptor");
    element(buf, indent + 2, "trans-timeout-seconds", transTimeoutSeconds == null ? null : transTimeoutSeconds.toString());
    close(buf, indent, "transaction-descriptor");
    return buf.toString();
  }
}
