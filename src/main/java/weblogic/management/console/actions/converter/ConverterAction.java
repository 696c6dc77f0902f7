/*
 * Sends a request for the converter utility page on to /converter/index.jsp by returning a shared
 * forward action, ignoring the context it is given.
 */
package weblogic.management.console.actions.converter;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;

/**
 * An <code>Action</code> that represents the converter utility page.
 *
 */
public final class ConverterAction extends RequestableActionSupport {

  // constants ---------------------------------------------------------------

  static final String PAGE = "/converter/index.jsp";

  /**
   * Created once when the class loads and reused by every request.
   */
  static final ForwardAction FORWARD = new ForwardAction(PAGE);


  // RequestableActionSupport methods ----------------------------------------

  public Action perform(ActionContext context) {
    // The servlet's chain loop performs this returned action next.
    return FORWARD;
  }

}
