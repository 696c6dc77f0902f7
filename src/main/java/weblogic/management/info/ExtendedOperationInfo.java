package weblogic.management.info;

import java.lang.reflect.Method;

import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

/**
 * An operation of a server MBean, and whether it may run while the server runs (dynamic).
 */
public class ExtendedOperationInfo extends MBeanOperationInfo {

  private static final long serialVersionUID = 6914573702939283735L;

  private final boolean dynamic;

  protected ExtendedOperationInfo(String description, Method method, boolean dynamic) {
    super(description, method);
    this.dynamic = dynamic;
  }

  public ExtendedOperationInfo(String name, String description, MBeanParameterInfo[] signature,
                               String type, int impact, boolean dynamic) {
    super(name, description, signature, type, impact);
    this.dynamic = dynamic;
  }

  public boolean isDynamic() {
    return dynamic;
  }
}
