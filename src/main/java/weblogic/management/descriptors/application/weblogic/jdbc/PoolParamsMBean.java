package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBean;

public interface PoolParamsMBean extends XMLElementMBean {
  boolean isLeakProfilingEnabled();

  void setLeakProfilingEnabled(boolean value);

  ConnectionCheckParamsMBean getConnectionCheckParams();

  void setConnectionCheckParams(ConnectionCheckParamsMBean value);

  int getLoginDelaySeconds();

  void setLoginDelaySeconds(int value);

  SizeParamsMBean getSizeParams();

  void setSizeParams(SizeParamsMBean value);

  XaParamsMBean getXaParams();

  void setXaParams(XaParamsMBean value);
}
