package weblogic.jdbc.vendor.oracle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;

/**
 * Helpers of the Oracle extension methods that the pooled and remote JDBC wrappers pass on to the
 * vendor driver: the exceptions they throw when the driver cannot do it, and a reflective call for
 * extension methods that only some driver versions have.
 */
public final class OracleUtils {
  /** Methods found by invokeOracleExtensionMethod, kept by the slot its caller gives. */
  private static final Method[] extensionMethods = new Method[8];

  private OracleUtils() {
  }

  /** The wrapper itself does not offer this Oracle extension. */
  public static SQLException createUnsupportedException(String method) {
    return new SQLException("The Oracle extension method " + method + " is not supported by this object");
  }

  /** The underlying driver object is not an Oracle one. */
  public static SQLException createBadDriverException(String method) {
    return new SQLException("The Oracle extension method " + method
        + " can only be used with an Oracle JDBC driver");
  }

  public static SQLException createBadDriverException(String method, Object driverObject) {
    return new SQLException("The Oracle extension method " + method + " can only be used with an Oracle JDBC driver;"
        + " this connection uses " + (driverObject == null ? "none" : driverObject.getClass().getName()));
  }

  /** The Oracle driver in use is a version without this method. */
  public static SQLException createBadVersionException(String method) {
    return new SQLException("The Oracle extension method " + method
        + " is not available in the version of the Oracle JDBC driver in use");
  }

  /**
   * Calls the one-argument public method of this name on target. A driver without the method gives
   * NoSuchMethodError; an SQLException thrown by the method is rethrown as it is.
   */
  public static Object invokeOracleExtensionMethod(Object target, String method, int slot, Object arg)
      throws SQLException {
    Method m = extensionMethods[slot];
    if (m == null || !m.getDeclaringClass().isInstance(target) || !m.getName().equals(method)) {
      m = null;
      Method[] all = target.getClass().getMethods();
      for (int i = 0; i < all.length && m == null; i++) {
        if (all[i].getName().equals(method) && all[i].getParameterTypes().length == 1) m = all[i];
      }
      if (m == null) throw new NoSuchMethodError(method);
      extensionMethods[slot] = m;
    }
    try {
      return m.invoke(target, new Object[] {arg});
    } catch (InvocationTargetException e) {
      if (e.getTargetException() instanceof SQLException) throw (SQLException) e.getTargetException();
      throw new SQLException(e.getTargetException().toString());
    } catch (IllegalAccessException e) {
      throw new SQLException(e.toString());
    }
  }
}
