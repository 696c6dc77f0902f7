/*
 * Declares the shutdown class bean type, adding only its caching stub's serial version.
 */
package weblogic.management.configuration;

public interface ShutdownClassMBean extends ClassDeploymentMBean {
    public static final long CACHING_STUB_SVUID = 9027617099829051421L;
}
