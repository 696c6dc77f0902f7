/*
 * String keys naming per-bean custom variables for base classes of generated value, remote, home,
 * local and local home types, and for value interfaces and value package.
 */
package weblogic.tools.ejbgen;

/**
 * Names of the custom variables used by EJBGen.
 */
public class Variables {
  public static final String VALUE_BASE_CLASS = "value.baseClass";
  public static final String REMOTE_BASE_CLASS = "remote.baseClass";
  public static final String HOME_BASE_CLASS = "home.baseClass";
  public static final String LOCAL_BASE_CLASS = "local.baseClass";
  public static final String LOCAL_HOME_BASE_CLASS = "localHome.baseClass";
  public static final String VALUE_INTERFACES = "value.interfaces";
  public static final String VALUE_PACKAGE = "value.package";
}
