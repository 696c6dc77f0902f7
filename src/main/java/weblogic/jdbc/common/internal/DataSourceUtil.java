package weblogic.jdbc.common.internal;

import javax.sql.XADataSource;

/**
 * What the JDBC configuration needs to know about a pool's driver class.
 */
public final class DataSourceUtil {

  private DataSourceUtil() {
  }

  /** Whether the driver class of a pool is an XA data source; a class that can't be loaded is not. */
  public static boolean isXADataSource(String driverName) {
    if (driverName == null) return false;
    try {
      return XADataSource.class.isAssignableFrom(Class.forName(driverName));
    } catch (ClassNotFoundException e) {
      return false;
    } catch (LinkageError e) {
      return false;
    }
  }
}
