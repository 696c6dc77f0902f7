package weblogic.management.descriptors.webservice;

public interface JMSReceiveQueueMBean extends ComponentMBean {
}
