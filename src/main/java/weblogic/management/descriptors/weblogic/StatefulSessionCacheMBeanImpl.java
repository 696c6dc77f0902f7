package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <stateful-session-cache> element of a descriptor, held as a bean.
 */
public class StatefulSessionCacheMBeanImpl extends XMLElementMBeanDelegate implements StatefulSessionCacheMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "cache-type", "setCacheType", null,
    "idle-timeout-seconds", "setIdleTimeoutSeconds", null,
    "max-beans-in-cache", "setMaxBeansInCache", null,
  };

  private String cacheType;
  private int idleTimeoutSeconds;
  private int maxBeansInCache;

  public StatefulSessionCacheMBeanImpl() {
  }

  public String getCacheType() {
    return cacheType;
  }

  public void setCacheType(String value) {
    String old = cacheType;
    cacheType = value;
    checkChange("cacheType", old, cacheType);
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

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "stateful-session-cache");
    indent += 2;
    element(buf, indent, "cache-type", getCacheType());
    if (getIdleTimeoutSeconds() != 0)
      element(buf, indent, "idle-timeout-seconds", String.valueOf(getIdleTimeoutSeconds()));
    if (getMaxBeansInCache() != 0)
      element(buf, indent, "max-beans-in-cache", String.valueOf(getMaxBeansInCache()));
    close(buf, indent - 2, "stateful-session-cache");
    return buf.toString();
  }
}
