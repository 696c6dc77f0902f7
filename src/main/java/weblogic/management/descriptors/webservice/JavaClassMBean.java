package weblogic.management.descriptors.webservice;

public interface JavaClassMBean extends ComponentMBean {
}
