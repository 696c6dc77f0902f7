package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface JarFilesMBean extends XMLElementMBean {
  JarFileMBean[] getJarFiles();

  void setJarFiles(JarFileMBean[] value);
}
