package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface RelationshipCachingMBean extends XMLElementMBean {
  void addCachingElement(CachingElementMBean value);

  CachingElementMBean[] getCachingElements();

  void setCachingElements(CachingElementMBean[] value);

  String getCachingName();

  void setCachingName(String value);
}
