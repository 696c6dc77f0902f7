/*
 * Represents one application on this server and owns everything its modules share: an
 * ApplicationInfo, a class loader over a MultiClassFinder, a naming context with ejb, webapp and
 * jdbc subcontexts, and a runtime MBean. Components are kept in maps, one per kind, keyed by their
 * configuration MBean. addComponent and removeComponent keep those maps in step and deploy or
 * undeploy right away when the application is already deployed. deploy() starts resource adapters,
 * then EJBs, then web apps, and undeploy() stops them in the reverse order of kinds. retrieveEar
 * either downloads the archive from the admin server or reads it locally, then extracts it into a
 * temp directory on first load, or rewrites only .xml and .properties files on refresh.
 */
package weblogic.j2ee;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.naming.Context;

import weblogic.application.ApplicationInfo;
import weblogic.jndi.internal.ApplicationNamingNode;
import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.JDBCPoolComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.internal.TraceHelper;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.collections.ConcurrentHashMap;

public final class Application
{
  /**
   * Every trace call in this class checks isEnabled on this category first, so trace strings are
   * only built when the category is on.
   */
  private static final DebugCategory debugJ2EEApp = Debug.getCategory("weblogic.J2EEApplication");
  private String name;
  /**
   * Seeded from the MBean in the constructor and set true only after deploy() finishes.
   * addComponent and removeComponent read it to decide whether to deploy or undeploy at once.
   */
  private boolean deployed = false;

  ApplicationMBean mbean;
  J2EEApplicationRuntimeMBeanImpl runtime = null;
  ApplicationInfo info;
  /**
   * appDir is the directory retrieveEar extracts into and refreshFiles writes into. tempAppDir
   * keeps the constructor's retrieveEar result, so it is null unless the archive was retrieved at
   * construction.
   */
  File tempFile, appDir, tempAppDir;
  /**
   * Set true by removeComponent, and reset to false by the constructor and by each successful
   * addComponent.
   */
  boolean Ear_RetrieveComponent = false;
  private GenericClassLoader classLoader;
  private MultiClassFinder finder;
  /**
   * Each component map goes from a ComponentMBean to the Component built for it. The MBean key is
   * what deploy sorts and what removeComponent looks up.
   */
  private ConcurrentHashMap ejbComponents;
  private Map cacheMap = new HashMap();
  private ConcurrentHashMap webComponents;
  private ConcurrentHashMap resourceAdapterComponents;
  private ConcurrentHashMap jdbcPoolComponents;


  private StringBuffer installationErrors;

  private Context appContext;
  /**
   * Internal type from the MBean. Only types 0 and 2 trigger archive handling in the constructor
   * and in the admin-server branch of retrieveEar.
   */
  private int appType = 0;

  /**
   * The key stored by addDependencyClassLoader must be the same string later passed to
   * getDependencyClassLoader.
   */
  protected ConcurrentHashMap dependencyClassLoaders =
    new ConcurrentHashMap();

  /**
   * Lazy cache for getAppDescriptor. deploy, undeploy and removeComponent clear it, so the next
   * call fetches it again from the admin MBean.
   */
  private J2EEApplicationDescriptorMBean appDescriptor = null;

  /**
   * Kernel identity, fetched once under doPrivileged. getInputStream signs the download connection
   * with it.
   */
  private static final weblogic.security.acl.internal.AuthenticatedSubject KERNELID =
    (weblogic.security.acl.internal.AuthenticatedSubject) java.security.AccessController.doPrivileged(weblogic.security.service.PrivilegedActions.getKernelIdentityAction());
 
