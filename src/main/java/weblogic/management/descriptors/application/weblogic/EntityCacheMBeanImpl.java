package weblogic.management.descriptors.application.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <entity-cache> element of a descriptor, held as a bean.
 */
public class EntityCacheMBeanImpl extends XMLElementMBeanDelegate implements EntityCacheMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "entity-cache-name", "setEntityCacheName", null,
    "max-cache-size", "setMaxCacheSize", "weblogic.management.descriptors.application.weblogic.MaxCacheSizeMBeanImpl",
    "max-beans-in-cache", "setMaxBeansInCache", null,
    "caching-strategy", "setCachingStrategy", null,
  };

  private String entityCacheName;
  private MaxCacheSizeMBean maxCacheSize;
  private int maxBeansInCache;
  private String cachingStrategy;

  public EntityCacheMBeanImpl() {
  }

  public String getEntityCacheName() {
    return entityCacheName;
  }

  public void setEntityCacheName(String value) {
    String old = entityCacheName;
    entityCacheName = value;
    checkChange("entityCacheName", old, entityCacheName);
  }

  public MaxCacheSizeMBean getMaxCacheSize() {
    return maxCacheSize;
  }

  public void setMaxCacheSize(MaxCacheSizeMBean value) {
    MaxCacheSizeMBean old = maxCacheSize;
    maxCacheSize = value;
    checkChange("maxCacheSize", old, maxCacheSize);
  }

  public int getMaxBeansInCache() {
    return maxBeansInCache;
  }

  public void setMaxBeansInCache(int value) {
    int old = maxBeansInCache;
    maxBeansInCache = value;
    checkChange("maxBeansInCache", old, maxBeansInCache);
  }

  public String getCachingStrategy() {
    return cachingStrategy;
  }

  public void setCachingStrategy(String value) {
    String old = cachingStrategy;
    cachingStrategy = value;
    checkChange("cachingStrategy", old, cachingStrategy);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (maxCacheSize != null) {
      maxCacheSize.setParent(this);
      maxCacheSize.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "entity-cache");
    indent += 2;
    element(buf, indent, "entity-cache-name", getEntityCacheName());
    child(buf, indent, "max-cache-size", maxCacheSize);
    if (getMaxBeansInCache() != 0)
      element(buf, indent, "max-beans-in-cache", String.valueOf(getMaxBeansInCache()));
    element(buf, indent, "caching-strategy", getCachingStrategy());
    close(buf, indent - 2, "entity-cache");
    return buf.toString();
  }
}
