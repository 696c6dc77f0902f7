package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <pool-params> element of a descriptor, held as a bean.
 */
public class PoolParamsMBeanImpl extends XMLElementMBeanDelegate implements PoolParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "leak-profiling-enabled", "setLeakProfilingEnabled", null,
    "size-params", "setSizeParams", "weblogic.management.descriptors.application.weblogic.jdbc.SizeParamsMBeanImpl",
    "connection-check-params", "setConnectionCheckParams", "weblogic.management.descriptors.application.weblogic.jdbc.ConnectionCheckParamsMBeanImpl",
    "xa-params", "setXaParams", "weblogic.management.descriptors.application.weblogic.jdbc.XaParamsMBeanImpl",
    "login-delay-seconds", "setLoginDelaySeconds", null,
  };

  private SizeParamsMBean sizeParams;
  private ConnectionCheckParamsMBean connectionCheckParams;
  private XaParamsMBean xaParams;
  private int loginDelaySeconds;
  private boolean leakProfilingEnabled;

  public PoolParamsMBeanImpl() {
  }

  public SizeParamsMBean getSizeParams() {
    return sizeParams;
  }

  public void setSizeParams(SizeParamsMBean value) {
    SizeParamsMBean old = sizeParams;
    sizeParams = value;
    checkChange("sizeParams", old, sizeParams);
  }

  public ConnectionCheckParamsMBean getConnectionCheckParams() {
    return connectionCheckParams;
  }

  public void setConnectionCheckParams(ConnectionCheckParamsMBean value) {
    ConnectionCheckParamsMBean old = connectionCheckParams;
    connectionCheckParams = value;
    checkChange("connectionCheckParams", old, connectionCheckParams);
  }

  public XaParamsMBean getXaParams() {
    return xaParams;
  }

  public void setXaParams(XaParamsMBean value) {
    XaParamsMBean old = xaParams;
    xaParams = value;
    checkChange("xaParams", old, xaParams);
  }

  public int getLoginDelaySeconds() {
    return loginDelaySeconds;
  }

  public void setLoginDelaySeconds(int value) {
    int old = loginDelaySeconds;
    loginDelaySeconds = value;
    checkChange("loginDelaySeconds", old, loginDelaySeconds);
  }

  public boolean isLeakProfilingEnabled() {
    return leakProfilingEnabled;
  }

  public void setLeakProfilingEnabled(boolean value) {
    boolean old = leakProfilingEnabled;
    leakProfilingEnabled = value;
    checkChange("leakProfilingEnabled", old, leakProfilingEnabled);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (sizeParams != null) {
      sizeParams.setParent(this);
      sizeParams.register();
    }
    if (connectionCheckParams != null) {
      connectionCheckParams.setParent(this);
      connectionCheckParams.register();
    }
    if (xaParams != null) {
      xaParams.setParent(this);
      xaParams.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "pool-params");
    indent += 2;
    child(buf, indent, "size-params", sizeParams);
    child(buf, indent, "connection-check-params", connectionCheckParams);
    child(buf, indent, "xa-params", xaParams);
    if (getLoginDelaySeconds() != 0)
      element(buf, indent, "login-delay-seconds", String.valueOf(getLoginDelaySeconds()));
    if (isLeakProfilingEnabled())
      element(buf, indent, "leak-profiling-enabled", "True");
    close(buf, indent - 2, "pool-params");
    return buf.toString();
  }
}
