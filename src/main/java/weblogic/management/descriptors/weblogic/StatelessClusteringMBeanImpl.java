package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <stateless-clustering> element of a descriptor, held as a bean.
 */
public class StatelessClusteringMBeanImpl extends XMLElementMBeanDelegate implements StatelessClusteringMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "home-call-router-class-name", "setHomeCallRouterClassName", null,
    "stateless-bean-call-router-class-name", "setStatelessBeanCallRouterClassName", null,
    "home-is-clusterable", "setHomeIsClusterable", null,
    "home-load-algorithm", "setHomeLoadAlgorithm", null,
    "stateless-bean-is-clusterable", "setStatelessBeanIsClusterable", null,
    "stateless-bean-load-algorithm", "setStatelessBeanLoadAlgorithm", null,
    "stateless-bean-methods-are-idempotent", "setStatelessBeanMethodsAreIdempotent", null,
  };

  private String homeCallRouterClassName;
  private String statelessBeanCallRouterClassName;
  private boolean homeIsClusterable;
  private String homeLoadAlgorithm;
  private boolean statelessBeanIsClusterable;
  private String statelessBeanLoadAlgorithm;
  private boolean statelessBeanMethodsAreIdempotent;

  public StatelessClusteringMBeanImpl() {
  }

  public String getHomeCallRouterClassName() {
    return homeCallRouterClassName;
  }

  public void setHomeCallRouterClassName(String value) {
    String old = homeCallRouterClassName;
    homeCallRouterClassName = value;
    checkChange("homeCallRouterClassName", old, homeCallRouterClassName);
  }

  public String getStatelessBeanCallRouterClassName() {
    return statelessBeanCallRouterClassName;
  }

  public void setStatelessBeanCallRouterClassName(String value) {
    String old = statelessBeanCallRouterClassName;
    statelessBeanCallRouterClassName = value;
    checkChange("statelessBeanCallRouterClassName", old, statelessBeanCallRouterClassName);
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

  public boolean getStatelessBeanIsClusterable() {
    return statelessBeanIsClusterable;
  }

  public void setStatelessBeanIsClusterable(boolean value) {
    boolean old = statelessBeanIsClusterable;
    statelessBeanIsClusterable = value;
    checkChange("statelessBeanIsClusterable", old, statelessBeanIsClusterable);
  }

  public String getStatelessBeanLoadAlgorithm() {
    return statelessBeanLoadAlgorithm;
  }

  public void setStatelessBeanLoadAlgorithm(String value) {
    String old = statelessBeanLoadAlgorithm;
    statelessBeanLoadAlgorithm = value;
    checkChange("statelessBeanLoadAlgorithm", old, statelessBeanLoadAlgorithm);
  }

  public boolean getStatelessBeanMethodsAreIdempotent() {
    return statelessBeanMethodsAreIdempotent;
  }

  public void setStatelessBeanMethodsAreIdempotent(boolean value) {
    boolean old = statelessBeanMethodsAreIdempotent;
    statelessBeanMethodsAreIdempotent = value;
    checkChange("statelessBeanMethodsAreIdempotent", old, statelessBeanMethodsAreIdempotent);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "stateless-clustering");
    indent += 2;
    element(buf, indent, "home-call-router-class-name", getHomeCallRouterClassName());
    element(buf, indent, "stateless-bean-call-router-class-name", getStatelessBeanCallRouterClassName());
    element(buf, indent, "home-is-clusterable", getHomeIsClusterable() ? "True" : "False");
    element(buf, indent, "home-load-algorithm", getHomeLoadAlgorithm());
    element(buf, indent, "stateless-bean-is-clusterable", getStatelessBeanIsClusterable() ? "True" : "False");
    element(buf, indent, "stateless-bean-load-algorithm", getStatelessBeanLoadAlgorithm());
    element(buf, indent, "stateless-bean-methods-are-idempotent", getStatelessBeanMethodsAreIdempotent() ? "True" : "False");
    close(buf, indent - 2, "stateless-clustering");
    return buf.toString();
  }
}
