package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.SessionConfigMBean;

/**
 * The <session-config> element of a descriptor, held as a bean.
 */
public class SessionDescriptor extends BaseServletDescriptor implements SessionConfigMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "session-timeout", "setSessionTimeout", null,
  };

  private int sessionTimeout;

  public SessionDescriptor() {
  }

  public int getSessionTimeout() {
    return sessionTimeout;
  }

  public void setSessionTimeout(int value) {
    int old = sessionTimeout;
    sessionTimeout = value;
    checkChange("sessionTimeout", old, sessionTimeout);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "session-config");
    indent += 2;
    if (getSessionTimeout() != 0)
      element(buf, indent, "session-timeout", String.valueOf(getSessionTimeout()));
    close(buf, indent - 2, "session-config");
    return buf.toString();
  }
}
