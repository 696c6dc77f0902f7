package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface JarFileMBean extends XMLElementMBean {
  String getJarFileName();

  String[] getResources();

  void setResources(String[] value);
}
