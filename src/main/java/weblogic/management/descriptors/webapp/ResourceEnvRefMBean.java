package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ResourceEnvRefMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getResourceEnvRefName();

  void setResourceEnvRefName(String value);

  String getResourceEnvRefType();

  void setResourceEnvRefType(String value);

  /** The name and type under the names the console's pages and tables show. */
  String getRefName();

  void setRefName(String value);

  String getRefType();

  void setRefType(String value);
}
