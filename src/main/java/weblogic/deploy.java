/*
 * Deploys, updates, undeploys, deletes, lists or refreshes applications on a WebLogic domain
 * through its configuration MBeans, either from the command line (runBody) or through the static
 * helper methods. init always runs first: it normalizes the admin URL, logs in through
 * getMBeanServer (which moves home to the admin server when it can), finds the domain name and
 * turns the source into a URL, jarring a directory if needed. The -component options go into
 * deploymentTargets as component name to String[] of target names, and verifyComponents later
 * replaces each value with a HashSet of Server or Cluster MBeans, which setTargets,
 * targetsContainsAdminServer and printUpdatedTargetsList expect. A deploy or update uploads the
 * archive over HTTP to the admin server, loads and targets the ApplicationMBean, and sets it
 * deployed. A DeploymentListener then records log notifications in shared flags that
 * waitForLogMessage polls, and runBody finally saves the domain configuration.
 */
package weblogic;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import weblogic.management.RemoteNotificationListener;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.TargetMBean;

/**
 * Deploy an web application (EAR or WAR file or exploded directory), EJB jar, Connector, or application client jar to a
 * particular server or cluster.
 * <ul>
 * 	<li>To deploy an application, component or other application module component.
 * 		<blockquote><pre>
 *       java weblogic.deploy
 *           deploy
 *                      newapppassword
 *           myapp
 *           mywebapp.war
 * 		</pre></blockquote>
 *
 * 	<li>To deploy an application component to specific targets.
 * 		<blockquote><pre>
 *       java weblogic.deploy -component mywebapp:myserver1,myserver2
 *           deploy
 *           newapppassword
 *           myapp
 *           mywebapp.war
 * 		</pre></blockquote>
 *
 * 	<li>To deploy to a server other than the default server.
 * 		<blockquote><pre>
 *       java weblogic.deploy -username admin -url t3://myhost:8001
 *           deploy
 *           newapppassword
 *           myapp
 *           mywebapp.war
 * 		</pre></blockquote>
 *
 *  <li>To deploy an exploded directory
 * 		<blockquote><pre>
 *       java weblogic.deploy -url t3://myhost:8001
 *           deploy
 *           newapppassword
 *           myapp
 *           myapp
 *      </pre></blockquote>
 *
 *
 * 	<li>To deploy an application to a cluster.
 * 		<blockquote><pre>
 *       java weblogic.deploy -url t3://myhost  -component mywebapp:mycluster
 *           deploy
 *           newapppassword
 *           myapp
 *           mywebapp.war
 * 		</pre></blockquote>
 *
 * 	<li>To undeploy an application completely from a specific target.
 * 		<blockquote><pre>
 *       java weblogic.deploy -url t3://myhost:8001 -component mywebapp:mycluster,myserver2
 *           undeploy
 *           newapppassword
 *           myapp
 *      </pre></blockquote>
 *
 * 	<li>To undeploy an application completely.
 * 		<blockquote><pre>
 *       java weblogic.deploy
 *            undeploy
 *            newapppassword
 *           myapp
 *      </pre></blockquote>
 *
 * 	<li>To list deployments from the default server.
 * 		<blockquote><pre>
 *       java weblogic.deploy
 *            list
 *            newapppassword
 *      </pre></blockquote>
 *
 * 	<li>To list deployments from servers other than the default server.
 * 		<blockquote><pre>
 *       java weblogic.deploy -url t3://myhost:8001
 *           list
 *           newapppassword
 *      </pre></blockquote>
 *
 * 	<li>To refresh files in an application's component.
 * 		<blockquote><pre>
 *       java weblogic.deploy -jspRefreshFiles x.jsp,x.gif -jspRefreshComponentName mycomponent refresh systemPassword mywebapp
 *       </pre></blockquote>
 *  </ul>
 *
 */
public final class deploy extends weblogic.utils.compiler.Tool {

    /**
     * Names accepted by isLegalAction, matched exactly and case-sensitively; runBody then checks
     * the argument count for each one separately.
     */
    private static String[] legalActions = {
        "deploy",
        "undeploy",
        "update",
        "list",
        "delete",
        "refresh"
    };

    /**
     * Set only by runBody from the first argument; verifyComponents reads it to decide whether to
     * warn that no targets were given.
     */
    private String action;

    /**
     * Static, so it is shared by every instance; runBody sets it from the -debug flag, and it
     * turns on stack traces in error and the target trace in verifyComponents.
     */
    private static boolean debug = false;

    private static final int MAX_TRIES = 10;

    private String username = null;
    /**
     * Replaced by init via setPassword, and by runBody with the second command-line argument;
     * getMBeanServer and upload read it through getPassword.
     */
    private String password = "";

    /**
     * Used by getAdminServerURL when no URL is given, and as the default value of the -url option.
     */
    private static final String defaultURL = "t3://localhost:7001";

    private String applicationName = null;
    /**
     * Set by parseSource in init; upload streams the archive from this URL.
     */
    private URL sourceURL = null;
    /**
     * parseSource sets it to true on every call and back to false only when the source was a
     * directory that it jarred; upload sends it as the "archive" request header.
     */
    private boolean appIsArchive;

    /**
     * MBean server of the server first reached at the given URL, before any switch to the admin
     * home; getServerMBean takes the server name from it and getDomainName uses its default domain
     * as a fallback.
     */
    private weblogic.management.RemoteMBeanServer remoteMBS;
    private weblogic.management.RemoteMBeanServer adminMBS;

    /**
     * Set by getMBeanServer to the admin server's home when the admin host and port are known, and
     * otherwise to the local home of the server reached; every MBean lookup, creation and deletion
     * goes through it.
     */
    private weblogic.management.MBeanHome home;
    /**
     * Set once in init by getDomainName; findMBean and createAdminMBean look up and create MBeans
     * under this domain.
     */
    private String domain;

    /**
     * Set by delete, deploy and undeploy; after a successful action runBody passes it to doSave,
     * and it stays null for list and refresh.
     */
    private ApplicationMBean appMBean;
    private boolean appMBeanFound = false;

    /**
     * These three fields are written by DeploymentListener callbacks and read by deploy, undeploy
     * and the waitForLogMessage condition; deploy resets the first two before registering the
     * listener.
     */
    private boolean deploymentErrors = false;
    private String deploymentError = "";
    /**
     * Volatile so the polling loop in hopeFor sees the write that the notification callback makes
     * on another thread.
     */
    private volatile boolean logNotificationReceived = false;

    /**
     * Read from the deploy.debug system property when the instance is built; it enables every
     * progress trace in this class.
     */
    private boolean ddebug = Boolean.getBoolean( "deploy.debug");

    /**
     * Collects exceptions from lookups and failed steps; runBody clears it at the start of each
     * run.
     */
    private weblogic.ejb20.utils.ErrorCollectionException errors =
        new weblogic.ejb20.utils.ErrorCollectionException();

    /**
     * jspRefreshFiles comes from splitting the comma list in init; adminServerURL is the t3 form
     * of the admin URL that refresh passes to the refresh tool.
     */
    String[] jspRefreshFiles;
    String jspRefreshComponentName;
    String adminServerURL;

    // (component name, targets) of this command
    private HashMap deploymentTargets = new HashMap();