  /**
   * The finder, class loader and component maps must exist before retrieveEar and initRuntimeMBean
   * run. A failure building the loader, or any retrieval failure, aborts construction with a
   * DeploymentException.
   */
  protected Application(ApplicationMBean mbean)
    throws weblogic.management.DeploymentException
  {
    info = new ApplicationInfo();

    info.setSecurityRealmName("weblogicDEFAULT"); 

    this.mbean = mbean;
    this.name = this.mbean.getName();

    this.appType = this.mbean.getInternalType();
    this.Ear_RetrieveComponent = false;

    if (debugJ2EEApp.isEnabled())
      TraceHelper.trace("J2EE creating application ", name);

    try {
      this.finder = new MultiClassFinder();
      this.classLoader = new GenericClassLoader(this.finder);
      // The annotation is the application name plus "@", for example "shop@" for an application
      // named shop.
      this.classLoader.setAnnotation(name + "@");
    } catch (Exception ex) {
      throw new weblogic.management.DeploymentException("deploying " + mbean, ex);
    }
    this.ejbComponents = new ConcurrentHashMap();
    this.webComponents = new ConcurrentHashMap();
    this.resourceAdapterComponents = new ConcurrentHashMap();
    this.jdbcPoolComponents = new ConcurrentHashMap();

    // If the MBean already marks the application deployed, components added later through
    // addComponent deploy immediately.
    this.deployed = this.mbean.isDeployed();

    /* retrieve the archive for type 0, and for type 2 unless it is already exploded */
    if (appType == 0 ||
        (appType == 2 && this.mbean.findExplodedEar() == 0)) {
      // For any other type, or an exploded type 2, nothing is retrieved here and appDir stays
      // null. A later refresh then skips refreshFiles.
      this.tempAppDir = retrieveEar(false);
    }

    Hashtable env = new Hashtable(1);
    env.put("weblogic.jndi.createIntermediateContexts", "true");
    // A fresh naming tree rooted at "/" is built for each application. The "app" context under it
    // becomes both getAppContext's result and the context handed to components through info.
    Context appRoot = new ApplicationNamingNode("/").getContext(env);
    try {
      appContext = appRoot.createSubcontext("app");
      appContext.createSubcontext("ejb");
      appContext.createSubcontext("webapp");
      appContext.createSubcontext("jdbc");
      info.setApplicationContext(appContext);
    } catch (javax.naming.NamingException ne){
      // A naming failure is only printed. Construction continues with appContext possibly null or
      // missing some subcontexts.
      ne.printStackTrace();
    }


    this.info.setApplicationName(name);
    // Runs last because the runtime name is built from getName(), which reads the MBean set above.
    this.initRuntimeMBean();
  }

  /**
   * Builds the wrapper for the MBean's kind and stores it under that MBean. For EJB, connector and
   * JDBC pool MBeans, a repeat call replaces the earlier wrapper. A web app MBean already present
   * returns early, so it is neither replaced nor redeployed. An unknown kind throws before
   * anything is stored.
   */
  synchronized void addComponent(ComponentMBean compMB)
    throws weblogic.management.DeploymentException
  {

    Component component;
    boolean replaced = false;

    if (compMB instanceof EJBComponentMBean) {
      EJBComponent ejbComponent = new EJBComponent(this, info, (EJBComponentMBean)compMB);
      component = (Component)ejbComponent;
      Object previous = ejbComponents.put(compMB, ejbComponent);
      if (previous == null) 
        replaced = false;
      else
        replaced = true;
    } else if (compMB instanceof WebAppComponentMBean) {
      WebAppComponent webComponent = new WebAppComponent(this, info, (WebAppComponentMBean)compMB);
      component = (Component)webComponent;
      // if this component is already registered, return
      Object existing = webComponents.get(compMB);
      if (existing != null)
        return;

      Object previous = webComponents.put(compMB, webComponent);
      if (previous == null) 
        replaced = false;
      else
        replaced = true;
    } else if (compMB instanceof ConnectorComponentMBean) {
      ResourceAdapterComponent adapterComponent = 
        new ResourceAdapterComponent(this, (ConnectorComponentMBean)compMB);
      component = (Component)adapterComponent;
      Object previous = resourceAdapterComponents.put(compMB, adapterComponent);
      if (previous == null) 
        replaced = false;
      else
        replaced = true;

    } else if (compMB instanceof JDBCPoolComponentMBean) {
      JDBCPoolComponent poolComponent = new JDBCPoolComponent(this, (JDBCPoolComponentMBean)compMB);
      component = (Component)poolComponent;
      Object previous = jdbcPoolComponents.put(compMB, poolComponent);
      if (previous == null)
        replaced = false;
      else
        replaced = true;
    } else {
      throw new weblogic.management.DeploymentException("unknown component type: " +
                            compMB);
    }


    if (debugJ2EEApp.isEnabled())
      TraceHelper.trace("J2EE Application Created component ", compMB.toString(), " to ", this.mbean.toString());
    if (deployed) {
      // The component is already in its map before deploy runs. If deploy throws, the entry stays
      // and Ear_RetrieveComponent is not reset.
      component.deploy();
      if (debugJ2EEApp.isEnabled())
        TraceHelper.trace("J2EE Appication Deployed component ", compMB.toString());
    }
    this.Ear_RetrieveComponent = false;
  }

