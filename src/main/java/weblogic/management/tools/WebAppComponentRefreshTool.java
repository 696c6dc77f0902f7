package weblogic.management.tools;

import javax.naming.Context;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.deploy.utils.DeployerHelper;

/**
 * Reloads changed files (JSPs and the like) of a deployed web application on the servers it runs
 * on, through the admin server's WebAppComponent MBean: the files, named relative to the current
 * folder (the top of the component's folder), are uploaded and then copied into the component.
 */
public class WebAppComponentRefreshTool {

  private final String url;
  private final String user;
  private final String password;
  private final String application;
  private final String component;
  private final String[] files;

  public WebAppComponentRefreshTool(String url, String user, String password, String application,
                                    String component, String[] files) {
    this.url = url;
    this.user = user;
    this.password = password;
    this.application = application;
    this.component = component;
    this.files = files;
  }

  public void refresh() throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    if (user != null) {
      env.setSecurityPrincipal(user);
      env.setSecurityCredentials(password);
    }
    Context ctx = env.getInitialContext();
    MBeanHome home = (MBeanHome) ctx.lookup("weblogic.management.adminhome");
    ApplicationMBean app = (ApplicationMBean) home.getMBean(application, "Application");
    // the files, read from the component's folder here, go to the admin server first
    String uploaded = files == null ? null : new DeployerHelper(home).uploadSource(
      url, user, password, ".", files, application + "-refresh");
    ComponentMBean[] components = app.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof WebAppComponentMBean
          && (component == null || component.equals(components[i].getName()))) {
        for (int j = 0; files != null && j < files.length; j++) {
          ((WebAppComponentMBean) components[i]).refresh(files[j], uploaded);
        }
      }
    }
  }
}
