/*
 * Orders EJBMethod objects by their toString text, so methods with identical display text compare
 * equal.
 */
package weblogic.marathon.ejb.utils;

import java.util.Comparator;

public class EJBMethodComparator implements Comparator {
  public int compare (Object o1, Object o2) {
    EJBMethod em1 = (EJBMethod)o1;
    EJBMethod em2 = (EJBMethod)o2;
    return (em1.toString()).compareTo(em2.toString());
  }
}
