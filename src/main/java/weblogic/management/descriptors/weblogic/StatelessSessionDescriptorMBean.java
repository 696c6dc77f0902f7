package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface StatelessSessionDescriptorMBean extends XMLElementMBean {
  PoolMBean getPool();

  void setPool(PoolMBean value);

  StatelessClusteringMBean getStatelessClustering();

  void setStatelessClustering(StatelessClusteringMBean value);
}
