package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.CharsetMappingMBean;

/**
 * The <charset-mapping> element of a descriptor, held as a bean.
 */
public class CharsetMapping extends BaseServletDescriptor implements CharsetMappingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "iana-charset-name", "setIANACharsetName", null,
    "java-charset-name", "setJavaCharsetName", null,
  };

  private String ianaCharsetName;
  private String javaCharsetName;

  public CharsetMapping() {
  }

  public String getIANACharsetName() {
    return ianaCharsetName;
  }

  public void setIANACharsetName(String value) {
    String old = ianaCharsetName;
    ianaCharsetName = value;
    checkChange("IANACharsetName", old, ianaCharsetName);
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
    open(buf, indent, "charset-mapping");
    indent += 2;
    element(buf, indent, "iana-charset-name", ianaCharsetName);
    element(buf, indent, "java-charset-name", javaCharsetName);
    close(buf, indent - 2, "charset-mapping");
    return buf.toString();
  }
}
