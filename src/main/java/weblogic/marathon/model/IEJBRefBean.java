/*
 * Adds get and set methods for a link, a reference type and a JNDI name to the change-tracking
 * bean contract.
 */
package weblogic.marathon.model;

public interface IEJBRefBean  extends IBaseCMBean{

  public abstract String getEJBLink();

  public abstract String getEJBRefType();

  public abstract String getJNDIName();

  public abstract void setEJBLink(String link);

  public abstract void setEJBRefType(String type);

  public abstract void setJNDIName(String name);

}
