package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean;

/**
 * The <input-charset-descriptor> element of a descriptor, held as a bean.
 */
public class InputCharsetDescriptor extends BaseServletDescriptor implements InputCharsetDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
  };


  public InputCharsetDescriptor() {
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "input-charset-descriptor");
    indent += 2;
    close(buf, indent - 2, "input-charset-descriptor");
    return buf.toString();
  }
}
