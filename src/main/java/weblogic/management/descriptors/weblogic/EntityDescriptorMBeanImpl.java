package weblogic.management.descriptors.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <entity-descriptor> element of a descriptor, held as a bean.
 */
public class EntityDescriptorMBeanImpl extends XMLElementMBeanDelegate implements EntityDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "persistence", "setPersistence", "weblogic.management.descriptors.weblogic.PersistenceMBeanImpl",
    "entity-cache", "setEntityCache", "weblogic.management.descriptors.weblogic.EntityCacheMBeanImpl",
    "entity-cache-ref", "setEntityCacheRef", "weblogic.management.descriptors.weblogic.EntityCacheRefMBeanImpl",
    "entity-clustering", "setEntityClustering", "weblogic.management.descriptors.weblogic.EntityClusteringMBeanImpl",
    "pool", "setPool", "weblogic.management.descriptors.weblogic.PoolMBeanImpl",
    "invalidation-target", "setInvalidationTarget", "weblogic.management.descriptors.weblogic.InvalidationTargetMBeanImpl",
  };

  private PersistenceMBean persistence;
  private EntityCacheMBean entityCache;
  private EntityCacheRefMBean entityCacheRef;
  private EntityClusteringMBean entityClustering;
  private PoolMBean pool;
  private InvalidationTargetMBean invalidationTarget;

  public EntityDescriptorMBeanImpl() {
  }

  public PersistenceMBean getPersistence() {
    return persistence;
  }

  public void setPersistence(PersistenceMBean value) {
    PersistenceMBean old = persistence;
    persistence = value;
    checkChange("persistence", old, persistence);
  }

  public EntityCacheMBean getEntityCache() {
    return entityCache;
  }

  public void setEntityCache(EntityCacheMBean value) {
    EntityCacheMBean old = entityCache;
    entityCache = value;
    checkChange("entityCache", old, entityCache);
  }

  public EntityCacheRefMBean getEntityCacheRef() {
    return entityCacheRef;
  }

  public void setEntityCacheRef(EntityCacheRefMBean value) {
    EntityCacheRefMBean old = entityCacheRef;
    entityCacheRef = value;
    checkChange("entityCacheRef", old, entityCacheRef);
  }

  public EntityClusteringMBean getEntityClustering() {
    return entityClustering;
  }

  public void setEntityClustering(EntityClusteringMBean value) {
    EntityClusteringMBean old = entityClustering;
    entityClustering = value;
    checkChange("entityClustering", old, entityClustering);
  }

  public PoolMBean getPool() {
    return pool;
  }

  public void setPool(PoolMBean value) {
    PoolMBean old = pool;
    pool = value;
    checkChange("pool", old, pool);
  }

  public InvalidationTargetMBean getInvalidationTarget() {
    return invalidationTarget;
  }

  public void setInvalidationTarget(InvalidationTargetMBean value) {
    InvalidationTargetMBean old = invalidationTarget;
    invalidationTarget = value;
    checkChange("invalidationTarget", old, invalidationTarget);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (persistence != null) {
      persistence.setParent(this);
      persistence.register();
    }
    if (entityCache != null) {
      entityCache.setParent(this);
      entityCache.register();
    }
    if (entityCacheRef != null) {
      entityCacheRef.setParent(this);
      entityCacheRef.register();
    }
    if (entityClustering != null) {
      entityClustering.setParent(this);
      entityClustering.register();
    }
    if (pool != null) {
      pool.setParent(this);
      pool.register();
    }
    if (invalidationTarget != null) {
      invalidationTarget.setParent(this);
      invalidationTarget.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "entity-descriptor");
    indent += 2;
    child(buf, indent, "persistence", persistence);
    child(buf, indent, "entity-cache", entityCache);
    child(buf, indent, "entity-cache-ref", entityCacheRef);
    child(buf, indent, "entity-clustering", entityClustering);
    child(buf, indent, "pool", pool);
    child(buf, indent, "invalidation-target", invalidationTarget);
    close(buf, indent - 2, "entity-descriptor");
    return buf.toString();
  }
}
