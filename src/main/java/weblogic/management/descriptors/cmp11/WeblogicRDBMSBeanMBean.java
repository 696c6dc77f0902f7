package weblogic.management.descriptors.cmp11;

public interface WeblogicRDBMSBeanMBean extends BaseWeblogicRDBMSBeanMBean {
  void addFieldMap(FieldMapMBean value);

  String getEJBName();

  void setEJBName(String value);

  FieldMapMBean[] getFieldMaps();

  void setFieldMaps(FieldMapMBean[] value);

  String getPoolName();

  void setPoolName(String value);
}
