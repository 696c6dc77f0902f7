package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <max-cache-size> element of a descriptor, held as a bean.
 */
public class MaxCacheSizeMBeanImpl extends XMLElementMBeanDelegate implements MaxCacheSizeMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "bytes", "setBytes", null,
    "megabytes", "setMegabytes", null,
  };

  private int bytes;
  private int megabytes;

  public MaxCacheSizeMBeanImpl() {
  }

  public int getBytes() {
    return bytes;
  }

  public void setBytes(int value) {
    int old = bytes;
    bytes = value;
    checkChange("bytes", old, bytes);
  }

  public int getMegabytes() {
    return megabytes;
  }

  public void setMegabytes(int value) {
    int old = megabytes;
    megabytes = value;
    checkChange("megabytes", old, megabytes);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "max-cache-size");
    indent += 2;
    if (getBytes() != 0)
      element(buf, indent, "bytes", String.valueOf(getBytes()));
    if (getMegabytes() != 0)
      element(buf, indent, "megabytes", String.valueOf(getMegabytes()));
    close(buf, indent - 2, "max-cache-size");
    return buf.toString();
  }
}
