package weblogic.j2ee.dd;

import weblogic.management.descriptors.application.JavaModuleMBean;

/**
 * A module of application.xml that is an application client jar: <module><java>path</java></module>.
 */
public class JavaModuleDescriptor extends ModuleDescriptor implements JavaModuleMBean {
  private static final long serialVersionUID = 1L;

  public JavaModuleDescriptor() {
  }

  public JavaModuleDescriptor(String uri) {
    super(uri);
  }

  protected String getKind() {
    return "java";
  }
}
