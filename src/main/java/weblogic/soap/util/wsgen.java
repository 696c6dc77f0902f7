/*
 * Turns an EJB-JAR or EAR, packed or exploded, into an enterprise application that exposes each
 * stateless session bean through a SOAP router servlet. The constructor checks the arguments and
 * makes a temporary working tree. doit calls init, which copies the input into that tree, loads or
 * builds the application descriptor, and regenerates a web-services.war with one servlet, mapping
 * and EJB reference per bean. In batch mode output then writes per-bean WSDL files, welcome pages
 * and client jars into the war, rewrites application.xml, and copies or packs the tree to the
 * destination; otherwise a Swing window edits the context root and URL patterns first. The
 * descriptors and paths live in shared fields that init must fill before output or the window uses
 * them.
 */
package weblogic.soap.util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.xml.sax.SAXException;

import weblogic.ejb20.dd.xml.DDUtils;
import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.ModuleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.j2ee.dd.xml.J2EEUtils;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.servlet.internal.dd.BaseServletDescriptor;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.internal.dd.EJBReference;
import weblogic.servlet.internal.dd.EjbReferenceDescription;
import weblogic.servlet.internal.dd.ParameterDescriptor;
import weblogic.servlet.internal.dd.ReferenceDescriptor;
import weblogic.servlet.internal.dd.ServletDescriptor;
import weblogic.servlet.internal.dd.ServletMappingDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.soap.WebServiceProxy;
import weblogic.soap.wsdl.Remote2WSDL;
import weblogic.utils.FileUtils;
import weblogic.utils.Getopt2;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.compiler.CompilerInvoker;
import weblogic.utils.io.XMLWriter;
import weblogic.utils.jars.JarFileObject;
import weblogic.utils.jars.VirtualJarFile;

public class wsgen {
  /**
   * Parsed command line: args()[0] is the input module and the optional args()[1] is the
   * destination.
   */
  private Getopt2                          options;
  private File                             src;
  private File                             dest;
  /**
   * Jar view of the input or of tmpDir; setupEJB and init each open it again, and init closes it
   * after loading the application descriptor.
   */
  private VirtualJarFile                   vjf;
  /**
   * Working tree that becomes the output application: modules, META-INF/application.xml and
   * web-services.war are all laid out here.
   */
  private File                             tmpDir;
  /**
   * Application descriptor, either built in memory by initEAR or loaded back from tmpDir by init.
   */
  private J2EEDeploymentDescriptor         ear;
  /**
   * Set only when setupEJB parsed the input as an EJB module; while non-null, ejb_modules() uses
   * this one descriptor and ignores the modules listed in the application descriptor.
   */
  private EJBDescriptorMBean               ejb;
  /**
   * Directory under tmpDir that holds web-services.war unpacked while its descriptors and pages
   * are written; saveDescriptors packs it again and deletes it.
   */
  private File                             warDir;
  private WebAppDescriptor                 war;
  private WLWebAppDescriptor               wlWar;
  private WebModuleDescriptor              warModule;
  /**
   * Cache filled on the first call to ejb_modules() and never reset, so modules added to ear
   * afterwards are not seen.
   */
  private Vector                           ejb_modules;
  /**
   * Built once by getClassLoader and shared by every loader it returns.
   */
  private MultiClassFinder                 classFinder;
  private final static String              WS_WAR_NAME        = "web-services";
  private final static String              WS_WAR_URI         = "web-services.war";
  /**
   * Class name given to each servlet that updateWAR creates.
   */
  private final static String              SOAP_ROUTER_SERVLET = "weblogic.soap.server.servlet.StatelessBeanAdapter";
  /**
   * Jar files that closeTmpJars closes and then removes from this list.
   */
  private Vector                           tmpJars         = new Vector();
  /** toggled by the debug and verbose options */
  private boolean             debug, verbose;
  /** set when the output archive could not be written */
  private boolean             outputFailed;

  /** Command-line flags and options. */
  private static final String[][] COMMAND_LINE_OPTS = {
    { "help", "Print this help message"},
    { "batch", "No graphical user-interface" },
    { "verbose", "Be chatty" },
    { "debug", "Won't be necessary, ;^)" },
  };

  /**
   * main accepts one or two positional arguments, matching this text.
   */
  private static final String USAGE_ARGS = "[in-module] <out-module>\n\n" +
    "[in-module]  path to an EAR or EJB-JAR module\n" +
    "<out-module> path to an EAR module\n\n" +
    "Note: exploded archives are supported";

  /**
   * Deletes the whole working tree, so it must run only after output has copied or packed it.
   */
  final void cleanup() {
    FileUtils.rmdir(tmpDir);
  }

