package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface MaxCacheSizeMBean extends XMLElementMBean {
  int getBytes();

  void setBytes(int value);

  int getMegabytes();

  void setMegabytes(int value);
}
