package weblogic.marathon.ddinit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import weblogic.marathon.I18N;
import weblogic.marathon.SmartCompError;
import weblogic.marathon.fs.Entry;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSFinder;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.tools.ui.progress.ProgressProducer;
import weblogic.utils.classfile.ClassFileBean;
import weblogic.utils.classfile.ClassFileLoader;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Creates the deployment descriptors of a module from what its file system holds (ddinit).
 * execute() reads the module's class files, lets the subclass search them for its components and,
 * when it found some, build the descriptors; unless in silent mode it then writes them into the
 * FS through the module of getModule() (saving the FS puts them on disk or into the archive).
 * Messages go to the progress listener, or to standard output when there is none.
 */
public abstract class ModuleInit implements ProgressProducer {

  protected FS baseFS;
  protected ClassFileLoader cfLoader;
  protected ProgressListener listener;
  protected MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  private boolean verbose;
  private boolean silent;
  private boolean found;
  private boolean cancelled;
  private List classes;
  private Collection errors = new ArrayList();

  public ModuleInit(FS fs, boolean verbose) {
    this.baseFS = fs;
    this.verbose = verbose;
    cfLoader = new ClassFileLoader(new FSFinder(fs));
  }

  /** Looks for the module's components in its classes (calls setFound(true) when it finds some). */
  protected abstract void searchForComponents();

  /** Builds the module's descriptors from the components found. */
  protected abstract void initDescriptors();

  /** The module with the descriptors built; null when no components were found. */
  public abstract ModuleCMBean getModule() throws IOException;

  public void execute() throws IOException, XMLParsingException, XMLProcessingException {
    if (classes == null)
      loadClasses();
    searchForComponents();
    if (!found || cancelled)
      return;
    initDescriptors();
    if (!silent) {
      ModuleCMBean module = getModule();
      if (module != null)
        module.writeDescriptors();
    }
  }

  /** Reads every class file of the module (not its nested archives). */
  public void loadClasses() {
    classes = new ArrayList();
    for (Iterator it = baseFS.getEntries().iterator(); it.hasNext() && !cancelled;) {
      Entry e = (Entry) it.next();
      String p = e.getPath();
      if (!p.endsWith(".class") || e.isDirectory())
        continue;
      if (p.startsWith("WEB-INF/classes/"))
        p = p.substring("WEB-INF/classes/".length());
      String name = p.substring(0, p.length() - ".class".length()).replace('/', '.');
      ClassFileBean cfb = getModuleClass(name);
      if (cfb != null)
        classes.add(cfb);
      else
        warn("cannot read class file " + e.getPath());
    }
    verbose("  Read " + classes.size() + " classes from " + baseFS.getPath());
  }

  /** The class files read by loadClasses() (ClassFileBeans). */
  public List getClasses() {
    if (classes == null)
      loadClasses();
    return classes;
  }

  /** The module's class of that name; null if the module has none. */
  public ClassFileBean getModuleClass(String className) {
    try {
      return cfLoader.loadClass(className);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * True if the class is, extends or implements the class or interface of that name: through the
   * module's classes, and then through the classes the tool runs with (javax.ejb.*...).
   */
  public boolean hasInterface(ClassFileBean cfb, String name) {
    if (cfb == null)
      return false;
    if (name.equals(cfb.getName()))
      return true;
    List supers = new ArrayList();
    String[] interfaces = cfb.getInterfaces();
    for (int i = 0; i < interfaces.length; i++)
      supers.add(interfaces[i]);
    if (cfb.getSuperName() != null)
      supers.add(cfb.getSuperName());
    for (Iterator it = supers.iterator(); it.hasNext();) {
      String s = (String) it.next();
      if (name.equals(s))
        return true;
      ClassFileBean sup = getModuleClass(s);
      if (sup != null) {
        if (hasInterface(sup, name))
          return true;
      } else if (isAssignable(name, s)) {
        return true;
      }
    }
    return false;
  }

  private static boolean isAssignable(String target, String from) {
    ClassLoader cl = ModuleInit.class.getClassLoader();
    try {
      return Class.forName(target, false, cl).isAssignableFrom(Class.forName(from, false, cl));
    } catch (ClassNotFoundException e) {
      return false;
    } catch (LinkageError e) {
      return false;
    }
  }

  /** The archives and folders of this FS that may be modules of an application. */
  public Collection getPossibleModules(FS fs) throws IOException {
    Collection result = new ArrayList();
    for (Iterator it = fs.getEntries().iterator(); it.hasNext();) {
      Entry e = (Entry) it.next();
      String p = e.getPath();
      if (p.indexOf('/') != -1)
        continue;
      String lp = p.toLowerCase();
      if (lp.endsWith(".jar") || lp.endsWith(".war") || lp.endsWith(".rar")) {
        result.add(e);
      } else if (e.isDirectory()) {
        if (fs.exists(p + "/WEB-INF") || fs.exists(p + "/META-INF/ejb-jar.xml")
            || fs.exists(p + "/META-INF/ra.xml"))
          result.add(e);
      }
    }
    return result;
  }

  public FS getBaseFS() {
    return baseFS;
  }

  public boolean getFound() {
    return found;
  }

  public void setFound(boolean found) {
    this.found = found;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }

  /** In silent mode execute() only builds the descriptors: nothing is written into the FS. */
  public void setSilentMode(boolean silent) {
    this.silent = silent;
  }

  public void setProgressListener(ProgressListener listener) {
    this.listener = listener;
  }

  public void cancelExecution() {
    cancelled = true;
  }

  /** The errors and warnings met (SmartCompErrors). */
  public Collection getErrors() {
    return errors;
  }

  protected void inform(String msg) {
    if (listener != null)
      listener.update(msg);
    else
      System.out.println(msg);
  }

  protected void verbose(String msg) {
    if (verbose)
      inform(msg);
  }

  protected void warn(String msg) {
    inform("WARNING: " + msg);
  }

  protected void error(SmartCompError e) {
    errors.add(e);
    inform(e.getMessage());
  }
}
