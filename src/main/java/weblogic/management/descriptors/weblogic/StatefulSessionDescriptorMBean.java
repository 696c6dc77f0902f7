package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface StatefulSessionDescriptorMBean extends XMLElementMBean {
  boolean getAllowConcurrentCalls();

  void setAllowConcurrentCalls(boolean value);

  boolean getAllowRemoveDuringTx();

  void setAllowRemoveDuringTx(boolean value);

  String getPersistentStoreDir();

  void setPersistentStoreDir(String value);

  StatefulSessionCacheMBean getStatefulSessionCache();

  void setStatefulSessionCache(StatefulSessionCacheMBean value);

  StatefulSessionClusteringMBean getStatefulSessionClustering();

  void setStatefulSessionClustering(StatefulSessionClusteringMBean value);
}
