package weblogic.management.descriptors.webservice;

public interface JMSSendDestinationMBean extends ComponentMBean {
}
