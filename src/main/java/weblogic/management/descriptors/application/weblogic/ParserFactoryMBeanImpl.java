package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <parser-factory> element of a descriptor, held as a bean.
 */
public class ParserFactoryMBeanImpl extends XMLElementMBeanDelegate implements ParserFactoryMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "saxparser-factory", "setSAXParserFactory", null,
    "document-builder-factory", "setDocumentBuilderFactory", null,
    "transformer-factory", "setTransformerFactory", null,
  };

  private String saxParserFactory;
  private String documentBuilderFactory;
  private String transformerFactory;

  public ParserFactoryMBeanImpl() {
  }

  public String getSAXParserFactory() {
    return saxParserFactory;
  }

  public void setSAXParserFactory(String value) {
    String old = saxParserFactory;
    saxParserFactory = value;
    checkChange("SAXParserFactory", old, saxParserFactory);
  }

  public String getDocumentBuilderFactory() {
    return documentBuilderFactory;
  }

  public void setDocumentBuilderFactory(String value) {
    String old = documentBuilderFactory;
    documentBuilderFactory = value;
    checkChange("documentBuilderFactory", old, documentBuilderFactory);
  }

  public String getTransformerFactory() {
    return transformerFactory;
  }

  public void setTransformerFactory(String value) {
    String old = transformerFactory;
    transformerFactory = value;
    checkChange("transformerFactory", old, transformerFactory);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "parser-factory");
    indent += 2;
    element(buf, indent, "saxparser-factory", saxParserFactory);
    element(buf, indent, "document-builder-factory", documentBuilderFactory);
    element(buf, indent, "transformer-factory", transformerFactory);
    close(buf, indent - 2, "parser-factory");
    return buf.toString();
  }
}
