package weblogic.j2ee.dd;

import weblogic.management.descriptors.application.EJBModuleMBean;

/**
 * A module of application.xml that is an EJB jar: <module><ejb>path</ejb></module>.
 */
public class EJBModuleDescriptor extends ModuleDescriptor implements EJBModuleMBean {
  private static final long serialVersionUID = 1L;

  public EJBModuleDescriptor() {
  }

  public EJBModuleDescriptor(String uri) {
    super(uri);
  }

  protected String getKind() {
    return "ejb";
  }
}
