package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <message-driven-destination> element of a descriptor, held as a bean.
 */
public class MessageDrivenDestinationMBeanImpl extends XMLElementMBeanDelegate implements MessageDrivenDestinationMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "destination-type", "setDestinationType", null,
    "subscription-durability", "setSubscriptionDurability", null,
  };

  private String destinationType;
  private String subscriptionDurability;

  public MessageDrivenDestinationMBeanImpl() {
  }

  public String getDestinationType() {
    return destinationType;
  }

  public void setDestinationType(String value) {
    String old = destinationType;
    destinationType = value;
    checkChange("destinationType", old, destinationType);
  }

  public String getSubscriptionDurability() {
    return subscriptionDurability;
  }

  public void setSubscriptionDurability(String value) {
    String old = subscriptionDurability;
    subscriptionDurability = value;
    checkChange("subscriptionDurability", old, subscriptionDurability);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "message-driven-destination");
    indent += 2;
    element(buf, indent, "destination-type", getDestinationType());
    element(buf, indent, "subscription-durability", getSubscriptionDurability());
    close(buf, indent - 2, "message-driven-destination");
    return buf.toString();
  }
}
