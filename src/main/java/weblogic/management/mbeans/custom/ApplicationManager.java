/*
 * Watches the domain's applications directory and keeps Application MBeans in step with what it
 * holds. Each new archive or directory gets a registered, loaded and deployed MBean. A modified
 * one is undeployed and redeployed, and one that has vanished is undeployed and deleted. The
 * static knownApps map, keyed by file name without its archive suffix, is the shared record that
 * poll, deployApps, addApplication and deleteApps read and update, while appsWithError holds new
 * applications whose load failed, retried with a growing gap by retryAppsWithError. On the admin
 * server start launches an ApplicationsDirPoller; on other servers it prepares a per-server temp
 * directory and re-asserts deployed applications, and helpers stage internal web archives and
 * register internal web applications.
 */
package weblogic.management.mbeans.custom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.BadAttributeValueExpException;
import javax.management.BadBinaryOpValueExpException;
import javax.management.BadStringOperationException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidApplicationException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;

import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ApplicationManagerMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.deploy.ApplicationsDirPoller;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementLogger;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * The app manager MBean.
 *
 */
public final class ApplicationManager extends ConfigurationMBeanImpl
{
    /** Switch for two phase deployment of internal apps */
	public static final boolean use2PhaseForInternalApps = true;

	/**
	 * Set in postRegister from the inherited mbean field each time an instance is registered, so
	 * it refers to the most recently registered manager.
	 */
	private static ApplicationManagerMBean manager;
	
    private static final long   serialVersionUID = -370152105669999217L;

    /**
     * Trace output guarded by these categories is only built when the category is enabled.
     */
    private static final DebugCategory debugPoller = Debug.getCategory("weblogic.appPoller");
    private static final DebugCategory debugAppManager = Debug.getCategory("weblogic.appManager");


    /**
     * Checked by retryAppsWithError: an application is dropped and logged when it fails while its
     * retry count is already above this, which with counts starting at 1 allows four retry loads.
     */
    private static final int    MAX_RETRY = 3;
    private static final int    DEFAULT_INTERVAL = 3 * 1000;
    /**
     * Base name of the temp directory under the default applications directory; deployApps also
     * skips an entry with exactly this name.
     */
    private static final String TEMP_DIR_NAME = ".wlnotdelete";
    /**
     * Appended to the domain root directory by getDomainStagingDir.
     */
    private static final String STAGING_DIR_NAME = ".wlstaging";
    private static final String NO_TEMP_DIR = "<No tmp dir created>";
    /**
     * Name of the polled domain subdirectory; isInApplicationDirectories also matches paths ending
     * in this text.
     */
    public static final String APPLICATIONS_SUBDIR = "applications";
    /**
     * Set in postRegister on the admin server and returned by getAdminAppManager.
     */
    private static ApplicationManager adminAppManager = null;
    /**
     * Records the last manager started through startConfigManager; while it is null the temp
     * directory has not yet been prepared there.
     */
    private static ApplicationManager configAppManager = null;
    /**
     * Filled on first use by getDefaultApplicationDirectory.
     */
    private static String  defaultApplicationDirectory = null;

    /**
     * Shared by all instances; keys have any .jar/.war/.rar/.ear suffix removed, so "shop.ear" is
     * stored under "shop", and a present key means the poller treats that entry as already seen.
     */
    private static Map knownApps = new HashMap(); // app name -> ApplicationMBean
    /**
     * Holds newly created applications whose first load failed; entries leave on a successful
     * retry or after too many failures.
     */
    private static Map appsWithError = new HashMap(); // key = Application value = RetryInfo
    /**
     * Built lazily by getDefaultDirectories with the applications directory as its single entry.
     */
    private Set directories;
    private String stagingDirectory;

    /**
     * Created only by startAdminManager outside production mode; setAutoUpdateInterval updates and
     * wakes it when present.
     */
    private transient ApplicationsDirPoller newPoller;

    /**
     * Milliseconds between cycles, 3000 by default; ApplicationPoller reads it before each sleep
     * and startAdminManager passes it to the directory poller.
     */
    private int interval = DEFAULT_INTERVAL;
    /**
     * Set once by createOrCleanupTempDir; tempDir holds the absolute form of refTempDir.
     */
    private static File tempDir = null;
    private static File refTempDir = null;
    private transient MBeanHome adminMBeanHome = Admin.getInstance().getAdminMBeanHome();

    // cached Class of this class, resolved lazily by name
    static Class applicationManagerClass;

    public ApplicationManager(String name) throws MBeanCreationException {
        super(name);
    }