    /**
     * Registered with the log broadcaster for the duration of deploy and undeploy; it turns log
     * notifications into the deploymentErrors, deploymentError and logNotificationReceived flags.
     */
    class DeploymentListener
        implements RemoteNotificationListener
    {
        /**
         * Notifications that are not WebLogicLogNotification are ignored without changing any
         * flag.
         */
        public void
        handleNotification(javax.management.Notification notification,
                           java.lang.Object handback)
        {
            if (ddebug)
                weblogic.utils.Debug.say("handleNotification");

            if (notification instanceof weblogic.management.logging.WebLogicLogNotification)
            {
                weblogic.management.logging.WebLogicLogNotification log = (weblogic.management.logging.WebLogicLogNotification) notification;

		String notifType = log.getType();

	        if (ddebug)
		    weblogic.utils.Debug.say("notification type: " + notifType);

		// The message id is the text after the last dot and the subsystem is the segment before
		// it: for the type "a.b.c.d", lastIndexOfDot is 5, msgId is "d" and the subsystem runs
		// from index 4 to 5, giving "c". The type must contain at least one dot, because with none
		// the subsystem substring gets an end index of -1 and throws.
		int lastIndexOfDot = notifType.lastIndexOf(".");
                String msgId = notifType.substring(lastIndexOfDot+1);
                String subsystem = notifType.substring(notifType.lastIndexOf(".", lastIndexOfDot-1)+1, lastIndexOfDot);

                if (ddebug)
                    System.out.println("MSGID = " + msgId);
                if (ddebug)
                    System.out.println("SUBSYSTEM = " + subsystem);

            // severities that do not signal a deployment failure
            if ((log.getSeverity() == 64) ||
                (log.getSeverity() == 128) ||
                (log.getSeverity() == 32))
                {
                    if (ddebug)
                        System.out.println("INFO Notification");

                    // clear out deployment errors
                    if (deploymentError.length() == 0)
                        deploymentErrors = false;

                    if (ddebug)
                        System.out.println("Setting logNotificationReceived to true.");
                    // Setting this ends the waitForLogMessage polling; the error flag is cleared
                    // above only if no error text has gathered yet, so an earlier error still
                    // fails the deploy.
                    logNotificationReceived = true;
                }
                else
                {
                    // parse error message
                    deploymentErrors = true;

                    if (ddebug)
                        System.out.println("ERROR Notification");

                    // Any error notification marks the deploy as failed; the attached throwable,
                    // when present, is kept in errors and its message is appended as one line of
                    // deploymentError.
                    Throwable exception = log.getThrowable();
                    if (exception != null) {
                        errors.add(exception);
                        deploymentError = deploymentError + exception.getMessage() +
		              weblogic.utils.PlatformConstants.EOL;
                    }
                    // Only these two message ids also append the log text and release the waiting
                    // thread; other error notifications leave the wait running until a later
                    // notification or the two-minute limit in hopeFor.
                    if (msgId.equals("160001") || msgId.equals("160005")) {
                        deploymentError = deploymentError + log.getMessage() +
                            weblogic.utils.PlatformConstants.EOL;
                        if (ddebug)
                            System.out.println("Setting logNotificationReceived to true.");
                        logNotificationReceived = true;
                    }

                    if (ddebug) {
                        System.out.println("DeploymentError = " +
                            deploymentError);
                    }
                }
            }
        }
    }

    String adminServerHttpUrl = null;

    /**
     * Holds the last line of the upload servlet's response; deploy uses it as the ApplicationMBean
     * path when none is set.
     */
    String uploadedFile = null;

    /**
     * Programmatic entry point that connects at once through init; the tool is given an empty
     * argument array, and a null source skips parseSource.
     */
    public deploy(String url,
                  String username,
                  String password,
                  String name,
                  String source) throws Exception
    {

        super(new String[0]);
        init(url, username, password, name, source, null, null);
    }

    /**
     * Same as the five-argument constructor but also passes the comma-separated refresh files and
     * the component name to init for the refresh action.
     */
    public deploy(String url,
                  String username,
                  String password,
                  String name,
                  String jspRefreshComponentName,
                  String jspRefreshFiles,
                  String source) throws Exception
    {

        super(new String[0]);
        init(url, username, password, name, source, jspRefreshFiles,
             jspRefreshComponentName);
    }

    /**
     * Command-line entry point; it makes no connection, since runBody later calls init with values
     * from the parsed options.
     */
    public deploy(String[] args)
    {

        super(args);
    }

    /**
     * Removes the named application entirely: it undeploys it, takes every component off each of
     * its targets, then deletes the ApplicationMBean through home. A missing application is
     * reported as a DeploymentException, and any other failure is wrapped with its cause.
     */
    private void delete() throws weblogic.j2ee.DeploymentException {
        try {
            appMBean = (weblogic.management.configuration.ApplicationMBean)
              findApplicationMBean(applicationName);
            if (appMBean == null) {
                throw new weblogic.j2ee.DeploymentException(
                    "application: " + applicationName + " does not exist");
            }

            // Undeploying before the targets and the MBean are removed keeps the servers from
            // holding a deployment whose configuration no longer exists.
            appMBean.setDeployed(false);
            // its components leave their targets' deployments, as an undeploy takes them off
            weblogic.management.configuration.ComponentMBean[] comps = appMBean.getComponents();
            for (int i = 0; i < comps.length; i++) {
                TargetMBean[] targets = comps[i].getTargets();
                for (int j = 0; j < targets.length; j++)
                    comps[i].removeTarget(targets[j]);
            }
            // The domain is saved afterwards by runBody through doSave(domain), since appMBean no
            // longer has an object name to save by.
            home.deleteMBean(appMBean);

        }catch (weblogic.j2ee.DeploymentException dve) {
            // Rethrown unchanged so the missing-application message is not wrapped a second time
            // by the general catch below.
            throw dve;
        }
        catch (Exception e) {
            throw new weblogic.j2ee.DeploymentException(e.getMessage(), e);
        }
    }

    /**
     * A non-null source is still parsed by init, so it must be a valid URL or an existing archive
     * or directory even though delete does not use it.
     */
    public static void delete(String serverUrl,
                              String username,
                              String password,
                              String name,
                              String source) throws Exception {
        new deploy(serverUrl, username, password, name, source).delete();
    }

    /**
     * Deploys a new application; it fails if an application with this name already exists.
     */
    public static void deploy(String serverUrl,
                              String username,
                              String password,
                              String name,
                              String source) throws Exception {
        new deploy(serverUrl, username, password, name, source).deploy(true);
    }

