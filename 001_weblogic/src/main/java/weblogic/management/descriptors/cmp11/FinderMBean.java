package weblogic.management.descriptors.cmp11;

import weblogic.management.descriptors.XMLElementMBean;

public interface FinderMBean extends XMLElementMBean {
}
