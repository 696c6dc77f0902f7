package weblogic.management.deploy.utils;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;
import weblogic.utils.compiler.Tool;

/**
 * Base of the command-line tools that work on the MBeans of a running domain: adds the options
 * -adminurl, -user and -password and looks up the admin server's MBeanHome with them.
 */
public abstract class MBeanHomeTool extends Tool {

  private static final String OPTION_ADMINURL = "adminurl";
  private static final String OPTION_USER = "user";
  private static final String OPTION_PASSWORD = "password";

  /** Where the admin server binds its home, the home of the whole domain (AdminServerAdmin.postStart). */
  private static final String ADMIN_HOME_JNDI_NAME = "weblogic.management.adminhome";

  private static final String DEFAULT_URL = "t3://localhost:7001";

  private MBeanHome home;

  public MBeanHomeTool(String[] args) {
    super(args);
  }

  public void prepare() {
    opts.addOption(OPTION_ADMINURL, "url", "URL of the admin server (default " + DEFAULT_URL + ")");
    opts.addOption(OPTION_USER, "user", "User name of an administrator");
    opts.addOption(OPTION_PASSWORD, "password", "Password of that user");
  }

  public String getUser() {
    return opts.getOption(OPTION_USER);
  }

  public String getPassword() {
    return opts.getOption(OPTION_PASSWORD);
  }

  public String getAdminUrl() {
    return opts.getOption(OPTION_ADMINURL, DEFAULT_URL);
  }

  /** The admin server's home, looked up once through JNDI at the admin URL. */
  public MBeanHome getMBeanHome() throws NamingException {
    if (home == null) {
      Environment env = new Environment();
      env.setProviderUrl(getAdminUrl());
      if (getUser() != null) {
        env.setSecurityPrincipal(getUser());
        env.setSecurityCredentials(getPassword());
      }
      Context ctx = env.getInitialContext();
      try {
        home = (MBeanHome) ctx.lookup(ADMIN_HOME_JNDI_NAME);
      } finally {
        ctx.close();
      }
    }
    return home;
  }
}
