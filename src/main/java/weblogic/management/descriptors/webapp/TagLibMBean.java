package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface TagLibMBean extends XMLElementMBean {
  String getLocation();
  void setLocation(String value);

  TLDMBean getTLD();

  void setTLD(TLDMBean value);

  String getURI();
  void setURI(String value);
}