  synchronized boolean updateComponent()
  {
    return false;
  }


  /**
   * A second call with the same key replaces the earlier loader.
   */
  void addDependencyClassLoader(String ejbName, ClassLoader loader)
  {
    dependencyClassLoaders.put(ejbName, loader);
  }

  /**
   * Only unregisters the runtime MBean; it does not undeploy components.
   */
  void cleanup()
  {
    this.removeRuntimeMBean();
  }

  /**
   * Each kind's MBean keys are copied to a list and sorted with the shared deployment comparator,
   * then deployed in that order. If any component throws, the rest are skipped and deployed stays
   * false.
   */
  public void deploy()
    throws weblogic.management.DeploymentException, IOException
  {
    appDescriptor = null;
    try {
      // make a copy of the current map of components in a List that we can
      // sort into a deployment order.

      List compList = new ArrayList(this.resourceAdapterComponents.keySet());
      Collections.sort(compList, weblogic.management.mbeans.custom.DeploymentTarget.deploymentComparator);
      for (Iterator i = compList.iterator(); i.hasNext(); ) {
	ConnectorComponentMBean cbmdl = (ConnectorComponentMBean) i.next();
	ResourceAdapterComponent  c = (ResourceAdapterComponent)this.resourceAdapterComponents.get(cbmdl);
	if (debugJ2EEApp.isEnabled())
	  TraceHelper.trace("J2EE application deploying resource adapter: ", cbmdl.toString());
	c.deploy();
      }

      // make a copy of the current map of components in a List that we can
      // sort into a deployment order.
      compList = new ArrayList(this.ejbComponents.keySet());
      Collections.sort(compList, weblogic.management.mbeans.custom.DeploymentTarget.deploymentComparator);
      for (Iterator i = compList.iterator(); i.hasNext(); ) {
        EJBComponentMBean d = (EJBComponentMBean) i.next();
        EJBComponent c = (EJBComponent)this.ejbComponents.get(d);
	if (debugJ2EEApp.isEnabled())
	  TraceHelper.trace("J2EE Application deploying ejb: ", d.toString());
        c.deploy();
      }

      compList = new ArrayList(this.webComponents.keySet());
      Collections.sort(compList, weblogic.management.mbeans.custom.DeploymentTarget.deploymentComparator);
      for (Iterator i = compList.iterator(); i.hasNext(); ) {
        WebAppComponentMBean v = (WebAppComponentMBean) i.next();
        WebAppComponent c = (WebAppComponent)this.webComponents.get(v);
	if (debugJ2EEApp.isEnabled())
	  TraceHelper.trace("J2EE application deploying web app: ", v.toString());
        c.deploy();
      }

      // Reached only after every resource adapter, EJB and web app deployed without throwing.
      this.deployed = true;
    } finally {
      // Runs on failure too, so a descriptor cached during deployment is not kept afterwards.
      appDescriptor = null;
    }
  }

