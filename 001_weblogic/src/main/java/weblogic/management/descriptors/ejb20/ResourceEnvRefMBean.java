package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface ResourceEnvRefMBean extends XMLElementMBean {
  String getResourceEnvRefName();

  String getResourceEnvRefType();
}