    /**
     * With deploying true it creates a new application, and with false it updates an existing one.
     * The steps run in order: upload the source, find or create the ApplicationMBean, load it,
     * resolve and add the targets, set it deployed, wait for the log notification, then check the
     * error flags the listener set. The listener is removed in the finally block only if it was
     * added.
     */
    private void deploy(boolean deploying) throws weblogic.j2ee.DeploymentException {

        if (ddebug) weblogic.utils.Debug.say("deploying " + applicationName);

        // Reset because the listener only appends to deploymentError and only raises
        // deploymentErrors on error notifications.
        deploymentErrors = false;
        deploymentError = "";

        File file = null;
        javax.management.NotificationBroadcaster broadcaster = null;
        // The listener is created even when the broadcaster cannot be reached; in that case no
        // notifications arrive and the wait depends only on whether the admin server is a target.
        DeploymentListener listenerStub =
            new DeploymentListener();
        boolean failed = false;

        try {
            appMBean = (weblogic.management.configuration.ApplicationMBean)
                    findApplicationMBean(applicationName);

            // A new deploy must not reuse a name; for an update the same lookup result is checked
            // further down and must not be null.
            if (deploying && appMBean != null) {
                throw new weblogic.j2ee.DeploymentException("Application " +
                    applicationName + " already exists. To redeploy, use " +
                    "update, not deploy.");
            }

            // directory of the installed application; the result is not used
            if (!deploying) {
                String appDir = null;
                if (appMBean != null) {
                    String fullPath=appMBean.getFullPath().replace('\\', '/');
                    if (fullPath.endsWith("/")) {
                        appDir = fullPath.substring(0, fullPath.length()-1);
                    }
                    else {
                        appDir = fullPath;
                    }
                    appDir = appDir.substring(0, appDir.lastIndexOf('/'));
                }
            }


            // Add the ApplicationListener to the LogBroadcaster
            try {

                if (ddebug)
                    System.out.println("Getting the LogBroadcasterRuntimeMBean ...");
                // Lookup failures here do not stop the deploy: the catch only marks failed, so the
                // finally block does not try to remove a listener that was never added.
                broadcaster = (weblogic.management.runtime.LogBroadcasterRuntimeMBean)
                    home.getRuntimeMBean("TheLogBroadcaster",
                                         "LogBroadcasterRuntime");
                if (broadcaster != null)
                    broadcaster.addNotificationListener(listenerStub, new weblogic.j2ee.DeploymentNotificationFilter(), null);
            }
            catch (Exception ex) {
                // With failed set, deploymentErrors can still be set by nothing, so the outcome
                // rests on load errors and ManagementExceptions alone.
                failed = true;

                if (ddebug)
                    System.out.println("Exception in addingNotificationListener ..." + ex.getMessage());
            }

            // The upload runs before the MBean is created or loaded, because its response supplies
            // uploadedFile, which becomes the path of a new application.
            upload(sourceURL, applicationName);

            if (deploying) {
                // Looked up again after the upload, and created under domain only if it is still
                // absent; a creation failure is recorded in errors and reported by its message
                // alone.
                appMBean = (weblogic.management.configuration.ApplicationMBean)
                    findApplicationMBean(applicationName);

                if (appMBean == null) {
                    try {
                        appMBean = (weblogic.management.configuration.ApplicationMBean)
                                    home.createAdminMBean(applicationName,
                                        "Application", domain);
                    }
                    catch (weblogic.management.MBeanCreationException ex) {
                        errors.add(ex);
                        throw new weblogic.j2ee.DeploymentException( ex.getMessage());
                    }
                }
            }

            // For an update this is the result of the first lookup, so an unknown name stops here
            // with "Could not find … for update".
            if (appMBean == null) {
                String action = deploying ? "deploy" : "update";
                throw new weblogic.j2ee.DeploymentException("Could not find " +
                    applicationName + " for " + action);
            }

            // An update undeploys the running copy first, so that setting it deployed again below
            // redeploys the newly uploaded files.
            if (!deploying && appMBean.isDeployed()) {
                appMBean.setDeployed(false);
            }

            // The path is set only when the MBean has none, so an update keeps its existing path
            // and only a fresh MBean gets the uploaded name.
            if (appMBean.getPath() == null) {
                try {
                    appMBean.setPath(getUploadedSourceName());
                }
                catch (javax.management.InvalidAttributeValueException ex) {
                    throw new weblogic.j2ee.DeploymentException(ex);
                }
            }

            // After loading, the application's components exist as MBeans, which verifyComponents
            // and setTargets read next.
            appMBean.load(true);

            Throwable loadError = appMBean.getLoadError();

            if (loadError != null)
            {
                appMBean.setDeployed(false);
                String msq = "Error occurred loading application: "+loadError.getMessage()+
                    "\nApplication was not deployed. "+
                    "Please examine your Application and deployment descriptors for errors.";

                // Thrown as a ManagementException so the catch below converts it; since no
                // notification has set deploymentErrors yet, its own message is the one reported.
                throw new weblogic.management.ManagementException(msq);
            }


            if (ddebug)
                System.out.println("Verifying components ...");

            // populate the TargetMBeans
            verifyComponents(appMBean);

            if (ddebug)
                System.out.println("Verifying components ...");


            if (ddebug)
                System.out.println("setTargets() ...");
            // Must follow verifyComponents: setTargets casts each deploymentTargets value to a
            // HashSet of TargetMBean, the form verifyComponents builds.
            setTargets(appMBean, deploying, true);


            if (ddebug)
                System.out.println("setDeployed(true) ...");
            // Deploying to the targets starts here, and the server reports the outcome through log
            // notifications that the listener receives.
            appMBean.setDeployed(true);
            if (ddebug)
                System.out.println("deployApplication ...");

	    // Returns at once unless one of the requested targets is the admin server; otherwise it
	    // polls for up to two minutes for the listener to report.
	    waitForLogMessage();

            // The listener may have flagged an error during the wait; the application is then
            // undeployed again, and the gathered notification text becomes the exception message.
            if (deploymentErrors) {
                if (ddebug) System.out.println("Setting deployed=false");
                appMBean.setDeployed(false);
                throw new weblogic.j2ee.DeploymentException(deploymentError);
            }

        } catch (IOException ioe) {
            // IOExceptions come from the upload, including a bad servlet URL, and only their
            // message is kept.
            throw new weblogic.j2ee.DeploymentException(ioe.getMessage());
        } catch (weblogic.management.ManagementException me) {
            // When the listener has already reported errors, its text is preferred to the
            // ManagementException's message, and the application is undeployed on a best-effort
            // basis.
            if (deploymentErrors)
            {
                if (ddebug)
                    System.out.println("deploy() - ManagementException= " + me.getMessage());
                try
                {
                    appMBean.setDeployed(false);
                }
                catch (weblogic.management.ManagementException mmee) {}

                throw new weblogic.j2ee.DeploymentException(deploymentError);
            }

            errors.add(me);
            throw new weblogic.j2ee.DeploymentException(me.getMessage());
        }
        finally
        {
           // Remove the ApplicationListener from the LogBroadcaster
           if (broadcaster != null && failed==false)
           {
               try
               {
                 // A ListenerNotFoundException is ignored because the only goal is that no
                 // listener stays registered after this call.
                 broadcaster.removeNotificationListener(listenerStub);
               }
               catch (javax.management.ListenerNotFoundException x) {}
           }
        }
    }

    /**
     * Persists the configuration of the named domain through the RepositoryMBean named "Default"
     * in the "weblogic" domain; it exits the JVM with status 1 when no connection exists. runBody
     * calls it after delete and whenever an action fails.
     */
    private void doSave(String domain) throws
       weblogic.j2ee.DeploymentException {
        RepositoryMBean rmb = null;
        try {
            if ( home == null) System.exit(1);
            rmb = (RepositoryMBean)
                    home.getMBean("Default", "Repository", "weblogic");

            rmb.saveDomain(domain);
        } catch (javax.management.InstanceNotFoundException inf) {
            throw new weblogic.j2ee.DeploymentException("RepositoryMBean not found", inf);
        } catch (weblogic.management.configuration.ConfigurationException ce) {
            throw new weblogic.j2ee.DeploymentException("Unable to save configuration", ce);
        }
    }

    /**
     * Saves the domain of the given MBean through the RepositoryMBean.
     *
     * @throws weblogic.j2ee.DeploymentException
     */
    private void doSave(weblogic.management.WebLogicMBean mbean) throws
       weblogic.j2ee.DeploymentException {
        // A null MBean is skipped without saving, as after list or refresh where appMBean is never
        // set; otherwise the domain comes from the MBean's object name.
        if (mbean == null) return;
        RepositoryMBean rmb = null;
        if ( home == null) System.exit(1);
        try {
            rmb = (RepositoryMBean)
                    home.getMBean("Default", "Repository", "weblogic");
            rmb.saveDomain(mbean.getObjectName().getDomain());
        } catch (javax.management.InstanceNotFoundException inf) {
            throw new weblogic.j2ee.DeploymentException("RepositoryMBean not found", inf);
        } catch (weblogic.management.configuration.ConfigurationException ce) {
            throw new weblogic.j2ee.DeploymentException("Unable to save configuration", ce);
        }
    }

    /**
     * Prints the message without exiting, then reports the throwable and exits only if asked.
     */
    private static void error(String msg, Throwable ex, boolean exit) {
        error(msg, false);
        error(ex, exit);
    }

    private static void error(String msg, boolean exit) {
        System.err.println(msg);
        if (exit) System.exit(1);
    }

    /**
     * Prints an error report to standard error and, if asked, exits with status 1.
     */
    private static void error(Throwable ex, boolean exit) {
        // For a collection, every gathered exception is printed; remote and nested ones go through
        // printRemote so their chained causes are shown too.
        if (ex instanceof weblogic.ejb20.utils.ErrorCollectionException) {
            weblogic.ejb20.utils.ErrorCollectionException ece =
              (weblogic.ejb20.utils.ErrorCollectionException) ex;
            Iterator it = ece.getExceptions().iterator();
            while (it.hasNext()) {
                Exception e = (Exception) it.next();
                if (e instanceof java.rmi.RemoteException ||
                  e instanceof weblogic.utils.NestedException) {
                    printRemote(e);
                } else {
                    e.printStackTrace();
                }
            }
        } else {
            System.err.println("-----------------------------------------------------------");
            System.err.println("Error: " + ex.getClass() + " ["+ ex.getMessage()+"]");

                // Only the class and message are shown unless -debug was given.
                if (debug) {
                    ex.printStackTrace();
                }
        }

        if (exit) System.exit(1);
    }

    /**
     * The cast assumes any MBean of type Application is an ApplicationMBean; a missing one comes
     * back as null.
     */
    private weblogic.management.WebLogicMBean findApplicationMBean(String name) {

        return (weblogic.management.configuration.ApplicationMBean)
                findMBean(name, "Application");
    }

    /**
     * Returns null instead of throwing when the MBean is not found or the lookup fails, recording
     * the exception in errors, so callers must check for null.
     */
    private weblogic.management.WebLogicMBean findMBean(String name, String type) {

        if (ddebug)
            System.out.println(domain+":Name="+name+",Type="+type);

        try {

            return home.getMBean(name, type, domain);

        } catch (javax.management.InstanceNotFoundException infe) {
            errors.add(infe);
        } catch (Exception e) {
            errors.add(e);
        }

        return null;
    }

    private String getAdminServerHttpUrl(String adminUrl) {
        String adminServerHttpUrl;
        if (adminUrl == null)
            adminServerHttpUrl = "http://localhost:7001";
        else if (adminUrl.indexOf("://") == -1)
            adminServerHttpUrl = "http://" + adminUrl;
        else if (adminUrl.startsWith("t3://"))
            adminServerHttpUrl = "http://" + adminUrl.substring(5);
        else if (adminUrl.startsWith("t3s://"))
            adminServerHttpUrl = "https://" + adminUrl.substring(6);
        else
            adminServerHttpUrl = adminUrl;

        return adminServerHttpUrl;
    }

    /**
     * Uses the first AdminServer MBean in the set; the set must not be empty, or iterator().next()
     * throws NoSuchElementException.
     */
    private String getAdminServerName() {

        return ((weblogic.management.configuration.AdminServerMBean)
            home.getMBeansByType("AdminServer").iterator().next()).getServer().getName();
    }

