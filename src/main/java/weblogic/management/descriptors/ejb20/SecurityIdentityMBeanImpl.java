package weblogic.management.descriptors.ejb20;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <security-identity> element of a bean, held as a bean: the bean runs as its caller
 * (an empty <use-caller-identity/>) or as the role of its <run-as>.
 */
public class SecurityIdentityMBeanImpl extends XMLElementMBeanDelegate implements SecurityIdentityMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "use-caller-identity", "setUseCallerIdentity", null,
    "run-as", "setRunAs", "weblogic.management.descriptors.ejb20.RunAsMBeanImpl",
  };

  private String description;
  private boolean useCallerIdentity;
  private RunAsMBean runAs;

  public SecurityIdentityMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public boolean isUseCallerIdentity() {
    return useCallerIdentity;
  }

  public void setUseCallerIdentity(boolean value) {
    boolean old = useCallerIdentity;
    useCallerIdentity = value;
    checkChange("useCallerIdentity", old, useCallerIdentity);
  }

  public RunAsMBean getRunAs() {
    return runAs;
  }

  public void setRunAs(RunAsMBean value) {
    RunAsMBean old = runAs;
    runAs = value;
    checkChange("runAs", old, runAs);
  }

  /** Registers this element, then its run-as under it. */
  public void register() throws ManagementException {
    super.register();
    if (runAs != null) {
      runAs.setParent(this);
      runAs.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "security-identity");
    indent += 2;
    element(buf, indent, "description", getDescription());
    if (useCallerIdentity)
      buf.append(indent(indent)).append("<use-caller-identity/>\n");
    else
      child(buf, indent, "run-as", runAs);
    close(buf, indent - 2, "security-identity");
    return buf.toString();
  }
}
