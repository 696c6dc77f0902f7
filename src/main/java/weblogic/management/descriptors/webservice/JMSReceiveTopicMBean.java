package weblogic.management.descriptors.webservice;

public interface JMSReceiveTopicMBean extends ComponentMBean {
}
