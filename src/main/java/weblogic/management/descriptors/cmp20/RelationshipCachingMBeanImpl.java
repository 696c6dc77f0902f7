package weblogic.management.descriptors.cmp20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <relationship-caching> element of a descriptor, held as a bean.
 */
public class RelationshipCachingMBeanImpl extends XMLElementMBeanDelegate implements RelationshipCachingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "caching-name", "setCachingName", null,
    "caching-element", "addCachingElement", "weblogic.management.descriptors.cmp20.CachingElementMBeanImpl",
  };

  private String cachingName;
  private List cachingElements = new ArrayList();

  public RelationshipCachingMBeanImpl() {
  }

  public String getCachingName() {
    return cachingName;
  }

  public void setCachingName(String value) {
    String old = cachingName;
    cachingName = value;
    checkChange("cachingName", old, cachingName);
  }

  public CachingElementMBean[] getCachingElements() {
    return (CachingElementMBean[]) cachingElements.toArray(new CachingElementMBean[cachingElements.size()]);
  }

  public void setCachingElements(CachingElementMBean[] value) {
    CachingElementMBean[] old = getCachingElements();
    cachingElements.clear();
    if (value != null)
      cachingElements.addAll(Arrays.asList(value));
    checkChange("cachingElements", old, getCachingElements());
  }

  public void addCachingElement(CachingElementMBean value) {
    CachingElementMBean[] old = getCachingElements();
    cachingElements.add(value);
    checkChange("cachingElements", old, getCachingElements());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < cachingElements.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) cachingElements.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "relationship-caching");
    indent += 2;
    element(buf, indent, "caching-name", getCachingName());
    for (int i = 0; i < cachingElements.size(); i++)
      child(buf, indent, "caching-element", (XMLElementMBean) cachingElements.get(i));
    close(buf, indent - 2, "relationship-caching");
    return buf.toString();
  }
}
