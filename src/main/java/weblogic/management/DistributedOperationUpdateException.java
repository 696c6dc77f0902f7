package weblogic.management;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * The copy of an MBean on one server failed an operation that was run on every copy.
 */
public class DistributedOperationUpdateException extends ManagementException {

  private static final long serialVersionUID = -7062520851218906553L;

  public DistributedOperationUpdateException(ObjectName mbeanName, MBeanServer server,
                                             Throwable nested, String operation, Object[] args,
                                             String[] signature) {
    super("Operation " + operation + " of " + mbeanName + " on " + server + " failed: " + nested,
          nested);
  }
}
