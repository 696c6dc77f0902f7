/*
 * Extends IEJBRefBean with a reference name and home and remote strings. The link, type and JNDI
 * methods repeat the parent's signatures and add no new requirement.
 */
package weblogic.marathon.model;

public interface IRemoteEJBRefBean extends weblogic.marathon.model.IEJBRefBean {

  public abstract String getEJBLink();

  public abstract String getEJBRefName();

  public abstract String getEJBRefType();

  public abstract String getHome();

  public abstract String getJNDIName();

  public abstract String getRemote();

  public abstract void setEJBLink(String link);

  public abstract void setEJBRefName(String name);

  public abstract void setEJBRefType(String type);

  public abstract void setHome(String home);

  public abstract void setJNDIName(String name);

  public abstract void setRemote(String remote);

}
