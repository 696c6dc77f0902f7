package weblogic.management.descriptors.cmp11;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicRDBMSJarMBean extends XMLElementMBean {
  String getValidateDbSchemaWith();
  void setValidateDbSchemaWith(String value);
  void addWeblogicRDBMSBean(WeblogicRDBMSBeanMBean value);

  boolean getCreateDefaultDBMSTables();

  void setCreateDefaultDBMSTables(boolean value);

  WeblogicRDBMSBeanMBean[] getWeblogicRDBMSBeans();

  void setWeblogicRDBMSBeans(WeblogicRDBMSBeanMBean[] value);

  void removeWeblogicRDBMSBean(WeblogicRDBMSBeanMBean value);
}
