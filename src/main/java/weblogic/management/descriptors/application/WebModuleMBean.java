package weblogic.management.descriptors.application;

public interface WebModuleMBean extends ModuleMBean {
  String getContextRoot();

  void setContextRoot(String value);
}