  /**
   * The directory test resolves the entry against appDir, so appDir must be set. Because the
   * matches are suffix tests, nested descriptors count too. For example, "conf/app.properties"
   * gives true, "lib/util.jar" gives false and "sub/WEB-INF/web.xml" gives false.
   */
  private boolean findRefreshable(String path) 
  {
   
    // Only plain .xml and .properties files are refreshed; archives,
    // directories, standard descriptors and classes are excluded
    if (path.endsWith(".jar") ||
       path.endsWith(".war") ||
       path.endsWith(".rar") ||
       (new File(appDir, path)).isDirectory()) {
      return false;
    }

    if (path.endsWith("WEB-INF/web.xml") || 
        path.endsWith("META-INF/ejb-jar.xml") || 
        path.endsWith("META-INF/ra.xml") ||
        path.endsWith("META-INF/application.xml") ||
        path.endsWith("WEB-INF/web.xml") ||
        ( path.endsWith(".class")))
    {
      return false;
    } else if (path.endsWith(".xml") ||
               path.endsWith(".properties")) {
      return true;
    }
    return false;
  } 

  public Context getAppContext()
  {
    return this.appContext;
  }

  /**
   * On a cache miss, the MBean's object name is mapped to its admin-server name and fetched from
   * the admin MBean home. The result is null when the MBean is missing, is not found there or has
   * no descriptor. A null result is not cached, so the lookup repeats on the next call.
   */
  public J2EEApplicationDescriptorMBean getAppDescriptor()
  {
    if (this.appDescriptor != null) {
      return this.appDescriptor;
    }
    if (mbean == null) {
      return null;
    }

    ApplicationMBean adminAppMBean = mbean;

    WebLogicObjectName objName =
      weblogic.management.internal.Helper.getAdminName(mbean.getObjectName());
    try{
      adminAppMBean = (ApplicationMBean)weblogic.management.Admin.getInstance().getAdminMBeanHome().getMBean(objName);
    } catch(javax.management.InstanceNotFoundException e) {
      return null;
    } 
        
    ApplicationDescriptorMBean appDescMB = 
      adminAppMBean.getApplicationDescriptor();
    if (appDescMB == null ) 
      return null;
    appDescriptor = 
       appDescMB.getJ2EEApplicationDescriptor();
    return appDescriptor;
  }

  ApplicationMBean getApplication()
  {
    return this.mbean;
  }

  ApplicationInfo getApplicationInfo()
  {
    return info;
  }

  public ClassLoader getClassLoader()
  {
   return this.classLoader;
  }

  /**
   * A null or empty argument gives the application loader. Any other value is matched against
   * component MBean names through getComponent, and null comes back when nothing matches.
   */
  public ClassLoader getClassLoader(String comp_type)
  {
    if (comp_type == null || comp_type.equals("") ) 
       return getClassLoader(); 

    Component comp = getComponent(comp_type);
    if (comp == null) 
      return null;
    
    return comp.getClassLoader();
  }

  /**
   * Searches the web, EJB and resource adapter maps in that order and returns the first name
   * match. If a web app and an EJB share a name, the web app wins.
   */
  public Component getComponent(String compname)
  {
    Component retCallback = getComponent(this.webComponents, compname);
    if (retCallback == null)
      retCallback = getComponent(this.ejbComponents, compname);
    if (retCallback == null)
      retCallback = getComponent(this.resourceAdapterComponents, compname);
    return retCallback;
  }

  /**
   * Linear scan that compares each key MBean's getName() with cname using equals.
   */
  private Component getComponent(Map m, String cname)
  {
    Iterator list = m.keySet().iterator();
    while (true) {
      if (!list.hasNext()) {
        break;
      }
      WebLogicMBean b = (WebLogicMBean) list.next();
      if (b.getName().equals(cname))
        return (Component)m.get(b);
    }
    return null;
  }


