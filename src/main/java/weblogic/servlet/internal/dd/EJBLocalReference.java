package weblogic.servlet.internal.dd;

/**
 * An <ejb-local-ref> of web.xml: a reference to an enterprise bean through its local
 * interfaces, given as local-home and local instead of home and remote.
 */
public class EJBLocalReference extends EJBReference {
  private static final long serialVersionUID = 1L;

  /** Child elements: tag, the method that takes it, null for a text. */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "ejb-ref-name", "setEJBRefName", null,
    "ejb-ref-type", "setEJBRefType", null,
    "local-home", "setHomeInterfaceName", null,
    "local", "setRemoteInterfaceName", null,
    "ejb-link", "setEJBLinkName", null,
  };

  public EJBLocalReference() {
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "ejb-local-ref");
    element(buf, indent + 2, "description", getDescription());
    element(buf, indent + 2, "ejb-ref-name", getEJBRefName());
    element(buf, indent + 2, "ejb-ref-type", getEJBRefType());
    element(buf, indent + 2, "local-home", getHomeInterfaceName());
    element(buf, indent + 2, "local", getRemoteInterfaceName());
    element(buf, indent + 2, "ejb-link", getEJBLinkName());
    close(buf, indent, "ejb-local-ref");
    return buf.toString();
  }
}