    private String getAdminServerURL(String adminUrl) {

        String surl;
        if (adminUrl == null)
            surl = defaultURL;
        else if (adminUrl.indexOf("://") ==-1)
            surl =  "t3://" + adminUrl;
        else if (adminUrl.startsWith("http://"))
            surl =  "t3://" + adminUrl.substring(7);
        else if (adminUrl.startsWith("https://"))
            surl =  "t3s://" + adminUrl.substring(8);
        else
            surl = adminUrl;

        if (ddebug) System.out.println("adminUrl = " + surl);

        return surl;
    }

    /**
     * Picks the name of a Domain MBean other than "weblogic"; when several exist, the last one in
     * the set's iteration order wins, and it returns null when "weblogic" is the only domain.
     */
    private String getDomainName() throws Exception {
        String domainName = null;

        if (home == null)
            throw new Exception("could not connect to the mbean server.");

        try {
            // Requires home to be set by getMBeanServer first, which is why init calls this only
            // after connecting.
            Iterator allDomains = home.getMBeansByType("Domain").iterator();
            weblogic.management.configuration.DomainMBean dmb = null;
            while (allDomains.hasNext()) {
                dmb = (weblogic.management.configuration.DomainMBean)
                    allDomains.next();
                if (dmb.getName().equals("weblogic")) continue;
                domainName = dmb.getName();
            }
        } catch (weblogic.rmi.extensions.RemoteRuntimeException rre) {
            // On a remote runtime failure it falls back to the MBean server's default domain,
            // recording both failures in errors.
            errors.add(rre);
            try {
                domainName = remoteMBS.getDefaultDomain();
            } catch (weblogic.rmi.extensions.RemoteRuntimeException recursive) {
                errors.add(recursive);
            }
        }
        return domainName;
    }

    /**
     * Returns an MBeanServer interface to the MBeanServer at the
     * provided url, logging in with the configured username and
     * password. The MBeanHome is then switched to the admin server.
     *
     * @param url url of the server to connect to.
     * @return MBeanServer interface to the mbean server at the url.
     **/
    public weblogic.management.RemoteMBeanServer getMBeanServer(String url)
      throws Exception {

        weblogic.jndi.Environment env = null;
        javax.naming.Context ctx = null;
        weblogic.management.MBeanHome mbh = null;
        weblogic.management.RemoteMBeanServer mbs = null;

        try {
            env = new weblogic.jndi.Environment();
            if (ddebug) System.out.println("url="+url);
            env.setProviderUrl(url);
            String user = getUserName();
            String password = getPassword();

            env.setSecurityPrincipal(user);
            env.setSecurityCredentials(password);

            try {
                // Authentication and communication errors are rethrown unchanged so the outer
                // catches can give their specific messages; any other naming error is rewrapped
                // with the URL and user name.
                ctx = env.getInitialContext();
            } catch (javax.naming.AuthenticationException ae) {
                throw ae;
            } catch (javax.naming.CommunicationException ce) {
                throw ce;
            } catch (javax.naming.NamingException ne) {
                throw new javax.naming.NamingException(
                    "Naming exception trying to " +
                    "connect to: " + url +
                    " as: " + getUserName()
                    );
            }

            // The first home is the local one of the server at url; it is replaced below by the
            // admin home when the admin address is known.
            home = (weblogic.management.MBeanHome)
                ctx.lookup("weblogic.management.home.localhome");

            // The returned MBean server always belongs to this first server, even when home later
            // moves to the admin server.
            mbs = home.getMBeanServer();

            // get the server runtime
            Set serverRuntimes = home.getMBeansByType("ServerRuntime");

            // get the admin server name and port
            weblogic.management.runtime.ServerRuntimeMBean serverRuntime = 
                (weblogic.management.runtime.ServerRuntimeMBean)serverRuntimes.iterator().next();

            // serverRuntimes must not be empty, since iterator().next() above throws on an empty
            // set.
            String serverUrl = url;

            if (serverRuntime != null) {
                String adminServerName = serverRuntime.getAdminServerHost();
                // the host may come back as "host/ipaddress"
                int len = adminServerName == null ? -1 : adminServerName.indexOf("/");
                if (len != -1) {
                    adminServerName = adminServerName.substring(0, len);
                }
                int  adminServerPort = serverRuntime.getAdminServerListenPort();
                // With no admin port or host, home stays local and serverUrl stays the URL given,
                // which then also sets adminServerHttpUrl.
                if (adminServerPort == 0 || adminServerName == null) {
                    serverUrl = url;
                }
                else {
                    if (serverRuntime.getWeblogicVersion().startsWith("6")) {
                        serverUrl =
                            "t3://"+adminServerName+":"+adminServerPort;
                    }
                    else if (serverRuntime.isAdminServerListenPortSecure()) {
                        serverUrl =
                            "t3s://"+adminServerName+":"+adminServerPort;
                    }
                    else {
                        serverUrl =
                            "t3://"+adminServerName+":"+adminServerPort;
                    }

                    // A second login to the admin server with the same credentials; only a naming
                    // failure there is rewrapped with the admin URL.
                    env = new weblogic.jndi.Environment();
                    env.setProviderUrl(serverUrl);
                    env.setSecurityPrincipal(user);
                    env.setSecurityCredentials(password);

                    try {
                        ctx = env.getInitialContext();
                    } catch (javax.naming.NamingException ne) {
                        throw new javax.naming.NamingException(
                            "Naming exception trying to " +
                            "connect to: " + serverUrl +
                            " as: " + getUserName()
                        );
                    }

                    // From here on, every lookup, creation and save goes to the admin server's
                    // home.
                    home = (weblogic.management.MBeanHome)
                        ctx.lookup("weblogic.management.adminhome");
                }

                // Derived from whichever server URL was finally used, so the upload always goes to
                // the server that home points at.
                adminServerHttpUrl = getAdminServerHttpUrl(serverUrl);
            }

            if (ddebug) System.out.println("Admin Server Http Url = "+adminServerHttpUrl);
        } catch (javax.naming.AuthenticationException ae) {
            // Rebuilt so the user sees the user name that failed; the original exception is not
            // chained.
            throw new javax.naming.AuthenticationException(
                "Authentication Failure : You've specified an " +
                "invalid user name or password(" +
                getUserName() +
                ")");
        } catch (javax.naming.CommunicationException ce) {
            throw new Exception("Failed to contact " + url +
                "\n" + "Is there a server running at this address?");
        } catch (javax.naming.NamingException ne) {
            throw new Exception("JNDI naming exception: " + ne.getMessage());
        }
        return mbs;
    }

    private String getPassword() { return password; }

    /**
     * Looks up the ServerMBean for the server first reached at the given URL, which need not be
     * the admin server; list reports the applications targeted to it.
     */
    private weblogic.management.configuration.ServerMBean getServerMBean() {
        String serverName = remoteMBS.getServerName();

        return (weblogic.management.configuration.ServerMBean) findMBean( serverName, "Server");
    }

    private String getUploadedSourceName() { return uploadedFile; }

    private String getUserName() { return username; }

    /** A state that hopeFor waits for. */
    private interface Condition {
        boolean eval();
    }

    /**
     * Polls the condition every 200 ms until it holds, giving up
     * after two minutes.
     */
    private void hopeFor(Condition c) throws weblogic.j2ee.DeploymentException {
        // With a 120000 ms limit and a 200 ms pause, the condition is checked roughly 600 times
        // before giving up.
        long start = System.currentTimeMillis();

        while (!c.eval()) {
            if ((System.currentTimeMillis() - start > 120000)) {
                throw new weblogic.j2ee.DeploymentException(
                            "Giving up after waiting more than 2 minutes");
            }

            // Interruptions are swallowed, so the loop ends only when the condition holds or the
            // time limit passes.
            try {
                // wait for notification from servers
                Thread.sleep(200);
            } catch (InterruptedException ie) { }
        }
    }

    /**
     * Order matters: credentials must be stored before getMBeanServer reads them through the
     * getters, and getDomainName needs the home that getMBeanServer sets. A null source or refresh
     * value leaves the matching field unset, while a bad source surfaces as MalformedURLException.
     */
    private void init(String url,
                     String username,
                     String password,
                     String name,
                     String source,
                     String refreshFiles,
                     String refreshComponentName) throws Exception {


        // Kept in t3 form because refresh passes this URL to the refresh tool, while the HTTP form
        // for upload comes from getMBeanServer.
        String adminServerURL = getAdminServerURL(url);
        this.adminServerURL = adminServerURL;
        setUserName(username);
        setPassword(password);

        remoteMBS = getMBeanServer(adminServerURL);
        domain = getDomainName();

        this.applicationName = name;

        if (source != null) {
	    sourceURL = parseSource(source);
        }

        // "x.jsp,x.gif" becomes {"x.jsp", "x.gif"}.
        if (refreshFiles != null) {
            // create a string array
            this.jspRefreshFiles =
                weblogic.utils.StringUtils.splitCompletely(refreshFiles, ",");
        }

        if (refreshComponentName != null) {
            this.jspRefreshComponentName = refreshComponentName;
        }
    }

