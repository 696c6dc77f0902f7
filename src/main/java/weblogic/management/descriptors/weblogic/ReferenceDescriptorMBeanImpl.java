package weblogic.management.descriptors.weblogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <reference-descriptor> element of a descriptor, held as a bean.
 */
public class ReferenceDescriptorMBeanImpl extends XMLElementMBeanDelegate implements ReferenceDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-reference-description", "addEJBReferenceDescription", "weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBeanImpl",
    "ejb-local-reference-description", "addEJBLocalReferenceDescription", "weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBeanImpl",
    "resource-description", "addResourceDescription", "weblogic.management.descriptors.weblogic.ResourceDescriptionMBeanImpl",
  };

  private List ejbReferenceDescriptions = new ArrayList();
  private List ejbLocalReferenceDescriptions = new ArrayList();
  private List resourceDescriptions = new ArrayList();

  public ReferenceDescriptorMBeanImpl() {
  }

  public EJBReferenceDescriptionMBean[] getEJBReferenceDescriptions() {
    return (EJBReferenceDescriptionMBean[]) ejbReferenceDescriptions.toArray(new EJBReferenceDescriptionMBean[ejbReferenceDescriptions.size()]);
  }

  public void setEJBReferenceDescriptions(EJBReferenceDescriptionMBean[] value) {
    EJBReferenceDescriptionMBean[] old = getEJBReferenceDescriptions();
    ejbReferenceDescriptions.clear();
    if (value != null)
      ejbReferenceDescriptions.addAll(Arrays.asList(value));
    checkChange("eJBReferenceDescriptions", old, getEJBReferenceDescriptions());
  }

  public void addEJBReferenceDescription(EJBReferenceDescriptionMBean value) {
    EJBReferenceDescriptionMBean[] old = getEJBReferenceDescriptions();
    ejbReferenceDescriptions.add(value);
    checkChange("eJBReferenceDescriptions", old, getEJBReferenceDescriptions());
  }

  public void removeEJBReferenceDescription(EJBReferenceDescriptionMBean value) {
    EJBReferenceDescriptionMBean[] old = getEJBReferenceDescriptions();
    ejbReferenceDescriptions.remove(value);
    checkChange("eJBReferenceDescriptions", old, getEJBReferenceDescriptions());
  }

  public EJBLocalReferenceDescriptionMBean[] getEJBLocalReferenceDescriptions() {
    return (EJBLocalReferenceDescriptionMBean[]) ejbLocalReferenceDescriptions.toArray(new EJBLocalReferenceDescriptionMBean[ejbLocalReferenceDescriptions.size()]);
  }

  public void setEJBLocalReferenceDescriptions(EJBLocalReferenceDescriptionMBean[] value) {
    EJBLocalReferenceDescriptionMBean[] old = getEJBLocalReferenceDescriptions();
    ejbLocalReferenceDescriptions.clear();
    if (value != null)
      ejbLocalReferenceDescriptions.addAll(Arrays.asList(value));
    checkChange("eJBLocalReferenceDescriptions", old, getEJBLocalReferenceDescriptions());
  }

  public void addEJBLocalReferenceDescription(EJBLocalReferenceDescriptionMBean value) {
    EJBLocalReferenceDescriptionMBean[] old = getEJBLocalReferenceDescriptions();
    ejbLocalReferenceDescriptions.add(value);
    checkChange("eJBLocalReferenceDescriptions", old, getEJBLocalReferenceDescriptions());
  }

  public void removeEJBLocalReferenceDescription(EJBLocalReferenceDescriptionMBean value) {
    EJBLocalReferenceDescriptionMBean[] old = getEJBLocalReferenceDescriptions();
    ejbLocalReferenceDescriptions.remove(value);
    checkChange("eJBLocalReferenceDescriptions", old, getEJBLocalReferenceDescriptions());
  }

  public ResourceDescriptionMBean[] getResourceDescriptions() {
    return (ResourceDescriptionMBean[]) resourceDescriptions.toArray(new ResourceDescriptionMBean[resourceDescriptions.size()]);
  }

  public void setResourceDescriptions(ResourceDescriptionMBean[] value) {
    ResourceDescriptionMBean[] old = getResourceDescriptions();
    resourceDescriptions.clear();
    if (value != null)
      resourceDescriptions.addAll(Arrays.asList(value));
    checkChange("resourceDescriptions", old, getResourceDescriptions());
  }

  public void addResourceDescription(ResourceDescriptionMBean value) {
    ResourceDescriptionMBean[] old = getResourceDescriptions();
    resourceDescriptions.add(value);
    checkChange("resourceDescriptions", old, getResourceDescriptions());
  }

  public void removeResourceDescription(ResourceDescriptionMBean value) {
    ResourceDescriptionMBean[] old = getResourceDescriptions();
    resourceDescriptions.remove(value);
    checkChange("resourceDescriptions", old, getResourceDescriptions());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < ejbReferenceDescriptions.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbReferenceDescriptions.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < ejbLocalReferenceDescriptions.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbLocalReferenceDescriptions.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < resourceDescriptions.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) resourceDescriptions.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "reference-descriptor");
    indent += 2;
    for (int i = 0; i < ejbReferenceDescriptions.size(); i++)
      child(buf, indent, "ejb-reference-description", (XMLElementMBean) ejbReferenceDescriptions.get(i));
    for (int i = 0; i < ejbLocalReferenceDescriptions.size(); i++)
      child(buf, indent, "ejb-local-reference-description", (XMLElementMBean) ejbLocalReferenceDescriptions.get(i));
    for (int i = 0; i < resourceDescriptions.size(); i++)
      child(buf, indent, "resource-description", (XMLElementMBean) resourceDescriptions.get(i));
    close(buf, indent - 2, "reference-descriptor");
    return buf.toString();
  }
}
