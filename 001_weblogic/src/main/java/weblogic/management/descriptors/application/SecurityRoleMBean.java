package weblogic.management.descriptors.application;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityRoleMBean extends XMLElementMBean {
}
