package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <entity-mapping> element of a descriptor, held as a bean.
 */
public class EntityMappingMBeanImpl extends XMLElementMBeanDelegate implements EntityMappingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "entity-mapping-name", "setEntityMappingName", null,
    "public-id", "setPublicId", null,
    "system-id", "setSystemId", null,
    "entity-uri", "setEntityURI", null,
    "when-to-cache", "setWhenToCache", null,
    "cache-timeout-interval", "setCacheTimeoutInterval", null,
  };

  private String entityMappingName;
  private String publicId;
  private String systemId;
  private String entityURI;
  private String whenToCache;
  private int cacheTimeoutInterval;

  public EntityMappingMBeanImpl() {
  }

  public String getEntityMappingName() {
    return entityMappingName;
  }

  public void setEntityMappingName(String value) {
    String old = entityMappingName;
    entityMappingName = value;
    checkChange("entityMappingName", old, entityMappingName);
  }

  public String getPublicId() {
    return publicId;
  }

  public void setPublicId(String value) {
    String old = publicId;
    publicId = value;
    checkChange("publicId", old, publicId);
  }

  public String getSystemId() {
    return systemId;
  }

  public void setSystemId(String value) {
    String old = systemId;
    systemId = value;
    checkChange("systemId", old, systemId);
  }

  public String getEntityURI() {
    return entityURI;
  }

  public void setEntityURI(String value) {
    String old = entityURI;
    entityURI = value;
    checkChange("entityURI", old, entityURI);
  }

  public String getWhenToCache() {
    return whenToCache;
  }

  public void setWhenToCache(String value) {
    String old = whenToCache;
    whenToCache = value;
    checkChange("whenToCache", old, whenToCache);
  }

  public int getCacheTimeoutInterval() {
    return cacheTimeoutInterval;
  }

  public void setCacheTimeoutInterval(int value) {
    int old = cacheTimeoutInterval;
    cacheTimeoutInterval = value;
    checkChange("cacheTimeoutInterval", old, cacheTimeoutInterval);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "entity-mapping");
    indent += 2;
    element(buf, indent, "entity-mapping-name", entityMappingName);
    element(buf, indent, "public-id", publicId);
    element(buf, indent, "system-id", systemId);
    element(buf, indent, "entity-uri", entityURI);
    element(buf, indent, "when-to-cache", whenToCache);
    if (getCacheTimeoutInterval() != 0)
      element(buf, indent, "cache-timeout-interval", String.valueOf(getCacheTimeoutInterval()));
    close(buf, indent - 2, "entity-mapping");
    return buf.toString();
  }
}
