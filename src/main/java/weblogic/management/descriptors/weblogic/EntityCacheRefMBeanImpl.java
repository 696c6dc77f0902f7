package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <entity-cache-ref> element of a descriptor, held as a bean.
 */
public class EntityCacheRefMBeanImpl extends XMLElementMBeanDelegate implements EntityCacheRefMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "entity-cache-name", "setEntityCacheName", null,
    "cache-between-transactions", "setCacheBetweenTransactions", null,
    "concurrency-strategy", "setConcurrencyStrategy", null,
    "estimated-bean-size", "setEstimatedBeanSize", null,
  };

  private String entityCacheName;
  private boolean cacheBetweenTransactions;
  private String concurrencyStrategy;
  private int estimatedBeanSize;

  public EntityCacheRefMBeanImpl() {
  }

  public String getEntityCacheName() {
    return entityCacheName;
  }

  public void setEntityCacheName(String value) {
    String old = entityCacheName;
    entityCacheName = value;
    checkChange("entityCacheName", old, entityCacheName);
  }

  public boolean getCacheBetweenTransactions() {
    return cacheBetweenTransactions;
  }

  public void setCacheBetweenTransactions(boolean value) {
    boolean old = cacheBetweenTransactions;
    cacheBetweenTransactions = value;
    checkChange("cacheBetweenTransactions", old, cacheBetweenTransactions);
  }

  public String getConcurrencyStrategy() {
    return concurrencyStrategy;
  }

  public void setConcurrencyStrategy(String value) {
    String old = concurrencyStrategy;
    concurrencyStrategy = value;
    checkChange("concurrencyStrategy", old, concurrencyStrategy);
  }

  public int getEstimatedBeanSize() {
    return estimatedBeanSize;
  }

  public void setEstimatedBeanSize(int value) {
    int old = estimatedBeanSize;
    estimatedBeanSize = value;
    checkChange("estimatedBeanSize", old, estimatedBeanSize);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "entity-cache-ref");
    indent += 2;
    element(buf, indent, "entity-cache-name", getEntityCacheName());
    element(buf, indent, "cache-between-transactions", getCacheBetweenTransactions() ? "True" : "False");
    element(buf, indent, "concurrency-strategy", getConcurrencyStrategy());
    if (getEstimatedBeanSize() != 0)
      element(buf, indent, "estimated-bean-size", String.valueOf(getEstimatedBeanSize()));
    close(buf, indent - 2, "entity-cache-ref");
    return buf.toString();
  }
}