    /**
     * Registers and deploys the application found at appPath. An existing Application MBean whose
     * FullPath names the same canonical file is reused and reloaded without forcing. Failing that,
     * a new Application is registered under a free name, made persistent and loaded with
     * load(true), and a load failure queues it in appsWithError. Either way the MBean is recorded
     * in knownApps under the suffix-less file name and handed to autoDeploy. Exceptions are
     * logged, not thrown, except that a RuntimeErrorException has its Error rethrown.
     */
    private void addApplication(File appPath) {
        ApplicationMBean applicationMBean = null;

        // enforce the naming convention
        String appName = removeExtension(appPath.getName()); // this isn't guaranteed unique

        MBeanHome mBeanHome = Admin.getInstance().getAdminMBeanHome();
        MBeanServer mBeanServer = mBeanHome.getMBeanServer();
        
        try {
            ObjectName oname = null;
            try {
				ApplicationQuery query = new ApplicationQuery(appPath); 
                // Only a result of exactly one match is reused; zero or several matches fall
                // through to creating a new MBean.
                Set apps = mBeanServer.queryNames(new ObjectName(Admin.getInstance().getDomainName() + ":Type=Application,*"), query);
                if (apps.size() == 1) {
                    oname = (WebLogicObjectName)apps.iterator().next();
                    applicationMBean = (ApplicationMBean)mBeanHome.getMBean(oname);
                    applicationMBean.load(false);
                }
            } catch (InstanceNotFoundException innfe) {

            } catch (DeploymentException de) {
                // A DeploymentException from loading an existing app is recorded and rethrown to
                // the outer catch, which logs it. In that case the app is not deployed.
                knownApps.put(appName, applicationMBean);
                throw de;
            }

            // still didn't find one -- have to create it
            if (applicationMBean == null) {
                // Renames only when the plain name is already registered, e.g. "shop" becomes
                // "shop-1".
                String unique_name = findUnusedAppName(appName);

                if (debugPoller.isEnabled() && !unique_name.equals(appName))
                    Debug.say("Creating renamed app for " + appName);

                WebLogicObjectName parentName = new WebLogicObjectName(Admin.getInstance().getDomainName(), "Domain");

                oname = new WebLogicObjectName(unique_name, "Application", Admin.getInstance().getDomainName(), null, parentName);

                Application fp = new Application();

                fp.setPath(appPath.toString());
                fp.setLoadedFromAppDir(true);

                mBeanServer.registerMBean(fp, oname);

				// The registered MBean is read back through the MBean home, and the remaining
				// calls go through that handle rather than through fp.
				applicationMBean = (ApplicationMBean) Admin.getInstance().getMBeanHome().getMBean(oname);
                applicationMBean.setPersistenceEnabled(true);

                if(debugPoller.isEnabled()) {
                    Debug.say("created " + oname.toString());
                }

                Helper.ensureLocalAndImported(oname);

                try {
                    // A DeploymentException here, or from reading the components, sends fp to the
                    // retry queue; the code below still records the app and calls autoDeploy,
                    // which returns early when the MBean reports a load error.
                    applicationMBean.load(true);
                    ComponentMBean[] comps = null;
                    try {
						comps = applicationMBean.getComponents();
                    } catch (Exception ex2) {
                        // Wrapping lets a failure reading the components take the same retry path
                        // as a failed load.
                        throw new DeploymentException(ex2);
                    }

                    if (comps!=null) {
                        for(int i = 0; i<comps.length;i++){
                            comps[i].setPersistenceEnabled(true);
                        }
                    }
                }catch(DeploymentException de) {
                    appsWithError.put(fp, new RetryInfo());
                }
            }
            knownApps.put(appName, applicationMBean);

            autoDeploy(appPath.toString(), applicationMBean);

            if(debugPoller.isEnabled()) {
                Debug.say("recorded " + oname.toString() + " under " + appPath.toString() + "(" + appPath.hashCode() + ")");
            }

        }
        catch (RuntimeErrorException rv) {
            // Unwraps the Error carried by the JMX wrapper so it propagates as itself instead of
            // being logged by the generic catch below.
            throw rv.getTargetError();
        }
        catch (DeploymentException dep) {
            ManagementLogger.logErrorDeployingApplicationAny(
                    ( (appPath!=null) ? appPath.toString() : "<null file>"), dep);
        }
        catch (Exception ex) {
            ManagementLogger.logErrorDeployingApplicationAny(
                    ( (appPath!=null) ? appPath.toString() : "<null file>"), ex);
        }
    }

    /**
     * Returns false and leaves the directory set unchanged; the polled set comes only from
     * getDefaultDirectories.
     */
    public boolean addDirectory(String path) {
        return false;
    }

