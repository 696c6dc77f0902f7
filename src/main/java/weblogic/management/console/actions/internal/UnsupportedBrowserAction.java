/*
 * Handles a request from a browser the console does not support. perform marks the
 * unsupported-browser warning as done in the preferences for the current page context and forwards
 * to the unsupported page. The action that was first requested is kept and can be read back
 * through getOriginalAction.
 */
package weblogic.management.console.actions.internal;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;

public final class UnsupportedBrowserAction implements Action {

  // Constants ================================================================

  private static final String PAGE = "/common/unsupported.jsp";
  private static final Action FORWARD = new ForwardAction(PAGE);

  // Instance Variables =======================================================

  private RequestableAction mOriginalAction = null;

  // Constructor ==============================================================

  public UnsupportedBrowserAction(RequestableAction originalAction) {
    mOriginalAction = originalAction;
  }

  // Instance Methods =========================================================

  public RequestableAction getOriginalAction() {
    return mOriginalAction;
  }

  public Action perform(ActionContext context) {
    Preferences prefs = Helpers.preferences(context.getPageContext());
    // The flag is set before the forward is returned, so it is already recorded when the warning
    // page is rendered.
    prefs.setUnsupportedWarningDone(true);
    return FORWARD;
  }

}
