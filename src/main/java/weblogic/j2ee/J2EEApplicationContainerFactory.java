/*
 * Tracks the application containers of deployed J2EE applications and builds the management MBeans
 * that describe a deployment. On the admin server, the first-time initializeDeployment inspects a
 * file or directory, creates an Application MBean, and creates one component MBean for each module
 * or JDBC pool. If any step fails, it unregisters what it created. The redeploy overload reparses
 * descriptors, changed ones only when possible, and adds component MBeans for modules that have
 * none yet. The container methods create, look up and remove containers in a table keyed by
 * application name, and the parsed descriptors are cached under the same name.
 */
package weblogic.j2ee;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;

import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainer;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.ApplicationException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.JDBCPoolComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServiceComponentMBean;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.application.ConnectorModuleMBean;
import weblogic.management.descriptors.application.EJBModuleMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.jars.VirtualJarFile;

/**
 * This class implements the ApplicationContainerFactory.
 * It creates and keeps track of the J2EE application containers and
 * sets up the application and component MBeans of a deployment
 * (ear, war, jar, rar).
 */
public class J2EEApplicationContainerFactory
    implements ApplicationContainerFactory
{

    /**
     * Maps an application name to its ApplicationContainer. createApplicationContainer fills it,
     * both getApplicationContainer overloads read it, and removeApplicationContainer and
     * removeDeployedApplications take entries out.
     */
    private Hashtable appContainers = new Hashtable();
    /**
     * Maps an application name to its parsed ApplicationDescriptorMBean. It is filled by the ear
     * path of the first-time initializeDeployment and by a full parse in the redeploy overload.
     * The redeploy overload reads it to decide whether it can reparse only changed descriptors,
     * and cleanupDeployment drops the entry.
     */
    private Hashtable ddMap = new Hashtable();
    /**
     * Admin MBean home, fetched once when the factory is constructed. createMBean and the
     * existing-application check in initializeDeployment go through it.
     */
    private MBeanHome home = Admin.getInstance().getAdminMBeanHome();

    /**
     * Shares the debug category of J2EEApplicationContainer, so switching that category on also
     * enables the Debug.say output and stack traces in this class.
     */
    private final DebugCategory debugging = J2EEApplicationContainer.debugging;
  
    public J2EEApplicationContainerFactory(){}

    /**
     * Called if during a deployment there is an error.
     * Remove all MBean created for this deployment
     * @param app The ApplicationMBean that need to be removed, if it exist.
     */
    public void cleanupDeployment(ApplicationMBean app) {
        // The application is null when initializeDeployment fails before its Application MBean
        // exists, so there is nothing to unregister.
        if (app == null)
            return;
        
        // Dropping the cached descriptor makes a later deployment under the same name parse its
        // descriptors from scratch.
        ddMap.remove(app.getName());

        ComponentMBean[] component = app.getComponents();

        MBeanServer mbs =
            Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        try {
            // Component MBeans are unregistered before the Application MBean they are attached to.
            for (int i = 0; i < component.length; i++) {
                mbs.unregisterMBean(component[i].getObjectName());
            }
            mbs.unregisterMBean(app.getObjectName());
        }
        catch (InstanceNotFoundException nfex) {
            // A missing MBean counts as already removed, so the exception is swallowed and the
            // method returns normally.
            ; // Ignore is already removed
        }
        catch (MBeanRegistrationException mex) {
            // Registration failures reach no caller; they show up only as a stack trace when
            // debugging is on.
            if (debugging.isEnabled())
                mex.printStackTrace();
        }

    }

    /**
     * Creates a new ApplicationContainer
     * @param app The application MBean for which a new container need to be created
     * @param tempdir A String representing the location in the filesystem
     * to store temp files els it should be set to null
     * @return the new ApplicationContainer
     * @exception ApplicationException Thrown if the container cannot be
     * created
     * @exception IllegalArgumentException If a container is already present
     * for that app, or if you passed a null app
     */ 
     public ApplicationContainer createApplicationContainer(ApplicationMBean app,
                                String tempdir)
        throws IllegalArgumentException,
        ApplicationException
    {
        ApplicationContainer container = null;       
        String appName = app.getName(); 
        // The application name is the table key. A second container for the same name is rejected
        // before anything is built, so an existing container is never replaced.
        if (appContainers.get(appName) != null) {
            Loggable l = J2EELogger.logContainerAlreadyExistsLoggable(appName);
            throw new IllegalArgumentException(l.getMessage());        
        }
 
        try {
            container = new J2EEApplicationContainer(app, tempdir);
        }
        catch (Exception e) {
            if (debugging.isEnabled())
                e.printStackTrace();
            // An ApplicationException from the constructor is rethrown unchanged. Any other
            // exception, checked or runtime, becomes an ApplicationException carrying only its
            // toString text, so its stack trace is seen only through the debug print above.
            if (e instanceof ApplicationException)
                throw (ApplicationException) e;
            throw new ApplicationException(e.toString());
        }

        // The container is stored only after construction succeeds, so a failed attempt leaves no
        // entry and the same name can be tried again.
        appContainers.put(app.getName(), container);
        return container;
    } 

    /**
     * Creates an admin MBean of the given type through the home. Only MBeanCreationException is
     * converted; the message of the J2EELogger loggable becomes the ApplicationException text.
     */
    private WebLogicMBean createMBean(String name, String type,
                                      ApplicationMBean appmb)
        throws ApplicationException    
    {
        
        if (debugging.isEnabled())
            Debug.say("Creating MBean Name ="+name+", Type ="+type);
            
        try {
            // Without a parent the MBean is created from name and type alone, which is how the
            // Application MBean itself is made. Component MBeans are created in the current domain
            // under their application MBean.
            if (appmb == null)
                return  (home.createAdminMBean(name, type));
  
            return (home.createAdminMBean(name, type,
                                          Admin.getInstance().getDomainName(),
                                          appmb));
        }
        catch (MBeanCreationException mbcex) {
            Loggable l = 
                J2EELogger.logMBeanCreationFailureLoggable(name, type,
                                                           mbcex.toString(),
                                                           mbcex);
            throw new ApplicationException(l.getMessage());
        }
    } 

    /**
     * Retrieves an existing ApplicationContainer
     @param appName The name of the ApplicationMBEan associated
     to that container
     @return the container
     @exception IllegalArgumentException If the container does not exist
     */ 
    public ApplicationContainer getApplicationContainer(String appName)
        throws IllegalArgumentException
    {
        ApplicationContainer container = 
            (ApplicationContainer)appContainers.get(appName);
        // A lookup never returns null. An unknown name raises IllegalArgumentException, and both
        // removal methods catch it to treat a container as already gone.
        if (container != null)
            return container;
            
        Loggable l = J2EELogger.logContainerNotFoundLoggable(appName);
        throw new IllegalArgumentException(l.getMessage());
    }

    /**
     * Retrieves an existing ApplicationContainer
     @param app The ApplicationMBean associated to that container
     @return the container
     @exception IllegalArgumentException If the container does not exist
     */     
    public ApplicationContainer getApplicationContainer(ApplicationMBean app)
    throws IllegalArgumentException
    {
        // Resolves by name only, so any ApplicationMBean with the same name maps to the same
        // container.
        return getApplicationContainer(app.getName());
    }

    /**
     * Returns the container of the named application as its
     * ApplicationContext.
     @param appName The name of the appmb
     @return The application context
     @exception IllegalArgumentException If the container does not exist
     **/
    public ApplicationContext getApplicationContext(String appName)
        throws IllegalArgumentException
    {
        // A missing name still gives IllegalArgumentException. A stored container that is not an
        // ApplicationContext makes the cast throw ClassCastException.
        return (ApplicationContext)getApplicationContainer(appName);
    }

    /**
     * Maps a module descriptor to the MBean type string given to createMBean. Web modules are
     * split by isWebService, which may open the war archive. Any other module kind yields null,
     * and both callers then skip that module without creating an MBean.
     */
    private String getComponentMBeanType(ModuleMBean module,
                                         VirtualJarFile vf, ZipEntry ze)
    {
        if (module instanceof EJBModuleMBean)
            return "EJBComponent";  
        else if (module instanceof WebModuleMBean) {
            if (!isWebService(module, vf, ze))
                return "WebAppComponent";
            else {
                if (debugging.isEnabled())
                    Debug.say("It is a web service.");
                return "WebServiceComponent";
            }
        }
        else if (module instanceof ConnectorModuleMBean)
            return "ConnectorComponent"; 

        else if (module instanceof JdbcConnectionPoolMBean)
            return "JDBCPoolComponent";
          
        return null;
    }

    /**
     * Retrieves an existing ApplicationContainer or creates one if
     * the one requested does not exist.
     @param app The ApplicationMBean associated
     to that container
     @param tempdir A String representing the location in the filesystem
     to store temp files els it should be set to null
     @return the container
     @exception ApplicationException Thrown If a container does not exist 
     and it cannot be created
     */     
    public ApplicationContainer getOrCreateApplicationContainer(ApplicationMBean app, 
                                                                String tempdir) 
        throws ApplicationException
    {
        // Unlike createApplicationContainer, this never throws for a name that is already
        // registered. A new container is built only when the table has none.
        ApplicationContainer appContainer =
            (ApplicationContainer)appContainers.get(app.getName());
            
        if (appContainer != null)
            return appContainer;

        return createApplicationContainer(app, tempdir);
    }

    /**
     * Makes a name unique within one deployment by appending count when the set already holds it,
     * then records the result. For example, with the set {"ejb"}, module "ejb" and count 2, it
     * returns "ejb2" and adds it to the set.
     */
    private String getUniqueName(String module, Set s, int count){
        if (s.contains(module))
            module = module + count;
        s.add(module);
        return module;
    }

    /**
     * Used for initial deployment. If the app does not exist in db,
     * it creates the ApplicationMBean and the component MBeans
     @param source The file/directory from where the app need to be deployed
     @param appName The name that should be associated to the new AM
     @exception weblogic.management.ApplicationException Thrown if 
     the initialization is not successfull due to wrong format of file
     @return ApplicationMBean the new AppMB 
     */ 
    public ApplicationMBean initializeDeployment(File source, String appName)
        throws java.io.FileNotFoundException, ApplicationException
    {
        // Stays null until the Application MBean is created, so a failure before that makes
        // cleanupDeployment return at once.
        ApplicationMBean appmb=null;
        // Names handed out during this call. Every getUniqueName and makeModuleName call here
        // shares it, so generated component names do not collide.
        Set idHash = new HashSet();
        // Opened only on the ear path and closed in the finally block, whatever the outcome.
        VirtualJarFile virtualJar = null;
        ApplicationDescriptorMBean ad = null;
        try {      
            // Deployment MBeans are built only on the admin server. Any other server gets an
            // ApplicationException before anything is created.
            if (!Admin.getInstance().isAdminServer()) {
                Loggable l = J2EELogger.logNotOnAdminServerLoggable("initializeDeployment");
                throw new ApplicationException(l.getMessage());
            }
                
            // This IllegalArgumentException passes through the RuntimeException handler below,
            // where cleanupDeployment(null) does nothing.
            if (appName == null) {
                Loggable l = J2EELogger.logNullDeploymentNameLoggable();
                throw new IllegalArgumentException(l.getMessage());            
            }
            try {
                // Finding an Application MBean under this name means the application already
                // exists. Only InstanceNotFoundException lets deployment go on, and the
                // ApplicationException thrown here reaches the outer handler while appmb is still
                // null.
                home.getAdminMBean(appName, "Application");
                Loggable l = 
                    J2EELogger.logContainerAlreadyExistsLoggable(appName);
                throw new ApplicationException(l.getMessage());
            }
            catch (InstanceNotFoundException ifnex) {
                ; //This is the expected path: Continue if not found
            }

            DeploymentInfo[] info;
            
            try {
                // J2EEUtils.getDeploymentInfo splits the source into one DeploymentInfo per
                // deployable unit. A null or empty result means nothing deployable was found.
                info = J2EEUtils.getDeploymentInfo(source);
                if (info == null || info.length == 0) {
                    Loggable l = null;
                    String fileName = source ==null?"null":source.toString();
                    String moduleName = null;
                    // Picks the message. A directory gets "no deployment found". A file gets a
                    // message naming the descriptor its extension requires, so "orders.war"
                    // reports WEB-INF/web.xml missing. An unknown extension is reported as an
                    // invalid deployment.
                    if (source.isDirectory())
                        l = J2EELogger.logNoDeploymentFoundLoggable(fileName);
                    else if  (fileName.endsWith(".ear")) { 
                        l = J2EELogger.logMissingDDLoggable("META-INF/application.xml",
                                                            fileName);
                    }
                    else if (fileName.endsWith(".jar")) {
                        l = J2EELogger.logMissingDDLoggable("META-INF/ejb-jar.xml",
                                                            fileName);
                    }
                    else if (fileName.endsWith(".war"))
                        l = J2EELogger.logMissingDDLoggable("WEB-INF/web.xml",
                                                            fileName);
                    else if (fileName.endsWith(".rar"))
                        l = J2EELogger.logMissingDDLoggable("META-INF/ra.xml",
                                                            fileName);
                    else
                        l = J2EELogger.logInvalidDeploymentLoggable(fileName);

                    throw new ApplicationException(l.getMessage());               
                }
            }
            catch (IOException myIoe) {
                // I/O errors while inspecting the source are rethrown as ApplicationException,
                // with the original exception passed only to the loggable.
                Loggable l =
                    J2EELogger.logIOErrorCheckingDeploymentLoggable(myIoe.toString(), myIoe);
                throw new ApplicationException(l.getMessage());
            }
            
            if(appmb == null) {
                // From here on, every handler below unregisters this MBean and its components if a
                // later step fails.
                appmb = (ApplicationMBean)createMBean(appName,
                                                      "Application", null);
            }

            // Exactly one entry that is a packed or exploded ear takes the ear path. Anything
            // else, including a directory holding several modules, takes the else branch.
            if ((info.length == 1) &&
                ((info[0].getType() == DeploymentInfo.EXPLODED_EAR) ||
                 (info[0].getType() == DeploymentInfo.EAR))) {
                 
                 // full ear
                 try {
                    // For an ear, the application path is the source itself. Both kinds of setPath
                    // failure become ApplicationException with the source path in the message.
                    appmb.setPath(source.getPath());
                 } catch (ManagementException mex) {
                     Loggable l =  
                         J2EELogger.logSetPathFailedLoggable((source==null)?"null":source.toString(),
                                                             mex.toString(), mex);
                     throw new ApplicationException(l.getMessage());
                 } catch (InvalidAttributeValueException ivex) {
                     Loggable l = J2EELogger.logSetPathFailedLoggable((source==null)?"null":source.toString(),
                                                                      ivex.toString(), ivex);
                     throw new ApplicationException(l.getMessage());
                 }
                 try {
                     // The archive is opened so that each module URI named in application.xml can
                     // be checked against its entries.
                     virtualJar = new VirtualJarFile(source);
                 } catch (IOException e) {
                     Loggable l = 
                       J2EELogger.logErrorCreatingVirtualJarLoggable(source.toString(), e.toString(),
                                                                     e);
                     throw new ApplicationException(l.getMessage());
                 }  
                 
                 // Parses both descriptors, the same true/true flags the redeploy overload uses
                 // for a full parse. A null result aborts, and the handler unregisters the
                 // Application MBean.
                 ad =J2EEApplicationContainer.parseAppDDs(true, true,source.getPath());
                 if (ad == null)
                     throw new ApplicationException("Unable to parse application descriptor for " +source.getPath());

                // Cached so a redeploy can reparse only the descriptors that changed.
                ddMap.put(appName, ad);

                J2EEDeploymentDescriptor j2ee =
                    (J2EEDeploymentDescriptor)ad.getJ2EEApplicationDescriptor();
                WeblogicApplicationMBean wla = ad.getWeblogicApplicationDescriptor();
                // Each connection pool in the WebLogic application descriptor becomes a
                // JDBCPoolComponent named after its data source name. These names do not pass
                // through idHash.
                if (wla != null) {
                    JdbcConnectionPoolMBean[] jdbcpool =
                        wla.getJdbcConnectionPools();
                    if (jdbcpool != null) {
                        if (debugging.isEnabled())
                            Debug.say(""+jdbcpool.length+" conn-pool(s) in wl-app.xml");
                        for(int j =0; j< jdbcpool.length;j++)
                            addComponent(appmb,
                                         (ComponentMBean)createMBean(jdbcpool[j].getDataSourceName(), 
                                                                     "JDBCPoolComponent", appmb));
                    }
                }
                ModuleMBean[] component = j2ee.getModules();
                if (debugging.isEnabled())
                    Debug.say(""+component.length+" module(s) in app.xml");
                // Every module URI must exist in the archive. A missing one throws
                // FileNotFoundException, which the handler answers by unregistering everything
                // created so far.
                for (int k = 0; k < component.length; k++)  {
                    ZipEntry entry = virtualJar.getEntry(component[k].getModuleURI());
                    if (entry == null) {
                        Loggable l = J2EELogger.logModuleNotFoundLoggable(virtualJar.getName(), component[k].getModuleURI());
                        throw new FileNotFoundException(l.getMessage());
                    }
                    
                    String mbType = getComponentMBeanType(component[k],
                                                          virtualJar, entry);

                    if (mbType != null) {
                        ComponentMBean compmb = null;
                        if (component[k] instanceof WebModuleMBean) {
                            String contextRoot = ((WebModuleMBean)component[k]).getContextRoot();
                            // A web module with a context root is named by that root. A null or
                            // empty root falls back to the module name, made unique with position
                            // k+1; for example, the third module "web", when "web" is already
                            // taken, becomes "web3".
                            if (contextRoot == null || contextRoot.equals(""))
                                compmb = 
                                    (ComponentMBean)createMBean(getUniqueName(component[k].getName(), idHash, k+1),
                                                                mbType, appmb);
                            else compmb =  
                                (ComponentMBean)createMBean(contextRoot, mbType, appmb);
                        } else
                            compmb = 
                                (ComponentMBean)createMBean(getUniqueName(component[k].getName(), idHash,k+1),
                                                            mbType, appmb);
                            
                        if (compmb == null)
                            throw new weblogic.utils.AssertionError(" ComponentMBean cannot be null");
                        
                        // The URI lets the redeploy overload match this component to its module
                        // through getCompMBeanFromURI.
                        compmb.setURI(component[k].getModuleURI());
                        addComponent(appmb, compmb);
                    }
                }                
            } else {

                // For a non-ear source the path is its parent directory. "/apps/orders.jar" gives
                // "/apps". With a single separator, the separator is kept: "/orders.jar" gives "/"
                // and "apps/x.jar" gives "apps/". A path without a separator stays unchanged.
                String src = source.getPath();
                int lastindex = src.lastIndexOf(File.separator);
                int firstindex = src.indexOf(File.separator);
                if (lastindex != -1)
                    if (lastindex == firstindex)
                        src = src.substring(0, lastindex+1);
                    else  src = src.substring(0, lastindex);
                 
                try {
                    appmb.setPath(src);
                } catch (ManagementException mex) {
                    Loggable l =  
                        J2EELogger.logSetPathFailedLoggable(src,
                                                            mex.toString(), mex);

                    throw new ApplicationException(l.getMessage());
                } catch (InvalidAttributeValueException ivex) {
                    Loggable l = J2EELogger.logSetPathFailedLoggable(src,
                                                                     ivex.toString(), ivex);
                    throw new ApplicationException(l.getMessage());
                }
                
                // deployment types 7/8: EJB, 9/10: web service,
                // 3/4: web app, 5/6: connector
                for (int i=0; i < info.length; i++)  {
                    
                    // Each DeploymentInfo of a known kind, packed or exploded, becomes one
                    // component MBean carrying its URI; other kinds get none. Names come from
                    // makeModuleName with position i+1.
                    ComponentMBean comp = null;
                    if ((info[i].getType() == DeploymentInfo.EJB_JAR) 
                        || (info[i].getType() == DeploymentInfo.EXPLODED_EJB_JAR)) {
                        comp = (EJBComponentMBean)createMBean(makeModuleName(info[i], idHash, i+1),
                                                              "EJBComponent", appmb);
                        comp.setURI(info[i].getURI());
                        addComponent(appmb, comp);
                    }
                    else if ((info[i].getType() == DeploymentInfo.WEB_SERVICE)  
                             || (info[i].getType() == DeploymentInfo.EXPLODED_WEB_SERVICE)) {
                        comp = (WebServiceComponentMBean)createMBean(makeModuleName(info[i], idHash, i+1),
                                                               "WebServiceComponent", appmb);
                        comp.setURI(info[i].getURI());
                        addComponent(appmb, comp);
                    }
                    else if ((info[i].getType() == DeploymentInfo.WAR) 
                             || (info[i].getType() == DeploymentInfo.EXPLODED_WAR)) {
                        comp = (WebAppComponentMBean)createMBean(makeModuleName(info[i], idHash, i+1),
                                                                 "WebAppComponent", appmb);
                        comp.setURI(info[i].getURI());
                        addComponent(appmb, comp);
                    }
                    else if ((info[i].getType() == DeploymentInfo.RAR)  
                             || (info[i].getType() == DeploymentInfo.EXPLODED_RAR)) {
                        comp = (ConnectorComponentMBean)createMBean(makeModuleName(info[i], idHash, i+1),
                                                                    "ConnectorComponent", appmb);
                        comp.setURI(info[i].getURI());
                        addComponent(appmb, comp);
                    }
                }
            }            
        }catch (ApplicationException e) {
            // Each handler unregisters the MBeans created so far, which also drops the cached
            // descriptor, and then rethrows the same exception.
            cleanupDeployment(appmb);
            throw e;
        }
        catch (FileNotFoundException fe) {
            cleanupDeployment(appmb);
            throw fe;
        }
        catch (RuntimeException e) {
            cleanupDeployment(appmb);
            if (debugging.isEnabled())
                e.printStackTrace();
            throw e;
        } finally {
            // The archive is closed on success and on failure. A close error is ignored so it
            // cannot replace the result or the exception already in flight.
            try {
                if (virtualJar!=null)
                    virtualJar.close();
            } catch (IOException e){}
        }
        
        // The returned MBean has its path and components set. A container for it is created
        // separately through createApplicationContainer or getOrCreateApplicationContainer.
        return appmb; 
    }

    /**
     * Used for redeployment. If changedFiles is null, all application
     * descriptors are parsed again
     @param appmb  The application MBean that was changed
     @param changedFiles A list of files that did some updates
     @exception FileNotFoundException If the app cannot be found
     @exception ApplicationException Thrown If an exception occurs during 
     parsing
     */     
    public void initializeDeployment(ApplicationMBean appmb, String[] changedFiles)
        throws java.io.FileNotFoundException, ApplicationException
    {
       
        EJBComponentMBean[] ejb = null;
        WebAppComponentMBean[] war = null;
        ConnectorComponentMBean[] cmb = null;
        WebServiceComponentMBean[] wsmb = null;
        // Set when the changed-files list names application.xml or weblogic-application.xml
        // respectively.
        boolean parseApp = false;
        boolean parseWL = false;
        
        if (debugging.isEnabled())
            Debug.say("initializeDeployment - "+appmb);

        if (!Admin.getInstance().isAdminServer()) {
            Loggable l = J2EELogger.logNotOnAdminServerLoggable("initializeDeployment");
            throw new ApplicationException(l.getMessage());
        }

        // The deployed path must still exist. Otherwise a FileNotFoundException is thrown before
        // any descriptor or MBean is touched.
        File ear = new File(appmb.getPath());
        if (! ear.exists()) {
            Loggable l =
                J2EELogger.logApplicationFileNotFoundLoggable(appmb.getName(),
                                                    appmb.getPath());
            throw new FileNotFoundException(l.getMessage());
        }

        // Any internal type other than 0 or 2 returns at once, leaving the descriptors and
        // components as they are.
        int type = appmb.getInternalType();
        if ((type != 0) && (type != 2)) {
            if (debugging.isEnabled())
                Debug.say("Nothing to do for non-ear. Done. Type = "+type);
            return;
        }
        
        // Null when this factory holds no descriptor for the name, for example after
        // cleanupDeployment dropped it.
        ApplicationDescriptorMBean ad = (ApplicationDescriptorMBean)ddMap.get(appmb.getName());

        // A partial reparse happens only when a changed-files list is given and a cached
        // descriptor exists. In every other case both descriptors are parsed and cached again.
        if (changedFiles != null && ad != null) {
            // j walks forward while i counts down from the length, so each entry is checked once.
            // Matching ignores case, so "meta-inf/application.xml" sets parseApp. The loop stops
            // early once both flags are set.
            for (int j = 0, i = changedFiles.length; i > 0; i--, j++) {
                if (changedFiles[j].equalsIgnoreCase("META-INF/application.xml")) {
                    parseApp = true;
                }
                if (changedFiles[j].equalsIgnoreCase("META-INF/weblogic-application.xml")) {
                    parseWL = true;
                }
                if (parseWL & parseApp)
                    break;
            }

            if (parseApp || parseWL) {
                // Only the flagged descriptors are parsed, and the cached object is updated in
                // place, so ddMap needs no new put. A null result leaves the cache unchanged.
                ApplicationDescriptorMBean tmpad = J2EEApplicationContainer.parseAppDDs(parseApp,parseWL,appmb.getPath());
                if (parseApp && tmpad != null)
                    ad.setJ2EEApplicationDescriptor(tmpad.getJ2EEApplicationDescriptor());
                if (parseWL && tmpad != null)
                    ad.setWeblogicApplicationDescriptor(tmpad.getWeblogicApplicationDescriptor());
            }
        } else {
            if (debugging.isEnabled())
                Debug.say("parse DDs - ");

            // A null result aborts with an ApplicationException before any component is added.
            ad = J2EEApplicationContainer.parseAppDDs(true,true,appmb.getPath());
            if (ad == null)
                throw new ApplicationException("Failed to parse application descriptor for " +appmb.getPath());
            ddMap.put(appmb.getName(), ad);
        }
       
        J2EEApplicationDescriptorMBean j2eeDoc = ad.getJ2EEApplicationDescriptor();
        WeblogicApplicationMBean wlAppDoc = ad.getWeblogicApplicationDescriptor();

        ModuleMBean[] modules = j2eeDoc.getModules();
        VirtualJarFile vf = null;
        File f = null;
        
        try {
            vf = new VirtualJarFile(new File(appmb.getPath()));
        } catch (IOException e) {
            Loggable l =
                J2EELogger.logErrorCreatingVirtualJarLoggable(((appmb==null)?"null":appmb.getPath()),
                                                    e.toString(), e);
            throw new ApplicationException(l.getMessage());
        }  
            
        if (debugging.isEnabled())
            Debug.say(""+modules.length+" modules in application.xml ");

	if (debugging.isEnabled())
	    Debug.say(""+appmb.getComponents().length+" compMBs in app mb ");

        try {
        for (int i = 0; i < modules.length; i++) {                
            String uri = modules[i].getModuleURI();
            // A module whose URI already belongs to a component of the application is left alone,
            // so only newly listed modules get MBeans. Components whose modules left
            // application.xml are not removed here.
            int index =  J2EEApplicationContainer.getCompMBeanFromURI(Arrays.asList(appmb.getComponents()),uri);
            
            if (index == -1) {
                // A module URI missing from the archive throws FileNotFoundException.
                ZipEntry entry = vf.getEntry(modules[i].getModuleURI());
                if (entry == null) {
                    Loggable l = 
                        J2EELogger.logModuleNotFoundLoggable(vf.getName(), modules[i].getModuleURI());
                    throw new FileNotFoundException(l.getMessage());
                }
                
                String mbType = getComponentMBeanType(modules[i], vf, entry);
                
                if (mbType != null) {
                    ComponentMBean compMBean = null;
                    // New components here take the module name unchanged, without getUniqueName.
                    compMBean = (ComponentMBean)createMBean(modules[i].getName(),
                                                       mbType, appmb);

                    addComponent(appmb, compMBean);
                    compMBean.setURI(modules[i].getModuleURI());
                    J2EELogger.logCreatingCompMBean(compMBean.getName(), appmb.getName());
                }
            }
        }
        } finally {
            // The archive is closed even when a module check throws. A close error is ignored.
            try {
                if (vf != null)
                    vf.close();
            } catch (IOException e) {}
        }

        // Pools are matched by component name, not URI, because pool components are created
        // without a URI. Only data source names not yet present get a new JDBCPoolComponent.
        if (wlAppDoc != null) {
            JdbcConnectionPoolMBean[] jdbcpool = wlAppDoc.getJdbcConnectionPools();
            // A missing pool list is treated as empty.
            if (jdbcpool == null)
                jdbcpool = new JdbcConnectionPoolMBean[0];
            if (debugging.isEnabled()) 
                Debug.say(""+jdbcpool.length+" conn pools in wl-application.xml ");
            for (int j =0; j < jdbcpool.length; j++) {
                int index = J2EEApplicationContainer.getCompMBeanFromName(Arrays.asList(appmb.getComponents()), jdbcpool[j].getDataSourceName());
                if (index == -1) {
                    addComponent(appmb,
                                 (ComponentMBean)createMBean(jdbcpool[j].getDataSourceName(),
                                                             "JDBCPoolComponent", appmb));
                }
            }
        }
            
            return;
       
    }

    private boolean isInDDs(ComponentMBean comp, ModuleMBean[] modules,
                            JdbcConnectionPoolMBean[] jdbcpool) {

        if ((comp instanceof JDBCPoolComponentMBean) &&
            (jdbcpool != null)) {
            for (int i =0; i < jdbcpool.length; i++)
                if ((comp.getName()).equals(jdbcpool[i].getDataSourceName()))
                    return true;
            return false;
        }
                
       for (int i=0; i < modules.length; i++)
           if ((comp.getURI()).equals(modules[i].getModuleURI()))
               return true;
       return false;
    }

    /**
     * Attaches a component by setting its application attribute. A rejected value becomes an
     * ApplicationException whose message names both MBeans, printing "null" for either one that is
     * null.
     */
    private void addComponent(ApplicationMBean appmb, ComponentMBean cmb) 
        throws ApplicationException
    {
        try {
            cmb.setApplication(appmb);
        }
        catch (InvalidAttributeValueException ieex) {
            Loggable l = 
                J2EELogger.logFailureAddingComponentLoggable(((appmb==null)?
                                                              "null":appmb.getName()),
                                                             (cmb        ==null?
                                                              "null":cmb.getName()),
                                                             ieex.toString(), ieex);
            throw new ApplicationException(l.getMessage());
        }
    }

    /**
     * Decides whether a web module is a web service by looking for WEB-INF/web-services.xml. The
     * file is first looked up under the module URI inside the virtual jar, as for an exploded
     * module; for example, "orders.war" is checked as "orders.war/WEB-INF/web-services.xml".
     * Otherwise a packed .war entry is scanned. I/O errors print a trace and yield false, so the
     * module is treated as a plain web app.
     */
    private boolean isWebService(ModuleMBean component, VirtualJarFile vf, 
                                 ZipEntry entry) 
    {
        ZipInputStream zis = null; 
        try {
            if(debugging.isEnabled())
                Debug.say("Checking if web service - "+entry.getName());
            ZipEntry ze;
            if (vf.getEntry(component.getModuleURI()+"/"+"WEB-INF/web-services.xml")
                != null)
                return true;
            else {
                // Only entries whose name ends in .war are opened as nested zip streams. Any other
                // entry without the file gives false.
                if (entry.getName().endsWith(".war")) {
                    try {
                        zis =
                            new ZipInputStream(vf.getInputStream(entry));
                    } catch (IOException ie) {
                        ie.printStackTrace();
                        return false;
                    } 
                    // Reads the nested archive entry by entry. The first exact match returns true,
                    // and the finally block then closes the stream.
                    while ((ze = zis.getNextEntry()) != null) {
                        if(debugging.isEnabled())
                            Debug.say("Entry Name "+ze.getName());
                        if (ze.getName().equals("WEB-INF/web-services.xml"))
                            return true;
                    }
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                if (zis!=null)
                    zis.close();
            }catch (IOException e) {}
        }
        return false;
    }

    /**
     * Builds a component name from the last path segment of the URI, without its extension, then
     * makes it unique. For example, on a system whose separator is "/", "lib/orders.jar" gives
     * "orders", or "orders3" at position 3 when "orders" is already taken.
     */
    private String makeModuleName(DeploymentInfo info, Set s, int count) {
        
        String name = info.getURI();
        if (name.lastIndexOf(File.separator) == -1)
            ; // empty statement
        else
            name = name.substring(name.lastIndexOf(File.separator)+1);
        if (name.lastIndexOf(".") != -1)
            name = name.substring(0, name.lastIndexOf("."));

        return getUniqueName(name, s, count);
    }

    /**
     * Removes a container. 
     * @param app The associated app
     @exception ApplicationException Thrown in case of an unexpected error
     */ 
    public void removeApplicationContainer(ApplicationMBean app)
        throws ApplicationException
    {
        if (debugging.isEnabled())
            Debug.say("Removing app container for "+app.getName());
        // The table entry is dropped only after container.remove succeeds. An ApplicationException
        // from remove propagates and leaves the entry in place. A container that is not registered
        // is silently ignored.
        try {
            ApplicationContainer container = 
                getApplicationContainer(app);
                
            container.remove();
            appContainers.remove(app.getName());
        }
        catch (IllegalArgumentException ieex) {
            //  Application was already removed
        }
    }

    /**
     * This is used during shutdown to remove all containers
     */
    public void removeDeployedApplications() {
        // The loop only reads the keys; entries are removed all at once by clear in the finally
        // block. Each container's failure is ignored, shown only as a debug trace, and even an
        // escaping runtime exception still leaves the table empty.
        try {
            Set keys = appContainers.keySet();
            Iterator containers = keys.iterator();
            while (containers.hasNext()) {
                String app = (String) containers.next();
                if (debugging.isEnabled())
                    Debug.say("Removing app container for "+app);
                try {
                    ApplicationContainer container = 
                        getApplicationContainer(app);
                    container.remove();
                }
                catch (IllegalArgumentException ieex) {
                    //  Ignore
                }
                catch (ApplicationException ex) {
                    if (debugging.isEnabled())
                        ex.printStackTrace();
                }
            }
        }
        finally {
            appContainers.clear();
        }
    }
}
