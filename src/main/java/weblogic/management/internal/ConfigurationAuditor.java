package weblogic.management.internal;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * Writes a record of each change to the configuration (MBeans created and removed, attributes
 * set, operations invoked, with the error if it failed) while auditing is on: by the domain's
 * AdministrationMBeanAuditingEnabled (set by the ConfigurationAuditorService) or the debug
 * category "weblogic.ConfigurationAuditor". Runtime MBeans are not audited.
 */
public final class ConfigurationAuditor {

  private static final DebugCategory audit = Debug.getCategory("weblogic.ConfigurationAuditor");
  private static final ConfigurationAuditor instance = new ConfigurationAuditor();

  private volatile boolean enabled;

  private ConfigurationAuditor() {
  }

  public static ConfigurationAuditor getInstance() {
    return instance;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isAuditable(ObjectName name) {
    if (!(enabled || audit.isEnabled()) || name == null) return false;
    String type = name.getKeyProperty("Type");
    return type == null || !type.endsWith("Runtime");
  }

  private void record(ObjectName name, String what, Exception failure) {
    if (!isAuditable(name)) return;
    Debug.say("Configuration audit: " + what + " " + name
              + (failure == null ? " succeeded" : " failed: " + failure));
  }

  public void create(ObjectName name, Exception failure) {
    record(name, "create", failure);
  }

  public void remove(ObjectName name, Exception failure) {
    record(name, "remove", failure);
  }

  public void modify(ObjectName name, Object oldValue, Attribute attribute, Exception failure) {
    record(name, "set " + attribute.getName() + " from " + oldValue + " to " + attribute.getValue()
                 + " of", failure);
  }

  /** Several attributes set at once; oldValues holds their values before. */
  public void modify(ObjectName name, Object oldValues, AttributeList attributes, Exception failure) {
    record(name, "set " + attributes + " (before: " + oldValues + ") of", failure);
  }

  public void invoke(ObjectName name, String operation, Object[] params, Exception failure) {
    StringBuffer sb = new StringBuffer("invoke ").append(operation).append('(');
    for (int i = 0; params != null && i < params.length; i++) {
      sb.append(i == 0 ? "" : ", ").append(params[i]);
    }
    record(name, sb.append(") on").toString(), failure);
  }
}