    /**
     * Deploys app here. An app reporting a load error is undeployed if needed and skipped, and one
     * with no components only logs a warning. Each component with no targets gets this server as a
     * target, except a web app component already tied to web servers; then the app is marked
     * deployed. Target and deploy failures are rethrown as DeploymentException.
     */
    private void autoDeploy(String path, ApplicationMBean app) throws DeploymentException {
        // If we have a deployment error, skip it.
        if (app.getLoadError() != null) {
            if (debugPoller.isEnabled()) Debug.say("Skipping bad app: "+app.getName());
            try {
                // Undeploy failures of a skipped app are swallowed so the poll can continue.
                if (app.isDeployed())
                    app.setDeployed(false);
            }catch(Exception e) {}
            return;
        }

        if (debugAppManager.isEnabled())
			Debug.say("deploying " + app.toString() + " locally...");

        ComponentMBean[] comps = app.getComponents();
        if (comps == null || comps.length == 0) {
            ManagementLogger.logEmptyApplicationWarning(path.toString());
            return;
        }

        for (int i = 0; i<comps.length; i++) {
            // add the  current server as a target if and only if
            // - the component (eg :weblogic.j2ee.EJBComponent) does not have a target
            // - the component  does not have any webServers (if it is a
            //   webcomponent) with which it is associated .
            try{
				TargetMBean[] currentTargets = comps[i].getTargets();
                if (currentTargets == null || currentTargets.length == 0){

					boolean addTarget=true;
					if (comps[i] instanceof weblogic.management.configuration.WebAppComponentMBean) {
						WebServerMBean[] vho = ((WebAppComponentMBean)comps[i]).getWebServers();
						if ((vho != null) && (vho.length >0)) {
							addTarget=false;
						}
					}
					if (addTarget) {
						comps[i].addTarget(Admin.getInstance().getServer());
					}

                }
			}catch(DistributedManagementException dme){
				// A target failure aborts before setDeployed runs, so components handled earlier
				// in the loop keep the target they were given.
				throw new DeploymentException(dme);
			}catch(InvalidAttributeValueException iave){
				throw new DeploymentException(iave);
            }
        }
        try {
			app.setDeployed(true);
        }catch(weblogic.management.UndeploymentException ue){
			throw new DeploymentException(ue);
		}catch(weblogic.management.DistributedManagementException dme){
			throw new DeploymentException(dme);
		}
    }



    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * caching expressions that call it need no try block.
     */
    static Class lookupClass(String name) {
		try{
			return Class.forName(name);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


    /**
     * Finds or creates a non-persistent internal Application named name with a WebAppComponent
     * cname under it, then targets the component at this server. With admin true nothing happens
     * outside the admin server. The admin server always points the application at the staging
     * directory and loads it; other servers set that path only when none is set and do not load.
     * Checked management failures are logged as a failed internal deployment, not thrown.
     */
    private void createAndDeployGlobalWebApp(String name, String cname, boolean admin) {
        if(debugAppManager.isEnabled()) {
            Debug.say("deploying " + name + " with context " + cname );
            Debug.say("domain is "+Admin.getInstance().getDomainName());
        }

        ApplicationMBean app = null;
        ComponentMBean wac = null;
        Exception ex = null ;

        if (admin) {
            if(!Admin.getInstance().isAdminServer())
                return;
        }

        try {
			app = (ApplicationMBean)getAdminMBeanHome().findOrCreateAdminMBean(name, "Application", Admin.getInstance().getDomainName());
            app.setPersistenceEnabled(false);
			app.setInternalApp(true);
			if (Admin.getInstance().isAdminServer() || (app.getPath() == null)) {
                app.setPath(getDomainStagingDir());
            }
            if(debugAppManager.isEnabled())
                Debug.say("Using path: "+app.getPath());
            wac = (ComponentMBean)getAdminMBeanHome().findOrCreateAdminMBean(cname, "WebAppComponent", Admin.getInstance().getDomainName(),app);
            wac.setPersistenceEnabled(false);
            // A component without a URI gets name plus ".war", e.g. "console" becomes
            // "console.war".
            if (wac.getURI() == null) {
                wac.setURI(name + ".war");
                if (debugAppManager.isEnabled())
                    Debug.say(wac.toString() + " URI Set for component");
            }

            if (Admin.getInstance().isAdminServer())
                app.load(false);
            if (debugAppManager.isEnabled())
                Debug.say("Load invoked");

			TargetMBean[] targets = {
				(TargetMBean)getAdminMBeanHome().getAdminMBean(Admin.getInstance().getServerName(), "Server")
            };
            wac.addTarget(targets[0]);
            if (debugAppManager.isEnabled())
                Debug.say("set/add Targets DONE");

        } catch (weblogic.management.UndeploymentException uex){
            ex = uex;
        } catch (weblogic.management.DeploymentException dex){
            ex = dex;
        } catch (weblogic.management.DistributedManagementException ex2) {
            ex = ex2;
        } catch (weblogic.management.ManagementException mex) {
            ex = mex;
        } catch (javax.management.InvalidAttributeValueException e){
            ex = e;
        } catch (javax.management.InstanceNotFoundException e){
            ex = e;
        } finally {
            // Checked exceptions are caught into ex so one log call reports whichever step failed;
            // unchecked exceptions leave ex null and still propagate.
            if (ex!=null) {
                ManagementLogger.logDeployFailedForInternalApp(name, ex);
            }
        }
    }

    /**
     * Uses name as both the application and the component name.
     */
    private void createAndDeployGlobalWebApp(String name, boolean admin) {
        createAndDeployGlobalWebApp(name, name, admin);
    }

    /**
     * Runs its setup once, since later calls return as soon as tempDir is set. On a managed server
     * the server name is appended, e.g. ".wlnotdelete_ms1" for a server named ms1, while the admin
     * server uses plain ".wlnotdelete". A missing directory is created and an existing one
     * emptied, with cleanup errors logged rather than thrown.
     */
    private static synchronized void createOrCleanupTempDir() {
        if (tempDir != null) return;

        if(debugAppManager.isEnabled())
            Debug.say("Initializing Temp Dir...");
        String tmpDirName = TEMP_DIR_NAME;

        // make sure we have a unique temp-dir for appManager
        if (!Admin.getInstance().isAdminServer())
            tmpDirName = TEMP_DIR_NAME +"_"+ Admin.getInstance().getServerName();

        refTempDir = new File(getDefaultApplicationDirectory(), tmpDirName);
        // Holding the absolute form keeps the directory fixed regardless of the working directory.
        tempDir = new File (refTempDir.getAbsolutePath());

        if(debugAppManager.isEnabled()) {
            Debug.say("Temp Dir Name is "+ tmpDirName);
            Debug.say("Complete Temp Dir Name is "+ tempDir);
        }

        // If the path exists but is a plain file, neither branch runs and tempDir is kept as it
        // is.
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        else if (tempDir.isDirectory()) {
            try {
                if(debugAppManager.isEnabled())
                    Debug.say("Cleaning up temp dir "+ tmpDirName);
                File contents[]= tempDir.listFiles();
                for (int i = 0; i<contents.length; i++) {
					recursivelyDelete(contents[i]);
                }
            }
            catch (Exception e) {
                ManagementLogger.logErrorCleaningUpApplicationTempDir(tempDir.toString(), e);
            }
        }
        if(debugAppManager.isEnabled())
            Debug.say("Initialized Temp Dir...");
    }

    /**
     * Each element of deleteMe is a knownApps key: its application is undeployed with errors
     * ignored, its MBean deleted through the admin home with failures logged, and its knownApps
     * entry removed under the name derived from its full path.
     */
    private void deleteApps(Set deleteMe) {
        for (Iterator iter = deleteMe.iterator(); iter.hasNext();) {
            ApplicationMBean  app  = (ApplicationMBean)knownApps.get(iter.next());

            try {
                if (debugPoller.isEnabled()) Debug.say("Undeploying deleted app: "+app.getName());
                if (app.isDeployed())
                    app.setDeployed(false);
            }catch(DeploymentException e) {
            }catch(UndeploymentException e) {
            }catch(DistributedManagementException e) {}

			// Read before the MBean is deleted and used afterwards to rebuild the knownApps key.
			String path = app.getFullPath();


            if (debugPoller.isEnabled()) {
                Debug.say("Deleting app: "+app.getObjectName().toString());
            }

			try {
				
                getAdminMBeanHome().deleteMBean(app.getObjectName());
            } catch(Exception ex){
                ManagementLogger.logUnableToDeleteApplication(app.getObjectName(), ex);
            }
            knownApps.remove(removeExtension(new File(path).getName()));
        }
    }

    /**
     * Handles one directory entry during a poll. Dot files, the temp directory and anything that
     * is neither a directory nor a .jar/.war/.rar/.ear file, checked case-insensitively, are
     * ignored. An unknown name goes to addApplication; a known, registered, deployed app reporting
     * isModified is undeployed, given the entry's path, force-reloaded and passed to autoDeploy.
     * Known apps that are undeployed or unmodified are left alone.
     */
    private void deployApps(File dir, String rawAppName) {

        if (rawAppName.startsWith(".")) return; // ignore dotfiles
        if (rawAppName.equals(TEMP_DIR_NAME)) return; // skip the temp directory

        File candidate = new File(dir, rawAppName);
        String lower = rawAppName.toLowerCase();

        // all apps must be directories or one of a few suffixes
        if (!candidate.isDirectory() &&
                !lower.endsWith(".jar") &&
                !lower.endsWith(".war") &&
                !lower.endsWith(".rar") &&
                !lower.endsWith(".ear")) {
            return;
        }


		// E.g. "Shop.WAR" gives "Shop"; the original case is kept.
		String appName = removeExtension(rawAppName);

		ApplicationMBean app = (ApplicationMBean) knownApps.get(appName);

		// if this MBean is no longer registered, drop it from our
        // cache and treat this as a new application.
		if(app != null && !app.isRegistered()){
			knownApps.remove(appName);
			app = null;
        }

        if (app == null) {

            // don't have this app name
            if(debugPoller.isEnabled())
                Debug.say("App Manager detected new " + rawAppName +
                        " under " + candidate.toString() + "(" + candidate.hashCode() + ")");

            try {
                if(debugPoller.isEnabled())
                    Debug.say("App Manager adding "+ rawAppName+"...");
                addApplication(candidate);
                if(debugPoller.isEnabled())
                    Debug.say("App Manager added " + rawAppName);
            }
            catch (Exception e) {
                // Failure on one entry is logged so the poll goes on with the others.
                ManagementLogger.logErrorDeployingApplicationDirectory(rawAppName,dir.toString(), e);
            }

        } else if(app.isRegistered() && app.isDeployed()) {
            if (app.isModified()) {
                // modified since the last deployment: redeploy
                if(debugPoller.isEnabled()) {
                    Debug.say(candidate.toString()+" last modified to : "+candidate.lastModified());
                    Debug.say("app "+app.toString()+" last modified : "+app.getLastModified());
                    Debug.say("redeploying "+app+" (file: "+candidate+")");
                }
                try {
					try {
						try {
							// The finally updates the path even when undeploy fails; those errors
							// are then dropped and the reload still runs.
							app.setDeployed(false);
						} finally {
							app.setPath(candidate.toString());
						}
					}catch(weblogic.management.UndeploymentException ue) {
					}catch(javax.management.InvalidAttributeValueException iave) {
					}catch(weblogic.management.DistributedManagementException dme) {
					}
                    app.load(true);
                    // autodeploy checks for load errors.
                    autoDeploy(app.getPath(),app);
                }catch(DistributedManagementException dme) {
					// Reload and redeploy failures are only traced in debug output, and the app
					// stays in knownApps.
					if(debugPoller.isEnabled()){
                        Debug.say("Trying to undeploy"+dme);
                    }
                }catch(ManagementException me) {
                    if(debugPoller.isEnabled()){
                        Debug.say("Trying to undeploy"+me);
                    }
                }
            }
        }
    }

    /**
     * Returns name if no Application with it is registered in the domain, else the first free
     * name-1 through name-9999, e.g. with "shop" and "shop-1" taken it returns "shop-2". Throws
     * ConfigurationError when all are taken or the name yields a malformed ObjectName.
     */
    private String findUnusedAppName(String name) {
        MBeanServer mbeanServer = Admin.getInstance().getMBeanHome().getMBeanServer();

        try {
            if (! mbeanServer.isRegistered(new WebLogicObjectName(name, "Application", Admin.getInstance().getDomainName()))) {
                return name;
            }

            for (int i=1; i<10000; i++) {
                String proposed = name + "-" + i;
                if (! mbeanServer.isRegistered(new WebLogicObjectName(proposed, "Application", Admin.getInstance().getDomainName()))) {
                    return proposed;
                }
            }
            throw new ConfigurationError("cannot have more than 10000 entries with the same name");
        }
        catch (MalformedObjectNameException ue) {
            throw new ConfigurationError(ue);
        }
    }


	/**
	 * Return the AdminAppManager
	 */
    public static ApplicationManager getAdminAppManager() {
        return adminAppManager;
    }

    private MBeanHome getAdminMBeanHome()
    {
        return  Admin.getInstance().getAdminMBeanHome()  ;
    }

    public int getAutoUpdateInterval() {
        return interval;
    }


	/**
	 * Return the default application directory of the domain
	 * @return String
	 */
    public static final String getDefaultApplicationDirectory() {
        // Unsynchronized lazy cache; concurrent first calls may each compute and store the path.
        if (defaultApplicationDirectory == null) {
            defaultApplicationDirectory = BootStrap.getPathRelativeDomainDir(APPLICATIONS_SUBDIR);
        }
        return defaultApplicationDirectory;
    }

    /**
     * Lazily creates a one-element set holding the domain's applications directory; update polls
     * each entry.
     */
    private Set getDefaultDirectories() {
        if (directories == null) {

            String path = weblogic.management.internal.BootStrap.getPathRelativeDomainDir(APPLICATIONS_SUBDIR);
            File entry = new File(path);

            directories = new HashSet();
            directories.add(entry);
        }

        return directories;
    }

    public String[] getDirectories() {
        // Both calls return the same cached set once it exists, so the array size and the
        // iteration agree.
        String[] sarr = new String[getDefaultDirectories().size()];
        int i = 0;
        for (Iterator iterator = getDefaultDirectories().iterator(); iterator.hasNext();) sarr[i++] = iterator.next().toString();

        return sarr;
    }

	/**
	 * Return the staging directory under the domain root directory
	 * @return String
	 */
    public static String getDomainStagingDir() {
        // E.g. a root of /dom gives /dom/.wlstaging where the separator is "/".
        return Admin.getInstance().getDomain().getRootDirectory() + File.separator + STAGING_DIR_NAME;
    }


	/**
	 * Return the File for the tempDir
	 * @return File
	 */
    public static File getTempDir() {
        // Triggers the one-time setup; createOrCleanupTempDir repeats the null check under its
        // lock.
        if (tempDir == null)
            createOrCleanupTempDir();
        return tempDir;
    }



    /**
     * Compares canonical paths. Containment uses indexOf, so the directory path may appear
     * anywhere within the application path. Internal types 0 and 2 also need the parent of the raw
     * path to end in "applications", types 1 and 3 need the application path itself to end in it,
     * and other types, a null app or path, or an IOException give false.
     */
    boolean isInApplicationDirectories(ApplicationMBean mapp){
        boolean isVal = false;
        try {

            if (mapp == null){ return false; }
            String path = mapp.getPath();
            if (path ==null){ return false; }
            String apppath = new File(path).getCanonicalPath().toString();
            String dirpath = new File(getDefaultApplicationDirectory()).getCanonicalPath().toString();
            int type= mapp.getInternalType();

            if (debugAppManager.isEnabled()) {
                Debug.say("name: "+mapp.getName());
                Debug.say("path: "+path);
                Debug.say("apppath: "+ apppath);
                Debug.say("dirpath: "+ dirpath);
            }
            // we want to see if the parentpath is the same as the application dir -> deployment of
            // an exploded dir or parenpath ends with applications, deployment of an ear dir.
            switch(type){

            case 0:
            case 2:

                String parentPath = new File(path).getParent();
				if (apppath.indexOf(dirpath)>-1 && parentPath.endsWith(APPLICATIONS_SUBDIR)){
                    isVal = true;
                }
                break;

            case 1:
            case 3:

                if (apppath.indexOf(dirpath)>-1 && apppath.endsWith(APPLICATIONS_SUBDIR) ){
                    isVal = true;
                }
                break;

            default:
                isVal = false;
            };
        } catch (IOException ioex) {
			isVal = false;
		};
        return isVal;
    }

    /**
     * Loads with load(false), ignoring failures, each Application MBean in the admin home that is
     * neither in knownApps nor two-phase; the finally block then handles those inside the
     * applications directory.
     */
    private synchronized void loadApplicationsFromConfigFile() {
        // discover applications that are already in the MBeanHome
        //and entered in the config.xml : trigger the loading
        Set applications =
			getAdminMBeanHome().getMBeansByType("Application");

		ApplicationMBean mapp = null;

        for (Iterator iterator = applications.iterator(); iterator.hasNext();) {
            mapp = (ApplicationMBean) iterator.next();

		if(!knownApps.values().contains(mapp) && !mapp.isTwoPhase()){
			try { 
			    try {
				  mapp.load(false);
			    }catch (ManagementException dme){
			    }
			} finally {

                // this code executes no matter if there's an exception or not

                // Applications in the applications directory are put into knownApps,
                // so the poller watches them for changes instead of deploying them anew.
                // Ones whose file no longer exists are deleted.
                if (isInApplicationDirectories(mapp)){
                    File file = new File (mapp.getFullPath());
                    if (file.exists()) {
                        // Keyed the way deployApps looks names up, so the next poll treats this
                        // entry as known.
                        knownApps.put(removeExtension(file.getName()), mapp);
                    }else{
                        try { getAdminMBeanHome().deleteMBean(mapp.getObjectName()); }
                        catch (javax.management.InstanceNotFoundException e) {
                        }catch (javax.management.MBeanRegistrationException mbe){
                        }
                    }
                }
            }
		}
        }
    }

	/**
	 * Compares the entries of dir with knownApps: known names no longer present are undeployed and
	 * deleted at the end, and every present entry goes through deployApps. Entries starting with
	 * "public_html" are processed before all others. A missing path or a non-directory is ignored.
	 */
	private synchronized void poll(File dir) {

        if(debugPoller.isEnabled()) {
            Debug.say ("debugPoller polling "+dir.toString());
        }
        if(!dir.exists()) {
            return;
        }

        if(!dir.isDirectory()) {
            return;
        }
        String[] candidates = dir.list();
        Set knownNames = new HashSet((knownApps.keySet()));
        // initialize the deleteMe set to all known applications
        Set deleteMe = new HashSet(knownNames);
        Set currentApps = new HashSet();
        // find all the current applications
        for(int i = 0; i<candidates.length; i++) {
            currentApps.add(candidates[i]);  // add app name to list of new ones
            // Suffixes are stripped to match knownApps keys: with known {shop, blog} and only
            // shop.ear on disk, deleteMe ends as {blog}.
            deleteMe.remove(removeExtension(candidates[i]));  // delete it from the delete list
        }

        // at this point deleteMe should contain all the apps that
        // existed in the last poll but do not exist now
        // currentApps should contain all entries that exist now

        deleteMe.removeAll(currentApps);

        // deploy all the apps which start with public_html first
        for (Iterator iter = currentApps.iterator(); iter.hasNext();) {
            String rawAppName = (String)iter.next();
            if (rawAppName.startsWith("public_html")) {
                deployApps(dir, rawAppName);
            }
        }
         // deploy all the apps which do not start with public_html
        for (Iterator iter = currentApps.iterator(); iter.hasNext();) {
            String rawAppName = (String)iter.next();
            if (!rawAppName.startsWith("public_html")) {
                deployApps(dir, rawAppName);
            }
		}

		deleteApps(deleteMe);

	}

	/**
	 * Callback invoked by the mbean server upon registration.
	 */
	public void postRegister(java.lang.Boolean flag){
		// The superclass registration step runs first; then the admin instance is published for
		// getAdminAppManager and manager takes the inherited mbean reference.
		super.postRegister(flag);

		if(isAdmin())
			adminAppManager = this;
		manager = (ApplicationManagerMBean) mbean;

	}


    /**
     * Deletes depth first so each directory is empty when its own delete runs. Returns
     * File.delete's result for a plain file but always false for a directory; the callers shown
     * ignore it.
     */
    private static boolean recursivelyDelete(File f) {
        if (f.isDirectory()) {
            File files[] = f.listFiles();
            for (int i = 0; i<files.length; i++) {
				recursivelyDelete(files[i]);
            }
            f.delete(); // delete the now empty directory
            return false;
        }
        else
            return f.delete();
    }

    /**
     * Returns false and leaves the polled directories unchanged.
     */
    public boolean removeDirectory(String path) {
        return false;
    }


    /**
     * Cuts the last four characters when the name ends, in any case, in .jar, .war, .rar or .ear,
     * e.g. "App.EAR" becomes "App"; "notes.txt" comes back unchanged.
     */
    private static String removeExtension(String fileName) {
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".jar") || lower.endsWith(".war") || lower.endsWith(".rar") || lower.endsWith(".ear")) {
            fileName = fileName.substring(0, fileName.length()-4);
        }
        return fileName;
    }


