package weblogic.marathon.ddinit;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import weblogic.marathon.fs.Entry;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.WebBean;
import weblogic.servlet.internal.dd.FilterDescriptor;
import weblogic.servlet.internal.dd.ListenerDescriptor;
import weblogic.servlet.internal.dd.ServletDescriptor;
import weblogic.servlet.internal.dd.ServletMappingDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.utils.classfile.ClassFileBean;

/**
 * Creates web.xml and weblogic.xml for a web application from its classes: a servlet (mapped to
 * "/" and its short name) for each concrete class implementing javax.servlet.Servlet, a filter for
 * each javax.servlet.Filter and a listener for each context or session listener. A folder with
 * WEB-INF or JSP pages but none of these still counts as a web application.
 */
public class WebInit extends ModuleInit {

  private static final String[] LISTENERS = {
    "javax.servlet.ServletContextListener",
    "javax.servlet.ServletContextAttributeListener",
    "javax.servlet.http.HttpSessionListener",
    "javax.servlet.http.HttpSessionAttributeListener",
  };

  private TopDescriptor m_desc;
  private WebBean m_module;

  public WebInit(FS fs) {
    this(fs, true);
  }

  public WebInit(FS fs, boolean verbose) {
    super(fs, verbose);
  }

  protected void searchForComponents() {
    if (getBaseFS().exists("WEB-INF")) {
      setFound(true);
      return;
    }
    List classes = getClasses();
    for (int i = 0; i < classes.size(); i++) {
      ClassFileBean c = (ClassFileBean) classes.get(i);
      if (isServlet(c) || isFilter(c) || isListener(c)) {
        setFound(true);
        return;
      }
    }
    for (Iterator it = getBaseFS().getEntries().iterator(); it.hasNext();) {
      if (((Entry) it.next()).getPath().toLowerCase().endsWith(".jsp")) {
        setFound(true);
        return;
      }
    }
  }

  private boolean isServlet(ClassFileBean c) {
    return !c.isAbstract() && !c.isInterface() && hasInterface(c, "javax.servlet.Servlet");
  }

  private boolean isFilter(ClassFileBean c) {
    return !c.isAbstract() && !c.isInterface() && hasInterface(c, "javax.servlet.Filter");
  }

  private boolean isListener(ClassFileBean c) {
    if (c.isAbstract() || c.isInterface())
      return false;
    for (int i = 0; i < LISTENERS.length; i++)
      if (hasInterface(c, LISTENERS[i]))
        return true;
    return false;
  }

  protected void initDescriptors() {
    verbose(m_fmt.getFoundComponents(getBaseFS().getPath()));
    WebAppDescriptor std = new WebAppDescriptor();
    List classes = getClasses();
    for (int i = 0; i < classes.size(); i++) {
      ClassFileBean c = (ClassFileBean) classes.get(i);
      String name = c.getName();
      String shortName = name.substring(name.lastIndexOf('.') + 1);
      if (isServlet(c)) {
        ServletDescriptor s = new ServletDescriptor();
        s.setServletName(shortName);
        s.setServletClass(name);
        std.addServlet(s);
        std.addServletMapping(new ServletMappingDescriptor(s, "/" + shortName));
        verbose("  servlet " + name);
      } else if (isFilter(c)) {
        FilterDescriptor f = new FilterDescriptor();
        f.setFilterName(shortName);
        f.setFilterClass(name);
        std.addFilter(f);
        verbose("  filter " + name);
      } else if (isListener(c)) {
        ListenerDescriptor l = new ListenerDescriptor();
        l.setListenerClassName(name);
        std.addListener(l);
        verbose("  listener " + name);
      }
    }
    m_desc = new TopDescriptor(std, new WLWebAppDescriptor());
    m_module = null;
  }

  /** The descriptors built by execute(); null before. */
  public TopDescriptor getDescriptor() {
    return m_desc;
  }

  public ModuleCMBean getModule() throws IOException {
    if (m_module == null && getFound() && m_desc != null) {
      m_module = new WebBean(getBaseFS(), getBaseFS().getPath(), m_desc);
      m_module.setProgressListener(listener);
    }
    return m_module;
  }
}
