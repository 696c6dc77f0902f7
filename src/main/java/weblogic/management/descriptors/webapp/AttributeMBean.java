package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface AttributeMBean extends XMLElementMBean {
  boolean isRequired();

  boolean isRtexpr();
}
