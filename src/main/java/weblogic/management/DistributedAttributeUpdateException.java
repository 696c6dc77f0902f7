package weblogic.management;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * The copy of an MBean on one server did not take an attribute value.
 */
public class DistributedAttributeUpdateException extends ManagementException {

  private static final long serialVersionUID = 5126640838912447203L;

  public DistributedAttributeUpdateException(ObjectName mbeanName, MBeanServer server,
                                             Throwable nested, Attribute attribute) {
    super("Setting " + (attribute == null ? null : attribute.getName()) + " of " + mbeanName
          + " on " + server + " failed: " + nested, nested);
  }
}
