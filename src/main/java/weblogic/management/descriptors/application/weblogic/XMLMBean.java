package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface XMLMBean extends XMLElementMBean {
  void addEntityMapping(EntityMappingMBean value);

  EntityMappingMBean[] getEntityMappings();

  void setEntityMappings(EntityMappingMBean[] value);

  ParserFactoryMBean getParserFactory();

  void setParserFactory(ParserFactoryMBean value);
}
