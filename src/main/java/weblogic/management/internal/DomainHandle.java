/*
 * Holds a domain's name, the server name, its DomainMBean, its config file and a loaded flag.
 * After construction only the config file can change. The shorter constructors delegate to the
 * five-argument one.
 */
package weblogic.management.internal;

import java.io.File;

import weblogic.management.configuration.DomainMBean;

/**
 * This data structure contains the domain state: domain and server
 * names, the domain MBean, the config file and whether it is loaded.
 */
public final class DomainHandle
{
    private File configFile; 
    private String serverName; 
    private DomainMBean domainMBean;
    private String domainName;
    private boolean loaded;


    public DomainHandle(String domainName, String desiredServerName,
                        DomainMBean domainMBean)
    {
        // Leaves the config file null and marks the handle as not loaded.
        this(domainName, desiredServerName, domainMBean, null, false);
    }

    public DomainHandle(String domainName, String desiredServerName,
                        DomainMBean domainMBean, File configFile, boolean isLoaded)
    {
        serverName = desiredServerName;
        this.domainName = domainName;
        this.domainMBean = domainMBean;
        this.configFile = configFile;    
        this.loaded = isLoaded;  
    }

    public DomainHandle(String domainName, 
                        DomainMBean domainMBean, File configFile) {
        // Leaves the server name null and marks the handle as not loaded.
        this(domainName, null, domainMBean, configFile, false); 
    }


    /**
     * May be null if the handle was built without a file and setConfigFileHandle has not been
     * called.
     */
    public File getConfigFileHandle() {
        return configFile;
    }
    public DomainMBean getDomainMBean() {
        return domainMBean;
    }
    public java.lang.String getDomainName() {
        return domainName;
    }
    public java.lang.String getServerName() {
        return serverName;
    }
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The only mutator; the other fields are fixed once the handle is built.
     */
    public void setConfigFileHandle(File file) {
        this.configFile = file;
    }

    public String toString(){
        StringBuffer s = new StringBuffer();
        // Starts with Object's default text, the class name and hash code, so two handles with
        // equal fields still print differently.
        s.append(super.toString());
        s.append((" serverName : " + (serverName != null ? serverName : "null")));
        s.append((" domainName : " + (domainName != null ? domainName : " null")));
        s.append((" domainMBean : " + (domainMBean != null ? domainMBean.toString() : "null")));
        s.append((" configFile : " + (configFile != null ? configFile.toString() : "null")));
        // Prints "true" or "false".
        s.append((" loaded : " + (new Boolean(loaded).toString())));
        return s.toString();
    }
}
