package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface SecurityIdentityMBean extends XMLElementMBean {
}
