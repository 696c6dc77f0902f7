package weblogic.management.configuration;

/**
 * A JMS server: its destinations and the store behind them.
 */
public interface JMSServerMBean extends DeploymentMBean {
  JMSDestinationMBean[] getDestinations();
}
