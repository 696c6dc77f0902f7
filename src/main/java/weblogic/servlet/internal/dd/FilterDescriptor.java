package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.UIMBean;

/**
 * The <filter> element of a descriptor, held as a bean.
 */
public class FilterDescriptor extends BaseServletDescriptor implements FilterMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "", "setUIData", "weblogic.servlet.internal.dd.UIDescriptor",
    "filter-name", "setFilterName", null,
    "filter-class", "setFilterClass", null,
    "init-param", "addInitParam", "weblogic.servlet.internal.dd.ParameterDescriptor",
  };

  private UIMBean uiData;
  private String filterName;
  private String filterClass;
  private List initParams = new ArrayList();

  public FilterDescriptor() {
  }

  public UIMBean getUIData() {
    return uiData;
  }

  public void setUIData(UIMBean value) {
    UIMBean old = uiData;
    uiData = value;
    checkChange("uIData", old, uiData);
  }

  public String getName() {
    return filterName;
  }

  /** The name given on the console's create page is the filter's name. */
  public void setName(String value) {
    setFilterName(value);
  }

  public String getFilterName() {
    return filterName;
  }

  public void setFilterName(String value) {
    String old = filterName;
    filterName = value;
    checkChange("filterName", old, filterName);
  }

  public String getFilterClass() {
    return filterClass;
  }

  public void setFilterClass(String value) {
    String old = filterClass;
    filterClass = value;
    checkChange("filterClass", old, filterClass);
  }

  public ParameterMBean[] getInitParams() {
    return (ParameterMBean[]) initParams.toArray(new ParameterMBean[initParams.size()]);
  }

  public void setInitParams(ParameterMBean[] value) {
    ParameterMBean[] old = getInitParams();
    initParams.clear();
    if (value != null)
      initParams.addAll(Arrays.asList(value));
    checkChange("initParams", old, getInitParams());
  }

  public void addInitParam(ParameterMBean value) {
    ParameterMBean[] old = getInitParams();
    initParams.add(value);
    checkChange("initParams", old, getInitParams());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (uiData != null) {
      uiData.setParent(this);
      uiData.register();
    }
    for (int i = 0; i < initParams.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) initParams.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "filter");
    indent += 2;
    child(buf, indent, "", uiData);
    element(buf, indent, "filter-name", getFilterName());
    element(buf, indent, "filter-class", getFilterClass());
    for (int i = 0; i < initParams.size(); i++)
      child(buf, indent, "init-param", (XMLElementMBean) initParams.get(i));
    close(buf, indent - 2, "filter");
    return buf.toString();
  }
}
