package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface ContainerDescriptorMBean extends XMLElementMBean {
  boolean isCheckAuthOnForwardEnabled();

  void setCheckAuthOnForwardEnabled(boolean value);

  String getRedirectContentType();

  void setRedirectContentType(String value);

  String getRedirectContent();

  void setRedirectContent(String value);

  boolean isRedirectWithAbsoluteURLEnabled();

  void setRedirectWithAbsoluteURLEnabled(boolean value);

  Integer getServletReloadCheckSecs();

  void setServletReloadCheckSecs(Integer value);
}
