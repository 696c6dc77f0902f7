package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.RunAsMBean;
import weblogic.management.descriptors.webapp.SecurityRoleRefMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.UIMBean;

/**
 * The <servlet> element of a descriptor, held as a bean.
 */
public class ServletDescriptor extends BaseServletDescriptor implements ServletMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "", "setUIData", "weblogic.servlet.internal.dd.UIDescriptor",
    "servlet-name", "setServletName", null,
    "servlet-class", "setServletClass", null,
    "jsp-file", "setJspFile", null,
    "init-param", "addInitParam", "weblogic.servlet.internal.dd.ParameterDescriptor",
    "load-on-startup", "setLoadOnStartup", null,
    "run-as", "setRunAs", "weblogic.servlet.internal.dd.RunAsDescriptor",
    "security-role-ref", "addSecurityRoleRef", "weblogic.servlet.internal.dd.SecurityRoleRefDescriptor",
  };

  private UIMBean uiData;
  private String servletName;
  private String servletClass;
  private String jspFile;
  private List initParams = new ArrayList();
  private Integer loadOnStartup;
  private RunAsMBean runAs;
  private List securityRoleRefs = new ArrayList();

  public ServletDescriptor() {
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
    return servletName;
  }

  public String getServletName() {
    return servletName;
  }

  public void setServletName(String value) {
    String old = servletName;
    servletName = value;
    checkChange("servletName", old, servletName);
  }

  public String getServletClass() {
    return servletClass;
  }

  public void setServletClass(String value) {
    String old = servletClass;
    servletClass = value;
    checkChange("servletClass", old, servletClass);
  }

  public String getJspFile() {
    return jspFile;
  }

  public void setJspFile(String value) {
    String old = jspFile;
    jspFile = value;
    checkChange("jspFile", old, jspFile);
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

  public Integer getLoadOnStartup() {
    return loadOnStartup;
  }

  public void setLoadOnStartup(Integer value) {
    Integer old = loadOnStartup;
    loadOnStartup = value;
    checkChange("loadOnStartup", old, loadOnStartup);
  }

  public RunAsMBean getRunAs() {
    return runAs;
  }

  public void setRunAs(RunAsMBean value) {
    RunAsMBean old = runAs;
    runAs = value;
    checkChange("runAs", old, runAs);
  }

  public SecurityRoleRefMBean[] getSecurityRoleRefs() {
    return (SecurityRoleRefMBean[]) securityRoleRefs.toArray(new SecurityRoleRefMBean[securityRoleRefs.size()]);
  }

  public void setSecurityRoleRefs(SecurityRoleRefMBean[] value) {
    SecurityRoleRefMBean[] old = getSecurityRoleRefs();
    securityRoleRefs.clear();
    if (value != null)
      securityRoleRefs.addAll(Arrays.asList(value));
    checkChange("securityRoleRefs", old, getSecurityRoleRefs());
  }

  public void addSecurityRoleRef(SecurityRoleRefMBean value) {
    SecurityRoleRefMBean[] old = getSecurityRoleRefs();
    securityRoleRefs.add(value);
    checkChange("securityRoleRefs", old, getSecurityRoleRefs());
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
    if (runAs != null) {
      runAs.setParent(this);
      runAs.register();
    }
    for (int i = 0; i < securityRoleRefs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) securityRoleRefs.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "servlet");
    indent += 2;
    child(buf, indent, "", uiData);
    element(buf, indent, "servlet-name", getServletName());
    element(buf, indent, "servlet-class", getServletClass());
    element(buf, indent, "jsp-file", getJspFile());
    for (int i = 0; i < initParams.size(); i++)
      child(buf, indent, "init-param", (XMLElementMBean) initParams.get(i));
    if (getLoadOnStartup() != null)
      element(buf, indent, "load-on-startup", String.valueOf(getLoadOnStartup()));
    child(buf, indent, "run-as", runAs);
    for (int i = 0; i < securityRoleRefs.size(); i++)
      child(buf, indent, "security-role-ref", (XMLElementMBean) securityRoleRefs.get(i));
    close(buf, indent - 2, "servlet");
    return buf.toString();
  }
}
