package weblogic.servlet.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

import javax.servlet.ServletException;

import weblogic.application.ApplicationInfo;
import weblogic.application.CannotRedeployException;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.management.ApplicationContainer;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.utils.FileUtils;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.jars.JarFileUtils;

/**
 * A web application of an application, as its application container drives it: prepare finds
 * its document root (a directory, or a .war expanded into a temporary one) and its context root;
 * activate starts it on the server's HTTP server under the application's class loader;
 * deactivate stops it. The container has one HTTP server, so a module targeted at virtual hosts
 * of this server is served there too.
 */
public class WebAppModule implements Module {
   private static final byte NEW = 0;
   private static final byte PREPARED = 1;
   private static final byte ACTIVATED = 2;
   private static final byte STARTED = 3;

   private final String filePath;
   private final WebAppComponentMBean component;
   private final String deploymentId;
   private final ApplicationContainer appContainer;
   private final ApplicationInfo appInfo;

   private byte status = NEW;
   private boolean isUpdate = false;
   private boolean loadDescriptorEnabled = false;
   private String altDD;
   private ClassLoader classLoader;
   private File docRoot;
   private File expandedDir;
   private String contextRoot;
   private WebAppServletContext context;

   public WebAppModule(String filePath, WebAppComponentMBean component, String deploymentId, ApplicationContainer appContainer, ApplicationInfo appInfo) {
      this.filePath = filePath;
      this.component = component;
      this.deploymentId = deploymentId;
      this.appContainer = appContainer;
      this.appInfo = appInfo;
   }

   public String getName() {
      return this.component.getName();
   }

   public MultiClassFinder getClassFinder() {
      return this.appContainer.getFinder();
   }

   public void initClassLoader(ClassLoader cl) {
      this.classLoader = cl;
   }

   public Class loadClass(String className) throws ClassNotFoundException {
      if(this.context != null) {
         return this.context.loadClass(className);
      }
      if(this.classLoader == null) {
         throw new ClassNotFoundException(className);
      }
      return this.classLoader.loadClass(className);
   }

   public boolean isLoadDescriptorEnabled() {
      return this.loadDescriptorEnabled;
   }

   /** WEB-INF/web.xml (or the alternate descriptor) and WEB-INF/weblogic.xml of the module. */
   public TopLevelDescriptorMBean loadDescriptor() throws ModuleException {
      try {
         File root = this.docRoot();
         TopDescriptor top;
         if(this.altDD == null) {
            top = new DescriptorLoader(root).getTop();
         } else {
            DescriptorLoader dl = new DescriptorLoader();
            load(dl, new File(this.altDD), false);
            load(dl, new File(root, "WEB-INF" + File.separator + "weblogic.xml"), true);
            top = dl.getTop();
         }
         this.loadDescriptorEnabled = false;
         return top;
      } catch (IOException e) {
         throw new ModuleException("cannot read the descriptors of " + this.getName() + ": " + e, e);
      } catch (DescriptorValidationException e) {
         throw new ModuleException("bad descriptor in " + this.getName() + ": " + e.getMessage(), e);
      }
   }

   private static void load(DescriptorLoader dl, File f, boolean weblogicXml) throws IOException, DescriptorValidationException {
      if(weblogicXml && !f.isFile()) {
         return;
      }
      InputStream in = new FileInputStream(f);
      try {
         if(weblogicXml) {
            dl.loadWebLogicXML(in);
         } else {
            dl.loadWebXML(in);
         }
      } finally {
         in.close();
      }
   }

   public String getAltDD() {
      return this.altDD;
   }

   public void setAltDD(String altDD) {
      this.altDD = altDD;
   }

   /** A redeploy: the module is updated when one of the changed files lies under its URI. */
   public void setDelta(String[] changedFiles, long[] timestamps) {
      if(changedFiles == null) {
         if(this.status != NEW) {
            this.isUpdate = true;
            this.loadDescriptorEnabled = true;
         }
         return;
      }
      this.isUpdate = false;
      this.loadDescriptorEnabled = false;
      for(int i = 0; i < changedFiles.length; i++) {
         if(changedFiles[i].startsWith(this.component.getURI())) {
            this.isUpdate = true;
            this.loadDescriptorEnabled = true;
            break;
         }
      }
   }

