package weblogic.management;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;

/**
 * Reaches the management of a running domain from outside it.
 */
public final class Helper {

  private Helper() {
  }

  /**
   * The admin server's home, looked up at url with the given user's credentials; an
   * IllegalArgumentException when it can't be reached there.
   */
  public static MBeanHome getAdminMBeanHome(String url, String user, String password) {
    try {
      Environment env = new Environment();
      env.setProviderUrl(url);
      if (user != null) {
        env.setSecurityPrincipal(user);
        env.setSecurityCredentials(password);
      }
      Context ctx = env.getInitialContext();
      try {
        return (MBeanHome) ctx.lookup("weblogic.management.adminhome");
      } finally {
        ctx.close();
      }
    } catch (NamingException e) {
      throw new IllegalArgumentException("No admin server home at " + url + ": " + e);
    }
  }
}
