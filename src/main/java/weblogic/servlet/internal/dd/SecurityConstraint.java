package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.AuthConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.UserDataConstraintMBean;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;

/**
 * The <security-constraint> element of a descriptor, held as a bean.
 */
public class SecurityConstraint extends BaseServletDescriptor implements SecurityConstraintMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "display-name", "setDisplayName", null,
    "web-resource-collection", "addWebResourceCollection", "weblogic.servlet.internal.dd.WebResourceDescriptor",
    "auth-constraint", "setAuthConstraint", "weblogic.servlet.internal.dd.AuthConstraintDescriptor",
    "user-data-constraint", "setUserDataConstraint", "weblogic.servlet.internal.dd.UserDataConstraint",
  };

  private String displayName;
  private List webResourceCollection = new ArrayList();
  private AuthConstraintMBean authConstraint;
  private UserDataConstraintMBean userDataConstraint;

  public SecurityConstraint() {
  }

  /** A copy of the constraint; the nested elements are shared with it. */
  public SecurityConstraint(SecurityConstraintMBean other) {
    displayName = other.getDisplayName();
    authConstraint = other.getAuthConstraint();
    userDataConstraint = other.getUserDataConstraint();
    WebResourceCollectionMBean[] c = other.getWebResourceCollection();
    for (int i = 0; c != null && i < c.length; i++)
      webResourceCollection.add(c[i]);
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String value) {
    String old = displayName;
    displayName = value;
    checkChange("displayName", old, displayName);
  }

  public WebResourceCollectionMBean[] getWebResourceCollection() {
    return (WebResourceCollectionMBean[]) webResourceCollection.toArray(new WebResourceCollectionMBean[webResourceCollection.size()]);
  }

  public void setWebResourceCollection(WebResourceCollectionMBean[] value) {
    WebResourceCollectionMBean[] old = getWebResourceCollection();
    webResourceCollection.clear();
    if (value != null)
      webResourceCollection.addAll(Arrays.asList(value));
    checkChange("webResourceCollection", old, getWebResourceCollection());
  }

  public void addWebResourceCollection(WebResourceCollectionMBean value) {
    WebResourceCollectionMBean[] old = getWebResourceCollection();
    webResourceCollection.add(value);
    checkChange("webResourceCollection", old, getWebResourceCollection());
  }

  public AuthConstraintMBean getAuthConstraint() {
    return authConstraint;
  }

  public void setAuthConstraint(AuthConstraintMBean value) {
    AuthConstraintMBean old = authConstraint;
    authConstraint = value;
    checkChange("authConstraint", old, authConstraint);
  }

  public UserDataConstraintMBean getUserDataConstraint() {
    return userDataConstraint;
  }

  public void setUserDataConstraint(UserDataConstraintMBean value) {
    UserDataConstraintMBean old = userDataConstraint;
    userDataConstraint = value;
    checkChange("userDataConstraint", old, userDataConstraint);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < webResourceCollection.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) webResourceCollection.get(i);
      child.setParent(this);
      child.register();
    }
    if (authConstraint != null) {
      authConstraint.setParent(this);
      authConstraint.register();
    }
    if (userDataConstraint != null) {
      userDataConstraint.setParent(this);
      userDataConstraint.register();
    }
  }

  /** The transport guarantee of the user data constraint, or null without one. */
  public String getTransportGuarantee() {
    return userDataConstraint == null ? null : userDataConstraint.getTransportGuarantee();
  }

  public void setTransportGuarantee(String value) {
    if (userDataConstraint == null)
      setUserDataConstraint(new UserDataConstraint());
    userDataConstraint.setTransportGuarantee(value);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "security-constraint");
    indent += 2;
    element(buf, indent, "display-name", getDisplayName());
    for (int i = 0; i < webResourceCollection.size(); i++)
      child(buf, indent, "web-resource-collection", (XMLElementMBean) webResourceCollection.get(i));
    child(buf, indent, "auth-constraint", authConstraint);
    child(buf, indent, "user-data-constraint", userDataConstraint);
    close(buf, indent - 2, "security-constraint");
    return buf.toString();
  }
}
