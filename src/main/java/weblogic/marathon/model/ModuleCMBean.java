/*
 * Holds the shared state of a module opened from an FS: its path, modified flag, error messages,
 * parent module and lazily built class-loading objects. Construction registers the bean as its own
 * property change listener, so any property change other than SAVED or MODIFIED marks the module
 * modified. The class finder, class loader and class file loader are built on first request and
 * cached until resetClassLoader or resetFileSystems drops them. Subclasses load descriptors in
 * setup, expose them through getXMLMap, and write them back in writeDescriptors and save. main
 * mounts a file, builds a module of a named type, runs setup and prints each descriptor as XML.
 */
package weblogic.marathon.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSFinder;
import weblogic.tools.PropStore;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.utils.Debug;
import weblogic.utils.classfile.ClassFileLoader;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;

/**
 * Base class for top level module CMBeans.  Subclasses provide specific
 * module information like EJBJAR, WAR, EAR, and RAR.
 *
 */
public abstract class ModuleCMBean
  extends BaseCMBean
  implements PropertyChangeListener
{
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  public static final String PATH = "module-path";
  public static final String MODIFIED = "module-modified";
  public static final String SAVED = "module-saved";
  /**
   * Read once when the class loads; getTempDir returns it and getClassFinder searches it.
   */
  public static final String TEMPDIR = System.getProperty("java.io.tmpdir");
  private File m_moduleRoot;
  private String m_path = null;
  private boolean m_isModified = false;
  private boolean m_debug = false;
  private String deployedName;
  private FS m_fs;
  protected ClassLoader m_classloader;
  protected ClassFileLoader cfLoader;
  protected ClassFinder classFinder;
  private ModuleCMBean m_parentModule;
  private boolean m_needsValidation;
  private boolean m_verbose = false;
  /**
   * Filled by error(); getErrors hands out this same collection rather than a copy.
   */
  private Collection m_errors = new ArrayList();

  public ModuleCMBean(FS fs) {
    m_fs = fs;
    m_path = m_fs.getPath();
    // Without this self-registration, propertyChange would never run and no change would set the
    // modified flag.
    init();
  }

  public ModuleCMBean(FS fs, String path) {
    m_fs = fs;
    m_path = path;
    init();
  }

  /**
   * Override this to archive the file if possible as part of the save
   * procedure.
   */
  public void archive() { }

  /**
   * After this, m_fs is null, so inform, getModulePath, getName-independent FS calls and class
   * finder rebuilding can no longer be used.
   */
  public void cleanup()
  {
    super.cleanup();
    m_fs = null;
    m_classloader = null;
  }

  /**
   * The FS is closed first because cleanup drops the reference to it.
   */
  public void close() throws IOException {
    if (m_fs != null)
      m_fs.close();
    cleanup();
  }

  /**
   * Any exception from closing is swallowed, so this can sit in a finally block without replacing
   * the exception already in flight.
   */
  protected static void close(InputStream s)
  {
    try {
      if (s != null)
        s.close();
    }
    catch (Exception e) {}
  }

  /**
   * Each message is both kept for getErrors and passed on to inform with the FS path prefix.
   */
  protected void error(String msg)
  {
    m_errors.add(msg);
    inform(msg);
  }

  protected void finalize() throws Throwable
  {
    if (m_debug)
      Debug.say("finalize");
  }

  /**
   * Built on the cached class finder, so it searches the same sources as getClassLoader.
   */
  public ClassFileLoader getCFLoader() {
    if (cfLoader == null) {
      cfLoader = new ClassFileLoader(getClassFinder());
    }
    return cfLoader;
  }

  /**
   * Null means no child modules; resetFileSystems returns early when it gets null.
   */
  protected List getChildModules(FS actualFS)
  {
    return null;
  }
  /**
   * Builds a finder over the module's FS, the "user.classpath" property
   * (if set) and the temp directory.
   */
  public ClassFinder getClassFinder()
  {
    // Finders are added in this order: the module's FS, then the user classpath when that property
    // is set, then the temp directory.
    if (classFinder == null) {
      FSFinder fsFinder = new FSFinder(getFS());
      MultiClassFinder mcf = new MultiClassFinder(fsFinder);
      String path = PropStore.get("user.classpath");
      if (path != null) {
        mcf.addFinder(new ClasspathClassFinder(path));
      }
      mcf.addFinder(new ClasspathClassFinder(getTempDir()));
      classFinder = mcf;
    }
    return classFinder;
  }

  public ClassLoader getClassLoader() {
    if (m_classloader == null) {
      ClassFinder cfinder = getClassFinder();
      m_classloader = new GenericClassLoader(cfinder);
    }

    return m_classloader;
  }

  /**
   * Takes the last path element, trying the platform separator before '/', then drops the last
   * extension. Example: "/apps/shop.war" gives "shop.war", then "shop"; a trailing dot as in
   * "name." is kept. The result is cached, so a later setPath does not change it unless
   * setDeployedName is called.
   */
  public String getDeployedName()
  {
    if (deployedName == null) {
      deployedName = getPath();
      int lastSep = deployedName.lastIndexOf(File.separatorChar);
      if (lastSep == -1)
        lastSep = deployedName.lastIndexOf('/');

      if (lastSep != -1) {
        deployedName = deployedName.substring(lastSep + 1);
      }
      int lastIndex = deployedName.lastIndexOf('.');
      if (lastIndex != -1 && lastIndex != deployedName.length() - 1) {
        deployedName = deployedName.substring(0, lastIndex);
      }
    }
    return deployedName;
  }

  public abstract TopLevelDescriptorMBean getDescriptor();

  public Collection getErrors()
  {
    return m_errors;
  }

  public String getExtension()
  {
    return ".jar";
  }

  public FS getFS()
  {
    return m_fs;
  }

  public String getModulePath()
  {
    return m_fs.getRoot().getAbsolutePath();
  }

  /**
   * Unlike getDeployedName, keeps the extension and ignores a trailing slash. Example:
   * "C:\apps\shop\" becomes "C:/apps/shop/", then "C:/apps/shop", then "shop". A null path or one
   * of two characters or fewer gives "".
   */
  public String getName()
  {
    String path = getPath();
    if (path == null || path.length() <= 2)
      return "";

    path  = path.replace(File.separatorChar, '/');
    int len = path.length();
    if (path.charAt(len - 1) == '/') {
      path = path.substring(0, len - 1);
      --len;
    }
    int lastslash = path.lastIndexOf('/');
    if (lastslash >= 0 && lastslash != len - 1)
      return path.substring(lastslash + 1);
    else
      return path;

  }

  public boolean getNeedsValidation()
  {
    return m_needsValidation;
  }

  public ModuleCMBean getParentModule()
  {
    return m_parentModule;
  }

  public String getPath()
  {
    return m_path;
  }

  public String getTempDir()
  {
    return TEMPDIR;
  }

  /**
   * Overriden by subclasses - returns a Map containing XMLElementMBeans
   * for all deployment descriptor files in this module keyed by the
   * path of the deployment descriptor in the FS.
   */
  public Map getXMLMap()
  {
    return new HashMap();
  }

  /**
   * Messages are prefixed with the FS path, so this needs m_fs to be set.
   */
  protected void inform(String msg)
  {
    super.inform(m_fs.getPath() + ": " + msg);
  }

  private void init()
  {
    addPropertyChangeListener(this);
  }

  public boolean isModified()
  {
    return m_isModified;
  }

  public boolean isVerbose()
  {
    return m_verbose;
  }

  public static void main(String [] args)
    throws Exception
  {
    // Anything but exactly two arguments prints the usage line and exits.
    if (args.length != 2)
      usage();

    File modulefile = new File(args[0]);
    FS fs = FS.mount(modulefile);
    ModuleCMBean mod = null;

    String type = args[1];
    if ("web".equals(type))
      mod = new WebBean(fs);
    else if ("ejb".equals(type))
      mod = new EJBJarCMBean(fs);
    else if ("app".equals(type)) {
      // As the editor opens an application: its descriptors are read (or made) before setup.
      EarCMBean ear = new EarCMBean(fs);
      // A WebLogic application descriptor is created only when the standard descriptor loads but
      // the WebLogic one does not.
      if (ear.loadStdDescriptor() && !ear.loadWLDescriptor())
        ear.createWLAppDesc();
      mod = ear;
    }
    else if ("jca".equals(type))
      mod = new JCABean(fs);
    else if ("tld".equals(type))
      mod = new TaglibBean(fs);
    else {
      // An unknown type exits here, before mod is used.
      System.err.println("unrecognized module type: '" + type + "'");
      System.exit(1);
    }

    // Progress messages (e.g. of the modules of an application) go to standard error.
    mod.setProgressListener(new weblogic.tools.ui.progress.ProgressListener() {
      public void setProgressProducer(weblogic.tools.ui.progress.ProgressProducer p) {}
      public void update(String message) { System.err.println(message); }
      public void update(String message, int type) { System.err.println(message); }
      public void updateProgress(weblogic.tools.ui.progress.ProgressEvent e) {
        System.err.println(e.getMessage());
      }
    });
    try {
      // Any setup failure prints the exception type and stack trace and exits with status 1.
      mod.setup();
    }
    catch (Exception e) {
      System.err.println("exception type=" + e.getClass().getName());
      e.printStackTrace();
      System.exit(1);
    }

    // Each descriptor is printed between marker lines, keyed by its path in the FS; XML
    // indentation starts at 0.
    Map xmlMap = mod.getXMLMap();
    for (Iterator i = xmlMap.keySet().iterator(); i.hasNext();) {
      String s = (String) i.next();
      XMLElementMBean bean = (XMLElementMBean) xmlMap.get(s);
      System.out.println("===" + s + "===");
      System.out.println(bean.toXML(0));
      System.out.println("======");
    }
  }

  public void oldSave()
    throws IOException
  {
  }

  private static void printDebugMessage(String msg)
  {
    System.out.println("[ModuleCMBean] " + msg);
  }

  /**
   * Because the bean listens to itself, its own changes arrive here too. SAVED and MODIFIED are
   * skipped so that setModified(true), which fires MODIFIED, does not re-enter itself, and a save
   * does not mark the module modified again.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    String name = evt.getPropertyName();

    // Events from any other source are re-fired from this bean so its own listeners see them.
    if (evt.getSource() != this)
      firePropertyChange(evt);

    if ( !(name.equals(SAVED) || name.equals(MODIFIED)) )
      setModified(true);
  }

  public boolean refresh()
  {
    return false;
  }

  // Drops the cached class loader, class finder and class file loader.
  public void resetClassLoader()
  {
    setClassLoader(null);
    classFinder = null;
    cfLoader = null;
  }

  /**
   * Swaps in the new FS and updates the path, which fires PATH and so marks the module modified.
   * It then drops the cached class-loading objects and closes the old FS, printing close errors
   * only. Each child module is reset onto a nested mount of the new FS at the child's own path,
   * recursively. getChildModules gets the old FS, already closed at that point.
   */
  public void resetFileSystems(FS fs)
    throws IOException
  {
    FS actualFS = m_fs;
    m_fs = fs;
    setPath(m_fs.getPath());
    resetClassLoader();
    try {
      actualFS.close();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    List modules = getChildModules(actualFS);
    if (modules == null) {
      return;
    }
    for (int i = 0; i < modules.size(); i++) {
      ModuleCMBean module = (ModuleCMBean) modules.get(i);
      module.resetFileSystems(m_fs.mountNested(
                                               module.getFS().getPath()));
    }
  }

  /**
   * Descendants should override save() to save any meta-data aspects of
   * the module represented.  This might include static descriptor information
   * like manifests and extended J2EE DDs specific to the AppServer and
   * run-time deployment information.
   */
  public abstract void save() throws IOException;

  public void setClassLoader(ClassLoader cl)
  {
    m_classloader = cl;
  }

  public void setDeployedName(String deployedName) {
    this.deployedName = deployedName;
  }

  public abstract void setDescriptor(TopLevelDescriptorMBean descriptor);

  /**
   * An event is fired only when setting true, always with false as the old value; clearing the
   * flag fires nothing.
   */
  public void setModified(boolean modified)
  {
    new Boolean(m_isModified);
    setModifiedNoEvent(modified);
    Boolean nv = new Boolean(modified);
    if (modified) {
      firePropertyChange(MODIFIED, new Boolean(false), nv);
    }
  }

  /**
   * Lets callers change the flag without any listener being told.
   */
  protected void setModifiedNoEvent(boolean modified) {
    m_isModified = modified;
  }

  public void setNeedsValidation(boolean flag)
  {
    m_needsValidation = flag;
  }

  public void setParentModule(ModuleCMBean parent)
  {
    m_parentModule = parent;
  }

  /**
   * The PATH event comes back through propertyChange and marks the module modified.
   */
  public void setPath(String newPath)
  {
    String oldPath = getPath();
    m_path = newPath;
    firePropertyChange(PATH, oldPath, newPath);
  }

  public void setVerbose(boolean b)
  {
    m_verbose = b;
  }


  /**
   * Descendants should do at least two things here:
   *   - load the deployment descriptors from the module
   *   - normalize the module so it is consistent internally
   */
  public void setup()
    throws LoadFailureException
  {
  }

  /**
   * Exits with status 1, so main never goes on after a bad argument count.
   */
  private static void usage()
  {
    System.err.println("usage: ModuleCMBean <module-path> <type>");
    System.exit(1);
  }

  /**
   * Validation is not implemented.
   * @throws Exception
   */
  public void validate()
    throws Exception
  {
    throw new RuntimeException("NYI");
  }

  /**
   * Messages go out only when setVerbose(true) has been called.
   */
  protected void verbose(String msg)
  {
    if (m_verbose)
      inform(msg);
  }

  /**
   * Subclasses should implement this method to write one or more MBeans
   * into the FS.
   */
  public abstract void writeDescriptors()
    throws IOException;
}
