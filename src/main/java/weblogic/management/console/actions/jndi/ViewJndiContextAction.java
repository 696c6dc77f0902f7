/*
 * Shows the contents of one JNDI context for a server. perform checks for a server, builds the
 * naming context for the name given at construction or through setContext, and forwards to the
 * context page. The class is not final; ViewJndiBindingAction extends it and forwards to its own
 * page.
 */
package weblogic.management.console.actions.jndi;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.tags.params.TitleTagParams;

public class ViewJndiContextAction extends JndiContextAction
  implements TitleTagParams, BodyAction {

  // Constants ================================================================

  static final String PAGE = "/jndi/Context.jsp";
  static final ForwardAction FORWARD = new ForwardAction(PAGE);

  // Constructors =============================================================

  public ViewJndiContextAction() {
    super();
  }

  public ViewJndiContextAction(ServerMBean server,
    String contextName) {
    super(server, contextName);
  }

  // Instance Methods =========================================================

  public String getTitleClass() {
    return null;
  }

  public DynamicMBean getTitleMBean() {
    return null;
  }

  public String getTitleText() {
    try {
      // Uses the context's full name within its namespace. Before perform has built the context,
      // or when that name cannot be read, the exception's message is returned instead.
      return getNamingContext().getNameInNamespace();
    }
    catch (Exception e) {
      return e.getMessage();
    }
  }

  public Action perform(ActionContext context) {

    if (mServer == null) {
      return new ErrorAction("No server");
    }

    try {
      initNamingContext();
    }
    catch (Exception e) {
      return new ErrorAction(e);
    }

    return FORWARD;
  }

}
