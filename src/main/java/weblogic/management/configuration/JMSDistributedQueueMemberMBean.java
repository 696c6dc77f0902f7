package weblogic.management.configuration;

/**
 * A member of a JMS Distributed Queue, wrapping the
 * {@link weblogic.management.configuration.JMSQueueMBean} it stands for.
 */
public interface JMSDistributedQueueMemberMBean extends JMSDistributedDestinationMemberMBean {

    /**
     * Get the JMSQueue that is a member of the DistributedQueue.
     */
    public weblogic.management.configuration.JMSQueueMBean getJMSQueue();

    /**
     * Set the JMSQueue.
     * 
     * @throws javax.management.InvalidAttributeValueException
     */
    public void setJMSQueue(
        weblogic.management.configuration.JMSQueueMBean j)
        throws javax.management.InvalidAttributeValueException;

}