   public void prepare(ClassLoader loader) throws ModuleException {
      this.prepare(loader, null, true, null);
   }

   /**
    * Finds the document root and the context root: the one the application descriptor gives,
    * else the component's context path, else the module's name.
    */
   public void prepare(ClassLoader loader, VirtualHostMBean[] vhosts, boolean deployOnDefaultWebServer, String contextRootFromAppDD) throws ModuleException {
      if(this.status != NEW) {
         if(this.isUpdate) {
            throw new CannotRedeployException(this, "Module :" + this + " cannot be redeployed");
         }
         return;
      }
      this.classLoader = loader;
      this.docRoot();
      String root = contextRootFromAppDD;
      if(root == null || root.length() == 0) {
         root = this.component.getContextPath();
      }
      if(root == null || root.length() == 0) {
         root = this.getName();
      }
      this.contextRoot = root.startsWith("/") ? root : "/" + root;
      this.status = PREPARED;
   }

   /** The module's directory; a .war is expanded the first time. */
   private File docRoot() throws ModuleException {
      if(this.docRoot != null) {
         return this.docRoot;
      }
      File f = new File(this.filePath);
      if(f.isDirectory()) {
         this.docRoot = f;
      } else if(f.isFile()) {
         File dir = new File(System.getProperty("java.io.tmpdir"), "wl_war_" + this.getName().replace(File.separatorChar, '_') + "_" + Integer.toHexString(f.getAbsolutePath().hashCode()));
         FileUtils.rmFileOrDir(dir);
         dir.mkdirs();
         try {
            ZipFile war = new ZipFile(f);
            try {
               JarFileUtils.expandJarFileIntoDirectory(war, dir);
            } finally {
               war.close();
            }
         } catch (IOException e) {
            throw new ModuleException("cannot expand " + f + ": " + e, e);
         }
         this.expandedDir = dir;
         this.docRoot = dir;
      } else {
         throw new ModuleException("no web application at " + this.filePath);
      }
      return this.docRoot;
   }

   /** Starts the web application on the server's HTTP server, its classes under loader. */
   public void activate(ClassLoader loader, String activePath) throws IllegalStateException, ModuleException {
      if(this.status != PREPARED) {
         throw new IllegalStateException("module " + this.getName() + " is not prepared");
      }
      HttpServer server = WebService.defaultHttpServer();
      if(server == null) {
         throw new ModuleException("the web container is not running: " + this.getName() + " cannot be deployed");
      }
      Thread t = Thread.currentThread();
      ClassLoader old = t.getContextClassLoader();
      t.setContextClassLoader(loader != null ? loader : this.classLoader);
      try {
         // a module of an application its container deploys has its runtime MBeans
         this.context = server.loadWebApp(this.getName(), this.contextRoot, this.docRoot, this.appInfo != null);
      } catch (ServletException e) {
         throw new ModuleException("cannot start " + this.getName() + " at " + this.contextRoot + ": " + e, e);
      } finally {
         t.setContextClassLoader(old);
      }
      if(this.appInfo != null && this.appInfo.getSecurityRealmName() != null) {
         this.context.setSecurityRealmName(this.appInfo.getSecurityRealmName());
      }
      this.status = ACTIVATED;
   }

   public void start() {
      this.status = STARTED;
   }

   /** Stops the web application; the module stays prepared. */
   public void deactivate() throws IllegalStateException, ModuleException {
      if(this.status == ACTIVATED || this.status == STARTED) {
         HttpServer server = this.context.getServer();
         server.unloadWebApp(this.context.getContextPath());
         this.context = null;
         this.status = PREPARED;
         this.isUpdate = false;
      }
   }

   /** Undoes the deployment: stops the application and drops an expanded archive. */
   public void rollback() throws IllegalStateException, ModuleException {
      this.deactivate();
      if(this.expandedDir != null) {
         FileUtils.rmFileOrDir(this.expandedDir);
         this.expandedDir = null;
         this.docRoot = null;
      }
      this.status = NEW;
   }

   public String toString() {
      return "WebAppModule(" + this.getName() + ", " + this.deploymentId + ")";
   }
}
