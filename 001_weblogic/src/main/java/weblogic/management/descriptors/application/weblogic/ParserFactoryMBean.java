package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface ParserFactoryMBean extends XMLElementMBean {
}
