package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean;
import weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean;
import weblogic.management.descriptors.webappext.ReferenceDescriptorMBean;
import weblogic.management.descriptors.webappext.ResourceDescriptionMBean;

/**
 * The <reference-descriptor> element of a descriptor, held as a bean.
 */
public class ReferenceDescriptor extends BaseServletDescriptor implements ReferenceDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-reference-description", "addEjbReference", "weblogic.servlet.internal.dd.EjbReferenceDescription",
    "resource-description", "addResourceReference", "weblogic.servlet.internal.dd.ResourceDescription",
    "resource-env-description", "addResourceEnvDescription", "weblogic.servlet.internal.dd.ResourceEnvDescription",
  };

  private List ejbReferences = new ArrayList();
  private List resourceReferences = new ArrayList();
  private List resourceEnvDescriptions = new ArrayList();

  public ReferenceDescriptor() {
  }

  public EjbReferenceDescriptionMBean[] getEjbReferences() {
    return (EjbReferenceDescriptionMBean[]) ejbReferences.toArray(new EjbReferenceDescriptionMBean[ejbReferences.size()]);
  }

  public void setEjbReferences(EjbReferenceDescriptionMBean[] value) {
    EjbReferenceDescriptionMBean[] old = getEjbReferences();
    ejbReferences.clear();
    if (value != null)
      ejbReferences.addAll(Arrays.asList(value));
    checkChange("ejbReferences", old, getEjbReferences());
  }

  public void addEjbReference(EjbReferenceDescriptionMBean value) {
    EjbReferenceDescriptionMBean[] old = getEjbReferences();
    ejbReferences.add(value);
    checkChange("ejbReferences", old, getEjbReferences());
  }

  public void removeEjbReference(EjbReferenceDescriptionMBean value) {
    EjbReferenceDescriptionMBean[] old = getEjbReferences();
    ejbReferences.remove(value);
    checkChange("ejbReferences", old, getEjbReferences());
  }

  public ResourceDescriptionMBean[] getResourceReferences() {
    return (ResourceDescriptionMBean[]) resourceReferences.toArray(new ResourceDescriptionMBean[resourceReferences.size()]);
  }

  public void setResourceReferences(ResourceDescriptionMBean[] value) {
    ResourceDescriptionMBean[] old = getResourceReferences();
    resourceReferences.clear();
    if (value != null)
      resourceReferences.addAll(Arrays.asList(value));
    checkChange("resourceReferences", old, getResourceReferences());
  }

  public void addResourceReference(ResourceDescriptionMBean value) {
    ResourceDescriptionMBean[] old = getResourceReferences();
    resourceReferences.add(value);
    checkChange("resourceReferences", old, getResourceReferences());
  }

  public void removeResourceReference(ResourceDescriptionMBean value) {
    ResourceDescriptionMBean[] old = getResourceReferences();
    resourceReferences.remove(value);
    checkChange("resourceReferences", old, getResourceReferences());
  }

  public ResourceEnvDescriptionMBean[] getResourceEnvDescriptions() {
    return (ResourceEnvDescriptionMBean[]) resourceEnvDescriptions.toArray(new ResourceEnvDescriptionMBean[resourceEnvDescriptions.size()]);
  }

  public void setResourceEnvDescriptions(ResourceEnvDescriptionMBean[] value) {
    ResourceEnvDescriptionMBean[] old = getResourceEnvDescriptions();
    resourceEnvDescriptions.clear();
    if (value != null)
      resourceEnvDescriptions.addAll(Arrays.asList(value));
    checkChange("resourceEnvDescriptions", old, getResourceEnvDescriptions());
  }

  public void addResourceEnvDescription(ResourceEnvDescriptionMBean value) {
    ResourceEnvDescriptionMBean[] old = getResourceEnvDescriptions();
    resourceEnvDescriptions.add(value);
    checkChange("resourceEnvDescriptions", old, getResourceEnvDescriptions());
  }

  public void removeResourceEnvDescription(ResourceEnvDescriptionMBean value) {
    ResourceEnvDescriptionMBean[] old = getResourceEnvDescriptions();
    resourceEnvDescriptions.remove(value);
    checkChange("resourceEnvDescriptions", old, getResourceEnvDescriptions());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < ejbReferences.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbReferences.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < resourceReferences.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) resourceReferences.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < resourceEnvDescriptions.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) resourceEnvDescriptions.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "reference-descriptor");
    indent += 2;
    for (int i = 0; i < resourceReferences.size(); i++)
      child(buf, indent, "resource-description", (XMLElementMBean) resourceReferences.get(i));
    for (int i = 0; i < resourceEnvDescriptions.size(); i++)
      child(buf, indent, "resource-env-description", (XMLElementMBean) resourceEnvDescriptions.get(i));
    for (int i = 0; i < ejbReferences.size(); i++)
      child(buf, indent, "ejb-reference-description", (XMLElementMBean) ejbReferences.get(i));
    close(buf, indent - 2, "reference-descriptor");
    return buf.toString();
  }
}
