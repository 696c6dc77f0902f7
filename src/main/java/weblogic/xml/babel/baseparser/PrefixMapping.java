package weblogic.xml.babel.baseparser;

/**
 * A namespace prefix ("" for the default namespace) bound to a URI by an element.
 */
public class PrefixMapping {

  private final String prefix;
  private final String uri;

  public PrefixMapping(String prefix, String uri) {
    this.prefix = prefix;
    this.uri = uri;
  }

  public String getPrefix() {
    return prefix;
  }

  public String getURI() {
    return uri;
  }

  public String toString() {
    return "xmlns" + (prefix.length() == 0 ? "" : ":" + prefix) + "=\"" + uri + "\"";
  }
}
