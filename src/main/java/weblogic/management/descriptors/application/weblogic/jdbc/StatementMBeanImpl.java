package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <statement> element of a descriptor, held as a bean.
 */
public class StatementMBeanImpl extends XMLElementMBeanDelegate implements StatementMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "profiling-enabled", "setProfilingEnabled", null,
  };

  private boolean profilingEnabled;

  public StatementMBeanImpl() {
  }

  public boolean isProfilingEnabled() {
    return profilingEnabled;
  }

  public void setProfilingEnabled(boolean value) {
    boolean old = profilingEnabled;
    profilingEnabled = value;
    checkChange("profilingEnabled", old, profilingEnabled);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "statement");
    indent += 2;
    if (isProfilingEnabled())
      element(buf, indent, "profiling-enabled", "True");
    close(buf, indent - 2, "statement");
    return buf.toString();
  }
}
