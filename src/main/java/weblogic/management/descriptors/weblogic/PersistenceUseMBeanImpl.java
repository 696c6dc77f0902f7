package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <persistence-use> element of a descriptor, held as a bean.
 */
public class PersistenceUseMBeanImpl extends XMLElementMBeanDelegate implements PersistenceUseMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "type-identifier", "setTypeIdentifier", null,
    "type-version", "setTypeVersion", null,
    "type-storage", "setTypeStorage", null,
  };

  private String typeIdentifier;
  private String typeVersion;
  private String typeStorage;

  public PersistenceUseMBeanImpl() {
  }

  public String getTypeIdentifier() {
    return typeIdentifier;
  }

  public void setTypeIdentifier(String value) {
    String old = typeIdentifier;
    typeIdentifier = value;
    checkChange("typeIdentifier", old, typeIdentifier);
  }

  public String getTypeVersion() {
    return typeVersion;
  }

  public void setTypeVersion(String value) {
    String old = typeVersion;
    typeVersion = value;
    checkChange("typeVersion", old, typeVersion);
  }

  public String getTypeStorage() {
    return typeStorage;
  }

  public void setTypeStorage(String value) {
    String old = typeStorage;
    typeStorage = value;
    checkChange("typeStorage", old, typeStorage);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "persistence-use");
    indent += 2;
    element(buf, indent, "type-identifier", getTypeIdentifier());
    element(buf, indent, "type-version", getTypeVersion());
    element(buf, indent, "type-storage", getTypeStorage());
    close(buf, indent - 2, "persistence-use");
    return buf.toString();
  }
}
