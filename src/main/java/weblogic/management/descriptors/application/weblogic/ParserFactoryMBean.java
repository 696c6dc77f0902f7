package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface ParserFactoryMBean extends XMLElementMBean {
  String getSAXParserFactory();

  void setSAXParserFactory(String value);

  String getDocumentBuilderFactory();

  void setDocumentBuilderFactory(String value);

  String getTransformerFactory();

  void setTransformerFactory(String value);

}
