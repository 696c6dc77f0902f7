package weblogic.management.mbeans.custom;

import weblogic.management.configuration.LogMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;

/**
 * The Log MBean of a server or of the domain: a log that names no file writes the default file
 * in the server's folder, or, the domain's log, in the domain's folder.
 */
public class Log extends ConfigurationMBeanImpl {

  public Log(String type) {
    super(type);
  }

  /** The file set for the log, else the default file of its server's or the domain's folder. */
  public String getFileName() {
    String name = (String) valuesGet("FileName");
    if (name != null) return name;
    if (parent == null || parent.getType().startsWith("Domain")) {
      return DefaultLogPathHelper.changePathIfNecessary(LogMBean.DEFAULT_FILE_NAME);
    }
    return DefaultLogPathHelper.changePathIfNecessary(parent.getName(), LogMBean.DEFAULT_FILE_NAME);
  }
}
