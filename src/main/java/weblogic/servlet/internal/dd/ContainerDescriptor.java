package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.ContainerDescriptorMBean;

/**
 * The <container-descriptor> element of a descriptor, held as a bean.
 */
public class ContainerDescriptor extends BaseServletDescriptor implements ContainerDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "check-auth-on-forward", "setCheckAuthOnForwardEnabled", null,
    "redirect-content-type", "setRedirectContentType", null,
    "redirect-content", "setRedirectContent", null,
    "redirect-with-absolute-url", "setRedirectWithAbsoluteURLEnabled", null,
    "servlet-reload-check-secs", "setServletReloadCheckSecs", null,
  };

  private boolean checkAuthOnForwardEnabled;
  private String redirectContentType;
  private String redirectContent;
  private boolean redirectWithAbsoluteURLEnabled = true;
  private Integer servletReloadCheckSecs;

  public ContainerDescriptor() {
  }

  public boolean isCheckAuthOnForwardEnabled() {
    return checkAuthOnForwardEnabled;
  }

  public void setCheckAuthOnForwardEnabled(boolean value) {
    boolean old = checkAuthOnForwardEnabled;
    checkAuthOnForwardEnabled = value;
    checkChange("checkAuthOnForwardEnabled", old, value);
  }

  public String getRedirectContentType() {
    return redirectContentType;
  }

  public void setRedirectContentType(String value) {
    String old = redirectContentType;
    redirectContentType = value;
    checkChange("redirectContentType", old, value);
  }

  public String getRedirectContent() {
    return redirectContent;
  }

  public void setRedirectContent(String value) {
    String old = redirectContent;
    redirectContent = value;
    checkChange("redirectContent", old, value);
  }

  public boolean isRedirectWithAbsoluteURLEnabled() {
    return redirectWithAbsoluteURLEnabled;
  }

  public void setRedirectWithAbsoluteURLEnabled(boolean value) {
    boolean old = redirectWithAbsoluteURLEnabled;
    redirectWithAbsoluteURLEnabled = value;
    checkChange("redirectWithAbsoluteURLEnabled", old, value);
  }

  /** The seconds between the checks whether a servlet's class changed; null where not given. */
  public Integer getServletReloadCheckSecs() {
    return servletReloadCheckSecs;
  }

  public void setServletReloadCheckSecs(Integer value) {
    Integer old = servletReloadCheckSecs;
    servletReloadCheckSecs = value;
    checkChange("servletReloadCheckSecs", old, value);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "container-descriptor");
    indent += 2;
    if (checkAuthOnForwardEnabled)
      buf.append(indent(indent)).append("<check-auth-on-forward/>\n");
    element(buf, indent, "redirect-content-type", redirectContentType);
    element(buf, indent, "redirect-content", redirectContent);
    if (!redirectWithAbsoluteURLEnabled)
      element(buf, indent, "redirect-with-absolute-url", "false");
    if (servletReloadCheckSecs != null)
      element(buf, indent, "servlet-reload-check-secs", servletReloadCheckSecs.toString());
    close(buf, indent - 2, "container-descriptor");
    return buf.toString();
  }
}
