package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <automatic-key-generation> element of a descriptor, held as a bean.
 */
public class AutomaticKeyGenerationMBeanImpl extends XMLElementMBeanDelegate implements AutomaticKeyGenerationMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "generator-name", "setGeneratorName", null,
    "generator-type", "setGeneratorType", null,
    "key-cache-size", "setKeyCacheSize", null,
  };

  private String generatorName;
  private String generatorType;
  private int keyCacheSize;

  public AutomaticKeyGenerationMBeanImpl() {
  }

  public String getGeneratorName() {
    return generatorName;
  }

  public void setGeneratorName(String value) {
    String old = generatorName;
    generatorName = value;
    checkChange("generatorName", old, generatorName);
  }

  public String getGeneratorType() {
    return generatorType;
  }

  public void setGeneratorType(String value) {
    String old = generatorType;
    generatorType = value;
    checkChange("generatorType", old, generatorType);
  }

  public int getKeyCacheSize() {
    return keyCacheSize;
  }

  public void setKeyCacheSize(int value) {
    int old = keyCacheSize;
    keyCacheSize = value;
    checkChange("keyCacheSize", old, keyCacheSize);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "automatic-key-generation");
    indent += 2;
    element(buf, indent, "generator-name", getGeneratorName());
    element(buf, indent, "generator-type", getGeneratorType());
    if (getKeyCacheSize() != 0)
      element(buf, indent, "key-cache-size", String.valueOf(getKeyCacheSize()));
    close(buf, indent - 2, "automatic-key-generation");
    return buf.toString();
  }
}
