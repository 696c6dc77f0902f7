package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.SessionDescriptorMBean;

/**
 * The <session-descriptor> element of a descriptor, held as a bean.
 */
public class WLSessionDescriptor extends BaseServletDescriptor implements SessionDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
  };


  public WLSessionDescriptor() {
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "session-descriptor");
    indent += 2;
    close(buf, indent - 2, "session-descriptor");
    return buf.toString();
  }
}
