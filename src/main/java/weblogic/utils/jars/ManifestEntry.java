package weblogic.utils.jars;

import java.util.jar.Attributes;

/**
 * The headers of a section of a manifest ("Class-Path: a.jar b.jar").
 */
public class ManifestEntry {

  private final Attributes attributes;

  ManifestEntry(Attributes attributes) {
    this.attributes = attributes;
  }

  /** The value of the header; null if the section has none. */
  public String getHeader(String name) {
    return attributes.getValue(name);
  }

  /** Sets the header, replacing its value if it has one. */
  public void addHeader(String name, String value) {
    attributes.putValue(name, value);
  }
}
