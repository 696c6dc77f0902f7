/*
 * Sets up the JNDI viewer frameset for one server. perform checks that a server is set and that
 * its runtime M-Bean can be found. If the runtime is missing, it returns a notice whose continue
 * action is this same action. The frameset gets its parts from getSidebarAction, which wraps a
 * JndiNavAction tied to the body frame id, and from getBodyAction, which builds a JndiHomeAction
 * for the same server. Frame ids derive from the server name. release puts every field back to its
 * initial value.
 */
package weblogic.management.console.actions.jndi;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.FramesetAction;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.actions.common.SidebarAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.logging.LogSearchCriteria;
import weblogic.management.runtime.ServerRuntimeMBean;

public final class JndiFramesetAction extends RequestableActionSupport
  implements FramesetAction, NoticeAction, ReleasableAction {

  // Constants ================================================================

  static final String NAV_PAGE = "/jndi/nav.jsp";
  static final ForwardAction NAV_FORWARD = new ForwardAction(NAV_PAGE);

  static final String HOME_PAGE = "/jndi/home.jsp";
  static final ForwardAction HOME_FORWARD = new ForwardAction(HOME_PAGE);

  // Instance Variables =======================================================

  private ServerMBean mServer = null;
  private String mTitleText = null;
  private String mContinueLabel = null;
  private RequestableAction mContinueAction = null;
  private boolean mContinuous = false;
  private LogSearchCriteria mCriteria = new LogSearchCriteria();

  // Constructors =============================================================

  public JndiFramesetAction() {

  }

  public JndiFramesetAction(ServerMBean server) {
    this();
    setServer(server);
  }

  // Instance Methods =========================================================

  public RequestableAction getBodyAction() {
    return new JndiHomeAction(mServer);
  }

  public String getBodyFrameId() {
    return getFrameId() + "_body";
  }

  public RequestableAction getContinueAction() {
    return mContinueAction;
  }

  public String getContinueLabel() {
    return mContinueLabel;
  }

  public String getFrameId() {
    // Needs a server to be set: e.g. a server named "s1" gives "_wl_jndis1", and the body and
    // sidebar ids append "_body" and "_sidebar" to it.
    return "_wl_jndi" + mServer.getName();
  }

  public String getNoticeText() {
    return getTitleText();
  }

  public ServerMBean getServer() {
    return mServer;
  }

  public RequestableAction getSidebarAction() {
    // The navigation action is paired with the id returned by getBodyFrameId, so both refer to the
    // same frame for this server.
    return new SidebarAction(new JndiNavAction(mServer),
      getBodyFrameId());
  }

  public String getSidebarFrameId() {
    return getFrameId() + "_sidebar";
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
    return mTitleText;
  }

  public boolean isNavReloadNeeded() {
    return false;
  }

  public Action perform(ActionContext context) {

    if (mServer == null) {
      return new ErrorAction("no server");
    }

    Catalog catalog = Helpers.catalog(context.getPageContext());

    ServerRuntimeMBean serverRT = mServer.lookupServerRuntime();

    // With no runtime M-Bean, the title, continue label and continue action are filled in for the
    // notice page. Using this action as the continue action lets the notice run the same runtime
    // check again.
    if (serverRT == null) {
	mTitleText = catalog.getText("jndi.index.alert.notavailable");
	mContinueLabel = catalog.getText("notice.tryagain");
        mContinueAction = this;
        return NoticeAction.FORWARD;
    } else
	return FramesetAction.FORWARD;

  }

  public void release() {
    mServer = null;
    mContinueAction = null;
    mContinueLabel = null;
    mContinuous = false;
    mTitleText = null;
    // Replaced with a fresh object rather than set to null, which matches its value at
    // construction.
    mCriteria = new LogSearchCriteria();
  }

  public void setServer(ServerMBean server) {
    mServer = server;
  }

}