    /**
     * Returns false for null and for any string not found in legalActions.
     */
    private static boolean isLegalAction(String query) {

        if (query == null) return false;

        for (int i = 0; i < legalActions.length; i++) {
            if (query.equals(legalActions[i]))
                return true;
        }
        return false;
    }

    /**
     * Packs a directory into a temporary "wl_comp….ear" file that is deleted when the JVM exits;
     * the jar stream is closed even if writing fails.
     */
    private File jarDirectory(File workspace) throws IOException {
        JarOutputStream zos = null;
        try {
            // create the archive as a temporary file
            File resultFile = null;
            // The .ear suffix lets the packed directory pass parseSource's archive-extension
            // check.
            resultFile = File.createTempFile("wl_comp", ".ear", null);
            resultFile.deleteOnExit();

            zos = new JarOutputStream(new FileOutputStream(resultFile));
            // now add to jar:

            jarDirectory(workspace, workspace, zos);

            if (ddebug )
               System.out.println("Result file = "+resultFile.getName());
            return resultFile;
        } finally {
            if (zos != null) zos.close();
        }
    }

    /**
     * Adds every regular file under entries to the jar, recursing into subdirectories; directories
     * get no entries of their own.
     */
    private void jarDirectory(File baseDir, File entries, JarOutputStream jar)
      throws IOException {

        InputStream in = null;
        if (entries.isDirectory()) {
            String[] children = entries.list();
            for (int j = 0; j < children.length; ++j)
                jarDirectory(baseDir, new File(entries, children[j]), jar);
        } else {
            try {

                // Entry names are made relative to baseDir with '/' separators: with base
                // "/work/app", the file "/work/app/WEB-INF/web.xml" becomes "WEB-INF/web.xml".
                String fullEntryName = entries.toString().replace(File.separatorChar, '/');

                if (ddebug)
                   System.out.println("Entry Name = "+fullEntryName);

                String shortEntryName = fullEntryName.substring(baseDir.toString().
                  replace(File.separatorChar, '/').length() + 1);
                jar.putNextEntry(new JarEntry(shortEntryName));
                byte[] contents = new byte[4096];
                int    read = 0;

                in = new BufferedInputStream(new FileInputStream(entries));
                while ((read = in.read(contents)) != -1) {
                    jar.write(contents, 0, read);
                }
                in.close();

            } catch (Exception ex) {
                // Any failure while adding one file, including the read, becomes an IOException
                // that names the file and does not carry the original cause.
                throw new IOException("error archiving component " + entries);
            } finally {
                if (in != null) in.close();
            }
        }
    }

    /**
     * Prints each application that has at least one component targeted to the given server, with
     * its deployed state, source path and component names, followed by the count.
     */
    private void list(weblogic.management.configuration.TargetMBean local)
      throws weblogic.j2ee.DeploymentException {

        HashSet targets = new HashSet();
        // Only the action and the password may be given; extra arguments end the run with usage
        // text.
        if (opts.args().length != 2) {
            opts.usageAndExit("You must specify a password only when listing.");
        }

        // Assumes the MBean set returned for the Application type is a HashSet.
        HashSet apps = (HashSet) home.getMBeansByType("Application");

        if (apps.size() != 0) {
            int count = 0;
            for (Iterator it = apps.iterator(); it.hasNext(); ) {
                // Cleared for each application so target names from earlier applications do not
                // make it match.
                targets.clear();
                ApplicationMBean am = (ApplicationMBean) it.next();

                if (ddebug && am.getLoadError() != null )
                    System.out.println("Load Error = "+am.getLoadError().getMessage());

                ComponentMBean[] cx = am.getComponents();

                for (int j = 0; j < cx.length; j++) {
                    if (ddebug)
                       System.out.print("["+cx[j].getName()+"]"+"=");
                    TargetMBean[] tx = cx[j].getTargets();
                    for (int i = 0; i < tx.length; i++) {

                        String targetName = tx[i].getName();

                        if (ddebug)
                           System.out.print(tx[i].getName() + ",");

                        targets.add(targetName);
                    }

                    if (ddebug)
                       System.out.println("");
                }

                // Component names are joined with commas, for example components "web" and "ejb"
                // give "components: web,ejb".
                if (targets.contains(local.getName())) {
                    String compNames = "";
                    for (int i = 0; i < cx.length; i++) {
                        compNames += cx[i].getName();
                        if (i+1 < cx.length) compNames += ",";
                    }
                    String amName = am.getName();
                    String amStatus = (am.isDeployed()) ? "DEPLOYED" : "UNDEPLOYED";
                    String sourcePath = am.getPath();
                    message(amName + " <" + amStatus +">" +
                            ", source: " + sourcePath +
                            " components: " + compNames );
                    count++;
                }
            }
            message(count+ " deployments.");
        } else {
            message("No deployments.");
        }
    }

    /**
     * Command line entry point.
     * @param args Command line arguments.
     */
    public static void main(String[] args) {
        // run is inherited from Tool; failures reach the handlers below, and both exit with status
        // 1.
        try {
            deploy depl = new deploy(args);
            depl.run();
        } catch (weblogic.ejb20.utils.ErrorCollectionException ece) {
            // Prints each gathered exception's message, using the full error report only for
            // exceptions without a message.
            Iterator it = ece.getExceptions().iterator();
            while (it.hasNext()) {
                Exception ex = (Exception) it.next();
                String msg = ex.getMessage();
                if (msg != null)
                    System.err.println(msg);
                else
                  error(ex, false);
            }
            System.exit(1);
        } catch (Exception ex) {
            error(ex, true);
        }
    }

    // Util
    private static void message(String msg) { System.out.println(msg); }

    /**
     * Each value has the form "component:target1,target2"; "mywebapp:myserver1,myserver2" maps
     * "mywebapp" to {"myserver1", "myserver2"}.
     */
    private void parseComponents(String[] components) {

        if (components != null) {
          for (int i = 0; i < components.length; i++) {
            int j = 0;
            // Splits at the first colon only, so the target list keeps any later colons; a value
            // with no colon goes to usageExit.
            if ((j = components[i].indexOf(":")) == -1) {
                usageExit("Invalid syntax: -components " + components[i]);
            }

            String componentName = components[i].substring(0, j);
            String[] targetList = weblogic.utils.StringUtils.splitCompletely(
                components[i].substring(j+1), ",");

            if (targetList == null || targetList.length == 0) {
                 usageExit("No targets specified for deployment -components " +
                     components[i]);
            }

            if (ddebug)
               System.out.println("Component = "+componentName+" Server = "+targetList);

            // A component named twice keeps only its last target list, since put replaces the
            // earlier entry.
            deploymentTargets.put ( componentName, targetList );
          }
       }

       return;
    }

    /**
     * Accepts either a URL string or a local path; a directory is jarred into a temporary .ear
     * first. A path must end in .ear, .jar, .war or .rar and must exist, and any other case fails
     * with MalformedURLException.
     */
    private java.net.URL parseSource(String source)
	throws java.net.MalformedURLException
    {
	if (source == null)
	{
	    throw new java.net.MalformedURLException("No source found for deployment");
	}

	// Reset to true on each call so that only a jarred directory marks the upload as not an
	// archive.
	appIsArchive = true;

	try
	{
	    // Any string that parses as a URL is returned as is, with no extension or existence check.
	    return new java.net.URL(source);
	}
	// if source is not an url, try to see if its a directory.
	// if the application source is a directory, jar it.
	catch (java.net.MalformedURLException me)
	{
	    try
	    {
		    File file = new File(source);
		    // After jarring, source is the temporary archive's absolute path, so the file URL
		    // below points at the jar and not at the directory.
		    if (file.isDirectory()) {
			if (ddebug)
                            message("File is a directory ");
			file = jarDirectory(file);
			source = file.getAbsolutePath();
			appIsArchive = false;

		    }
		    // Checked on the file name only, so "myapp.war" passes and "myapp.zip" fails.
		    String fileName = file.getName();
		    if (!fileName.endsWith(".ear") && !fileName.endsWith(".jar") && !fileName.endsWith(".war")
			&& !fileName.endsWith(".rar"))
		    {
		       throw new java.net.MalformedURLException("Not a valid J2EE Application archive");
		    }

		    if (file.exists()) {
			// Built from the path as given, or from the temporary archive's absolute path when a
			// directory was jarred.
			java.net.URL url = new java.net.URL("file", null, -1, source);
			if (ddebug)
                           System.out.println("File Url = "+url.toString());
			return url;
		    }
		    else
		       throw new java.net.MalformedURLException("No source found for deployment");
	    }
	    catch (IOException ie)
	    {
		    throw new java.net.MalformedURLException(ie.getMessage());
	    }
	}
    }

