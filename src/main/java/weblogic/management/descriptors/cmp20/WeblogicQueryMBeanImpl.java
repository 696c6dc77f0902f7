package weblogic.management.descriptors.cmp20;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;

/**
 * The <weblogic-query> element of a descriptor, held as a bean.
 */
public class WeblogicQueryMBeanImpl extends XMLElementMBeanDelegate implements WeblogicQueryMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "group-name", "setGroupName", null,
    "query-method", "setQueryMethod", "weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl",
    "include-updates", "setIncludeUpdates", null,
    "max-elements", "setMaxElements", null,
    "weblogic-ql", "setWeblogicQl", null,
  };

  private String groupName;
  private QueryMethodMBean queryMethod;
  private Boolean includeUpdates;
  private int maxElements;
  private String weblogicQl;

  public WeblogicQueryMBeanImpl() {
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String value) {
    String old = groupName;
    groupName = value;
    checkChange("groupName", old, groupName);
  }

  public QueryMethodMBean getQueryMethod() {
    return queryMethod;
  }

  public void setQueryMethod(QueryMethodMBean value) {
    QueryMethodMBean old = queryMethod;
    queryMethod = value;
    checkChange("queryMethod", old, queryMethod);
  }

  public boolean isIncludeUpdates() {
    return includeUpdates != null && includeUpdates.booleanValue();
  }

  public void setIncludeUpdates(boolean value) {
    Boolean old = includeUpdates;
    includeUpdates = Boolean.valueOf(value);
    checkChange("includeUpdates", old, includeUpdates);
  }

  public int getMaxElements() {
    return maxElements;
  }

  public void setMaxElements(int value) {
    int old = maxElements;
    maxElements = value;
    checkChange("maxElements", old, maxElements);
  }

  public String getWeblogicQl() {
    return weblogicQl;
  }

  public void setWeblogicQl(String value) {
    String old = weblogicQl;
    weblogicQl = value;
    checkChange("weblogicQl", old, weblogicQl);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (queryMethod != null) {
      queryMethod.setParent(this);
      queryMethod.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-query");
    indent += 2;
    element(buf, indent, "group-name", getGroupName());
    child(buf, indent, "query-method", queryMethod);
    if (includeUpdates != null)
      element(buf, indent, "include-updates", String.valueOf(includeUpdates));
    if (getMaxElements() != 0)
      element(buf, indent, "max-elements", String.valueOf(getMaxElements()));
    element(buf, indent, "weblogic-ql", getWeblogicQl());
    close(buf, indent - 2, "weblogic-query");
    return buf.toString();
  }
}
