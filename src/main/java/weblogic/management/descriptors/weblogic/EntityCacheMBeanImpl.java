package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <entity-cache> element of a descriptor, held as a bean.
 */
public class EntityCacheMBeanImpl extends XMLElementMBeanDelegate implements EntityCacheMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "cache-between-transactions", "setCacheBetweenTransactions", null,
    "concurrency-strategy", "setConcurrencyStrategy", null,
    "idle-timeout-seconds", "setIdleTimeoutSeconds", null,
    "max-beans-in-cache", "setMaxBeansInCache", null,
    "read-timeout-seconds", "setReadTimeoutSeconds", null,
  };

  private boolean cacheBetweenTransactions;
  private String concurrencyStrategy;
  private int idleTimeoutSeconds;
  private int maxBeansInCache;
  private int readTimeoutSeconds;

  public EntityCacheMBeanImpl() {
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

  public int getIdleTimeoutSeconds() {
    return idleTimeoutSeconds;
  }

  public void setIdleTimeoutSeconds(int value) {
    int old = idleTimeoutSeconds;
    idleTimeoutSeconds = value;
    checkChange("idleTimeoutSeconds", old, idleTimeoutSeconds);
  }

  public int getMaxBeansInCache() {
    return maxBeansInCache;
  }

  public void setMaxBeansInCache(int value) {
    int old = maxBeansInCache;
    maxBeansInCache = value;
    checkChange("maxBeansInCache", old, maxBeansInCache);
  }

  public int getReadTimeoutSeconds() {
    return readTimeoutSeconds;
  }

  public void setReadTimeoutSeconds(int value) {
    int old = readTimeoutSeconds;
    readTimeoutSeconds = value;
    checkChange("readTimeoutSeconds", old, readTimeoutSeconds);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "entity-cache");
    indent += 2;
    element(buf, indent, "cache-between-transactions", getCacheBetweenTransactions() ? "True" : "False");
    element(buf, indent, "concurrency-strategy", getConcurrencyStrategy());
    if (getIdleTimeoutSeconds() != 0)
      element(buf, indent, "idle-timeout-seconds", String.valueOf(getIdleTimeoutSeconds()));
    if (getMaxBeansInCache() != 0)
      element(buf, indent, "max-beans-in-cache", String.valueOf(getMaxBeansInCache()));
    if (getReadTimeoutSeconds() != 0)
      element(buf, indent, "read-timeout-seconds", String.valueOf(getReadTimeoutSeconds()));
    close(buf, indent - 2, "entity-cache");
    return buf.toString();
  }
}
