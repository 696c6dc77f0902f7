/*
 * Prepares the JNDI navigation tree for a server. perform checks that a server is set, builds the
 * naming context through the inherited initNamingContext, and forwards to the navigation page.
 * That page can then read the context from this action.
 */
package weblogic.management.console.actions.jndi;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.AppletRequestableAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;

public final class JndiNavAction extends JndiContextAction
  implements AppletRequestableAction {

  // Constants ================================================================

  private static final String PAGE = "/jndi/nav.jsp";
  private static final ForwardAction FORWARD = new ForwardAction(PAGE);

  // Constructors =============================================================

  public JndiNavAction() {
    super();
  }

  public JndiNavAction(ServerMBean server) {
    super(server);
  }

  // Instance Methods =========================================================

  public Action perform(ActionContext context) {

    if (mServer == null) {
      return new ErrorAction("No server");
    }

    try {
      initNamingContext();
    }
    catch (Exception e) {
      // Any exception from building the initial context or looking up the named context becomes an
      // error action carrying that exception, in place of the forward.
      return new ErrorAction(e);
    }

    return FORWARD;
  }

}
