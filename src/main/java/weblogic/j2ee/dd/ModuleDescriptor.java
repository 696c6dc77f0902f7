package weblogic.j2ee.dd;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.application.ModuleMBean;

/**
 * One <module> of application.xml: the archive's path in the application and an optional
 * alternative descriptor. The subclasses name the kind of module.
 */
public abstract class ModuleDescriptor extends XMLElementMBeanDelegate implements ModuleMBean {
  private static final long serialVersionUID = 1L;

  private String uri;
  private String altDD;

  protected ModuleDescriptor() {
  }

  protected ModuleDescriptor(String uri) {
    this.uri = uri;
  }

  /** The element inside <module> that holds the path: ejb, java, connector or web. */
  protected abstract String getKind();

  public String getURI() {
    return uri;
  }

  public void setURI(String value) {
    String old = uri;
    uri = value;
    checkChange("URI", old, uri);
  }

  public String getModuleURI() {
    return uri;
  }

  public void setModuleURI(String value) {
    setURI(value);
  }

  public String getAltDDURI() {
    return altDD;
  }

  public void setAltDDURI(String value) {
    String old = altDD;
    altDD = value;
    checkChange("altDDURI", old, altDD);
  }

  /** A module without a name of its own is known by its path. */
  public String getName() {
    String name = super.getName();
    return name != null ? name : uri;
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "module");
    writeKind(buf, indent + 2);
    element(buf, indent + 2, "alt-dd", altDD);
    close(buf, indent, "module");
    return buf.toString();
  }

  protected void writeKind(StringBuffer buf, int indent) {
    element(buf, indent, getKind(), uri == null ? "" : uri);
  }
}