    /**
     * Declares the command line options.
     */
    public void prepare() {

        // Declares the options that runBody reads; when -url is present, -host and -port are not
        // used.
        opts.addOption("port", "port", "The port to connect on, default is 7001.");
        opts.addOption("host", "host", "The host to connect to, default is localhost.");
        opts.addOption("url", "url", "The admin server to connect to, default is t3://localhost:7001");
        opts.addOption("username", "username", "The username to connect with.");
        opts.addMultiOption("component", "", "Component to be deployed on various targets, must be specified "+
             "as [<component name>:Target1,Target2]...component corresponds to the Name attribute "+
             "for the component MBean. If you are deploying a new application or standalone component, "+
             "component  is the name of the .jar/.war/etc. minus the .jar/.war suffix.");
        opts.addOption("jspRefreshFiles", "file1.jsp,file2.html,file3.gif,...", "This " +
         "option is only used with the refresh flag. This is the list of files that are " +
         "to be refreshed. Any static file type may be refreshed. (jsp, gif, jpeg, html, etc). " +
         ".class files may not be refreshed. To update class files, please use the update " +
         "flag to redeploy your application. This must be specified as a comma separated list.");
        opts.addOption("jspRefreshComponentName", "jspRefreshComponentName", "This " +
            "option is only used with the refresh flag. The name of the component " +
            "that contains the files being refreshed.");

        opts.addFlag("debug", "If set, detailed debug information is printed.");


        opts.setUsageArgs("[list|deploy|undeploy|update|delete|refresh] password {name} {source}\n\nNote: when using 'deploy', if the source is specified, the server assumes a new deployment. For updates, use 'update'.  If -url is specified, then -host and -port are ignored.");

    }

    /**
     * Prints the stack trace of the throwable and then follows its chain, through detail for
     * remote runtime exceptions and getNestedException for nested ones, printing a separator line
     * before each cause.
     */
    private static void printRemote(Throwable th)
    {
        th.printStackTrace();
        if (th instanceof weblogic.rmi.extensions.RemoteRuntimeException)
        {
            System.err.println("----- nested exception ------");
            java.rmi.RemoteException x = (java.rmi.RemoteException) th;
            if (x.detail != null)
                printRemote(x.detail);
        }
        else if (th instanceof weblogic.utils.NestedException)
        {
            System.err.println("----- nested exception ------");
            weblogic.utils.NestedException x = (weblogic.utils.NestedException) th;
            if (x.getNestedException() != null)
                printRemote(x.getNestedException());
        }
    }

    /**
     * Prints " on " or " from " followed by each component's comma-separated target names, for
     * example " from myserver1,myserver2". It expects the values to be HashSets of TargetMBean, so
     * it must run after verifyComponents, and the order within a set is not fixed.
     */
    private void printUpdatedTargetsList(boolean forDeploy ) {

        HashSet wspaces = null;

        String transaction;

        transaction = forDeploy ? " on " : " from ";

        for (Iterator i = deploymentTargets.keySet().iterator(); i.hasNext(); ) {
            String componentName = (String) i.next();

            System.out.print( transaction );

            Iterator targets;

            // An empty map prints nothing, so an undeploy of a whole application reports just
            // "Undeployed myapp.".
            wspaces = (HashSet) deploymentTargets.get(componentName);

            targets = wspaces.iterator();

            boolean appended = false;
            while (targets.hasNext()) {
                if (appended) {
                    System.out.print(",");
                }

                weblogic.management.configuration.TargetMBean t = (weblogic.management.configuration.TargetMBean) targets.next();
                System.out.print(t.getName());

                appended = true;
            }
        }

    }

    /**
     * Delegates to the refresh tool with the t3 admin URL, the credentials, the application, the
     * component name and the file list set by init.
     */
    private void refresh()
        throws Exception
    {
        weblogic.management.tools.WebAppComponentRefreshTool wTool = new weblogic.management.tools.WebAppComponentRefreshTool(adminServerURL,
                                                                                                                   username,
                                                                                                                   password,
                                                                                                                   applicationName,
                                                                                                                   jspRefreshComponentName,
                                                                                                                   jspRefreshFiles);
        wTool.refresh();
    }

    /**
     * Note the argument order: componentName comes before refreshFiles here, and both are passed
     * to the seven-argument constructor in that order.
     */
    public static void refresh(String serverUrl,
                              String username,
                              String password,
                              String name,
                              String componentName,
                              String refreshFiles,
                              String source) throws Exception {
        new deploy(serverUrl, username, password, name, componentName, refreshFiles, source).refresh();
    }


    /**
     * Validates the arguments for the action, connects through init, runs the action, then saves
     * the domain configuration. Any exception still saves the domain, is added to errors and is
     * rethrown.
     */
    public void runBody() throws Exception {
        // Cleared so exceptions from an earlier run of the same instance are not reported again.
        errors.getExceptions().clear();

        try {

            debug = opts.getBooleanOption("debug", false);
            String args[] = opts.args();

            String name = null;
            String source = null;

            // Arguments are the action, the password, an optional name and an optional source, so
            // between two and four are allowed before the per-action checks.
            if (args.length < 2) {
                usageExit("You must specify an action and a password.");
            } else if (args.length > 4) {
                usageExit("Too many arguments.");
            }

            // Each action then has its own count: deploy and update need 4, undeploy and delete
            // need 3, list needs 2, and refresh needs 3 plus both -jspRefresh options.
            action = args[0];
            if (!isLegalAction(action)) {
                usageExit( action + " is not a valid action. Valid actions are: " +
                  "list|deploy|undeploy|update|delete|refresh");
            }

            // *** check for right arguments based on action
            if (action.equals("deploy") || (action.equals("update"))) {

                String actionUpdated = (action.equals("deploy")) ? "deploying" : "updating";

                if (args.length < 4) {
                    usageExit("You must specify at least a name and a source when " + actionUpdated);
                } else if (args.length > 4) {
                    usageExit("You may specify a name and a source at the most when " + actionUpdated);
                }
            } else if (action.equals("undeploy")) {
                if (args.length != 3) {
                    usageExit("You must specify a name only when undeploying");
                }
            } else if (action.equals("list")) {
                if (args.length != 2) {
                    usageExit("You must only specify a password only when listing");
                }
            } else if (action.equals("delete")) {
                if (args.length != 3) {
                    usageExit("You must specify the application name, and not the source when deleting");
                }
            } else if (action.equals("refresh")) {
                if ((args.length != 3) || opts.getOption("jspRefreshFiles") == null
                    || opts.getOption("jspRefreshComponentName") == null)  {

                    String msg = "\nYou must specify an application name, component name, and list of jsps when refreshing.\n";
                    msg = msg + "Refresh requires that your admin and managed servers be running.\n";
                    msg = msg + "Refresh must be run from the top level of your web app component directory.";
                    msg = msg + "\n\nExample:";
                    msg = msg + "\njava weblogic.deploy -url <url> -username <username> -jspRefreshFiles file1.jsp,file2.gif -jspRefreshComponentName mycomponent refresh <systempassword> myapplication";
                    usageExit(msg);
                }
            } else {
                usageExit("Action " + action + " not implemented");
            }


            // extract arguments
            password = args[1];
            // The name and source are left null when absent, which makes init skip parseSource.
            if (args.length > 2) { name = args[2]; }
            if (args.length > 3) { source = args[3]; }


            // Note: host and port give no protocol, so t3 is assumed;
            // -url has to be used for t3s

            String username = opts.getOption("username", "");
            String host = opts.getOption("host", "localhost");
            String port = opts.getOption("port", "7001");

            String[] components = opts.getMultiOption("component", new String[0]);
            parseComponents(components);

            String adminUrl = null;
            if (opts.hasOption("url")) {
                adminUrl = opts.getOption("url", defaultURL);
            } else {
                adminUrl = "t3://" + host + ":" + port;
            }

            // connect and parse the source
            try {
                // The refresh options are passed even for other actions; init stores them only
                // when they are set.
                init(adminUrl, username,
                     password, name, source,
                     opts.getOption("jspRefreshFiles"),
                     opts.getOption("jspRefreshComponentName"));
            }catch (MalformedURLException me) {
                // MalformedURLException comes from parseSource, so the message quotes the source;
                // any other failure prints its message and exits with status 1.
                usageExit( "Bad URL or file name: " + source);
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                System.exit(1);
            }

            if (action.equals("deploy") || (action.equals("update"))) {
                // deploy and update share deploy(boolean), and the success message reports the
                // path the upload servlet returned.
                boolean doDeploy = action.equals("deploy") ? true : false;
                String actionUpdated = action.equals("deploy") ? "deploying" : "updating";
                deploy(doDeploy);
                message(
                "Done " + actionUpdated + " " + applicationName + " with " + getUploadedSourceName());
            } else if (action.equals("undeploy")) {
                // undeploy then works on the name from the command line, which init has already
                // stored.
                applicationName = name;

                undeploy();

                System.out.print("Undeployed " + applicationName);
                printUpdatedTargetsList(false);
                System.out.println(".");

            } else if (action.equals("list")) {

                // Lists the applications targeted to the server reached at the given URL.
                weblogic.management.configuration.ServerMBean m =
                    getServerMBean();
                list(m);

            } else if (action.equals("delete")) {

                delete();
                message(
                "Done deleting " + applicationName);

            } else if (action.equals("refresh")) {
                refresh();
                message(
                "Done refreshing files for app: " + applicationName + " " + jspRefreshComponentName);

            } else {
                usageExit("Invalid action: " + action );
            }


            // Delete saves by domain name because its MBean is gone, refresh saves nothing, and
            // the other actions save appMBean's domain; for list appMBean is null, so doSave
            // returns without saving.
            if (action.equals("delete")) {
                doSave(domain);
            } else if (!action.equals("refresh")) {
                applicationName = name;
                doSave(appMBean);
            }

        } catch (Exception ex) {
            // The trace is printed here, and main prints the error again once it is rethrown.
            ex.printStackTrace();

            // The domain is saved even after a failure, so partial changes such as a created
            // ApplicationMBean are persisted.
            doSave(domain);
            errors.add(ex);
            throw ex;
        }
    }

