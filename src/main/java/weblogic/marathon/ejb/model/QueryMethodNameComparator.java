package weblogic.marathon.ejb.model;

import java.util.Comparator;

import weblogic.management.descriptors.ejb20.QueryMBean;

/**
 * Comparator which sorts Query objects by their query method names.
 */
final class QueryMethodNameComparator implements Comparator
{
  /**
   * Orders queries by method name, case-sensitively. Queries that share an overloaded name compare
   * as equal.
   */
  public int compare(Object o1, Object o2) {
    QueryMBean q1 = (QueryMBean)o1;
    QueryMBean q2 = (QueryMBean)o2;

    return q1.getQueryMethod().getMethodName().
      compareTo(q2.getQueryMethod().getMethodName());
  }
}
