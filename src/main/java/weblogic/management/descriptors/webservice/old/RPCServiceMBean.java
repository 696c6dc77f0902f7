package weblogic.management.descriptors.webservice.old;

public interface RPCServiceMBean extends WebServiceMBean {
}
