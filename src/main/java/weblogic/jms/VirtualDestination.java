package weblogic.jms;

import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.JMSVirtualDestinationMBean;

/**
 * A destination that stands for others (its members): clients use its JNDI name and reach one
 * of the members.
 */
public abstract class VirtualDestination {
  public abstract String getName();

  public abstract String getJNDIName();

  public abstract JMSVirtualDestinationMBean getMBean();

  public abstract void initialize(JMSVirtualDestinationMBean mbean) throws ConfigurationError;
}
