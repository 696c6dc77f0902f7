package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface MessageDrivenDestinationMBean extends XMLElementMBean {
  String getDestinationType();

  void setDestinationType(String value);

  String getSubscriptionDurability();

  void setSubscriptionDurability(String value);
}
