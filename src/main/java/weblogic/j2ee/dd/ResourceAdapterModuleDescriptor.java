package weblogic.j2ee.dd;

import weblogic.management.descriptors.application.ConnectorModuleMBean;

/**
 * A module of application.xml that is a resource adapter archive: <module><connector>path</connector></module>.
 */
public class ResourceAdapterModuleDescriptor extends ModuleDescriptor implements ConnectorModuleMBean {
  private static final long serialVersionUID = 1L;

  public ResourceAdapterModuleDescriptor() {
  }

  public ResourceAdapterModuleDescriptor(String uri) {
    super(uri);
  }

  protected String getKind() {
    return "connector";
  }
}
