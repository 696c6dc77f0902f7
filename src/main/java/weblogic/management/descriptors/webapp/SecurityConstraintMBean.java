package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityConstraintMBean extends XMLElementMBean {
  AuthConstraintMBean getAuthConstraint();

  void setAuthConstraint(AuthConstraintMBean value);

  String getDisplayName();

  void setDisplayName(String value);

  UserDataConstraintMBean getUserDataConstraint();

  void setUserDataConstraint(UserDataConstraintMBean value);

  WebResourceCollectionMBean[] getWebResourceCollection();

  void setWebResourceCollection(WebResourceCollectionMBean[] value);
}
