package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicApplicationMBean extends XMLElementMBean {
  EjbMBean getEjb();

  void setEjb(EjbMBean value);

  String getEncoding();

  JdbcConnectionPoolMBean[] getJdbcConnectionPools();

  void setJdbcConnectionPools(JdbcConnectionPoolMBean[] value);

  ApplicationParamMBean[] getParameters();

  void setParameters(ApplicationParamMBean[] value);

  SecurityMBean getSecurity();

  void setSecurity(SecurityMBean value);

  XMLMBean getXML();

  void setXML(XMLMBean value);
}