    private void setPassword(String password) { this.password = password; }

    /**
     * Adds or removes the requested targets on each component of the application; components not
     * named by -component are skipped with a message. An empty map changes nothing, and any
     * failure is wrapped with its cause.
     */
    private void setTargets(weblogic.management.configuration.ApplicationMBean appMBean,
        boolean deploying, boolean addTarget) throws weblogic.j2ee.DeploymentException {

        String componentName = "";
        try {
            weblogic.management.configuration.ComponentMBean[] comps =
                appMBean.getComponents();
            for (int i = 0; i< comps.length; i++) {
                componentName = comps[i].getName();
                if (ddebug) System.out.println("Component = " + componentName);
                // The values must already be HashSets of TargetMBean from verifyComponents.
                if (!deploymentTargets.isEmpty()) {

                    HashSet v = (HashSet) deploymentTargets.get(componentName);
                    if (v == null)
                        System.err.println("Ignoring component: " + componentName);
                    else
                    {
                    	Iterator a = v.iterator();
                        while (a.hasNext()) {
                            TargetMBean next = (TargetMBean) a.next();
			    if (ddebug) System.out.println("Server = " +next.getName());
                            // Deploy and update pass true to add targets, and undeploy passes
                            // false to remove them.
                            if (addTarget) {
                                if (ddebug) System.out.println("Adding target = " +next.getName());
                                comps[i].addTarget(next);
                            }
                            else {
                                if (ddebug) System.out.println("Removing target = " +next.getName());
                                comps[i].removeTarget(next);
                            }
                        }
		    }
                }
            }
        }
        catch (Exception me) {
            throw new weblogic.j2ee.DeploymentException(me.getMessage(), me);
        }
    }

    private void setUploadedSourceName(String ups) { uploadedFile = ups; }

    private void setUserName(String username) { this.username = username; }

    /**
     * Reports whether a requested target is an MBean named like the admin server. The kind of
     * value is fixed from the first entry: when it is a HashSet, the sets are scanned by
     * TargetMBean name until a match; otherwise vType stays -1 and the result is false. An empty
     * map gives false, so waitForLogMessage does not wait.
     */
    private boolean targetsContainsAdminServer() {
        boolean value = false;
        boolean vSet = false;
        int vType = -1;

        final String adminServerName = getAdminServerName();

        Iterator it = deploymentTargets.keySet().iterator();
        loop: while (it.hasNext() && value == false) {
            Object key = it.next();
            // vSet makes the kind check run once, so every later entry is read as the same kind as
            // the first.
            if (vSet == false && deploymentTargets.get(key) instanceof HashSet ) {
                vType = 1;
                vSet = true;
            }

            if (vType == 0) {
                String[] targetList = (String[]) deploymentTargets.get(key);
                for (int i = 0; i < targetList.length && value == false; i++) {
                    if (targetList[i].equals(adminServerName)) {
                        value = true;
                    }
                }
            } else if (vType == 1) {
                Iterator targets = ((HashSet)deploymentTargets.get(key)).iterator();
                while (targets.hasNext()) {
                    if( ((weblogic.management.configuration.TargetMBean)targets.next()).
                            getName().equals(adminServerName) )
                    {
                        value = true;
                        break loop;
                    }
                }
            }
        }

        return value;
    }

    /**
     * Takes the requested targets off the named components, or undeploys the whole application
     * when no -component was given, then waits for the log notification. Errors reported by the
     * listener or ManagementExceptions are turned into DeploymentExceptions, and the listener is
     * removed in the finally block only if it was added.
     */
    private void undeploy() throws weblogic.j2ee.DeploymentException {

        appMBean = (weblogic.management.configuration.ApplicationMBean)
                    findApplicationMBean(applicationName);

        DeploymentListener listenerStub = new DeploymentListener();
        javax.management.NotificationBroadcaster broadcaster = null;
        boolean failed = false;
        try {


          // Thrown inside the try so the finally block still runs; no listener has been added at
          // this point.
          if (appMBean == null)
          {
            throw new weblogic.j2ee.DeploymentException("ERROR " + applicationName + " application does not exist");
          }

          // Resolves the target names into MBeans and checks that each named component belongs to
          // the application before anything is changed.
          verifyComponents(appMBean);

          if ( appMBean instanceof weblogic.management.configuration.ApplicationMBean ) {

            // Add the ApplicationListener to the LogBroadcaster
            try {
                if (ddebug)
                   System.out.println("Getting the LogBroadcasterRuntimeMBean ...");

                broadcaster = (weblogic.management.runtime.LogBroadcasterRuntimeMBean)
                    home.getRuntimeMBean("TheLogBroadcaster",
                                         "LogBroadcasterRuntime");

                if (broadcaster != null)
                    broadcaster.addNotificationListener(listenerStub, new weblogic.j2ee.DeploymentNotificationFilter(), null);
            }
            catch (Exception ex) {
                failed = true;

                if (ddebug)
                   System.out.println("Exception in addingNotificationListener ..." + ex.getMessage());
            }

            // With no -component given this loop changes nothing, and the whole application is
            // undeployed below.
            setTargets(appMBean, false, false);

            // Only a full undeploy touches the deployed flag; a partial one leaves the application
            // deployed on its other targets.
            if ( deploymentTargets.size() == 0 ) {

                if (ddebug)
                   System.out.println("Undeploying application ...");

                appMBean.setDeployed(false);
            }

            // Wait for the log notification
            waitForLogMessage();

            // The application name and the gathered notification text form the message.
            if (deploymentErrors)
                throw new weblogic.j2ee.DeploymentException("Failed to undeploy application "+appMBean.getName()+" : "+deploymentError);
          }

       } catch (weblogic.management.ManagementException me) {
            // Only the message is kept, not the cause.
            throw new weblogic.j2ee.DeploymentException(me.getMessage());

       } finally {

           // Remove the ApplicationListener from the LogBroadcaster
           if (broadcaster != null && failed==false)
           {
               try
               {
                    broadcaster.removeNotificationListener(listenerStub);
               }
               catch (javax.management.ListenerNotFoundException x) {}
           }
       }

       return;
    }

    /**
     * The source is not used by undeploy, but a non-null one is still parsed by init.
     */
    public static void undeploy(String serverUrl,
                                String username,
                                String password,
                                String name,
                                String source) throws Exception {
        new deploy(serverUrl, username, password, name, source).undeploy();
    }

    /**
     * Updates an existing application in place; it fails when no application has this name.
     */
    public static void update(String serverUrl,
                              String username,
                              String password,
                              String name,
                              String source) throws Exception {
        new deploy(serverUrl, username, password, name, source).deploy(false);
    }


