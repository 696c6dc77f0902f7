package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.cmp11.BaseWeblogicRDBMSBeanMBean;

public interface WeblogicRDBMSBeanMBean extends BaseWeblogicRDBMSBeanMBean {
  void addFieldGroup(FieldGroupMBean value);

  void addRelationshipCaching(RelationshipCachingMBean value);

  void addTableMap(TableMapMBean value);

  void addWeblogicQuery(WeblogicQueryMBean value);

  AutomaticKeyGenerationMBean getAutomaticKeyGeneration();

  void setAutomaticKeyGeneration(AutomaticKeyGenerationMBean value);

  boolean getCheckExistsOnMethod();

  void setCheckExistsOnMethod(boolean value);

  String getDelayDatabaseInsertUntil();

  void setDelayDatabaseInsertUntil(String value);

  String getEJBName();

  void setEJBName(String value);

  FieldGroupMBean[] getFieldGroups();

  void setFieldGroups(FieldGroupMBean[] value);

  RelationshipCachingMBean[] getRelationshipCachings();

  void setRelationshipCachings(RelationshipCachingMBean[] value);

  TableMapMBean[] getTableMaps();

  void setTableMaps(TableMapMBean[] value);

  Boolean getUseSelectForUpdate();

  void setUseSelectForUpdate(Boolean value);

  WeblogicQueryMBean[] getWeblogicQueries();

  void setWeblogicQueries(WeblogicQueryMBean[] value);

  void removeWeblogicQuery(WeblogicQueryMBean value);
}
