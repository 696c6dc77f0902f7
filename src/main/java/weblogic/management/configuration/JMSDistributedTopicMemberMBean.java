package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A member ties one JMSTopicMBean to its parent distributed topic. It is the topic counterpart of
 * the queue member, which holds a JMSQueueMBean.
 */
public interface JMSDistributedTopicMemberMBean extends JMSDistributedDestinationMemberMBean {
  /**
   * <p> The JMS Topic that this JMS Distributed Topic Member specifies as a part of its
   * membership in the parent JMS Distributed Topic.</p>
   * 
   */
  public weblogic.management.configuration.JMSTopicMBean getJMSTopic();

  // Writeable Attributes
  /**
   * <p>Set the JMS Topic that this JMS Distributed Topic Member specifies as a part of its
   * membership in the parent JMS Distributed Topic.</p>
   * 
   * @param jmsTopic The "jmsTopic" mbean.
   */
  public void setJMSTopic(weblogic.management.configuration.JMSTopicMBean jmsTopic)
    throws javax.management.InvalidAttributeValueException;
}