    /**
     * Sends the source as one multipart/form-data file part over HTTP to the admin server's
     * management servlet, passing the user, password, application name and archive flag as request
     * headers. The response lines are read into uploadedFile, and the call then sleeps three
     * seconds before returning.
     */
    private File upload(URL source, String appName) throws IOException {

        // target url  = http://adminhost:adminport/wl_management_internal2/wl_management
        // user and password are sent as request properties
        final String NEWLINE  = "\r\n";
        final String STARTLINE  = "--";
        final String BOUND     = "---------------------------7d01b33320494";
        String sourceName;

        File resultFile = null;
        InputStream in = null;
        OutputStream out = null;
        BufferedReader result = null;

        // connect to the attached servlet
        String adminServerUrl = this.adminServerHttpUrl;
        if (ddebug) System.out.println("Admin Server URL = "+adminServerUrl);

        try
        {
            URLConnection con = null;
            if (!this.adminServerHttpUrl.endsWith("/")) adminServerUrl += "/";
            String urlString = adminServerUrl+
              "wl_management_internal2/wl_management";
            URL url = new URL(urlString);

            // applicationName is the requested name given by user in GUI or
            // on command line
            // sourceName would be hello.ear or hello.jar, etc derived from
            // the file submitted from the GUI or command line
            sourceName = applicationName + (source.getFile().lastIndexOf(".") == -1 ? "" : source.getFile().substring( source.getFile().lastIndexOf(".")));

            // sourceName is the application name plus the source's extension: "myapp" with
            // ".../mywebapp.war" gives "myapp.war", and a source with no dot gives just "myapp".
            if (ddebug)
                System.out.println("Uploaded file = " + sourceName);

            // The cast requires the URL to be http or https, which getAdminServerHttpUrl produces
            // from t3 and t3s URLs.
            con = (HttpURLConnection) url.openConnection();
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setAllowUserInteraction(true);
            con.setRequestProperty("wl_request_type", "wl_upload_request");
            con.setRequestProperty("username", getUserName());
            con.setRequestProperty("password", getPassword());

            if (appName != null) {
                con.setRequestProperty("wl_upload_application_name",
                                       appName);
            }
            // Tells the servlet whether the upload came from an archive or from a directory that
            // was jarred here.
            if (appIsArchive)
                con.setRequestProperty("archive", "true");
            else
                con.setRequestProperty("archive", "false");


            // The body uses this boundary: a "--" plus boundary line opens the file part, and "--"
            // plus boundary plus "--" closes the body.
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary="+BOUND);
            out = con.getOutputStream();
            PrintStream p = new PrintStream(out);

            // The part header names the form field "file" and sends sourceName as the filename the
            // servlet will see.
            String postHeader = STARTLINE+BOUND + NEWLINE;
            postHeader += "Content-Disposition: form-data; name=\"file\"; filename=\"" + sourceName + "\"" + NEWLINE;
            postHeader += "Content-Type: application/x-zip-compressed" + NEWLINE;

            // The extra line break ends the part headers, so the archive bytes follow straight
            // after.
            p.print(postHeader + NEWLINE);

            // now do upload stream copy
            final int bufSize = 4096;
            byte[] buf = new byte[bufSize];
            int nread = 0;


            in = new BufferedInputStream(source.openStream());
            // The archive bytes go straight to the connection's stream, after the header that was
            // written through p.
            DataOutputStream dataOut = new DataOutputStream(out);

            int cnt;

            // Copies one byte at a time through the buffered input until the end of the source.
            while ((cnt = in.read()) != -1) {
                dataOut.write(cnt);
            }

            // Closing boundary line, with a line break before it to end the file data.
            p.print(NEWLINE + STARTLINE+BOUND + STARTLINE);

            // flush the multipart trailer before closing
            p.flush();

            // The output must be complete before getInputStream below sends the request and reads
            // the servlet's reply.
            p.close();
            dataOut.close();
            in.close();

            // Read what's returned from the server
            result =
                new BufferedReader(
                               new InputStreamReader(con.getInputStream()));
            // Each response line overwrites the uploaded name, so the last line wins; an empty
            // response leaves it unchanged.
            String line;

            // With several lines, for example "a" then "b", uploadedFile ends as "b".
            while ((line = result.readLine()) != null) {
                setUploadedSourceName(line);
                if (ddebug) System.out.println( "Upload file = " + getUploadedSourceName());
            }

            result.close();

            // Give the upload a bit of time to complete
            Thread.sleep(3000);

        }catch (MalformedURLException me)
        {
            // Recorded in errors and rethrown; other IOExceptions propagate without being
            // recorded, and an interrupted sleep is ignored.
            errors.add(me);
            throw me;
        }
        catch(InterruptedException ie){}
        finally
        {
            // Streams are closed again quietly here because an exception may have skipped the
            // closes above.
            if (in != null) try { in.close(); } catch (IOException e) {}
            if (out != null) try { out.close(); } catch (IOException e) {}
            if (result != null) try { result.close(); } catch (IOException e) {}
        }

      return resultFile;
    }

    /**
     * Prints the specific message before the general usage text that opts.usageAndExit shows for
     * "weblogic.deploy".
     */
    private void usageExit(String message) {
        System.out.println(message);
        opts.usageAndExit("weblogic.deploy");
    }

    /**
     * Turns each -component entry from String[] target names into a HashSet of Server or Cluster
     * MBeans, after checking that the component belongs to the application. An unknown component
     * undeploys the application and throws, and an unknown target throws. It must run once per
     * instance, because a second call would find HashSets where it casts to String[].
     */
    private void verifyComponents(weblogic.management.configuration.ApplicationMBean appMBean)
            throws weblogic.j2ee.DeploymentException {

        // With no -component options nothing is resolved; only a deploy warns, since an update
        // keeps its existing targets.
        if (deploymentTargets.isEmpty()) {
            if (action.equals("deploy")) {
                System.out.println("Warning: No targets were specified. Your application will not be deployed anywhere.\n" +
                "  To specify a target for your component, use the -component argument");
            }

            return;
        }

        ComponentMBean[] mbeans =
            appMBean.getComponents();

        // Despite its name, this set holds the application's component names, which each key must
        // match.
        HashSet validTargets = new HashSet();

        for (int i = 0; i < mbeans.length; i++) {
            validTargets.add(mbeans[i].getName());
        }

        // replace each component's target names by the matching server or cluster MBeans
        for (Iterator i = ((HashMap) deploymentTargets.clone()).keySet().iterator(); i.hasNext(); ) {
            String targetName = (String) i.next();

            HashSet targetMBeans = new HashSet();
            // For example "-component other:myserver" on an application whose only component is
            // "mywebapp" stops here.
            if (!validTargets.contains(targetName)) {

                try {
                    // The application is undeployed on a best-effort basis before the error is
                    // thrown, and a failure to undeploy is ignored.
                    appMBean.setDeployed(false);
                } catch (weblogic.management.ManagementException me) {
                    //ignore
                }

                throw new weblogic.j2ee.DeploymentException("Application " +
                    appMBean.getName()+ " does not contain component " +
                    targetName );
            }

            // Still the String[] from parseComponents, because each key is replaced only after its
            // own targets are resolved.
            String[] targets = (String[]) deploymentTargets.get(targetName);

            for (int j = 0; j < targets.length; j++) {
                // A name is tried as a Server first and then as a Cluster; the failed Server
                // lookup still adds an exception to errors even when the Cluster lookup succeeds.
                weblogic.management.WebLogicMBean mb = (weblogic.management.configuration.ServerMBean)
                        findMBean(targets[j], "Server");

                if (mb == null) {
                   mb = (weblogic.management.configuration.ClusterMBean)
                    findMBean(targets[j], "Cluster");
                }
                if (mb == null) {
                    throw new weblogic.j2ee.DeploymentException("Error finding server '" + targets[j] + "'");
                } else {
                    if (debug) weblogic.utils.Debug.say("adding target : " +
                         mb.getName() +
                         " for: " + targetName);
                    targetMBeans.add(mb);
                }
            }
            // The map is edited while a key set taken from a clone is iterated, so the loop is not
            // disturbed by the remove and put.
            deploymentTargets.remove(targetName);
            deploymentTargets.put(targetName, targetMBeans);
        }
    }

    /**
     * Blocks until the listener reports on a deployment that targets the admin server, giving up
     * after two minutes.
     */
    private void waitForLogMessage() throws
        weblogic.j2ee.DeploymentException {

        hopeFor(new Condition() {
	    public boolean eval() {
	        // When the admin server is not among the targets, the condition holds at once and no
	        // waiting happens.
	        if (targetsContainsAdminServer() == false) {
		    return true;
	        }
	        return logNotificationReceived;
            }
        });

    }
}
