package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicRDBMSJarMBean extends XMLElementMBean {
  String getValidateDbSchemaWith();
  void setValidateDbSchemaWith(String value);
  void addWeblogicRDBMSBean(WeblogicRDBMSBeanMBean value);

  void addWeblogicRDBMSRelation(WeblogicRDBMSRelationMBean value);

  boolean getCreateDefaultDBMSTables();

  void setCreateDefaultDBMSTables(boolean value);

  WeblogicRDBMSBeanMBean[] getWeblogicRDBMSBeans();

  void setWeblogicRDBMSBeans(WeblogicRDBMSBeanMBean[] value);

  WeblogicRDBMSRelationMBean[] getWeblogicRDBMSRelations();

  void setWeblogicRDBMSRelations(WeblogicRDBMSRelationMBean[] value);

  void removeWeblogicRDBMSBean(WeblogicRDBMSBeanMBean value);

  void removeWeblogicRDBMSRelation(WeblogicRDBMSRelationMBean value);
}
