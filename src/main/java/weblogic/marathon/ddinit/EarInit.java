package weblogic.marathon.ddinit;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.ResourceAdapterModuleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.marathon.fs.Entry;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.LoadFailureException;
import weblogic.marathon.model.ModuleCMBean;

/**
 * ddinit of a module of unknown kind: a folder or archive holding WEB-INF is a web application
 * (WebInit), one holding enterprise beans an EJB jar (EJBInit), and one holding modules (jars, wars,
 * rars or module folders) an application, for which META-INF/application.xml is written listing
 * them.
 */
public class EarInit extends ModuleInit {

  private ModuleInit m_delegate;
  private J2EEDeploymentDescriptor m_app;
  private ModuleCMBean m_module;

  public EarInit(FS fs) {
    this(fs, true);
  }

  public EarInit(FS fs, boolean verbose) {
    super(fs, verbose);
  }

  protected void searchForComponents() {
    FS fs = getBaseFS();
    m_delegate = null;
    m_app = null;
    if (fs.exists("WEB-INF")) {
      m_delegate = new WebInit(fs, isVerbose());
    } else if (!getPossibleModulesQuietly().isEmpty()) {
      setFound(true);
      return;
    } else {
      m_delegate = new EJBInit(fs, isVerbose());
    }
    m_delegate.setProgressListener(listener);
    m_delegate.setSilentMode(true);
    m_delegate.searchForComponents();
    setFound(m_delegate.getFound());
  }

  private Collection getPossibleModulesQuietly() {
    try {
      return getPossibleModules(getBaseFS());
    } catch (IOException e) {
      return java.util.Collections.EMPTY_LIST;
    }
  }

  protected void initDescriptors() {
    m_module = null;
    if (m_delegate != null) {
      m_delegate.initDescriptors();
      getErrors().addAll(m_delegate.getErrors());
      return;
    }
    verbose(m_fmt.getFoundComponents(getBaseFS().getPath()));
    m_app = new J2EEDeploymentDescriptor();
    String name = new java.io.File(getBaseFS().getPath()).getName();
    int dot = name.lastIndexOf('.');
    m_app.setDisplayName(dot > 0 ? name.substring(0, dot) : name);
    for (Iterator it = getPossibleModulesQuietly().iterator(); it.hasNext();) {
      Entry e = (Entry) it.next();
      String uri = e.getPath();
      String lower = uri.toLowerCase();
      if (lower.endsWith(".war") || getBaseFS().exists(uri + "/WEB-INF")) {
        String context = contextOf(uri);
        m_app.addWebModule(new WebModuleDescriptor(uri, context));
      } else if (lower.endsWith(".rar") || getBaseFS().exists(uri + "/META-INF/ra.xml")) {
        m_app.addConnectorModule(new ResourceAdapterModuleDescriptor(uri));
      } else {
        m_app.addEJBModule(new EJBModuleDescriptor(uri));
      }
      verbose("  module " + uri);
    }
  }

  private static String contextOf(String uri) {
    int i = uri.lastIndexOf('.');
    return i > 0 ? uri.substring(0, i) : uri;
  }

  public ModuleCMBean getModule() throws IOException {
    if (m_module != null || !getFound())
      return m_module;
    if (m_delegate != null) {
      m_module = m_delegate.getModule();
    } else if (m_app != null) {
      FS fs = getBaseFS();
      if (!fs.exists("META-INF/application.xml"))
        fs.put("META-INF/application.xml", m_app.toXML(0).getBytes("UTF-8"));
      EarCMBean ear = new EarCMBean(fs);
      ear.setProgressListener(listener);
      if (ear.loadStdDescriptor() && (ear.loadWLDescriptor() || ear.createWLAppDesc())) {
        try {
          ear.setup();
        } catch (LoadFailureException e) {
          throw (IOException) new IOException(e.getMessage()).initCause(e);
        }
        m_module = ear;
      }
    }
    return m_module;
  }
}
