package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <stateful-session-clustering> element of a descriptor, held as a bean.
 */
public class StatefulSessionClusteringMBeanImpl extends XMLElementMBeanDelegate implements StatefulSessionClusteringMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "home-call-router-class-name", "setHomeCallRouterClassName", null,
    "home-is-clusterable", "setHomeIsClusterable", null,
    "home-load-algorithm", "setHomeLoadAlgorithm", null,
    "replication-type", "setReplicationType", null,
  };

  private String homeCallRouterClassName;
  private boolean homeIsClusterable;
  private String homeLoadAlgorithm;
  private String replicationType;

  public StatefulSessionClusteringMBeanImpl() {
  }

  public String getHomeCallRouterClassName() {
    return homeCallRouterClassName;
  }

  public void setHomeCallRouterClassName(String value) {
    String old = homeCallRouterClassName;
    homeCallRouterClassName = value;
    checkChange("homeCallRouterClassName", old, homeCallRouterClassName);
  }

  public boolean getHomeIsClusterable() {
    return homeIsClusterable;
  }

  public void setHomeIsClusterable(boolean value) {
    boolean old = homeIsClusterable;
    homeIsClusterable = value;
    checkChange("homeIsClusterable", old, homeIsClusterable);
  }

  public String getHomeLoadAlgorithm() {
    return homeLoadAlgorithm;
  }

  public void setHomeLoadAlgorithm(String value) {
    String old = homeLoadAlgorithm;
    homeLoadAlgorithm = value;
    checkChange("homeLoadAlgorithm", old, homeLoadAlgorithm);
  }

  public String getReplicationType() {
    return replicationType;
  }

  public void setReplicationType(String value) {
    String old = replicationType;
    replicationType = value;
    checkChange("replicationType", old, replicationType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "stateful-session-clustering");
    indent += 2;
    element(buf, indent, "home-call-router-class-name", getHomeCallRouterClassName());
    element(buf, indent, "home-is-clusterable", getHomeIsClusterable() ? "True" : "False");
    element(buf, indent, "home-load-algorithm", getHomeLoadAlgorithm());
    element(buf, indent, "replication-type", getReplicationType());
    close(buf, indent - 2, "stateful-session-clustering");
    return buf.toString();
  }
}
