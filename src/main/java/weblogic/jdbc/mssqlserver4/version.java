package weblogic.jdbc.mssqlserver4;

/**
 * Driver version, taken from the build version.
 */
public final class version {
	public static final String driver_version = weblogic.version.getBuildVersion();
}
