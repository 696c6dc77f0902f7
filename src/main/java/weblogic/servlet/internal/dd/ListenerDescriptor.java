package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ListenerMBean;

/**
 * The <listener> element of a descriptor, held as a bean.
 */
public class ListenerDescriptor extends BaseServletDescriptor implements ListenerMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "listener-class", "setListenerClassName", null,
  };

  private String listenerClassName;

  public ListenerDescriptor() {
  }

  public String getListenerClassName() {
    return listenerClassName;
  }

  public void setListenerClassName(String value) {
    String old = listenerClassName;
    listenerClassName = value;
    checkChange("listenerClassName", old, listenerClassName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "listener");
    indent += 2;
    element(buf, indent, "listener-class", getListenerClassName());
    close(buf, indent - 2, "listener");
    return buf.toString();
  }
}
