package weblogic.management.descriptors.cmp20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <caching-element> element of a descriptor, held as a bean.
 */
public class CachingElementMBeanImpl extends XMLElementMBeanDelegate implements CachingElementMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "group-name", "setGroupName", null,
    "cmr-field", "setCmrField", null,
    "caching-element", "addCachingElement", "weblogic.management.descriptors.cmp20.CachingElementMBeanImpl",
  };

  private String groupName;
  private String cmrField;
  private List cachingElements = new ArrayList();

  public CachingElementMBeanImpl() {
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String value) {
    String old = groupName;
    groupName = value;
    checkChange("groupName", old, groupName);
  }

  public String getCmrField() {
    return cmrField;
  }

  public void setCmrField(String value) {
    String old = cmrField;
    cmrField = value;
    checkChange("cmrField", old, cmrField);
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
    open(buf, indent, "caching-element");
    indent += 2;
    element(buf, indent, "group-name", getGroupName());
    element(buf, indent, "cmr-field", getCmrField());
    for (int i = 0; i < cachingElements.size(); i++)
      child(buf, indent, "caching-element", (XMLElementMBean) cachingElements.get(i));
    close(buf, indent - 2, "caching-element");
    return buf.toString();
  }
}
