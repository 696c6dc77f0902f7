package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.UIMBean;

/**
 * The display name, description and icons of a web application, servlet or filter. They stand
 * directly in the element they describe, the icons within an <icon> element.
 */
public class UIDescriptor extends BaseServletDescriptor implements UIMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements: tag, property, class of a nested element. */
  static final String[] ELEMENTS = {
    "icon", "setIcon", "weblogic.servlet.internal.dd.UIDescriptor",
    "small-icon", "setSmallIconFileName", null,
    "large-icon", "setLargeIconFileName", null,
    "display-name", "setDisplayName", null,
    "description", "setDescription", null,
  };

  private String smallIconFileName;
  private String largeIconFileName;
  private String displayName;
  private String description;

  public UIDescriptor() {
  }

  public String getSmallIconFileName() {
    return smallIconFileName;
  }

  public void setSmallIconFileName(String value) {
    String old = smallIconFileName;
    smallIconFileName = value;
    checkChange("smallIconFileName", old, smallIconFileName);
  }

  public String getLargeIconFileName() {
    return largeIconFileName;
  }

  public void setLargeIconFileName(String value) {
    String old = largeIconFileName;
    largeIconFileName = value;
    checkChange("largeIconFileName", old, largeIconFileName);
  }

  /** Takes the icons of an <icon> element read into another UIDescriptor. */
  public void setIcon(UIDescriptor icon) {
    setSmallIconFileName(icon.getSmallIconFileName());
    setLargeIconFileName(icon.getLargeIconFileName());
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String value) {
    String old = displayName;
    displayName = value;
    checkChange("displayName", old, displayName);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    if (smallIconFileName != null || largeIconFileName != null) {
      open(buf, indent, "icon");
      element(buf, indent + 2, "small-icon", smallIconFileName);
      element(buf, indent + 2, "large-icon", largeIconFileName);
      close(buf, indent, "icon");
    }
    element(buf, indent, "display-name", displayName);
    element(buf, indent, "description", description);
    return buf.toString();
  }
}
