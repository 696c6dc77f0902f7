package weblogic.servlet.internal.dd;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.FilterMappingMBean;
import weblogic.management.descriptors.webapp.ResourceRefMBean;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean;
import weblogic.management.descriptors.webappext.ReferenceDescriptorMBean;
import weblogic.management.descriptors.webappext.ResourceDescriptionMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;

/**
 * Reads the descriptors of a web application, web.xml into a WebAppDescriptor and weblogic.xml
 * into a WLWebAppDescriptor.
 */
public class DescriptorLoader {
  private WebAppDescriptor webApp;
  private WLWebAppDescriptor wlWebApp;

  public DescriptorLoader() {
  }

  /**
   * Reads WEB-INF/web.xml and, where there is one, WEB-INF/weblogic.xml of the web application
   * in the directory.
   */
  public DescriptorLoader(File docRoot) throws IOException, DescriptorValidationException {
    File web = new File(docRoot, TopDescriptor.WEB_XML);
    File wl = new File(docRoot, TopDescriptor.WEBLOGIC_XML);
    InputStream in = new FileInputStream(web);
    try {
      loadWebXML(in);
    } finally {
      in.close();
    }
    if (wl.isFile()) {
      in = new FileInputStream(wl);
      try {
        loadWebLogicXML(in);
      } finally {
        in.close();
      }
    }
  }

  /** web.xml of the web application in the directory. */
  public static WebAppDescriptor loadDescriptor(File docRoot) throws IOException, DescriptorValidationException {
    return (WebAppDescriptor) new DescriptorLoader(docRoot).getWebAppDescriptor();
  }

  public void loadWebXML(InputStream in) throws IOException, DescriptorValidationException {
    WebAppDescriptor d = new WebAppDescriptor();
    XMLElementMBeanDelegate.read(XMLElementMBeanDelegate.parse(in, "web-app"), d);
    link(d);
    webApp = d;
    if (wlWebApp != null)
      link(d, wlWebApp);
  }

  public void loadWebLogicXML(InputStream in) throws IOException, DescriptorValidationException {
    WLWebAppDescriptor d = new WLWebAppDescriptor();
    XMLElementMBeanDelegate.read(XMLElementMBeanDelegate.parse(in, "weblogic-web-app"), d);
    wlWebApp = d;
    if (webApp != null)
      link(webApp, d);
  }

  public WebAppDescriptorMBean getWebAppDescriptor() {
    return webApp;
  }

  /** weblogic.xml as read; an empty one when none was read. */
  public WebAppExtDescriptorMBean getWebAppExtDescriptor() {
    if (wlWebApp == null)
      wlWebApp = new WLWebAppDescriptor();
    return wlWebApp;
  }

  /** Both descriptors together. */
  public TopDescriptor getTop() {
    getWebAppExtDescriptor();
    return new TopDescriptor(webApp, wlWebApp);
  }

  /** The encoding named by the XML declaration of the document in the stream. */
  public String getDescrEncoding(InputStream in) throws IOException {
    return XMLElementMBeanDelegate.encodingOf(in);
  }

  /**
   * The documents name servlets, filters and roles; the elements read for such names are
   * replaced by the ones that web.xml declares, where it declares them.
   */
  private static void link(WebAppDescriptor web) {
    ServletMBean[] servlets = web.getServlets();
    FilterMBean[] filters = web.getFilters();
    ServletMappingMBean[] sm = web.getServletMappings();
    for (int i = 0; i < sm.length; i++) {
      ServletMBean s = servlet(servlets, sm[i].getServletName());
      if (s != null)
        sm[i].setServlet(s);
    }
    FilterMappingMBean[] fm = web.getFilterMappings();
    for (int i = 0; i < fm.length; i++) {
      FilterMappingDescriptor m = (FilterMappingDescriptor) fm[i];
      for (int j = 0; m.getFilter() != null && j < filters.length; j++)
        if (filters[j].getFilterName().equals(m.getFilter().getFilterName()))
          m.setFilter(filters[j]);
      if (m.getServlet() != null) {
        ServletMBean s = servlet(servlets, m.getServlet().getServletName());
        if (s != null)
          m.setServlet(s);
      }
    }
    SecurityConstraintMBean[] sc = web.getSecurityConstraints();
    for (int i = 0; i < sc.length; i++) {
      if (sc[i].getAuthConstraint() == null)
        continue;
      SecurityRoleMBean[] roles = sc[i].getAuthConstraint().getRoles();
      for (int j = 0; j < roles.length; j++) {
        SecurityRoleMBean r = role(web, roles[j].getRoleName());
        if (r != null)
          roles[j] = r;
      }
      ((AuthConstraintDescriptor) sc[i].getAuthConstraint()).setRoles(roles);
    }
  }

  /** The references and roles of weblogic.xml are those that web.xml declares. */
  private static void link(WebAppDescriptor web, WLWebAppDescriptor wl) {
    ReferenceDescriptorMBean refs = wl.getReferenceDescriptor();
    if (refs != null) {
      EjbReferenceDescriptionMBean[] ejbs = refs.getEjbReferences();
      EjbRefMBean[] declared = web.getEJBReferences();
      for (int i = 0; i < ejbs.length; i++)
        for (int j = 0; ejbs[i].getEjbReference() != null && j < declared.length; j++)
          if (declared[j].getEJBRefName().equals(ejbs[i].getEjbReference().getEJBRefName()))
            ((EjbReferenceDescription) ejbs[i]).setEjbReference(declared[j]);
      ResourceDescriptionMBean[] res = refs.getResourceReferences();
      ResourceRefMBean[] rdecl = web.getResourceReferences();
      for (int i = 0; i < res.length; i++)
        for (int j = 0; res[i].getResourceReference() != null && j < rdecl.length; j++)
          if (rdecl[j].getRefName().equals(res[i].getResourceReference().getRefName()))
            ((ResourceDescription) res[i]).setResourceReference(rdecl[j]);
    }
    SecurityRoleAssignmentMBean[] sra = wl.getSecurityRoleAssignments();
    for (int i = 0; i < sra.length; i++) {
      SecurityRoleMBean r = sra[i].getRole() == null ? null : role(web, sra[i].getRole().getRoleName());
      if (r != null)
        ((SecurityRoleAssignment) sra[i]).setRole(r);
    }
  }

  private static ServletMBean servlet(ServletMBean[] servlets, String name) {
    for (int i = 0; name != null && i < servlets.length; i++)
      if (name.equals(servlets[i].getServletName()))
        return servlets[i];
    return null;
  }

  private static SecurityRoleMBean role(WebAppDescriptor web, String name) {
    SecurityRoleMBean[] roles = web.getSecurityRoles();
    for (int i = 0; name != null && i < roles.length; i++)
      if (name.equals(roles[i].getRoleName()))
        return roles[i];
    return null;
  }
}