    /**
     * Runs once per poller cycle. An app is reloaded and auto-deployed only on the cycle its
     * RetryInfo allows, otherwise its counter advances. Success removes it; a DeploymentException
     * raises the retry count and restarts the counter or, once the count exceeds MAX_RETRY, drops
     * the app and logs the error. Other exceptions leave the loop and reach the caller.
     */
    private void retryAppsWithError() {

        if (appsWithError.size() > 0) {
            // Need to use a copy of the keyset so that we don't throw
            // ConcurrentModificationException. This implementation also
            // allows us to iterate and remove from the HashMap
            // without adding an unnecessary list.
            Set keys = new HashSet((appsWithError.keySet()));
            Application app;
            RetryInfo ri;

            for (Iterator iter = keys.iterator(); iter.hasNext();) {
				app = (Application)iter.next();
                try {
                    ri = (RetryInfo)appsWithError.get(app);

                    // With retries 1 the first cycle loads at once; after a failure retries is 2
                    // and the counter 1, so the counter climbs 1, 2, 3, 4 and the load runs again
                    // on the fourth cycle, then after nine, then after sixteen.
                    if (ri.doLoad()) {
                        app.load();
                        autoDeploy(app.getPath(), app.getMBean());
                        appsWithError.remove(app);
                    } else
                        ri.incPollerCounter();

                } catch (DeploymentException de) {
                    // Fetched again because a variable assigned inside the try is not definitely
                    // assigned in the catch block.
                    ri = (RetryInfo)appsWithError.get(app);

                    if (ri.getRetries() > MAX_RETRY) {
                        appsWithError.remove(app);
                        ManagementLogger.logErrorDeployingApplicationRetry(app.getPath(), MAX_RETRY, de);
                    } else {
                        ri.incRetries();
                        appsWithError.put(app, ri);
                    }
                }
            }
        }
    }


