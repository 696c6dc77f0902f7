package weblogic.j2ee.dd;

import weblogic.management.descriptors.application.WebModuleMBean;

/**
 * A web application module of application.xml: the archive's path and the context root that it
 * is served under.
 */
public class WebModuleDescriptor extends ModuleDescriptor implements WebModuleMBean {
  private static final long serialVersionUID = 1L;

  private String context;

  public WebModuleDescriptor() {
  }

  public WebModuleDescriptor(String uri, String context) {
    super(uri);
    this.context = context;
  }

  protected String getKind() {
    return "web";
  }

  public String getContext() {
    return context;
  }

  public void setContext(String value) {
    String old = context;
    context = value;
    checkChange("context", old, context);
  }

  public String getContextRoot() {
    return getContext();
  }

  public void setContextRoot(String value) {
    setContext(value);
  }

  protected void writeKind(StringBuffer buf, int indent) {
    open(buf, indent, "web");
    element(buf, indent + 2, "web-uri", getURI());
    element(buf, indent + 2, "context-root", context);
    close(buf, indent, "web");
  }
}
