package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.DistributedManagementException;

/**
 * A distributed topic's members can be changed one at a time through addMember and removeMember,
 * or all at once through setMembers.
 */
public interface JMSDistributedTopicMBean extends JMSDistributedDestinationMBean {
  // Operations
  /**
   * <p>Add the specified JMS distributed topic member to the set of JMS distributed topic members.</p>
   * 
   * @param JMSDistributedTopicMember The JMS distributed topic member to be added
   */
  public boolean addMember(JMSDistributedTopicMemberMBean JMSDistributedTopicMember)
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException;

  /**
   * <p>Returns the JMS distributed topic members that compose the JMS distributed topic.</p>
   * 
   */
  public weblogic.management.configuration.JMSDistributedTopicMemberMBean[] getMembers();

  /**
   * <p>Remove the specified JMS distributed topic member from the set of JMS distributed topic members.</p>
   * 
   * @param JMSDistributedTopicMember The JMS distributed topic member to be removed
   */
  public boolean removeMember(JMSDistributedTopicMemberMBean JMSDistributedTopicMember)
    throws javax.management.InvalidAttributeValueException, 
           weblogic.management.DistributedManagementException;

  // Writeable Attributes
  /**
   * <p>The set of topic members that compose the distributed topic.</p>
   * 
   * @param members An array of "JMSDistributedTopicMember" mbeans.
   */
  public void setMembers(weblogic.management.configuration.JMSDistributedTopicMemberMBean[] members)
    throws javax.management.InvalidAttributeValueException;
}
