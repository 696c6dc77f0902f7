package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface WelcomeFileListMBean extends XMLElementMBean {
  String[] getWelcomeFiles();

  void setWelcomeFiles(String[] value);
}
