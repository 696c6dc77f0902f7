package weblogic.marathon.ejb.model;

import java.util.Comparator;

import weblogic.management.descriptors.ejb20.QueryMBean;

/**
 * Orders an entity's queries by the name of their query method, as its finders are ordered.
 */
class EntityCMBeanClosure implements Comparator {

  public int compare(Object o1, Object o2) {
    return ((QueryMBean) o1).getQueryMethod().getMethodName().compareTo(
      ((QueryMBean) o2).getQueryMethod().getMethodName());
  }
}
