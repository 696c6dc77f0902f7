package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface CharsetParamsMBean extends XMLElementMBean {
  void addCharsetMapping(CharsetMappingMBean value);

  void addInputCharset(InputCharsetDescriptorMBean value);

  CharsetMappingMBean[] getCharsetMappings();

  InputCharsetDescriptorMBean[] getInputCharsets();

  void removeCharsetMapping(CharsetMappingMBean value);

  void removeInputCharset(InputCharsetDescriptorMBean value);
}