    /**
     * Stores the interval for ApplicationPoller's next sleep and, when the directory poller
     * exists, sets its sleep under its monitor and calls notify, which Java allows only while
     * holding that monitor, to wake a thread waiting on it.
     */
    public void setAutoUpdateInterval(int millis) {
        this.interval = millis;
        long sleep = new Integer(interval).longValue();
		if (newPoller != null)
			synchronized(newPoller){
				newPoller.setSleepInterval(sleep);
				newPoller.notify();
			}

    }

    public synchronized void setDirectories(String[] newVal) {

    }

    /**
     * Calls setDeployed(true) again on each Application MBean that already reports deployed. A
     * DistributedManagementException stops the loop and is rethrown as DeploymentException;
     * setDeployed's other declared exceptions pass through the throws clause.
     */
    private void setState() throws DeploymentException, UndeploymentException {
        Set appSet = getAdminMBeanHome().getMBeansByType("Application");

        for (Iterator it = appSet.iterator(); it.hasNext();) {
            ApplicationMBean mapp = (ApplicationMBean)it.next();
            try {
                if (mapp.isDeployed())
                    mapp.setDeployed(true);
   			}catch(weblogic.management.DistributedManagementException ex){
					throw new DeploymentException(ex);
            }
        }
    }

    /**
     * Copies the classpath resource globalWarFile, looked up from the root through this class,
     * into the staging directory under the same name. A missing resource is logged and returns
     * false; an IOException, including the FileNotFoundException from opening output in a missing
     * staging directory, propagates.
     */
    private boolean stageGlobalWarFile(String globalWarFile) throws IOException{
        int read = 0;
        InputStream inputStream = null;
		inputStream = (applicationManagerClass != null ? applicationManagerClass : (applicationManagerClass = lookupClass("weblogic.management.mbeans.custom.ApplicationManager"))).
								  getResourceAsStream("/" +globalWarFile);

		// A missing resource is reported before the output file is opened, so no empty file is
		// left in the staging dir.
		if (inputStream == null) {
			ManagementLogger.logDeployFailedForInternalApp(globalWarFile, null);
			return false;
		}
		FileOutputStream outputStream = null;
		try {
		outputStream = new FileOutputStream(new File(getDomainStagingDir() +
			File.separator + globalWarFile));

        if (debugAppManager.isEnabled()) Debug.say("Staging globalWarFile. copying "+globalWarFile+ " to "+ getDomainStagingDir() + File.separator+globalWarFile);

        byte buff[] = null;

        // The buffer is sized from available(), which can be less than the full size. The read
        // loop handles that, and the buffer is at least one byte so every read makes progress.
        buff= new byte[Math.max(inputStream.available(), 1)];

        // The first pass writes zero bytes since read starts at 0, and each write comes before the
        // next read, so the final -1 is never written; a 10-byte resource with a 10-byte buffer
        // writes 0, then 10, then stops.
        while(read != -1){
			outputStream.write(buff,0,read);
			read = inputStream.read(buff);
		}

		} finally {
            // outputStream is null here only if its constructor threw; inputStream was already
            // checked to be non-null.
            if (outputStream != null) outputStream.close();
            inputStream.close();
		}
        return true;
    }

