package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.LoginConfigMBean;

/**
 * The <login-config> element of a descriptor, held as a bean.
 */
public class LoginDescriptor extends BaseServletDescriptor implements LoginConfigMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "auth-method", "setAuthMethod", null,
    "realm-name", "setRealmName", null,
    "form-login-config", "setFormLoginConfig", "weblogic.servlet.internal.dd.LoginDescriptor",
    "form-login-page", "setLoginPage", null,
    "form-error-page", "setErrorPage", null,
  };

  private String authMethod;
  private String realmName;
  private String loginPage;
  private String errorPage;

  public LoginDescriptor() {
  }

  public String getAuthMethod() {
    return authMethod;
  }

  public void setAuthMethod(String value) {
    String old = authMethod;
    authMethod = value;
    checkChange("authMethod", old, authMethod);
  }

  public String getRealmName() {
    return realmName;
  }

  public void setRealmName(String value) {
    String old = realmName;
    realmName = value;
    checkChange("realmName", old, realmName);
  }

  public String getLoginPage() {
    return loginPage;
  }

  public void setLoginPage(String value) {
    String old = loginPage;
    loginPage = value;
    checkChange("loginPage", old, loginPage);
  }

  public String getErrorPage() {
    return errorPage;
  }

  public void setErrorPage(String value) {
    String old = errorPage;
    errorPage = value;
    checkChange("errorPage", old, errorPage);
  }

  /** Takes the pages of the form-login-config element, read into a login descriptor of its own. */
  public void setFormLoginConfig(LoginDescriptor pages) {
    setLoginPage(pages.getLoginPage());
    setErrorPage(pages.getErrorPage());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "login-config");
    indent += 2;
    element(buf, indent, "auth-method", getAuthMethod());
    element(buf, indent, "realm-name", getRealmName());
    if (getLoginPage() != null || getErrorPage() != null) {
      open(buf, indent, "form-login-config");
      element(buf, indent + 2, "form-login-page", getLoginPage());
      element(buf, indent + 2, "form-error-page", getErrorPage());
      close(buf, indent, "form-login-config");
    }
    close(buf, indent - 2, "login-config");
    return buf.toString();
  }
}
