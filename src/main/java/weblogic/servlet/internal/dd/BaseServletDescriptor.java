package weblogic.servlet.internal.dd;

import java.io.PrintWriter;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * Base of the beans of web.xml and weblogic.xml.
 */
public abstract class BaseServletDescriptor extends XMLElementMBeanDelegate {
  private static final long serialVersionUID = 1L;

  /** Writes this element as a document: the XML declaration, then the element. */
  public void toXML(PrintWriter out) {
    out.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\n");
    out.print(toXML(0));
    out.flush();
  }
}