    /**
     * Starts the application manager machinery, depending on what type of server this is.
     *
     */
    public void start() {
        if (debugAppManager.isEnabled()) Debug.say("Starting app manager...");

        // Boot is marked complete on admin and non-admin servers alike, before either manager
        // starts.
        Admin.getInstance().setBootComplete();


        if (isAdmin()){
            startAdminManager();
        } else {
            startConfigManager();
        }
    }


    /**
     * Admin server is responsible for automatic deployment of apps.
     *
     */
    private synchronized void startAdminManager() {
		//dont start the poller if we are in production mode
        if (!  Admin.getInstance().getActiveDomain().isProductionModeEnabled()){
            // The poller is kept in newPoller so setAutoUpdateInterval can adjust it later.
            long sleep = new Integer(interval).longValue();
            newPoller = new ApplicationsDirPoller(new File(getDefaultApplicationDirectory()), false , sleep);

            newPoller.start();
            if (debugAppManager.isEnabled()) Debug.say("Started application poller...");
			ManagementLogger.logPollerStarted();
        } else{
            	ManagementLogger.logPollerNotStarted();
            }
    }

    /**
     * On a non-admin server: prepares the temp directory once and
     * redeploys the applications that are marked as deployed.
     *
     */
    private void startConfigManager() {
        // Locks the class object, cached as in stageGlobalWarFile, so only the first manager
        // started here prepares the temp directory; later ones just replace configAppManager.
        synchronized(applicationManagerClass != null ? applicationManagerClass : (applicationManagerClass = lookupClass("weblogic.management.mbeans.custom.ApplicationManager"))) {
            if (configAppManager == null) {
                getTempDir();
			}
            configAppManager = this;
        }

        try {
            if(debugAppManager.isEnabled()) {
                Date d1 = new Date();
                Debug.say("Time before setState : "+d1.getTime());
            }

            // Any failure, including an Error, is logged so startConfigManager returns normally.
            setState();


            if(debugAppManager.isEnabled()) {
                Date d = new Date();
                Debug.say("Time : after setState "+d.getTime());
            }
        } catch(Throwable ex) {
            ManagementLogger.logAppManagerError(ex);
        }

        if (debugAppManager.isEnabled()) Debug.say("Started config app manager...");

    }

