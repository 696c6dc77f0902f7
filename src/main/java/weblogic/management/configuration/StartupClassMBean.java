/*
 * Extends the class deployment bean with three boolean settings, each with a getter and setter,
 * plus the serial version constant for its caching stub.
 */
package weblogic.management.configuration;

public interface StartupClassMBean extends ClassDeploymentMBean {
    public boolean getFailureIsFatal();

    public boolean getLoadBeforeAppActivation();

    public boolean getLoadBeforeAppDeployments();

    public void setFailureIsFatal(boolean failIfFailureIsFatal);

    public void setLoadBeforeAppActivation(boolean isLoadBeforeAppActivation);

    public void setLoadBeforeAppDeployments(boolean isLoadBeforeApps);

    public static final long CACHING_STUB_SVUID = 7556867953914788186L;
}
