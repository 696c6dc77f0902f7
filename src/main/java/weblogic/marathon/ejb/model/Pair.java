/*
 * Holds a method descriptor together with its transaction attribute string.
 */
package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb11.MethodMBean;

class Pair
{
  public MethodMBean method;
  public String txAttribute;
  
  public Pair(String txAttribute, MethodMBean method)
  {
    this.txAttribute = txAttribute;
    this.method = method;
  }
}
