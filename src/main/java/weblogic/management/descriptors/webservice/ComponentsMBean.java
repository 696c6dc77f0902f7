package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface ComponentsMBean extends XMLElementMBean {
  void addJMSReceiveQueue(JMSReceiveQueueMBean value);

  void addJMSReceiveTopic(JMSReceiveTopicMBean value);

  void addJMSSendDestination(JMSSendDestinationMBean value);

  void addJavaClassComponent(JavaClassMBean value);

  void addStatelessEJB(StatelessEJBMBean value);

  JMSReceiveQueueMBean[] getJMSReceiveQueues();

  void setJMSReceiveQueues(JMSReceiveQueueMBean[] value);

  JMSReceiveTopicMBean[] getJMSReceiveTopics();

  void setJMSReceiveTopics(JMSReceiveTopicMBean[] value);

  JMSSendDestinationMBean[] getJMSSendDestinations();

  void setJMSSendDestinations(JMSSendDestinationMBean[] value);

  JavaClassMBean[] getJavaClassComponents();

  void setJavaClassComponents(JavaClassMBean[] value);

  StatelessEJBMBean[] getStatelessEJBs();

  void setStatelessEJBs(StatelessEJBMBean[] value);
}
