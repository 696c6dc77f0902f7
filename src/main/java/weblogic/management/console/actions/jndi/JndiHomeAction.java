/*
 * Shows the JNDI home page for one server. perform refuses to run without a server, loads the
 * title text from the page's catalog under the key "jndi.title", and forwards to the home page.
 * The JNDI frameset hands out this action, built for the same server, as its body action.
 */
package weblogic.management.console.actions.jndi;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.TitleTagParams;

public final class JndiHomeAction extends RequestableActionSupport
  implements TitleTagParams, BodyAction {

  // Constants ================================================================

  private static final String PAGE = "/jndi/home.jsp";
  private static final ForwardAction FORWARD = new ForwardAction(PAGE);

  // Instance Variables =======================================================

  private ServerMBean mServer = null;
  private String mTitleText = null;

  // Constructors =============================================================

  public JndiHomeAction() {
    super();
  }

  public JndiHomeAction(ServerMBean server) {
    this();
    setServer(server);
  }

  // Instance Methods =========================================================

  public ServerMBean getServer() {
    return mServer;
  }

  public String getTitleClass() {
    return null;
  }

  /**
   * Returns the server configuration M-Bean as the title M-Bean.
   */
   public DynamicMBean getTitleMBean() {
	return mServer;
   }

  public String getTitleText() {
    // Null until perform has run, since only perform assigns it.
    return mTitleText;
  }

  public Action perform(ActionContext context) {

    // A missing server yields an error action before the catalog is consulted, so the title text
    // stays unset.
    if (mServer == null) {
      return new ErrorAction("No server");
    }

    Catalog catalog = Helpers.catalog(context.getPageContext());
    mTitleText = catalog.getText("jndi.title");

    return FORWARD;
  }

  public void setServer(ServerMBean server) {
    mServer = server;
  }

}
