package weblogic.management.descriptors.ejb20;

public interface EnterpriseBeansMBean extends weblogic.management.descriptors.ejb11.EnterpriseBeansMBean {
  void addEntity(EntityMBean value);

  void addMessageDriven(MessageDrivenMBean value);

  void addSession(SessionMBean value);

  MessageDrivenMBean[] getMessageDrivens();

  void setMessageDrivens(MessageDrivenMBean[] value);

  void removeMessageDriven(MessageDrivenMBean value);
}