    /**
     * Polls each default directory while holding this manager's lock, so it cannot run alongside
     * loadApplicationsFromConfigFile on the same instance; poll takes the same lock again, which
     * Java monitors permit.
     */
    public synchronized void update() {
        for (Iterator iterator = getDefaultDirectories().iterator(); iterator.hasNext();) {
            File file = (File) iterator.next();
            poll(file);

        }

    }

    /**
     * Thread that retries applications with errors and polls
     * the application directories.
     *
     */
    static class ApplicationPoller extends Thread {
        private final ApplicationManager owner;

        public ApplicationPoller(ApplicationManager owner) {
            super("Application Manager Thread");
            this.owner = owner;
        }

        /**
         * Loops forever: retry queued failures, poll the directories, then sleep for the owner's
         * current interval. An interrupt only cuts the sleep short, so the loop has no exit.
         * Exceptions are traced only with debug enabled, other Throwables such as Errors are also
         * logged, and the loop continues after both.
         */
        public void run() {
            while(true) {
                try {
                    owner.retryAppsWithError();
                    owner.update();
                    Thread.sleep(owner.interval);
                }
                catch(java.lang.InterruptedException ue){
                }
                catch(Exception ue) {
					if(debugPoller.isEnabled())
                        Debug.say("Error polling application directories" + ue);

                }
				catch(Throwable ue) {
					if(debugPoller.isEnabled())
                        Debug.say("Error polling application directories" + ue);
					ManagementLogger.logPollerError(ue);
				}
            }
        }
    }

