package weblogic.management.descriptors.webservice;

import weblogic.management.descriptors.XMLElementMBean;

public interface TypeMappingMBean extends XMLElementMBean {
}
