/*
 * Sends the user to the WebLogic documentation by looking up the current docs URL in the page's
 * message catalog and returning a RedirectAction built from it.
 */
package weblogic.management.console.actions.common;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.Helpers;

/**
 * An <code>Action</code> that brings you to the WebLogic documentation.
 */
public final class WLSDocsAction extends RequestableActionSupport {

  // RequestableActionSupport methods ----------------------------------------

  public Action perform(ActionContext context) {
    // The URL is the catalog text for the key weblogic.edocs.current, so it follows the catalog
    // bound to this page context.
    String docsUrl = Helpers.catalog(context.getPageContext())
      .getText("weblogic.edocs.current");
    return new RedirectAction(docsUrl);
  }

}
