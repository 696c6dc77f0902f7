package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface SessionDescriptorMBean extends XMLElementMBean {
}
