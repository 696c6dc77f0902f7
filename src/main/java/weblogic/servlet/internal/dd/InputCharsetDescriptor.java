package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean;

/**
 * The <input-charset> element of a descriptor, held as a bean.
 */
public class InputCharsetDescriptor extends BaseServletDescriptor implements InputCharsetDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "resource-path", "setResourcePath", null,
    "java-charset-name", "setJavaCharsetName", null,
  };

  private String resourcePath;
  private String javaCharsetName;

  public InputCharsetDescriptor() {
  }

  public String getResourcePath() {
    return resourcePath;
  }

  public void setResourcePath(String value) {
    String old = resourcePath;
    resourcePath = value;
    checkChange("resourcePath", old, resourcePath);
  }

  public String getJavaCharsetName() {
    return javaCharsetName;
  }

  public void setJavaCharsetName(String value) {
    String old = javaCharsetName;
    javaCharsetName = value;
    checkChange("javaCharsetName", old, javaCharsetName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "input-charset");
    indent += 2;
    element(buf, indent, "resource-path", resourcePath);
    element(buf, indent, "java-charset-name", javaCharsetName);
    close(buf, indent - 2, "input-charset");
    return buf.toString();
  }
}
