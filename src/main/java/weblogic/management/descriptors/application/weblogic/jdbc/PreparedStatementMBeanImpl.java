package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <prepared-statement> element of a descriptor, held as a bean.
 */
public class PreparedStatementMBeanImpl extends XMLElementMBeanDelegate implements PreparedStatementMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "parameter-logging-enabled", "setParameterLoggingEnabled", null,
    "max-parameter-length", "setMaxParameterLength", null,
    "profiling-enabled", "setProfilingEnabled", null,
    "cache-profiling-threshold", "setCacheProfilingThreshold", null,
    "cache-size", "setCacheSize", null,
  };

  private int cacheSize;
  private boolean profilingEnabled;
  private int cacheProfilingThreshold;
  private boolean parameterLoggingEnabled;
  private int maxParameterLength;

  public PreparedStatementMBeanImpl() {
  }

  public int getCacheSize() {
    return cacheSize;
  }

  public void setCacheSize(int value) {
    int old = cacheSize;
    cacheSize = value;
    checkChange("cacheSize", old, cacheSize);
  }

  public boolean isProfilingEnabled() {
    return profilingEnabled;
  }

  public void setProfilingEnabled(boolean value) {
    boolean old = profilingEnabled;
    profilingEnabled = value;
    checkChange("profilingEnabled", old, profilingEnabled);
  }

  public int getCacheProfilingThreshold() {
    return cacheProfilingThreshold;
  }

  public void setCacheProfilingThreshold(int value) {
    int old = cacheProfilingThreshold;
    cacheProfilingThreshold = value;
    checkChange("cacheProfilingThreshold", old, cacheProfilingThreshold);
  }

  public boolean isParameterLoggingEnabled() {
    return parameterLoggingEnabled;
  }

  public void setParameterLoggingEnabled(boolean value) {
    boolean old = parameterLoggingEnabled;
    parameterLoggingEnabled = value;
    checkChange("parameterLoggingEnabled", old, parameterLoggingEnabled);
  }

  public int getMaxParameterLength() {
    return maxParameterLength;
  }

  public void setMaxParameterLength(int value) {
    int old = maxParameterLength;
    maxParameterLength = value;
    checkChange("maxParameterLength", old, maxParameterLength);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "prepared-statement");
    indent += 2;
    if (isProfilingEnabled())
      element(buf, indent, "profiling-enabled", "True");
    if (getCacheProfilingThreshold() != 0)
      element(buf, indent, "cache-profiling-threshold", String.valueOf(getCacheProfilingThreshold()));
    if (getCacheSize() != 0)
      element(buf, indent, "cache-size", String.valueOf(getCacheSize()));
    if (isParameterLoggingEnabled())
      element(buf, indent, "parameter-logging-enabled", "True");
    if (getMaxParameterLength() != 0)
      element(buf, indent, "max-parameter-length", String.valueOf(getMaxParameterLength()));
    close(buf, indent - 2, "prepared-statement");
    return buf.toString();
  }
}
