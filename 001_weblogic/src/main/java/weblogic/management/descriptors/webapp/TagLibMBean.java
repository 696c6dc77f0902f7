package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface TagLibMBean extends XMLElementMBean {
  String getLocation();

  TLDMBean getTLD();

  void setTLD(TLDMBean value);

  String getURI();
}
