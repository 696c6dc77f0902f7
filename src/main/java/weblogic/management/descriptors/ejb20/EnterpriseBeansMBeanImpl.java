package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;

/**
 * The <enterprise-beans> element of a descriptor, held as a bean.
 */
public class EnterpriseBeansMBeanImpl extends XMLElementMBeanDelegate implements EnterpriseBeansMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "entity", "addEntity", "weblogic.management.descriptors.ejb20.EntityMBeanImpl",
    "session", "addSession", "weblogic.management.descriptors.ejb20.SessionMBeanImpl",
    "message-driven", "addMessageDriven", "weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl",
  };

  private List entities = new ArrayList();
  private List sessions = new ArrayList();
  private List messageDrivens = new ArrayList();

  public EnterpriseBeansMBeanImpl() {
  }

  public EntityMBean[] getEntities() {
    return (EntityMBean[]) entities.toArray(new EntityMBean[entities.size()]);
  }

  public void setEntities(EntityMBean[] value) {
    EntityMBean[] old = getEntities();
    entities.clear();
    if (value != null)
      entities.addAll(Arrays.asList(value));
    checkChange("entities", old, getEntities());
  }

  public void addEntity(weblogic.management.descriptors.ejb20.EntityMBean value) {
    EntityMBean[] old = getEntities();
    entities.add(value);
    checkChange("entities", old, getEntities());
  }

  public void addEntity(EntityMBean value) {
    EntityMBean[] old = getEntities();
    entities.add(value);
    checkChange("entities", old, getEntities());
  }

  public void removeEntity(EntityMBean value) {
    EntityMBean[] old = getEntities();
    entities.remove(value);
    checkChange("entities", old, getEntities());
  }

  public SessionMBean[] getSessions() {
    return (SessionMBean[]) sessions.toArray(new SessionMBean[sessions.size()]);
  }

  public void setSessions(SessionMBean[] value) {
    SessionMBean[] old = getSessions();
    sessions.clear();
    if (value != null)
      sessions.addAll(Arrays.asList(value));
    checkChange("sessions", old, getSessions());
  }

  public void addSession(weblogic.management.descriptors.ejb20.SessionMBean value) {
    SessionMBean[] old = getSessions();
    sessions.add(value);
    checkChange("sessions", old, getSessions());
  }

  public void addSession(SessionMBean value) {
    SessionMBean[] old = getSessions();
    sessions.add(value);
    checkChange("sessions", old, getSessions());
  }

  public void removeSession(SessionMBean value) {
    SessionMBean[] old = getSessions();
    sessions.remove(value);
    checkChange("sessions", old, getSessions());
  }

  public MessageDrivenMBean[] getMessageDrivens() {
    return (MessageDrivenMBean[]) messageDrivens.toArray(new MessageDrivenMBean[messageDrivens.size()]);
  }

  public void setMessageDrivens(MessageDrivenMBean[] value) {
    MessageDrivenMBean[] old = getMessageDrivens();
    messageDrivens.clear();
    if (value != null)
      messageDrivens.addAll(Arrays.asList(value));
    checkChange("messageDrivens", old, getMessageDrivens());
  }

  public void addMessageDriven(MessageDrivenMBean value) {
    MessageDrivenMBean[] old = getMessageDrivens();
    messageDrivens.add(value);
    checkChange("messageDrivens", old, getMessageDrivens());
  }

  public void removeMessageDriven(MessageDrivenMBean value) {
    MessageDrivenMBean[] old = getMessageDrivens();
    messageDrivens.remove(value);
    checkChange("messageDrivens", old, getMessageDrivens());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < entities.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) entities.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < sessions.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) sessions.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < messageDrivens.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) messageDrivens.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "enterprise-beans");
    indent += 2;
    for (int i = 0; i < entities.size(); i++)
      child(buf, indent, "entity", (XMLElementMBean) entities.get(i));
    for (int i = 0; i < sessions.size(); i++)
      child(buf, indent, "session", (XMLElementMBean) sessions.get(i));
    for (int i = 0; i < messageDrivens.size(); i++)
      child(buf, indent, "message-driven", (XMLElementMBean) messageDrivens.get(i));
    close(buf, indent - 2, "enterprise-beans");
    return buf.toString();
  }
}
