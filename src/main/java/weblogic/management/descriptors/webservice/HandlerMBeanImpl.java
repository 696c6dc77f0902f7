package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <handler> element of a descriptor, held as a bean.
 */
public class HandlerMBeanImpl extends XMLElementMBeanDelegate implements HandlerMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "class-name", "setHandlerName", null,
  };

  private String handlerName;

  public HandlerMBeanImpl() {
  }

  public String getHandlerName() {
    return handlerName;
  }

  public void setHandlerName(String value) {
    String old = handlerName;
    handlerName = value;
    checkChange("handlerName", old, handlerName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "handler", new String[] {"class-name", getHandlerName()});
    indent += 2;
    close(buf, indent - 2, "handler");
    return buf.toString();
  }
}
