package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface EnterpriseBeansMBean extends XMLElementMBean {
  void addEntity(EntityMBean value);

  void addSession(SessionMBean value);

  EntityMBean[] getEntities();

  void setEntities(EntityMBean[] value);

  SessionMBean[] getSessions();

  void setSessions(SessionMBean[] value);

  void removeEntity(EntityMBean value);

  void removeSession(SessionMBean value);
}
