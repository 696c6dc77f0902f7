package weblogic.j2ee.dd;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.application.ConnectorModuleMBean;
import weblogic.management.descriptors.application.EJBModuleMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.JavaModuleMBean;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.SecurityRoleMBean;
import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.utils.jars.VirtualJarFile;

/**
 * application.xml: the display name, description and icons of an application, its modules in
 * their order, and its security roles.
 */
public class J2EEDeploymentDescriptor extends XMLElementMBeanDelegate implements J2EEApplicationDescriptorMBean {
  private static final long serialVersionUID = 1L;

  private String displayName;
  private String description;
  private String smallIcon;
  private String largeIcon;
  private String encoding;
  private List modules = new ArrayList();
  private List roles = new ArrayList();

  public J2EEDeploymentDescriptor() {
  }

  /**
   * The descriptor of an application archive that has no application.xml: each archive at its
   * top level is a module, EJB jars (.jar), web applications (.war, served under their base name)
   * and resource adapters (.rar), in the order the archive lists them.
   */
  public J2EEDeploymentDescriptor(VirtualJarFile jar) {
    for (Iterator it = jar.entries(); it.hasNext();) {
      String name = ((ZipEntry) it.next()).getName();
      if (name.startsWith("/"))
        name = name.substring(1);
      if (name.indexOf('/') >= 0)
        continue;
      if (name.endsWith(".jar"))
        addModuleDescriptor(new EJBModuleDescriptor(name));
      else if (name.endsWith(".war"))
        addModuleDescriptor(new WebModuleDescriptor(name, "/" + name.substring(0, name.length() - 4)));
      else if (name.endsWith(".rar"))
        addModuleDescriptor(new ResourceAdapterModuleDescriptor(name));
    }
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String value) {
    String old = displayName;
    displayName = value;
    checkChange("displayName", old, displayName);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getSmallIconFileName() {
    return smallIcon;
  }

  public void setSmallIconFileName(String value) {
    smallIcon = value;
  }

  public String getLargeIconFileName() {
    return largeIcon;
  }

  public void setLargeIconFileName(String value) {
    largeIcon = value;
  }

  /** The encoding of the application.xml this was read from. */
  public String getEncoding() {
    return encoding;
  }

  public void setEncoding(String value) {
    encoding = value;
  }

  public void addModuleDescriptor(ModuleMBean module) {
    ModuleMBean[] old = getModules();
    modules.add(module);
    checkChange("modules", old, getModules());
  }

  public void removeModuleDescriptor(ModuleMBean module) {
    ModuleMBean[] old = getModules();
    modules.remove(module);
    checkChange("modules", old, getModules());
  }

  /** All modules, in their order. */
  public Collection getAllModules() {
    return new ArrayList(modules);
  }

  /** The module at that path, or null. */
  public ModuleDescriptor getModule(String uri) {
    for (int i = 0; i < modules.size(); i++) {
      ModuleMBean m = (ModuleMBean) modules.get(i);
      if (m instanceof ModuleDescriptor && uri.equals(m.getModuleURI()))
        return (ModuleDescriptor) m;
    }
    return null;
  }

  public ModuleMBean[] getModules() {
    return (ModuleMBean[]) modules.toArray(new ModuleMBean[modules.size()]);
  }

  public void setModules(ModuleMBean[] value) {
    ModuleMBean[] old = getModules();
    modules.clear();
    if (value != null)
      modules.addAll(Arrays.asList(value));
    checkChange("modules", old, getModules());
  }

  private ModuleMBean[] modules(Class kind) {
    List l = new ArrayList();
    for (int i = 0; i < modules.size(); i++)
      if (kind.isInstance(modules.get(i)))
        l.add(modules.get(i));
    return (ModuleMBean[]) l.toArray(new ModuleMBean[l.size()]);
  }

  public ModuleMBean[] getEJBModules() {
    return modules(EJBModuleMBean.class);
  }

  public ModuleMBean[] getWebModules() {
    return modules(WebModuleMBean.class);
  }

  public void addEJBModule(EJBModuleMBean value) {
    addModuleDescriptor(value);
  }

  public void addWebModule(WebModuleMBean value) {
    addModuleDescriptor(value);
  }

  public void addConnectorModule(ConnectorModuleMBean value) {
    addModuleDescriptor(value);
  }

  public void addJavaModule(JavaModuleMBean value) {
    addModuleDescriptor(value);
  }

  public void removeEJBModule(EJBModuleMBean value) {
    removeModuleDescriptor(value);
  }

  public void removeWebModule(WebModuleMBean value) {
    removeModuleDescriptor(value);
  }

  public void removeConnectorModule(ConnectorModuleMBean value) {
    removeModuleDescriptor(value);
  }

  public void removeJavaModule(JavaModuleMBean value) {
    removeModuleDescriptor(value);
  }

  public SecurityRoleMBean[] getSecurityRoles() {
    return (SecurityRoleMBean[]) roles.toArray(new SecurityRoleMBean[roles.size()]);
  }

  public void setSecurityRoles(SecurityRoleMBean[] value) {
    SecurityRoleMBean[] old = getSecurityRoles();
    roles.clear();
    if (value != null)
      roles.addAll(Arrays.asList(value));
    checkChange("securityRoles", old, getSecurityRoles());
  }

  public void addSecurityRole(SecurityRoleMBean value) {
    SecurityRoleMBean[] old = getSecurityRoles();
    roles.add(value);
    checkChange("securityRoles", old, getSecurityRoles());
  }

  public void removeSecurityRole(SecurityRoleMBean value) {
    SecurityRoleMBean[] old = getSecurityRoles();
    roles.remove(value);
    checkChange("securityRoles", old, getSecurityRoles());
  }

  /** Registers this element, then its modules and security roles under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < modules.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) modules.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < roles.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) roles.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    buf.append("<!DOCTYPE application PUBLIC '-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN'"
               + " 'http://java.sun.com/dtd/application_1_3.dtd'>\n\n");
    open(buf, indent, "application");
    int in = indent + 2;
    if (smallIcon != null || largeIcon != null) {
      open(buf, in, "icon");
      element(buf, in + 2, "small-icon", smallIcon);
      element(buf, in + 2, "large-icon", largeIcon);
      close(buf, in, "icon");
    }
    element(buf, in, "display-name", displayName);
    element(buf, in, "description", description);
    for (int i = 0; i < modules.size(); i++)
      buf.append(((ModuleMBean) modules.get(i)).toXML(in));
    for (int i = 0; i < roles.size(); i++)
      buf.append(((SecurityRoleMBean) roles.get(i)).toXML(in));
    close(buf, indent, "application");
    return buf.toString();
  }

  /** Writes this as the application.xml document. */
  public void toXML(PrintWriter out) {
    out.print("<?xml version=\"1.0\" encoding=\"" + (encoding == null ? "UTF-8" : encoding) + "\"?>\n\n");
    out.print(toXML(0));
    out.flush();
  }
}
