package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.ContainerDescriptorMBean;

/**
 * The <container-descriptor> element of a descriptor, held as a bean.
 */
public class ContainerDescriptor extends BaseServletDescriptor implements ContainerDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
  };


  public ContainerDescriptor() {
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "container-descriptor");
    indent += 2;
    close(buf, indent - 2, "container-descriptor");
    return buf.toString();
  }
}
