package weblogic.common.internal;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3Services;
import weblogic.jndi.Environment;

/**
 * Makes the server's services available to the code it runs through JNDI, under
 * weblogic.common.T3Services.
 */
public final class T3BindableServices {

  public static final String JNDI_NAME = "weblogic.common.T3Services";

  private T3BindableServices() {}

  /** Binds the services of the server in its naming tree. */
  public static void initialize() throws NamingException {
    Environment env = new Environment();
    env.setCreateIntermediateContexts(true);
    Context ctx = env.getInitialContext();
    try {
      ctx.rebind(JNDI_NAME, T3Services.getT3Services());
    } finally {
      ctx.close();
    }
  }
}
