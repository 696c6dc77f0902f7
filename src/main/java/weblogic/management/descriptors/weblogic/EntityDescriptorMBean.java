package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface EntityDescriptorMBean extends XMLElementMBean {
  EntityCacheMBean getEntityCache();

  void setEntityCache(EntityCacheMBean value);

  EntityCacheRefMBean getEntityCacheRef();

  void setEntityCacheRef(EntityCacheRefMBean value);

  EntityClusteringMBean getEntityClustering();

  void setEntityClustering(EntityClusteringMBean value);

  InvalidationTargetMBean getInvalidationTarget();

  void setInvalidationTarget(InvalidationTargetMBean value);

  PersistenceMBean getPersistence();

  void setPersistence(PersistenceMBean value);

  PoolMBean getPool();

  void setPool(PoolMBean value);
}
