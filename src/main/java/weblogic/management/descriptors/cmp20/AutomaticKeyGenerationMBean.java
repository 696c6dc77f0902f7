package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;

public interface AutomaticKeyGenerationMBean extends XMLElementMBean {
  String getGeneratorName();

  void setGeneratorName(String value);

  String getGeneratorType();

  void setGeneratorType(String value);

  int getKeyCacheSize();

  void setKeyCacheSize(int value);
}