  /**
   * Builds a new HashSet on each call, so changing the result does not touch the component maps.
   */
  Set getComponents()
  {
    Set ss = new HashSet(this.ejbComponents.values());
    ss.addAll(this.webComponents.values());
    ss.addAll(this.resourceAdapterComponents.values());
    return ss;
  }

  ClassLoader getDependencyClassLoader(String module_uri)
  {
    return (ClassLoader) dependencyClassLoaders.get(module_uri);
  }

  boolean getEar_RetrieveComponent()
  {
    return Ear_RetrieveComponent;
  }

  public MultiClassFinder getFinder()
  {
   return this.finder;
  }

  /**
   * Same lookup rules as getClassLoader(String), but it returns the component's class finder.
   */
  public ClassFinder getFinder(String comp_type)
  { 

    if (comp_type == null || comp_type.equals(""))
       return getFinder(); 

    Component comp = getComponent(comp_type);
    if (comp == null) 
      return null;
    
    return comp.getClassFinder();
  }
  /**
   * Request properties must be set before con.getInputStream(), which opens the connection. The
   * signed request asks for this application's archive by name, and the caller owns and closes the
   * returned stream.
   */
  private InputStream getInputStream()
    throws IOException, weblogic.management.configuration.ConfigurationException
  {
    HttpURLConnection con = (HttpURLConnection) weblogic.management.servlet.FileDistributionServlet.getURL().openConnection();
        
    String mesg = mbean.getName();
    weblogic.management.internal.ConnectionSigner.signConnection(con, KERNELID);
    
    con.setRequestProperty("wl_request_type", "ear_request");
    con.setRequestProperty("application", mesg);
    con.setRequestProperty("Connection", "Close");
    
    InputStream is = con.getInputStream();
    return is;
  }

  public String getName()
  {
    return this.mbean.getName();
  }

  /**
   * Returns only the last name element of the directory, not its full path.
   */
  String getTempAppDir()
  {
    return tempAppDir.getName();
  }

  File getTempFile()
  {
    return tempFile;
  }

  /**
   * The runtime name joins the server and application names with "_"; server "admin" and
   * application "shop" give "admin_shop". On failure the error is printed and runtime stays null,
   * which removeRuntimeMBean tolerates.
   */
  private void initRuntimeMBean()
  {

    String serverName = weblogic.management.Admin.getInstance().getServerName();
    String appName = this.getName();
    String runtimeName = serverName+ "_" + appName;
      
    try {
      this.runtime = new J2EEApplicationRuntimeMBeanImpl(runtimeName, this);
      info.setRuntime(this.runtime);
    } catch (weblogic.management.ManagementException me) {
      me.printStackTrace();
    }
  }

  public boolean isDeployed()
  {
    return deployed;
  }

  /**
   * Fetches the archive again and rewrites refreshable files in the existing appDir without
   * extracting it again. The returned directory is ignored.
   */
  public void refresh()
    throws weblogic.management.DeploymentException, weblogic.management.configuration.ConfigurationException
  {
    this.retrieveEar(true);
  }

