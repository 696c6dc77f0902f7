package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface StatelessClusteringMBean extends XMLElementMBean {
  String getHomeCallRouterClassName();

  void setHomeCallRouterClassName(String value);

  boolean getHomeIsClusterable();

  void setHomeIsClusterable(boolean value);

  String getHomeLoadAlgorithm();

  void setHomeLoadAlgorithm(String value);

  String getStatelessBeanCallRouterClassName();

  void setStatelessBeanCallRouterClassName(String value);

  boolean getStatelessBeanIsClusterable();

  void setStatelessBeanIsClusterable(boolean value);

  String getStatelessBeanLoadAlgorithm();

  void setStatelessBeanLoadAlgorithm(String value);

  boolean getStatelessBeanMethodsAreIdempotent();

  void setStatelessBeanMethodsAreIdempotent(boolean value);
}
