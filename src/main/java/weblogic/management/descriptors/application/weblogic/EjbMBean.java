package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface EjbMBean extends XMLElementMBean {
  void addEntityCach(EntityCacheMBean value);

  EntityCacheMBean[] getEntityCaches();

  void setEntityCaches(EntityCacheMBean[] value);

  boolean getStartMdbsWithApplication();

  void setStartMdbsWithApplication(boolean value);
}