  /**
   * Each refreshable entry whose target lies inside appDir is deleted, recreated and filled from
   * the archive in 4096-byte chunks. The first IOException stops the loop, and the remaining
   * entries are left as they were.
   */
  private void refreshFiles(String name) 
    throws weblogic.management.DeploymentException, weblogic.management.configuration.ConfigurationException
  {
    File refreshFile = null;

    InputStream is = null;
    BufferedOutputStream bos = null;

    JarFile earFile = null;
    try {
    earFile = new JarFile(new File(name));
    Enumeration entries = earFile.entries();
    while (entries.hasMoreElements()) { 
      JarEntry e = (JarEntry)entries.nextElement();
      // From here on, name holds the current entry's name, not the archive path passed in.
      name = e.getName();
      if (this.findRefreshable(name)) { 
        refreshFile = new File(appDir, name);
        // Entries whose name resolves outside appDir, such as "../x.xml", are skipped and never
        // written.
        if (!isInsideAppDir(refreshFile)) {
          continue;
        }
        // Deleting and then creating the file leaves it empty before the copy, so no bytes from a
        // longer old version remain.
        refreshFile.delete();
        // recreate the file in the exploded directory
        refreshFile.createNewFile();
        is = earFile.getInputStream(e);
        bos=new BufferedOutputStream(new FileOutputStream(refreshFile));
        byte[] buf =  new byte[4096];
        int bytesRead = -1;
        int bytesWritten = 0;
        while ((bytesRead = is.read(buf)) != -1) {
          bos.write(buf,0,bytesRead);
        }
        bos.flush();
        // Each pair of streams is closed per entry. The finally block only sees the last pair,
        // which matters when an exception interrupts a copy.
        is.close();
        bos.close();
      }
    }    

  } catch (IOException ioe) {
    throw new weblogic.management.DeploymentException(
                          "Error refreshing the application " +
                          this.mbean);    
  } finally {

    try {
      if (earFile != null) earFile.close();
    } catch (IOException ioe) { }
    try {
      if (is != null) is.close();
    } catch (IOException ioe) { } 
    try {
      if (bos != null) bos.close();
    } catch (IOException ioe) { } 
  }

 }


  /**
   * Compares canonical paths, which resolves "." and ".." segments. The trailing separator stops a
   * sibling from matching: with base "/tmp/wlap12", the path "/tmp/wlap12x/a.xml" fails but
   * "/tmp/wlap12/a.xml" passes. appDir itself also fails.
   */
  private boolean isInsideAppDir(File file)
    throws IOException
  {
    String base = appDir.getCanonicalPath();
    String path = file.getCanonicalPath();
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    return path.startsWith(prefix);
  }

  /**
   * Finds the wrapper by searching the EJB, web, resource adapter and JDBC pool maps in turn. If
   * none holds it, it throws and lists all four maps. If undeploy throws, the component stays
   * registered and the flag and cache below are left unchanged.
   */
  synchronized void removeComponent(ComponentMBean compMB)
    throws weblogic.management.UndeploymentException
  {
    Component r = (Component)this.ejbComponents.get(compMB);
    if (r == null) {
      r = (Component)this.webComponents.get(compMB);
    } 
    if (r == null) {
      r = (Component)this.resourceAdapterComponents.get(compMB);
    } 
    if (r == null) {
      r = (Component)this.jdbcPoolComponents.get(compMB);
    } 
    if (r == null)
      throw new weblogic.management.UndeploymentException("component not found: " + compMB + ", ejbComponents: " + ejbComponents + " --- webComponents: " + webComponents + " --- resourceAdapterComponents: " + resourceAdapterComponents + " --- jdbcPoolComponents: " + this.jdbcPoolComponents);

    if (deployed) {
      // undeploy the Component
      r.undeploy();
    }

    // The map to remove from is chosen by the MBean's interface, while the lookup above went by
    // map membership.
    if (compMB instanceof EJBComponentMBean) {
      this.ejbComponents.remove(compMB);
    } else if (compMB instanceof WebAppComponentMBean) {
      this.webComponents.remove(compMB);
    } else if (compMB instanceof ConnectorComponentMBean) {
      this.resourceAdapterComponents.remove(compMB);
    } else if (compMB instanceof JDBCPoolComponentMBean) {
      this.jdbcPoolComponents.remove(compMB);
    } 

    Ear_RetrieveComponent = true;

    appDescriptor = null;

  }
  /**
   * Skipped when initRuntimeMBean failed and left runtime null. An unregister failure is only
   * printed.
   */
  private void removeRuntimeMBean()
  {

    try {
      if (runtime != null) {
        runtime.unregister();
      }
    } catch (weblogic.management.ManagementException me) {
      me.printStackTrace();
    }
  }

