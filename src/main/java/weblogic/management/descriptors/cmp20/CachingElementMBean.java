package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface CachingElementMBean extends XMLElementMBean {
  void addCachingElement(weblogic.management.descriptors.cmp20.CachingElementMBean value);

  weblogic.management.descriptors.cmp20.CachingElementMBean[] getCachingElements();

  void setCachingElements(weblogic.management.descriptors.cmp20.CachingElementMBean[] value);

  String getCmrField();

  void setCmrField(String value);

  String getGroupName();

  void setGroupName(String value);
}
