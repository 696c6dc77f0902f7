package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface ResourceEnvDescriptionMBean extends XMLElementMBean {
}
