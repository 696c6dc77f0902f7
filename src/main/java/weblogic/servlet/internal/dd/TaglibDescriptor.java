package weblogic.servlet.internal.dd;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;

/**
 * The <taglib> element of a descriptor, held as a bean.
 */
public class TaglibDescriptor extends BaseServletDescriptor implements TagLibMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "taglib-uri", "setURI", null,
    "taglib-location", "setLocation", null,
  };

  private String uri;
  private String location;
  private TLDMBean tld;

  public TaglibDescriptor() {
  }

  public String getURI() {
    return uri;
  }

  public void setURI(String value) {
    String old = uri;
    uri = value;
    checkChange("uRI", old, uri);
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String value) {
    String old = location;
    location = value;
    checkChange("location", old, location);
  }

  public TLDMBean getTLD() {
    return tld;
  }

  public void setTLD(TLDMBean value) {
    TLDMBean old = tld;
    tld = value;
    checkChange("tLD", old, tld);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (tld != null) {
      tld.setParent(this);
      tld.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "taglib");
    indent += 2;
    element(buf, indent, "taglib-uri", getURI());
    element(buf, indent, "taglib-location", getLocation());
    close(buf, indent - 2, "taglib");
    return buf.toString();
  }
}
