package weblogic.management.descriptors.application.weblogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <ejb> element of a descriptor, held as a bean.
 */
public class EjbMBeanImpl extends XMLElementMBeanDelegate implements EjbMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "start-mdbs-with-application", "setStartMdbsWithApplication", null,
    "entity-cache", "addEntityCach", "weblogic.management.descriptors.application.weblogic.EntityCacheMBeanImpl",
  };

  private boolean startMdbsWithApplication;
  private List entityCaches = new ArrayList();

  public EjbMBeanImpl() {
  }

  public boolean getStartMdbsWithApplication() {
    return startMdbsWithApplication;
  }

  public void setStartMdbsWithApplication(boolean value) {
    boolean old = startMdbsWithApplication;
    startMdbsWithApplication = value;
    checkChange("startMdbsWithApplication", old, startMdbsWithApplication);
  }

  public EntityCacheMBean[] getEntityCaches() {
    return (EntityCacheMBean[]) entityCaches.toArray(new EntityCacheMBean[entityCaches.size()]);
  }

  public void setEntityCaches(EntityCacheMBean[] value) {
    EntityCacheMBean[] old = getEntityCaches();
    entityCaches.clear();
    if (value != null)
      entityCaches.addAll(Arrays.asList(value));
    checkChange("entityCaches", old, getEntityCaches());
  }

  public void addEntityCach(EntityCacheMBean value) {
    EntityCacheMBean[] old = getEntityCaches();
    entityCaches.add(value);
    checkChange("entityCaches", old, getEntityCaches());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < entityCaches.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) entityCaches.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb");
    indent += 2;
    element(buf, indent, "start-mdbs-with-application", getStartMdbsWithApplication() ? "True" : "False");
    for (int i = 0; i < entityCaches.size(); i++)
      child(buf, indent, "entity-cache", (XMLElementMBean) entityCaches.get(i));
    close(buf, indent - 2, "ejb");
    return buf.toString();
  }
}
