/*
 * Holds the build version string, fixed when the class is initialized.
 */
package weblogic.jdbc.oci;

public final class version {
	public static final String driver_version = weblogic.version.getBuildVersion();
}
