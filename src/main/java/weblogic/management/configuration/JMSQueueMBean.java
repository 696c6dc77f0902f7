package weblogic.management.configuration;

/**
 * A JMS queue: a destination whose messages each go to one consumer.
 */
public interface JMSQueueMBean extends JMSDestinationMBean {
}
