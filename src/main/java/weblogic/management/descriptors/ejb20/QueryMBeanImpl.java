package weblogic.management.descriptors.ejb20;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <query> element of a descriptor, held as a bean.
 */
public class QueryMBeanImpl extends XMLElementMBeanDelegate implements QueryMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "query-method", "setQueryMethod", "weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl",
    "ejb-ql", "setEJBQl", null,
    "result-type-mapping", "setResultTypeMapping", null,
  };

  private String description;
  private QueryMethodMBean queryMethod;
  private String ejbQl;
  private String resultTypeMapping;

  public QueryMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public QueryMethodMBean getQueryMethod() {
    return queryMethod;
  }

  public void setQueryMethod(QueryMethodMBean value) {
    QueryMethodMBean old = queryMethod;
    queryMethod = value;
    checkChange("queryMethod", old, queryMethod);
  }

  public String getEJBQl() {
    return ejbQl;
  }

  public void setEJBQl(String value) {
    String old = ejbQl;
    ejbQl = value;
    checkChange("eJBQl", old, ejbQl);
  }

  public String getResultTypeMapping() {
    return resultTypeMapping;
  }

  public void setResultTypeMapping(String value) {
    String old = resultTypeMapping;
    resultTypeMapping = value;
    checkChange("resultTypeMapping", old, resultTypeMapping);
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
    open(buf, indent, "query");
    indent += 2;
    element(buf, indent, "description", getDescription());
    child(buf, indent, "query-method", queryMethod);
    element(buf, indent, "ejb-ql", getEJBQl());
    element(buf, indent, "result-type-mapping", getResultTypeMapping());
    close(buf, indent - 2, "query");
    return buf.toString();
  }
}
