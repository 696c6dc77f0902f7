package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webapp.EnvEntryMBean;
import weblogic.management.descriptors.webapp.ErrorPageMBean;
import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.FilterMappingMBean;
import weblogic.management.descriptors.webapp.ListenerMBean;
import weblogic.management.descriptors.webapp.LoginConfigMBean;
import weblogic.management.descriptors.webapp.MimeMappingMBean;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.ResourceEnvRefMBean;
import weblogic.management.descriptors.webapp.ResourceRefMBean;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.management.descriptors.webapp.SessionConfigMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webapp.WelcomeFileListMBean;

/**
 * The <web-app> element of a descriptor, held as a bean.
 */
public class WebAppDescriptor extends BaseServletDescriptor implements WebAppDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "", "setUIData", "weblogic.servlet.internal.dd.UIDescriptor",
    "distributable", "setDistributable", null,
    "context-param", "addContextParam", "weblogic.servlet.internal.dd.ParameterDescriptor",
    "filter", "addFilter", "weblogic.servlet.internal.dd.FilterDescriptor",
    "filter-mapping", "addFilterMapping", "weblogic.servlet.internal.dd.FilterMappingDescriptor",
    "listener", "addListener", "weblogic.servlet.internal.dd.ListenerDescriptor",
    "servlet", "addServlet", "weblogic.servlet.internal.dd.ServletDescriptor",
    "servlet-mapping", "addServletMapping", "weblogic.servlet.internal.dd.ServletMappingDescriptor",
    "session-config", "setSessionConfig", "weblogic.servlet.internal.dd.SessionDescriptor",
    "mime-mapping", "addMimeMapping", "weblogic.servlet.internal.dd.MimeMappingDescriptor",
    "welcome-file-list", "setWelcomeFiles", "weblogic.servlet.internal.dd.WelcomeFilesDescriptor",
    "error-page", "addErrorPage", "weblogic.servlet.internal.dd.ErrorPageDescriptor",
    "taglib", "addTagLib", "weblogic.servlet.internal.dd.TaglibDescriptor",
    "resource-env-ref", "addResourceEnvRef", "weblogic.servlet.internal.dd.ResourceEnvRef",
    "resource-ref", "addResourceReference", "weblogic.servlet.internal.dd.ResourceReference",
    "security-constraint", "addSecurityConstraint", "weblogic.servlet.internal.dd.SecurityConstraint",
    "login-config", "setLoginConfig", "weblogic.servlet.internal.dd.LoginDescriptor",
    "security-role", "addSecurityRole", "weblogic.servlet.internal.dd.SecurityRoleDescriptor",
    "env-entry", "addEnvironmentEntry", "weblogic.servlet.internal.dd.EnvironmentEntry",
    "ejb-ref", "addEJBReference", "weblogic.servlet.internal.dd.EJBReference",
    "ejb-local-ref", "addEJBLocalReference", "weblogic.servlet.internal.dd.EJBLocalReference",
  };

  private UIMBean uiData;
  private boolean distributable;
  private List contextParams = new ArrayList();
  private List filters = new ArrayList();
  private List filterMappings = new ArrayList();
  private List listeners = new ArrayList();
  private List servlets = new ArrayList();
  private List servletMappings = new ArrayList();
  private SessionConfigMBean sessionConfig;
  private List mimeMappings = new ArrayList();
  private WelcomeFileListMBean welcomeFiles;
  private List errorPages = new ArrayList();
  private List tagLibs = new ArrayList();
  private List resourceEnvRefs = new ArrayList();
  private List resourceReferences = new ArrayList();
  private List securityConstraints = new ArrayList();
  private LoginConfigMBean loginConfig;
  private List securityRoles = new ArrayList();
  private List environmentEntries = new ArrayList();
  private List ejbReferences = new ArrayList();
  private List ejbLocalReferences = new ArrayList();
  private String encoding;

  public WebAppDescriptor() {
  }

  public UIMBean getUIData() {
    return uiData;
  }

  public void setUIData(UIMBean value) {
    UIMBean old = uiData;
    uiData = value;
    checkChange("uIData", old, uiData);
  }

  public boolean getDistributable() {
    return distributable;
  }

  public void setDistributable(boolean value) {
    boolean old = distributable;
    distributable = value;
    checkChange("distributable", old, distributable);
  }

  public ParameterMBean[] getContextParams() {
    return (ParameterMBean[]) contextParams.toArray(new ParameterMBean[contextParams.size()]);
  }

  public void setContextParams(ParameterMBean[] value) {
    ParameterMBean[] old = getContextParams();
    contextParams.clear();
    if (value != null)
      contextParams.addAll(Arrays.asList(value));
    checkChange("contextParams", old, getContextParams());
  }

  public void addContextParam(ParameterMBean value) {
    ParameterMBean[] old = getContextParams();
    contextParams.add(value);
    checkChange("contextParams", old, getContextParams());
  }

  public FilterMBean[] getFilters() {
    return (FilterMBean[]) filters.toArray(new FilterMBean[filters.size()]);
  }

  public void setFilters(FilterMBean[] value) {
    FilterMBean[] old = getFilters();
    filters.clear();
    if (value != null)
      filters.addAll(Arrays.asList(value));
    checkChange("filters", old, getFilters());
  }

  public void addFilter(FilterMBean value) {
    FilterMBean[] old = getFilters();
    filters.add(value);
    checkChange("filters", old, getFilters());
  }

  public FilterMappingMBean[] getFilterMappings() {
    return (FilterMappingMBean[]) filterMappings.toArray(new FilterMappingMBean[filterMappings.size()]);
  }

  public void setFilterMappings(FilterMappingMBean[] value) {
    FilterMappingMBean[] old = getFilterMappings();
    filterMappings.clear();
    if (value != null)
      filterMappings.addAll(Arrays.asList(value));
    checkChange("filterMappings", old, getFilterMappings());
  }

  public void addFilterMapping(FilterMappingMBean value) {
    FilterMappingMBean[] old = getFilterMappings();
    filterMappings.add(value);
    checkChange("filterMappings", old, getFilterMappings());
  }

  public ListenerMBean[] getListeners() {
    return (ListenerMBean[]) listeners.toArray(new ListenerMBean[listeners.size()]);
  }

  public void setListeners(ListenerMBean[] value) {
    ListenerMBean[] old = getListeners();
    listeners.clear();
    if (value != null)
      listeners.addAll(Arrays.asList(value));
    checkChange("listeners", old, getListeners());
  }

  public void addListener(ListenerMBean value) {
    ListenerMBean[] old = getListeners();
    listeners.add(value);
    checkChange("listeners", old, getListeners());
  }

  public ServletMBean[] getServlets() {
    return (ServletMBean[]) servlets.toArray(new ServletMBean[servlets.size()]);
  }

  public void setServlets(ServletMBean[] value) {
    ServletMBean[] old = getServlets();
    servlets.clear();
    if (value != null)
      servlets.addAll(Arrays.asList(value));
    checkChange("servlets", old, getServlets());
  }

  public void addServlet(ServletMBean value) {
    ServletMBean[] old = getServlets();
    servlets.add(value);
    checkChange("servlets", old, getServlets());
  }

  public void removeServlet(ServletMBean value) {
    ServletMBean[] old = getServlets();
    servlets.remove(value);
    checkChange("servlets", old, getServlets());
  }

  public ServletMappingMBean[] getServletMappings() {
    return (ServletMappingMBean[]) servletMappings.toArray(new ServletMappingMBean[servletMappings.size()]);
  }

  public void setServletMappings(ServletMappingMBean[] value) {
    ServletMappingMBean[] old = getServletMappings();
    servletMappings.clear();
    if (value != null)
      servletMappings.addAll(Arrays.asList(value));
    checkChange("servletMappings", old, getServletMappings());
  }

  public void addServletMapping(ServletMappingMBean value) {
    ServletMappingMBean[] old = getServletMappings();
    servletMappings.add(value);
    checkChange("servletMappings", old, getServletMappings());
  }

  public void removeServletMapping(ServletMappingMBean value) {
    ServletMappingMBean[] old = getServletMappings();
    servletMappings.remove(value);
    checkChange("servletMappings", old, getServletMappings());
  }

  public SessionConfigMBean getSessionConfig() {
    return sessionConfig;
  }

  public void setSessionConfig(SessionConfigMBean value) {
    SessionConfigMBean old = sessionConfig;
    sessionConfig = value;
    checkChange("sessionConfig", old, sessionConfig);
  }

  public MimeMappingMBean[] getMimeMappings() {
    return (MimeMappingMBean[]) mimeMappings.toArray(new MimeMappingMBean[mimeMappings.size()]);
  }

  public void setMimeMappings(MimeMappingMBean[] value) {
    MimeMappingMBean[] old = getMimeMappings();
    mimeMappings.clear();
    if (value != null)
      mimeMappings.addAll(Arrays.asList(value));
    checkChange("mimeMappings", old, getMimeMappings());
  }

  public void addMimeMapping(MimeMappingMBean value) {
    MimeMappingMBean[] old = getMimeMappings();
    mimeMappings.add(value);
    checkChange("mimeMappings", old, getMimeMappings());
  }

  public WelcomeFileListMBean getWelcomeFiles() {
    return welcomeFiles;
  }

  public void setWelcomeFiles(WelcomeFileListMBean value) {
    WelcomeFileListMBean old = welcomeFiles;
    welcomeFiles = value;
    checkChange("welcomeFiles", old, welcomeFiles);
  }

  public ErrorPageMBean[] getErrorPages() {
    return (ErrorPageMBean[]) errorPages.toArray(new ErrorPageMBean[errorPages.size()]);
  }

  public void setErrorPages(ErrorPageMBean[] value) {
    ErrorPageMBean[] old = getErrorPages();
    errorPages.clear();
    if (value != null)
      errorPages.addAll(Arrays.asList(value));
    checkChange("errorPages", old, getErrorPages());
  }

  public void addErrorPage(ErrorPageMBean value) {
    ErrorPageMBean[] old = getErrorPages();
    errorPages.add(value);
    checkChange("errorPages", old, getErrorPages());
  }

  public TagLibMBean[] getTagLibs() {
    return (TagLibMBean[]) tagLibs.toArray(new TagLibMBean[tagLibs.size()]);
  }

  public void setTagLibs(TagLibMBean[] value) {
    TagLibMBean[] old = getTagLibs();
    tagLibs.clear();
    if (value != null)
      tagLibs.addAll(Arrays.asList(value));
    checkChange("tagLibs", old, getTagLibs());
  }

  public void addTagLib(TagLibMBean value) {
    TagLibMBean[] old = getTagLibs();
    tagLibs.add(value);
    checkChange("tagLibs", old, getTagLibs());
  }

  public ResourceEnvRefMBean[] getResourceEnvRefs() {
    return (ResourceEnvRefMBean[]) resourceEnvRefs.toArray(new ResourceEnvRefMBean[resourceEnvRefs.size()]);
  }

  public void setResourceEnvRefs(ResourceEnvRefMBean[] value) {
    ResourceEnvRefMBean[] old = getResourceEnvRefs();
    resourceEnvRefs.clear();
    if (value != null)
      resourceEnvRefs.addAll(Arrays.asList(value));
    checkChange("resourceEnvRefs", old, getResourceEnvRefs());
  }

  public void addResourceEnvRef(ResourceEnvRefMBean value) {
    ResourceEnvRefMBean[] old = getResourceEnvRefs();
    resourceEnvRefs.add(value);
    checkChange("resourceEnvRefs", old, getResourceEnvRefs());
  }

  public ResourceRefMBean[] getResourceReferences() {
    return (ResourceRefMBean[]) resourceReferences.toArray(new ResourceRefMBean[resourceReferences.size()]);
  }

  public void setResourceReferences(ResourceRefMBean[] value) {
    ResourceRefMBean[] old = getResourceReferences();
    resourceReferences.clear();
    if (value != null)
      resourceReferences.addAll(Arrays.asList(value));
    checkChange("resourceReferences", old, getResourceReferences());
  }

  public void addResourceReference(ResourceRefMBean value) {
    ResourceRefMBean[] old = getResourceReferences();
    resourceReferences.add(value);
    checkChange("resourceReferences", old, getResourceReferences());
  }

  public SecurityConstraintMBean[] getSecurityConstraints() {
    return (SecurityConstraintMBean[]) securityConstraints.toArray(new SecurityConstraintMBean[securityConstraints.size()]);
  }

  public void setSecurityConstraints(SecurityConstraintMBean[] value) {
    SecurityConstraintMBean[] old = getSecurityConstraints();
    securityConstraints.clear();
    if (value != null)
      securityConstraints.addAll(Arrays.asList(value));
    checkChange("securityConstraints", old, getSecurityConstraints());
  }

  public void addSecurityConstraint(SecurityConstraintMBean value) {
    SecurityConstraintMBean[] old = getSecurityConstraints();
    securityConstraints.add(value);
    checkChange("securityConstraints", old, getSecurityConstraints());
  }

  public LoginConfigMBean getLoginConfig() {
    return loginConfig;
  }

  public void setLoginConfig(LoginConfigMBean value) {
    LoginConfigMBean old = loginConfig;
    loginConfig = value;
    checkChange("loginConfig", old, loginConfig);
  }

  public SecurityRoleMBean[] getSecurityRoles() {
    return (SecurityRoleMBean[]) securityRoles.toArray(new SecurityRoleMBean[securityRoles.size()]);
  }

  public void setSecurityRoles(SecurityRoleMBean[] value) {
    SecurityRoleMBean[] old = getSecurityRoles();
    securityRoles.clear();
    if (value != null)
      securityRoles.addAll(Arrays.asList(value));
    checkChange("securityRoles", old, getSecurityRoles());
  }

  public void addSecurityRole(SecurityRoleMBean value) {
    SecurityRoleMBean[] old = getSecurityRoles();
    securityRoles.add(value);
    checkChange("securityRoles", old, getSecurityRoles());
  }

  public EnvEntryMBean[] getEnvironmentEntries() {
    return (EnvEntryMBean[]) environmentEntries.toArray(new EnvEntryMBean[environmentEntries.size()]);
  }

  public void setEnvironmentEntries(EnvEntryMBean[] value) {
    EnvEntryMBean[] old = getEnvironmentEntries();
    environmentEntries.clear();
    if (value != null)
      environmentEntries.addAll(Arrays.asList(value));
    checkChange("environmentEntries", old, getEnvironmentEntries());
  }

  public void addEnvironmentEntry(EnvEntryMBean value) {
    EnvEntryMBean[] old = getEnvironmentEntries();
    environmentEntries.add(value);
    checkChange("environmentEntries", old, getEnvironmentEntries());
  }

  public EjbRefMBean[] getEJBReferences() {
    return (EjbRefMBean[]) ejbReferences.toArray(new EjbRefMBean[ejbReferences.size()]);
  }

  public void setEJBReferences(EjbRefMBean[] value) {
    EjbRefMBean[] old = getEJBReferences();
    ejbReferences.clear();
    if (value != null)
      ejbReferences.addAll(Arrays.asList(value));
    checkChange("eJBReferences", old, getEJBReferences());
  }

  public void addEJBReference(EjbRefMBean value) {
    EjbRefMBean[] old = getEJBReferences();
    ejbReferences.add(value);
    checkChange("eJBReferences", old, getEJBReferences());
  }

  public EjbRefMBean[] getEJBLocalReferences() {
    return (EjbRefMBean[]) ejbLocalReferences.toArray(new EjbRefMBean[ejbLocalReferences.size()]);
  }

  public void setEJBLocalReferences(EjbRefMBean[] value) {
    EjbRefMBean[] old = getEJBLocalReferences();
    ejbLocalReferences.clear();
    if (value != null)
      ejbLocalReferences.addAll(Arrays.asList(value));
    checkChange("eJBLocalReferences", old, getEJBLocalReferences());
  }

  public void addEJBLocalReference(EjbRefMBean value) {
    EjbRefMBean[] old = getEJBLocalReferences();
    ejbLocalReferences.add(value);
    checkChange("eJBLocalReferences", old, getEJBLocalReferences());
  }

  public String getEncoding() {
    return encoding;
  }

  public void setEncoding(String value) {
    String old = encoding;
    encoding = value;
    checkChange("encoding", old, encoding);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (uiData != null) {
      uiData.setParent(this);
      uiData.register();
    }
    for (int i = 0; i < contextParams.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) contextParams.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < filters.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) filters.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < filterMappings.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) filterMappings.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < listeners.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) listeners.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < servlets.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) servlets.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < servletMappings.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) servletMappings.get(i);
      child.setParent(this);
      child.register();
    }
    if (sessionConfig != null) {
      sessionConfig.setParent(this);
      sessionConfig.register();
    }
    for (int i = 0; i < mimeMappings.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) mimeMappings.get(i);
      child.setParent(this);
      child.register();
    }
    if (welcomeFiles != null) {
      welcomeFiles.setParent(this);
      welcomeFiles.register();
    }
    for (int i = 0; i < errorPages.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) errorPages.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < tagLibs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) tagLibs.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < resourceEnvRefs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) resourceEnvRefs.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < resourceReferences.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) resourceReferences.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < securityConstraints.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) securityConstraints.get(i);
      child.setParent(this);
      child.register();
    }
    if (loginConfig != null) {
      loginConfig.setParent(this);
      loginConfig.register();
    }
    for (int i = 0; i < securityRoles.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) securityRoles.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < environmentEntries.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) environmentEntries.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < ejbReferences.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbReferences.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < ejbLocalReferences.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbLocalReferences.get(i);
      child.setParent(this);
      child.register();
    }
  }

  /** The display name, kept with the description and icons. */
  public String getDisplayName() {
    return uiData == null ? null : uiData.getDisplayName();
  }

  public void setDisplayName(String value) {
    if (uiData == null)
      setUIData(new UIDescriptor());
    uiData.setDisplayName(value);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    buf.append("<!DOCTYPE web-app PUBLIC '-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN'"
               + " 'http://java.sun.com/dtd/web-app_2_3.dtd'>\n\n");
    open(buf, indent, "web-app");
    indent += 2;
    child(buf, indent, "", uiData);
    if (getDistributable())
      buf.append(indent(indent)).append("<distributable/>\n");
    for (int i = 0; i < contextParams.size(); i++)
      child(buf, indent, "context-param", (XMLElementMBean) contextParams.get(i));
    for (int i = 0; i < filters.size(); i++)
      child(buf, indent, "filter", (XMLElementMBean) filters.get(i));
    for (int i = 0; i < filterMappings.size(); i++)
      child(buf, indent, "filter-mapping", (XMLElementMBean) filterMappings.get(i));
    for (int i = 0; i < listeners.size(); i++)
      child(buf, indent, "listener", (XMLElementMBean) listeners.get(i));
    for (int i = 0; i < servlets.size(); i++)
      child(buf, indent, "servlet", (XMLElementMBean) servlets.get(i));
    for (int i = 0; i < servletMappings.size(); i++)
      child(buf, indent, "servlet-mapping", (XMLElementMBean) servletMappings.get(i));
    child(buf, indent, "session-config", sessionConfig);
    for (int i = 0; i < mimeMappings.size(); i++)
      child(buf, indent, "mime-mapping", (XMLElementMBean) mimeMappings.get(i));
    child(buf, indent, "welcome-file-list", welcomeFiles);
    for (int i = 0; i < errorPages.size(); i++)
      child(buf, indent, "error-page", (XMLElementMBean) errorPages.get(i));
    for (int i = 0; i < tagLibs.size(); i++)
      child(buf, indent, "taglib", (XMLElementMBean) tagLibs.get(i));
    for (int i = 0; i < resourceEnvRefs.size(); i++)
      child(buf, indent, "resource-env-ref", (XMLElementMBean) resourceEnvRefs.get(i));
    for (int i = 0; i < resourceReferences.size(); i++)
      child(buf, indent, "resource-ref", (XMLElementMBean) resourceReferences.get(i));
    for (int i = 0; i < securityConstraints.size(); i++)
      child(buf, indent, "security-constraint", (XMLElementMBean) securityConstraints.get(i));
    child(buf, indent, "login-config", loginConfig);
    for (int i = 0; i < securityRoles.size(); i++)
      child(buf, indent, "security-role", (XMLElementMBean) securityRoles.get(i));
    for (int i = 0; i < environmentEntries.size(); i++)
      child(buf, indent, "env-entry", (XMLElementMBean) environmentEntries.get(i));
    for (int i = 0; i < ejbReferences.size(); i++)
      child(buf, indent, "ejb-ref", (XMLElementMBean) ejbReferences.get(i));
    for (int i = 0; i < ejbLocalReferences.size(); i++)
      child(buf, indent, "ejb-local-ref", (XMLElementMBean) ejbLocalReferences.get(i));
    close(buf, indent - 2, "web-app");
    return buf.toString();
  }
}
