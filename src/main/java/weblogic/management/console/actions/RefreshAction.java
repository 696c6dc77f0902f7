/*
 * Returns the last body action held in Helpers.preferences for this page, handing it back as the
 * next action to perform.
 */
package weblogic.management.console.actions;

import javax.servlet.jsp.PageContext;

import weblogic.management.console.helpers.Helpers;

public final class RefreshAction extends RequestableActionSupport {

    public Action perform(ActionContext context) {
	PageContext pageCtx = context.getPageContext();
	return Helpers.preferences(pageCtx).getLastBodyAction();
    }
}
