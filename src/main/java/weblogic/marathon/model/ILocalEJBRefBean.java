/*
 * Extends IEJBRefBean with a local reference name and local and local-home strings. The link, type
 * and JNDI methods repeat the parent's signatures and add no new requirement.
 */
package weblogic.marathon.model;

public interface ILocalEJBRefBean extends weblogic.marathon.model.IEJBRefBean {

  public abstract String getEJBLink();

  public abstract String getEJBLocalRefName();

  public abstract String getEJBRefType();

  public abstract String getJNDIName();

  public abstract String getLocal();

  public abstract String getLocalHome();

  public abstract void setEJBLink(String link);

  public abstract void setEJBLocalRefName(String name);

  public abstract void setEJBRefType(String type);

  public abstract void setJNDIName(String name);

  public abstract void setLocal(String local);

  public abstract void setLocalHome(String home);

}
