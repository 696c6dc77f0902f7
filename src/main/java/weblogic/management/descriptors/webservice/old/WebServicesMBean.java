package weblogic.management.descriptors.webservice.old;

import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBean;

public interface WebServicesMBean extends XMLElementMBean {
  void addMessageService(MessageServiceMBean value);

  void addRPCService(RPCServiceMBean value);

  MessageServiceMBean[] getMessageServices();

  void setMessageServices(MessageServiceMBean[] value);

  RPCServiceMBean[] getRPCServices();

  void setRPCServices(RPCServiceMBean[] value);

  MessageServiceMBean messageForPath(String value);

  void removeMessageService(MessageServiceMBean value);

  void removeRPCService(RPCServiceMBean value);

  RPCServiceMBean rpcForPath(String value);

  void validate() throws DescriptorValidationException;
}
