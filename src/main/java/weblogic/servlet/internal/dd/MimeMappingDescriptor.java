package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.MimeMappingMBean;

/**
 * The <mime-mapping> element of a descriptor, held as a bean.
 */
public class MimeMappingDescriptor extends BaseServletDescriptor implements MimeMappingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "extension", "setExtension", null,
    "mime-type", "setMimeType", null,
  };

  private String extension;
  private String mimeType;

  public MimeMappingDescriptor() {
  }

  public String getExtension() {
    return extension;
  }

  public void setExtension(String value) {
    String old = extension;
    extension = value;
    checkChange("extension", old, extension);
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String value) {
    String old = mimeType;
    mimeType = value;
    checkChange("mimeType", old, mimeType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "mime-mapping");
    indent += 2;
    element(buf, indent, "extension", getExtension());
    element(buf, indent, "mime-type", getMimeType());
    close(buf, indent - 2, "mime-mapping");
    return buf.toString();
  }
}
