package weblogic.management.descriptors.webservice.old;

public interface MessageServiceMBean extends WebServiceMBean {
}
