/*
 * Forwards to the version mismatch page, whatever the request. The action that was first requested
 * is kept, and the page or caller can read it back through getOriginalAction. Unlike the
 * unsupported-browser action, it changes no preferences.
 */
package weblogic.management.console.actions.internal;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;

public final class VersionMismatchAction implements Action {

  // Constants ================================================================

  private static final String PAGE = "/common/version_mismatch.jsp";
  /**
   * A single shared forward instance, returned by every perform call.
   */
  private static final Action FORWARD = new ForwardAction(PAGE);

  // Instance Variables =======================================================

  private RequestableAction mOriginalAction = null;

  // Constructor ==============================================================

  public VersionMismatchAction(RequestableAction originalAction) {
    mOriginalAction = originalAction;
  }

  // Instance Methods =========================================================

  public RequestableAction getOriginalAction() {
    return mOriginalAction;
  }

  public Action perform(ActionContext context) {
    return FORWARD;
  }

}
