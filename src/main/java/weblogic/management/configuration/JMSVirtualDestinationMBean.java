package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A JMS destination that stands for several physical ones, bound under one JNDI name.
 */
public interface JMSVirtualDestinationMBean extends DeploymentMBean {
  String getJNDIName();
  void setJNDIName(String name) throws InvalidAttributeValueException;
}
