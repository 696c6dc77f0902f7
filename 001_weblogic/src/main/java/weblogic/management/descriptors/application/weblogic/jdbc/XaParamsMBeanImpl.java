package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <xa-params> element of a descriptor, held as a bean.
 */
public class XaParamsMBeanImpl extends XMLElementMBeanDelegate implements XaParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
  };


  public XaParamsMBeanImpl() {
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "xa-params");
    indent += 2;
    close(buf, indent - 2, "xa-params");
    return buf.toString();
  }
}
