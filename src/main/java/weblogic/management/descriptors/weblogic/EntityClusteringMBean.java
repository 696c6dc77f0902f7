package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface EntityClusteringMBean extends XMLElementMBean {
  String getHomeCallRouterClassName();

  void setHomeCallRouterClassName(String value);

  boolean getHomeIsClusterable();

  void setHomeIsClusterable(boolean value);

  String getHomeLoadAlgorithm();

  void setHomeLoadAlgorithm(String value);
}
