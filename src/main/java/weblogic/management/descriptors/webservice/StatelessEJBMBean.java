package weblogic.management.descriptors.webservice;

public interface StatelessEJBMBean extends ComponentMBean {
}