  /**
   * Returns appDir, which a refresh leaves as it was. The managed-server path downloads into a
   * temp .ear file, while the admin server reads the file named by findJarName for types 0 and 2.
   * Any other type on the admin server does nothing, and appDir may still be null.
   */
  public File retrieveEar(boolean refresh)
    throws weblogic.management.DeploymentException
  {
    
    File refreshFile = null;
    File fileList[] = null;
    InputStream is = null;
    OutputStream os = null;
    File f = null;
    Admin a = Admin.getInstance(); 

    try {

      if (!(weblogic.management.Admin.isAdminServer())) {
        /* managed server: download the archive from the admin server */
	if (debugJ2EEApp.isEnabled())
	  TraceHelper.trace(new StringBuffer().append("J2EE Application : ").append(mbean.toString()).toString(), new StringBuffer().append(" time : ").append((new Date()).getTime()).toString());
        f = File.createTempFile("wl_app", ".ear", weblogic.management.mbeans.custom.ApplicationManager.getTempDir()); 
        // Each call makes a new temp .ear file, which is removed when the JVM exits.
        f.deleteOnExit();
       
        is = getInputStream();
        os = new BufferedOutputStream(new FileOutputStream(f));
        byte[] buf =  new byte[4096];
        int bytesRead = -1;
        int bytesWritten = 0;
        while ((bytesRead = is.read(buf, 0, buf.length)) != -1) {
          os.write(buf, 0, bytesRead);
        }
        os.flush();
        is.close();
        os.close();
        // Refresh only applies when an earlier extraction set appDir. Otherwise the downloaded
        // file is left unused.
        if (this.appDir!=null && refresh==true) {
          this.refreshFiles(f.getPath());
	  this.mbean.notifyReload(this.mbean.getObjectName().getLocation());
        }
        /* extract the archive into a new temp dir */
        if (refresh == false) {
          // Each non-refresh call replaces appDir with a new "wlap" temp directory.
          this.appDir = weblogic.utils.FileDirectory.createTempDir("wlap", weblogic.management.mbeans.custom.ApplicationManager.getTempDir());
          // An empty download leaves the new directory empty and skips notifyLoad.
          if (f.length()!=0) {
            weblogic.utils.jars.JarFileObject earFile = new weblogic.utils.jars.JarFileObject(f);
            earFile.setPreserveTimeStamps();
          
            earFile.extract(this.appDir);

	    this.mbean.notifyLoad(this.mbean.getObjectName().getLocation());
	    if (debugJ2EEApp.isEnabled())
	      TraceHelper.trace(new StringBuffer().append("J2EE Application time : ").append((new Date()).getTime()).toString());
          }
        }
      } else if (weblogic.management.Admin.isAdminServer()) {
        if (appType == 2) {
	  if (debugJ2EEApp.isEnabled())
	    TraceHelper.trace("J2EE Application : ", this.mbean.toString(), new StringBuffer().append(" time : ").append((new Date()).getTime()).toString());
          is = this.mbean.findInputStream();
          String fname = this.mbean.findJarName();
          /* refresh the files */
          if (this.appDir!=null && refresh==true) { 
            this.refreshFiles(fname);
	    this.mbean.notifyReload(this.mbean.getObjectName().getLocation());
          } 

          if (refresh == false) {
            this.appDir = weblogic.utils.FileDirectory.createTempDir("wlap", weblogic.management.mbeans.custom.ApplicationManager.getTempDir());
            File flatFile = new File(fname); 
            // File.length() returns 0 for a missing file too, so an empty or absent archive skips
            // extraction and notifyLoad.
            if (flatFile.length()!=0) {
              weblogic.utils.jars.JarFileObject flatObj = new weblogic.utils.jars.JarFileObject(flatFile);
              if (this.appDir==null) {
                throw new weblogic.management.DeploymentException(
                                    "error retrieving application "+mbean);
              }
              flatObj.setPreserveTimeStamps();
              flatObj.extract(this.appDir);
	      this.mbean.notifyLoad(this.mbean.getObjectName().getLocation());
	      if (debugJ2EEApp.isEnabled())
		TraceHelper.trace("J2EE Application : ", this.mbean.toString(), new StringBuffer().append(" time : ").append((new Date()).getTime()).toString());
            }
            if (is != null) 
               is.close();
          }
        } else if (appType == 0) {
	  if (debugJ2EEApp.isEnabled())
	    TraceHelper.trace("J2EE Application : ", this.mbean.toString(), new StringBuffer().append(" time : ").append((new Date()).getTime()).toString());
          is = this.mbean.findInputStream();
          String fname = this.mbean.findJarName();
          /* refresh the files */
          if (this.appDir!=null && refresh==true) {
            this.refreshFiles(fname);
	    this.mbean.notifyReload(this.mbean.getObjectName().getLocation());
          }

          if (refresh==false) {
            this.appDir = weblogic.utils.FileDirectory.createTempDir("wlap", weblogic.management.mbeans.custom.ApplicationManager.getTempDir());
            if (this.appDir==null) {
              throw new weblogic.management.DeploymentException(
                                  "error retrieving application "+mbean);
            }
            // Unlike type 2, type 0 extracts without checking the file's length.
            weblogic.utils.jars.JarFileObject earFile = new weblogic.utils.jars.JarFileObject(new File(fname));
            earFile.setPreserveTimeStamps();
            earFile.extract(this.appDir);
	    this.mbean.notifyLoad(this.mbean.getObjectName().getLocation());
	    if (debugJ2EEApp.isEnabled())
	      TraceHelper.trace("J2EE Application : ", this.mbean.toString(), new StringBuffer().append(" time : ").append((new Date()).getTime()).toString());
          }
          if (is != null) 
             is.close();
        } 

      } 
    } catch (IOException ioe) {
        // Both failure kinds are printed and then rethrown as a DeploymentException that keeps the
        // cause.
        ioe.printStackTrace();
        throw new weblogic.management.DeploymentException(
                          "error retrieving application "+mbean, ioe);
   } catch (weblogic.management.configuration.ConfigurationException ce) {
        ce.printStackTrace();
        throw new weblogic.management.DeploymentException(
                          "error retrieving application "+mbean, ce);
   } finally {
    // Closing a stream again is harmless, so the finally block can close whatever the branches
    // above already closed.
    try {
      if (is != null) is.close();
    } catch (IOException nio) { } 
    try {
      if (os != null) os.close();
    } catch (IOException ioe) { } 
   }


   return this.appDir;
 }

  public String toString()
  {
    return this.name;
  }

  /**
   * Closes all finders before any component is undeployed. Within each kind, components go in map
   * iteration order, not comparator order. If one throws, the rest are skipped and deployed stays
   * true.
   */
  public void undeploy()
    throws weblogic.management.UndeploymentException
  {
    finder.closeAllFinders();
    this.appDescriptor = null;

    if (debugJ2EEApp.isEnabled())
      TraceHelper.trace("J2EE undeploying application ", this.name);

    // undeploy in the reverse order of deployment
    // web, ejb, resourceadapters
    for (Iterator i = this.webComponents.values().iterator(); i.hasNext(); ) {
      Component c = (Component) i.next();
      c.undeploy();
    }

    for (Iterator i = this.ejbComponents.values().iterator(); i.hasNext(); ) {
      Component c = (Component) i.next();
      c.undeploy();
    }
    for (Iterator i = this.resourceAdapterComponents.values().iterator(); i.hasNext(); ) {
      Component c = (Component) i.next();
      c.undeploy();
    }

    this.deployed = false;
  }
}