    /**
     * Matches an Application MBean whose FullPath, after BootStrap.apply, has the same canonical
     * path as the file after BootStrap.apply. Names that are not WebLogicObjectName, a null
     * FullPath, and lookup or IOException failures give false, with most lookup errors logged.
     */
    static class ApplicationQuery implements QueryExp {
		  private static final long serialVersionUID = -2184433877049122323L;
		  MBeanServer server;
        File file;

        ApplicationQuery(File path) {
            this.file = path;
        }

        /**
         * Reads the attribute through server, which must already have been supplied by
         * setMBeanServer.
         */
        public boolean apply(ObjectName name) throws BadStringOperationException,
        BadBinaryOpValueExpException,
        BadAttributeValueExpException,
        InvalidApplicationException {
            if (name instanceof WebLogicObjectName) {
                WebLogicObjectName appName = (WebLogicObjectName)name;

                try {
                    String what = (String)server.getAttribute(appName, "FullPath");
                    if (what != null) {
                        File appPath = BootStrap.apply(what);
                        File file = BootStrap.apply(this.file.toString());
                        try {
                            if(debugAppManager.isEnabled())
                                Debug.say("comparing "+appPath.getCanonicalPath() + " to " +file.getCanonicalPath());
                            if (appPath.getCanonicalPath().equals(file.getCanonicalPath())) {
                                if (debugAppManager.isEnabled()) Debug.say("Found a match...");
                                return true;
                            }
                        }catch(IOException io) {}
                    }
                } catch (MBeanException me){
                    ManagementLogger.logPollerError(me);
                } catch (AttributeNotFoundException anfe){
                    ManagementLogger.logPollerError(anfe);
                } catch (ReflectionException re){
                    ManagementLogger.logPollerError(re);
				} catch (InstanceNotFoundException re){
					ManagementLogger.logPollerError(re);
				} catch (javax.management.InvalidAttributeValueException iave) {
                }
            }
            return false;
        }

        public void setMBeanServer(MBeanServer server) {
            this.server = server;
        }
    }

    /**
     * Backoff state for one failed application: retries starts at 1 and rises on each failed
     * retry, and pollerCounter counts cycles since the last attempt.
     */
    class RetryInfo {
        int retries = 1;
        int pollerCounter = 1;

        public RetryInfo(){
        }

        /**
         * Equality is used, so the counter must advance exactly once per cycle without a load, as
         * retryAppsWithError does; e.g. retries 3 needs the counter to reach 9.
         */
        public boolean doLoad() {
            int threshold = retries * retries;
            if (pollerCounter == threshold)
                return true;
            else
                return false;
        }

        public int getPollerCounter() {
            return pollerCounter;
        }

        public int getRetries() {
            return retries;
        }

        public void incPollerCounter() {
            pollerCounter++;
        }

        /**
         * Restarting the counter at 1 makes the next attempt wait a full retries-squared cycles.
         */
        public void incRetries() {
            retries++;
            pollerCounter = 1;
        }
    }
}
