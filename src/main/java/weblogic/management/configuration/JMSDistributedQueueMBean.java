/*
 * Declares a distributed queue's configuration on top of JMSDistributedDestinationMBean: a forward
 * delay and a member list of JMSDistributedQueueMemberMBean entries. The member list can be
 * replaced whole with setMembers or changed one entry at a time with addMember and removeMember,
 * each of which returns a boolean.
 */
package weblogic.management.configuration;

/**
 * A JMS Distributed Queue, configured as a set of
 * {@link JMSDistributedQueueMemberMBean} members.
 */
public interface JMSDistributedQueueMBean extends JMSDistributedDestinationMBean {

    public boolean addMember(
        JMSDistributedQueueMemberMBean j)
        throws javax.management.InvalidAttributeValueException,
        weblogic.management.DistributedManagementException;

    public int getForwardDelay();

    public JMSDistributedQueueMemberMBean[] getMembers();

    public boolean removeMember(
        JMSDistributedQueueMemberMBean j)
        throws javax.management.InvalidAttributeValueException,
        weblogic.management.DistributedManagementException;

    public void setForwardDelay(
        int d)
        throws javax.management.InvalidAttributeValueException;

    public void setMembers(
        JMSDistributedQueueMemberMBean[] jMqs)
        throws javax.management.InvalidAttributeValueException;

}
