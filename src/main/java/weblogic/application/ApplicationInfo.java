package weblogic.application;

import java.util.Map;

import javax.naming.Context;

import weblogic.management.runtime.ApplicationRuntimeMBean;

/**
 * What the modules of an application learn of it: its name, whether it is a standalone module
 * or an EAR, its naming context, security realm, parameters and runtime MBean.
 */
public final class ApplicationInfo {
    private String applicationName;
    private boolean standalone;
    private Context applicationContext;
    private String securityRealmName;
    private Map applicationParameters;
    private ApplicationRuntimeMBean runtime;
    private boolean startMdbsWithApplication;

    public String getApplicationName() { return applicationName; }

    public void setApplicationName(String name) { this.applicationName = name; }

    public boolean isStandalone() { return standalone; }

    public void setStandalone(boolean standalone) { this.standalone = standalone; }

    public Context getApplicationContext() { return applicationContext; }

    public void setApplicationContext(Context ctx) { this.applicationContext = ctx; }

    public String getSecurityRealmName() { return securityRealmName; }

    public void setSecurityRealmName(String realm) { this.securityRealmName = realm; }

    public Map getApplicationParameters() { return applicationParameters; }

    public void setApplicationParameters(Map params) { this.applicationParameters = params; }

    public ApplicationRuntimeMBean getRuntime() { return runtime; }

    public void setRuntime(ApplicationRuntimeMBean runtime) { this.runtime = runtime; }

    public boolean getStartMdbsWithApplication() { return startMdbsWithApplication; }

    public void setStartMdbsWithApplication(boolean start) { this.startMdbsWithApplication = start; }
}