    /**
     * A jar that fails to close is reported, and the loop still closes the rest before the list is
     * cleared.
     */
    private void closeTmpJars() {
    for (int i = 0; i < tmpJars.size(); i++) {
      JarFile jarFile = (JarFile) tmpJars.get(i);
      try {
        jarFile.close();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    tmpJars.clear();
  }

  /**
   * Walks the tree depth first in dir.list() order and returns regular files only. Because of
   * this, copyDir does not reproduce empty directories.
   */
  private static Vector getAllFiles(File dir) {
    Vector v = new Vector();

    String[] names = dir.list();
    for (int i = 0; i < names.length; i++) {
      File f = new File(dir, names[i]);
      if (f.isDirectory())
        v.addAll(getAllFiles(f));
      else
	v.addElement(f);
    }

    return v;
  }

  /**
   * Exits with status -1 if the input path does not exist or no working directory can be made.
   * With one argument, the destination is the current working directory (user.dir).
   */
  public wsgen(Getopt2 options) {
    this.options = options;
    // get input file
    String[] args = options.args();
    src = new File(args[0]);
    if (!src.exists()) {
      error("The input file does not exist: '" + src.getAbsolutePath() + "'");
      System.exit(-1);
    }
    // get output directory
    if (args.length < 2) {
      dest = new File(System.getProperty("user.dir"));
    } else {
      dest = new File(args[1]);
    }
    // create temporary directory
    try {
      tmpDir = File.createTempFile("wsgen", "");
    } catch (IOException e) {
      error("Cannot create temporary directory.", e);
      System.exit(-1);
    }
    // createTempFile reserves a unique name as a file. Deleting that file and creating a directory
    // under the same name gives a unique working directory.
    if (!tmpDir.delete() || !tmpDir.mkdir()) {
      error("Cannot create temporary directory: '" + tmpDir.getAbsolutePath() + "'");
      System.exit(-1);
    }

    verbose = this.options.getBooleanOption("verbose", true);
    debug = this.options.getBooleanOption("debug", false);
  }

  /**
   * init must come first, because both branches read warModule, war and ear. Batch mode writes
   * everything, removes the working tree and exits with -1 only when the final archive could not
   * be saved. Otherwise doit returns once the window is shown, and the rest is left to the button
   * listeners.
   */
  public void doit() {
    init();
    if (!options.hasOption("batch")) {
      getInputs();
    }
    else {
      log("Writing descriptors...");
      output();
      cleanup();
      System.exit(outputFailed ? -1 : 0);
    }
  }

  /**
   * Prints only when the debug or verbose option is set.
   */
  final void log(String msg) {
    if (debug || verbose)
      out(msg);
  }

  private void error(String s) {
    out(s);
  }

  private void error(Throwable t) {
    t.printStackTrace();
  }

  private void error(String s, Throwable t) {
    error(s);
    error(t);
  }

  private void out(String msg) {
    System.out.println(msg);
  }

  /**
   * Main for invoking wsgen from command line
   */
  public static void main(String[] args) {
    Getopt2 g = new Getopt2();
    g.addFlagsAndOptions(COMMAND_LINE_OPTS);
    g.setUsageArgs(USAGE_ARGS);
    g = g.grok(args);
    String[] a = g.args();

    // Print out usage if requested by user or wrong number of args
    if (g.hasOption("help") || a.length == 0 || a.length > 2) {
      g.usageAndExit(wsgen.class.getName());
    }

    // Now create a wsgen object, passing in options, which
    // will do the actual work
    new wsgen(g).doit();
  }

  /**
   * saveDescriptors must run first because it repacks the war and, for archive output, packs
   * exploded modules and fixes their URIs. An existing destination directory receives a copy of
   * the tree. Any other destination is packed as a jar, with ".ear" added when missing: "out"
   * becomes "out.ear", and "app.ear" stays as it is. Only a failure in this packing step sets
   * outputFailed; copy errors are only printed.
   */
  final void output() {
    // save changes to descriptors
    saveDescriptors();
    if (dest.exists() && dest.isDirectory()) {
      copyDir(tmpDir, dest);
    }
    else {
      try {
        String outFile = dest.getAbsolutePath();
        if (!outFile.endsWith(".ear"))
          outFile += ".ear";
        JarFileObject outJar = JarFileObject.makeJar(outFile, tmpDir);
        outJar.save();
      }
      catch (Exception e) {
        e.printStackTrace();
        outputFailed = true;
      }
    }
  }

  /**
   * Collects the session beans whose session type matches "stateless", ignoring case.
   */
  private Collection beans(EJBDescriptorMBean ejb) {
    Vector beans = new Vector();
    SessionMBean[] sbeans =
      ejb.getEJBJarMBean().getEnterpriseBeans().getSessions();
    for (int j = 0; j < sbeans.length; j++) {
      SessionMBean bean = sbeans[j];
      if ("stateless".equalsIgnoreCase(bean.getSessionType()))
        beans.add(bean);
    }
    return beans;
  }

  /**
   * setup fills tmpDir, and then the application descriptor is read back from tmpDir. This works
   * for both kinds of input, because EJB input has had application.xml written by initEAR and
   * updateEAR. A load failure ends the process. The war is then unpacked into warDir and its
   * descriptors loaded, so that updateWAR can rebuild them while keeping servlets and mappings
   * that already carry a bean's servlet name.
   */
  private void init() {
    setup();
    try {
      if (vjf != null)
        vjf.close();
    } catch (Exception eX) {}
    try {
      vjf = new VirtualJarFile(tmpDir);
      ear = J2EEUtils.loadDeploymentDescriptor(vjf);
      vjf.close();
    } catch (Exception eX) {
      error("Input file must be an EJB or EAR module or directory.", eX);
      System.exit(-1);
    }

    // For EJB input, setupEJB has already created the war. Only an EAR that lacks it gets one
    // here.
    if (!new File(tmpDir, WS_WAR_URI).exists())
      initWAR();
    warModule = (WebModuleDescriptor) ear.getModule(WS_WAR_URI);
    // An EAR read from disk may not list web-services.war yet; updateEAR adds the module to the
    // descriptor held here and writes application.xml with it. Only when updateEAR took another
    // module ending in web-services.war for it is the module added here.
    if (warModule == null) { //Add web-services.war
      updateEAR();
      warModule = (WebModuleDescriptor) ear.getModule(WS_WAR_URI);
      if (warModule == null) {
        warModule =
          new WebModuleDescriptor(WS_WAR_URI, getWARContextRoot());
        ear.addModuleDescriptor(warModule);
      }
    }
    // The packed war is unpacked into the web-services directory. Every later write of
    // descriptors, WSDL and pages goes there until saveDescriptors packs it again.
    JarFileObject earJar = null;
    try {
      earJar = new JarFileObject(new File(tmpDir, WS_WAR_URI));
      warDir = new File(tmpDir, WS_WAR_NAME);
      earJar.extract(warDir);
      DescriptorLoader dl = new DescriptorLoader(warDir);
      war = (WebAppDescriptor) dl.getWebAppDescriptor();
      wlWar = (WLWebAppDescriptor) dl.getWebAppExtDescriptor();
      updateWAR();
    } catch (Exception e) {
      error("Cannot load the " + WS_WAR_URI + " descriptors.", e);
      System.exit(-1);
    }
  }

  /**
   * Tries the input as an EJB module first. Any exception there, such as a missing EJB descriptor,
   * falls back to treating it as an EAR after closing the jar view. An EAR failure is only
   * printed; init then reports it when the descriptor cannot be loaded.
   */
  private void setup() {
    try {
      setupEJB();
    } catch (Exception eX) {
      if (debug)
        eX.printStackTrace();
      try {
        if (vjf != null)
          vjf.close();
      } catch (Exception eX2) {}
      //check if module is EAR
      try {
	setupEAR();
      } catch (Exception eX2) {
        eX2.printStackTrace();
      }
    } 
  }

  /**
   * The order matters. The EJB descriptor must be set before initWAR, because updateWAR reads it
   * through ejb_modules(). initEAR then writes application.xml naming the input as an EJB module.
   * Finally the input is copied into tmpDir under its own name, so the module URI src.getName()
   * resolves there. A directory is copied file by file, and an archive is copied as raw bytes.
   */
  private void setupEJB() throws Exception {
    vjf = new VirtualJarFile(src);
    ejb = DDUtils.createDescriptorFromJarFile(vjf);

    initWAR();
    initEAR();

    File ejbModule;
    if (src.isDirectory()) {
      ejbModule = new File(tmpDir, src.getName());
      ejbModule.mkdirs();
      copyDir(src, ejbModule);
    }
    else {
      String entryName = src.getName();
      File entryFile = new File(tmpDir, entryName);
      FileOutputStream fos = new FileOutputStream(entryFile);
      byte[] data = FileUtils.getFileBytes(src.getAbsolutePath());
      fos.write(data, 0, data.length);
      fos.close();
    }
  }

  /**
   * Creates the destination if needed and copies each file. A file that fails is reported and the
   * rest are still copied.
   */
  private static void copyDir(File srcDir, File destDir) {
    if (!destDir.exists())
      destDir.mkdirs();
    Vector files = getAllFiles(srcDir);
    for (int i = 0; i < files.size(); i++) {
      try{
      copyFile((File) files.elementAt(i), srcDir, destDir);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The relative path comes from cutting srcDir's absolute path off the front of the file's path.
   * For example, srcDir /a/in and file /a/in/META-INF/x.xml give "/META-INF/x.xml" under destDir.
   * This assumes the file lies inside srcDir. Parent directories are created, and null bytes leave
   * an empty file.
   */
  private static void copyFile(File src, File srcDir, File destDir)
  throws FileNotFoundException, IOException {
    String f = src.getAbsolutePath();
    String sd = srcDir.getAbsolutePath();

    File dstFile = new File(destDir, f.substring(sd.length()));
    dstFile.getParentFile().mkdirs();
    FileOutputStream fos = new FileOutputStream(dstFile);
    try {
      byte[] b = FileUtils.getFileBytes(src.getAbsolutePath());
      if (b != null) {
        fos.write(b, 0, b.length);
      }
    } finally {
      fos.close();
    }
  }

  /**
   * Uses the destination name up to its first dot, with a leading slash: "shop.ear" gives "/shop",
   * "my.app.ear" gives "/my", and "out" gives "/out".
   */
  private String getWARContextRoot() {
    String context = dest.getName();
    int ext = context.indexOf(".");
    if (ext != -1)
      context = context.substring(0, ext);
    return "/" + context;
  }

  /**
   * Builds a descriptor holding one EJB module named after the input. updateEAR then adds
   * web-services.war and writes META-INF/application.xml, which init later reads back.
   */
  private void initEAR() {
    log("Creating Enterprise application");
    ear = new J2EEDeploymentDescriptor();
    ear.setDisplayName("Web-services");
    ear.addModuleDescriptor(new EJBModuleDescriptor(src.getName()));
    updateEAR();
  }

  /**
   * Starts from empty descriptors and lets updateWAR write WEB-INF/web.xml and weblogic.xml into
   * warDir. It then packs warDir as tmpDir/web-services.war and deletes the directory; init
   * unpacks it again later. A packing failure is only printed.
   */
  private void initWAR() {
    log("Creating " + WS_WAR_URI);
    warDir = new File(tmpDir, WS_WAR_NAME);
    if (!warDir.exists())
      warDir.mkdirs();
    war = new WebAppDescriptor();
    wlWar = new WLWebAppDescriptor();
    updateWAR();
    JarFileObject outJar = null;
    File warFile = new File(tmpDir, WS_WAR_URI);
    try {
      outJar = JarFileObject.makeJar(warFile.getAbsolutePath(), warDir);
      outJar.save();
      FileUtils.rmdir(warDir);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Simple class that can take an existing directory or create a
   * directory, recursively if necessary, from a given path (filename).
   *
   */
  static class Directory extends File {
    Directory(String path) throws IOException {
      super(path);
      init();
    }

    Directory(File parentDir, String name) throws IOException {
      super(parentDir, name);
      init();
    }

    /**
     * An existing directory is accepted as it is, and an existing non-directory raises an
     * IOException.
     */
    private void init() throws IOException {
      if (!exists()) {
        if (!mkdirs()) {
          // There may be a case where two objects were trying to
          // create the same directory at the same time.  Check if
          // it exists.
          if (exists()) return;
          throw new IOException("Cannot create directory: " +
            getAbsolutePath());
        }
      }
      else if (!isDirectory()) {
        throw new IOException("File already exists: " + getAbsolutePath());
      }
    }
  }

  /**
   * For EJB input, the list holds the single parsed descriptor. For an EAR, each module whose URI
   * does not end in ".war" is parsed from tmpDir; modules that fail to parse are reported and left
   * out. If neither ejb nor ear is set, the list stays empty.
   */
  private Vector ejb_modules() {
    if (ejb_modules == null) {
      ejb_modules = new Vector();
      if (ejb != null)
        ejb_modules.add(ejb);
      else
      if (ear != null){
        Iterator modules = ear.getAllModules().iterator();
        while (modules.hasNext()) {
          ModuleDescriptor m = (ModuleDescriptor) modules.next();
          String uri = m.getURI();
          if (!uri.endsWith(".war")) {
            File entry = new File(tmpDir, uri);
            VirtualJarFile ejbJar = null;
            try {
              ejbJar = new VirtualJarFile(entry);
              EJBDescriptorMBean ejbDescr = DDUtils.createDescriptorFromJarFile(ejbJar);
              ejb_modules.add(ejbDescr);
            } catch (Exception e) {
              //not an EJB module
              e.printStackTrace();
            } finally {
              if (ejbJar != null) {
                try {
                  ejbJar.close();
                } catch (Exception e) {}
              }
            }
          }
        }
      }
    }
    return ejb_modules;
  }

  /**
   * The finder searches tmpDir and then each module's path, in module order. It is built on the
   * first call, so it reflects the module list at that time. Each call wraps the shared finder in
   * a new GenericClassLoader.
   */
  private ClassLoader getClassLoader() {
    if (classFinder == null) {
      classFinder = new MultiClassFinder();
      classFinder.addFinder(new ClasspathClassFinder(tmpDir.getPath()));
      Iterator modules = ear.getAllModules().iterator();
      while (modules.hasNext()) {
        ModuleDescriptor m = (ModuleDescriptor) modules.next();
        File module = new File(tmpDir, m.getURI());
        classFinder.addFinder(new ClasspathClassFinder(module.getPath()));
      }
    }
    return new GenericClassLoader(classFinder);
  }

  /**
   * Rebuilds the servlet, mapping, EJB reference and reference-description lists from scratch, one
   * set for each stateless session bean that has a weblogic-ejb-jar entry with the same ejb-name.
   * The new lists replace the descriptor arrays outright, so servlets already in web.xml that
   * match no such bean are dropped. Both WEB-INF descriptors are then written into warDir.
   */
  private void updateWAR() {
    log("Updating " + WS_WAR_URI);
    Vector servlets = new Vector();

    ServletMBean[] servletsMB = war.getServlets();
    Vector mappings = new Vector();
    ServletMappingMBean[] mappingsMB = war.getServletMappings();
    Vector ejbRefs = new Vector();
    Vector refDescr = new Vector();

    // Counts only the beans that get a servlet, across all modules, so reference names stay
    // contiguous. For example, two beans in one module and one in another give EJB1, EJB2 and
    // EJB3.
    int ejb_count = 1;
    Vector modules = ejb_modules();
    for (int m = 0; m < modules.size(); m++) {
      EJBDescriptorMBean ejbModule = (EJBDescriptorMBean) modules.get(m);
      EJBJarMBean ejbMBean = ejbModule.getEJBJarMBean();
      WeblogicEJBJarMBean wlEjbMBean = ejbModule.getWeblogicEJBJarMBean();
      String module = getModuleShortName(ejbModule);

      SessionMBean[] sessions = ejbMBean.getEnterpriseBeans().getSessions();
      WeblogicEnterpriseBeanMBean[] wlBeans = wlEjbMBean.getWeblogicEnterpriseBeans();
      for (int i = 0; i < sessions.length; i++) {
        //continue if not stateless
        SessionMBean b = sessions[i];
        if (!"stateless".equalsIgnoreCase(b.getSessionType()))
          continue;
          //update web.xml and weblogic.xml
          // create SOAP servlet
          // the bean's entry in weblogic-ejb-jar.xml, by its ejb-name
          WeblogicEnterpriseBeanMBean wlBean = null;
          for (int w = 0; w < wlBeans.length; w++)
            if (b.getEJBName().equals(wlBeans[w].getEJBName()))
              wlBean = wlBeans[w];
          // A bean with no weblogic entry gets no servlet, no reference and no number.
          if (wlBean == null)
            continue;
          // For example, module "bank", bean "Teller" and JNDI name "ejb/Teller" give servlet
          // "bank.Teller" and URL pattern "/ejb/Teller". ejbURL later finds the pattern by that
          // servlet name.
          String jndi = wlBean.getJNDIName();

          //name for servlet element
          String servletName = module + "." + b.getEJBName();
          //URI pattern
          String uri = "/" + jndi;
          //name of the ejb reference
          String ejbName = "EJB" + ejb_count;
          // A servlet that already has this name is kept with its old init parameters. Its
          // existing mapping is also kept, so a URL pattern edited earlier survives a rerun; only
          // a missing mapping gets the JNDI-based pattern.
          ServletMBean servlet = getServletDescriptor(servletsMB, servletName);
          if (servlet != null) {
            servlets.add(servlet);
            ServletMappingMBean mb = getMappingDescriptor(mappingsMB, servletName);
            if (mb == null) {
               mb = new ServletMappingDescriptor(servlet, uri);
            }
            mappings.add(mb);
          } else {
          //create servlet
            servlet = new ServletDescriptor();
            servlet.setServletName(servletName);
            servlet.setServletClass(SOAP_ROUTER_SERVLET);
            // The ejb-ref parameter names the EJB reference declared below, and URN carries the
            // bean's JNDI name.
            ParameterDescriptor p1 = new ParameterDescriptor("ejb-ref", ejbName, null);
            ParameterDescriptor p2 = new ParameterDescriptor("URN", jndi, null);
            ParameterDescriptor[] initParams = new ParameterDescriptor[] {
                p1, p2
            };

            servlet.setInitParams(initParams);
            //create servlet mapping
            servlets.add(servlet);
            mappings.add(new ServletMappingDescriptor(servlet, uri));
          }
          // A reference is declared for every bean handled here, whether its servlet was reused or
          // created, using the home and remote interfaces from ejb-jar.
          EJBReference ejbRef = new EJBReference();
          ejbRef.setDescription("This bean is exported as a WebService");
          ejbRef.setEJBRefName(ejbName);
          ejbRef.setEJBRefType("Session");
          ejbRef.setHomeInterfaceName(b.getHome());
          ejbRef.setRemoteInterfaceName(b.getRemote());
          ejbRefs.add(ejbRef);

          //array of ref descriptions
          EjbReferenceDescription ejbDescr = new EjbReferenceDescription();
          ejbDescr.setEjbReference(ejbRef);
          ejbDescr.setJndiName(jndi);
          refDescr.add(ejbDescr);

          //this will result in EJB1, EJB2, EJB3 ... EJBN being created
          ejb_count++;
      }
    }
    servletsMB = (ServletMBean[]) servlets.toArray(new ServletDescriptor[0]);
    war.setServlets(servletsMB);

    ServletMappingMBean[] wsMappingMB = (ServletMappingMBean[]) mappings.toArray(new
      ServletMappingDescriptor[0]);
    war.setServletMappings(wsMappingMB);

    EjbRefMBean[] ejbReferences = (EjbRefMBean[]) ejbRefs.toArray(new EJBReference[0]);
    war.setEJBReferences(ejbReferences);

    ReferenceDescriptor wsRefDescr = new ReferenceDescriptor();
    EjbReferenceDescription[] wsRefs =
      (EjbReferenceDescription[]) refDescr.toArray(new EjbReferenceDescription[0]);
    wsRefDescr.setEjbReferences(wsRefs);
    // Only EJB references are given to weblogic.xml.
    wsRefDescr.setResourceReferences(null);
    wlWar.setReferenceDescriptor(wsRefDescr);

    //save changes to DD
    FileOutputStream os = null;
    PrintWriter xmlLog = null;
    try {
      // WEB-INF is created before either file is written. Each writer is closed in the try block
      // and closed again in finally if a write failed; failures are only printed.
      File meta = new File(warDir, "WEB-INF");
      if (!meta.exists())
        meta.mkdirs();
      File webXML = new File(warDir, "WEB-INF/web.xml");
      os = new FileOutputStream(webXML);
      BaseServletDescriptor bsdObj = (BaseServletDescriptor) war;
      xmlLog = new XMLWriter(os);
      bsdObj.toXML(xmlLog);
      xmlLog.close();
      os.close();

      File wlXML = new File(warDir, "WEB-INF/weblogic.xml");
      os = new FileOutputStream(wlXML);
      bsdObj = (BaseServletDescriptor) wlWar;
      xmlLog = new XMLWriter(os);
      bsdObj.toXML(xmlLog);
      xmlLog.close();
      os.close();
    } catch (Exception q) {
      q.printStackTrace();
    } finally {
      if (xmlLog != null) {
        try {
          xmlLog.close();
        } catch (Exception e2) {
        }
        xmlLog = null;
      }
      if (os != null) {
        try {
          os.close();
        } catch (Exception e2) {
        }
        os = null;
      }
    }
  }

  /**
   * Any module whose URI ends in "web-services.war" counts as present. Only when none does is a
   * module added, with the context root taken from the destination name, and the whole descriptor
   * written to tmpDir/META-INF/application.xml. When one is found, nothing is written.
   */
  private void updateEAR() {
    log("Updating Enterprise application");
    boolean found = false;
    Iterator modules = ear.getAllModules().iterator();
    while (modules.hasNext()) {
      ModuleDescriptor m = (ModuleDescriptor) modules.next();
      if (m.getURI().endsWith(WS_WAR_NAME + ".war")) {
        found = true;
        break;
      }
    }
    if (!found) {
      WebModuleDescriptor wsModule = new WebModuleDescriptor(WS_WAR_URI,
        getWARContextRoot());
      ear.addModuleDescriptor(wsModule);
      //write META-INF/application.xml

      FileOutputStream os = null;
      XMLWriter ex = null;
      try {
        File meta = new File(tmpDir, "META-INF");
        if (!meta.exists())
          meta.mkdirs();
        File applXML = new File(meta, "application.xml");
        os = new FileOutputStream(applXML);
        ex = new XMLWriter(os);
        ear.toXML(ex);
        ex.close();
        os.close();
      } catch (Exception q) {
        q.printStackTrace();
      } finally {
        if (ex != null) {
          try {
            ex.close();
          } catch (Exception e2) {
          }
        }
        if (os != null) {
          try {
            os.close();
          } catch (Exception ee2) {
          }
        }
      }
    }
  }

  /**
   * "a.b.C" gives "a.b", and a name with no dot gives "".
   */
  private String getPackage(String name){
    String res = "";
    //get name of the package
    int p = name.lastIndexOf('.');
    if (p != -1)
      res = name.substring(0, p);
    return res;
  }

  /**
   * "a.b.C" gives "C", and a name with no dot is returned as it is.
   */
  private String getClassName(String name){
    String res = name;
    //get name of the class
    int c = name.lastIndexOf('.');
    if (c != -1)
      res = name.substring(c+1);
    return res;
  }

  /**
   * Maps a dotted name to a source path, creating the package directories on the way. For example,
   * "com.x.Svc" under dir gives dir/com/x/Svc.java and creates com/x. The path is also printed.
   */
  private File getInterfaceFile(File tmpDir, String serviceName) {
    StringTokenizer tokenizer = new StringTokenizer(serviceName, ".");
    File currentDir = tmpDir, dir, file = null;
    while (tokenizer.hasMoreTokens()) {
      String t = tokenizer.nextToken();
      if (tokenizer.hasMoreTokens()) {
        //it will be a folder
        dir = new File(currentDir, t);
        if (!dir.exists())
          dir.mkdirs();
        currentDir = dir;
      }
      else {
        //else it will be a name of Java file
        file = new File(currentDir, t + ".java");
      }
    }
    System.out.println(file.getAbsolutePath());
    return file;
  }

  /**
   * Generates a class named after the interface plus "Factory" in the interface's package, written
   * into dest. Its getService builds an InitialContext for the SOAP context factory with the
   * interface name, looks up the WSDL URL and casts the result. For example, service "com.x.Svc"
   * gives SvcFactory.java declaring package com.x.
   */
  private void writeClient(String uri, String service, File dest) throws IOException{

    FileOutputStream fos = null;
    PrintStream ps = null;

    String p = getPackage(service);
    String sName = getClassName(service);

    String fName = sName + "Factory";

    File f = new File(dest, fName + ".java");
    fos = new FileOutputStream(f);
    ps = new PrintStream(fos);

    if (p.length() > 0)
      ps.println("package " + p + ";");
    ps.println();
    ps.println("import java.util.Properties;");
    ps.println("import javax.naming.Context;");
    ps.println("import javax.naming.InitialContext;");
    ps.println();
    ps.println("public class " + fName + " {");
    ps.println("  public static " + sName + " getService() throws javax.naming.NamingException {");
    ps.println("    String url = \"" + uri + "\";");
    ps.println("    Properties h = new Properties();");
    ps.println();
    ps.println("    h.put(Context.INITIAL_CONTEXT_FACTORY,");
    ps.println("     \"weblogic.soap.http.SoapInitialContextFactory\");");
    ps.println("    h.put(\"weblogic.soap.wsdl.interface\",");
    ps.println("      " + sName + ".class.getName());");
    ps.println("    h.put(\"weblogic.soap.verbose\", \"true\");");
    ps.println("    Context context = new InitialContext(h);");
    ps.println();
    ps.println("    return (" + sName + ")context.lookup(url);");
    ps.println("  }");
    ps.println("}");

    ps.close();
  }

  /**
   * Joins the lines without their line breaks.
   */
  private String readWSDL(File wsdl)
  throws FileNotFoundException, IOException {
    BufferedReader in = new BufferedReader(new FileReader(wsdl));
    StringBuffer sb = new StringBuffer();
    String line;
    while ((line = in.readLine()) != null)
      sb.append(line);
    in.close();
    return sb.toString();
  }

  private void writeClientJar(EnterpriseBeanMBean b, File dest)
  throws IOException, SAXException {
    String ebean = b.getEJBName();

    File clientTmpDir = new File(tmpDir, "client-tmp");
    if (!clientTmpDir.exists())
      clientTmpDir.mkdirs();
    File wsdl = new File(dest, ebean + ".wsdl");
    String xsdl = readWSDL(wsdl);
    WebServiceProxy proxy = WebServiceProxy.getServiceFrom(xsdl);
    String factory = proxy.getName();
    File logFile = getInterfaceFile(clientTmpDir, factory);
    FileOutputStream fos = new FileOutputStream(logFile);
    PrintStream ps = new PrintStream(fos);
    ps.println(proxy.toString());
    ps.close();
    writeClient("http://localhost:7001" +warModule.getContext() + "/" +
        ebean + "/" + ebean +".wsdl",
        factory, logFile.getParentFile());
    //compile the source file
    compileClient(factory, clientTmpDir);
    //archive the source and classes...
    String clientJar = new File(dest, "client.jar").getAbsolutePath();
    JarFileObject outJar = JarFileObject.makeJar(clientJar, clientTmpDir);
    outJar.save();
    FileUtils.rmdir(clientTmpDir);
  }

  /**
   * The compiler arguments are -keepgenerated, -d with the directory itself, and then every file
   * under it, so classes land beside their sources. That is why the array holds 3 plus the file
   * count.
   */
  private void compileClient(String class_name, File dir) throws IOException{

    log("Compiling " + class_name + " client...");
    String classesDir = dir.getAbsolutePath();
    Vector allFiles = getAllFiles(dir);
    int l = 3 + allFiles.size();
    //prepare compilation
    String[] argm = new String[l];
    int i = 0;
    argm[i++] = "-keepgenerated";
    argm[i++] = "-d";
    argm[i++] = classesDir;
    for ( int j = 0; j < allFiles.size(); j++ )
      argm[i++] = ((File)allFiles.get(j)).getAbsolutePath();
    Getopt2 og = new Getopt2();
    CompilerInvoker ci = new CompilerInvoker(og);
    og.grok(argm);
    ci.compile();
    log("[done] Compiling " + class_name + " client...");
  }

  /**
   * Writes index.html at the war root with one list item per stateless bean, linking to that
   * bean's own index.html under the context root. It reads the cached module list directly, so
   * ejb_modules() must already have filled it; saveDescriptors calls writeWSDL first.
   */
  private void writeWelcomePage() {
    PrintWriter pstr = null;
    FileOutputStream fstr = null;

    //init
    String ctx = warModule.getContext();
    try {
      File wsdl = new File(warDir, "index.html");
      fstr = new FileOutputStream(wsdl);
      pstr = new PrintWriter(fstr);

      pstr.print("<html><body><h3>Web Services</h3><ul>");

      Vector ctxs = ejb_modules;
      for (int j = 0; j < ctxs.size(); j++) {
        EJBDescriptorMBean eb = (EJBDescriptorMBean)ctxs.get(j);
        SessionMBean[] sbeans =
          eb.getEJBJarMBean().getEnterpriseBeans().getSessions();

        for (int i = 0; i < sbeans.length; i++) {
          //continue if not stateless
          SessionMBean bean = sbeans[i];
          if (!"stateless".equalsIgnoreCase(bean.getSessionType()))
            continue;
          String beanName = bean.getEJBName();
          File dir = new File(warDir, beanName);

          // The list markup is opened once before the loop and closed once after it, with one
          // item per stateless bean.
          pstr.print("<li><a href='"+ ctx + "/" + beanName +
            "/index.html'>");
          pstr.println(beanName + "</a></li>");
        }
      }
      pstr.println("</ul></body></html>");
      pstr.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (pstr != null) {
        try {
          pstr.close();
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Uses the ejb-jar display name, or else the jar file name without its last extension:
   * "bank-ejb.jar" gives "bank-ejb".
   */
  private static String getModuleShortName(EJBDescriptorMBean ejb) {
    String res = ejb.getEJBJarMBean().getDisplayName();
    if (res == null) {
      res = new File(ejb.getJarFileName()).getName();
      int i = res.lastIndexOf('.');
      if (i != -1)
        res = res.substring(0, i);
    }
    return res;
  }

  private void writeWSDL() {
    //init
    Vector ctxs = ejb_modules();
    for (int j = 0; j < ctxs.size(); j++) {
      EJBDescriptorMBean eb = (EJBDescriptorMBean)ctxs.get(j);
      EJBJarMBean ebm = eb.getEJBJarMBean();
      String moduleName = getModuleShortName(eb);
      SessionMBean[] sbeans = ebm.getEnterpriseBeans().getSessions();

      for (int i = 0; i < sbeans.length; i++) {
        //continue if not stateless
        SessionMBean bean = sbeans[i];
        if (!"stateless".equalsIgnoreCase(bean.getSessionType()))
          continue;
        String ebean = bean.getEJBName();
        String ejbName = moduleName + "." + ebean;
        PrintWriter wsdlOut = null;
        PrintWriter pstr = null;

        String fullClassName = bean.getRemote();

        try {
          File share = new File(warDir, ebean);
          if (!share.exists()) share.mkdirs();
          FileOutputStream fstr = new FileOutputStream(new File(share,  ebean +".wsdl"));
          pstr = new PrintWriter(fstr);
          wsdlOut = pstr;
          String s = ejbURL(ejbName);
          // the remote interface is loaded from the application's modules
          Thread.currentThread().setContextClassLoader(getClassLoader());
          Remote2WSDL.transform(fullClassName, "http://localhost:7001" + warModule.getContext() + s,  wsdlOut);
          wsdlOut.flush();
          wsdlOut.close();

          //close JAR files
          closeTmpJars();

          //create welcome page for this EJB
          fstr = new FileOutputStream(new File(share, "index.html"));
          pstr = new PrintWriter(fstr);
          pstr.print("<html><body><h3>" + ebean + "</h3>");
          pstr.print("<ul><li><a href='" + ebean +".wsdl'>");
          pstr.print("WSDL</a></li>");
          pstr.print("<li><a href='client.jar'>client.jar</li></ul>");
          pstr.print("</body></html>");

          //create client stub and jar for this EJB
          writeClientJar(bean, share);
         } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (pstr != null) {
            try {
              pstr.close();
            } catch (Exception e) {
            }
          }
        }
      }
    }
  }

  /**
   * Null-safe linear search that returns the first servlet with exactly this name.
   */
  private ServletMBean getServletDescriptor(ServletMBean[] servletsMB,
    String servletName) {
    if (servletsMB == null || servletName == null)
      return null;
    for (int i = 0; i < servletsMB.length; i++) {
      ServletMBean bsd = servletsMB[i];
      if (bsd != null) {
        if (servletName.equals(bsd.getServletName())) {
          return bsd;
        }
      }
    }
    return null;
  }

  /**
   * Returns the first mapping whose servlet has this name, or null when either argument is null or
   * nothing matches.
   */
  private ServletMappingMBean getMappingDescriptor(ServletMappingMBean[] mappings, String servletName) {
    if (mappings == null || servletName == null)
      return null;
    for (int i = 0; i < mappings.length; i++) {
      ServletMappingMBean b = mappings[i];
      if (b != null && servletName.equals(b.getServlet().getServletName()))
        return b;
    }
    return null;
  }

  /**
   * Reads war's current mappings, so URL patterns edited in the table are the ones used for the
   * WSDL endpoints. Returns null when no mapping matches.
   */
  private String ejbURL(String ejbName) {
    ServletMappingMBean[] map = war.getServletMappings();
    for (int i = 0; i < map.length; i++) {
      ServletMappingMBean b = map[i];
      if (b.getServlet().getServletName().equals(ejbName))
        return b.getURLPattern();
    }
    return null;
  }

  /**
   * Table over the mapping array taken when the model is built. Column 0 shows the servlet name
   * and is read-only, and column 1 shows the URL pattern and can be edited. An edit changes the
   * mapping object that war itself holds, so ejbURL and the saved web.xml see it. Listeners are
   * ignored.
   */
  class MapModel implements TableModel {
    ServletMappingMBean[] map = war.getServletMappings();

    public int getRowCount() {
      return map.length;
    }

    public int getColumnCount() {
      return 2;
    }

    public String getColumnName(int c) {
      return (c == 0) ? "Session bean" : "URI";
    }

    public Class getColumnClass(int c) {
      return String.class;
    }

    public boolean isCellEditable(int r, int c) {
      return (c > 0);
    }

    public Object getValueAt(int r, int c) {
      ServletMappingMBean b = map[r];
      Object val = (c == 0) ? b.getServlet().getServletName() : b.getURLPattern();
      return val;
    }

    public void setValueAt(Object val, int r, int c) {
      String name = (String) val;
      ServletMappingMBean b = map[r];
      ServletMBean sd;
      sd = getServletDescriptor(war.getServlets(), name);
      if (c == 0) {
        b.setServlet(sd);
      } else {
        b.setURLPattern(name);
      }
    }

    public void addTableModelListener(TableModelListener l) {}

    public void removeTableModelListener(TableModelListener l) {}
  }

  /**
   * Lays out the context-root field at the top, the mapping table in the middle, and OK and Cancel
   * at the bottom. The field writes to warModule.setContext on Enter, or when it loses focus
   * through MyTextField. The window listener is given the Cancel button.
   */
  private void getInputs() {
    JTable table = new JTable(new MapModel());
    JFrame frame = new JFrame("wsgen");
    Container pane = frame.getContentPane();

    JPanel p = new JPanel(new BorderLayout());
    JTextField context = new MyTextField(this, warModule.getContext());

    p.setBorder(new TitledBorder(new EtchedBorder(),
          "Context root"));
    p.add(context);
    context.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JTextField tf = (JTextField) e.getSource();
        warModule.setContext(tf.getText());
      }
    });

    pane.add(p, BorderLayout.NORTH);

    p = new JPanel(new BorderLayout());
    p.setBorder(new TitledBorder(new EtchedBorder(),
          "Service mappings"));
    p.add(new JScrollPane(table));
    pane.add(p);

    // Add OK and Cancel buttons
    Container box = new JPanel();
    JButton okButton = new JButton("OK");

    okButton.addActionListener(new WsgenClosure2(frame, this));
    box.add(okButton);

    JButton cancelButton = new JButton("Cancel");

    cancelButton.addActionListener(new WsgenClosure3(frame, this));
    box.add(cancelButton);

    pane.add(box, BorderLayout.SOUTH);

    frame.addWindowListener(new WsgenClosure4(cancelButton));
    frame.pack();
    frame.setVisible(true);
  }

  static class MyTextField extends JTextField {
    private final wsgen owner;
    MyTextField(wsgen owner, String value) { 
      super(value);
      this.owner = owner;
    }
    /**
     * A permanent focus loss fires the same action as Enter, so a typed context root is applied
     * without pressing Enter. Temporary losses are ignored.
     */
    protected void processFocusEvent(FocusEvent e) {
      if (!e.isTemporary() && e.getID() == FocusEvent.FOCUS_LOST)
        fireActionPerformed();
      super.processFocusEvent(e);
    }
  }

  /**
   * Each module stored as a directory in tmpDir is packed next to it, with ".jar" added for EJB
   * modules and ".war" for web modules. For example, directory "bank" becomes "bank.jar". The
   * directory is then deleted and the module URI updated, so the application.xml written
   * afterwards names the archive.
   */
  private void archiveModules() {
    Iterator modules = ear.getAllModules().iterator();
    while (modules.hasNext()) {
      ModuleDescriptor m = (ModuleDescriptor) modules.next();
      String uri = m.getURI();
      //if directory
      File module = new File(tmpDir, uri);
      if (module.isDirectory()) {
        JarFileObject jarModule = null;
        if (m instanceof EJBModuleDescriptor){
          uri += ".jar";
        }
        else if (m instanceof WebModuleDescriptor){
          uri += ".war";
        }
        File moduleJar = new File(tmpDir, uri);
        if (moduleJar == null)
          continue;
        try {
          jarModule = JarFileObject.makeJar(moduleJar.getAbsolutePath(), module);
          jarModule.save();
          FileUtils.rmdir(module);
          m.setURI(uri);
        } catch (Exception e){
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * web.xml is written from war again so that table edits are kept; weblogic.xml stays as
   * updateWAR wrote it. Next come the WSDL files, pages and client jars, then the war is packed
   * and warDir deleted. An exception skips the rest of that block, but application.xml is still
   * written from ear at the end.
   */
  private void saveDescriptors() {
    //web.xml
    FileOutputStream os = null;
    PrintWriter xmlLog = null;
    try {
    try {
      File wsXML = new File(warDir, "WEB-INF/web.xml");
      os = new FileOutputStream(wsXML);
      BaseServletDescriptor bsdObj = (BaseServletDescriptor) war;
      xmlLog = new XMLWriter(os);
      bsdObj.toXML(xmlLog);
      xmlLog.close(); xmlLog = null;
      os.close(); os = null;

      writeWSDL();
      writeWelcomePage();
      JarFileObject outJar = null;
      outJar = JarFileObject.makeJar(new File(tmpDir, WS_WAR_URI).getAbsolutePath(), warDir);
      outJar.save();
      FileUtils.rmdir(warDir);
    } catch (Exception e) {
      e.printStackTrace();
    } } finally {
      if (xmlLog != null) {
        try {
          xmlLog.close();
        } catch (Exception ex) {}
        xmlLog = null;
      }
      if (os != null) {
        try {
          os.close();
        } catch (Exception ex) {}
        os = null;
      }
    }

    // Modules are packed only for archive output. A destination directory keeps the modules
    // exploded under their original URIs.
    if (!dest.exists() || !dest.isDirectory())
      archiveModules(); //modifies module uris
    try {
      File metaInf = new File(tmpDir, "META-INF");
      File metaInfXML = new File(metaInf, "application.xml");
      os = new FileOutputStream(metaInfXML);
      J2EEDeploymentDescriptor earObj = ear;
      xmlLog = new XMLWriter(os);
      earObj.toXML(xmlLog);
      xmlLog.close(); xmlLog = null;
      os.close(); os = null;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (xmlLog != null) {
        try {
          xmlLog.close();
        } catch (Exception ex) {}
      }
      if (os != null) {
        try {
          os.close();
        } catch (Exception ex) {}
      }
    }
  }

  /**
   * An archive is unpacked into tmpDir, and a directory is copied into it. Errors are only
   * printed, which leaves init to fail when it loads the descriptor.
   */
  private void setupEAR() {
    //check if EAR file...
    try {
      if (!src.isDirectory()) {
        JarFileObject earJar = new JarFileObject(src);
        earJar.extract(tmpDir);
      }
      else
        copyDir(src, tmpDir);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
