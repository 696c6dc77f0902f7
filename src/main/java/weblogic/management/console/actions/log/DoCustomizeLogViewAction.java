/*
 * Applies submitted customize-log-view form data to a ViewLogAction and then sends the browser
 * back to that action. perform needs the ViewLogAction to be set through the constructor or the
 * setter before it runs; otherwise it returns an error action.
 */
package weblogic.management.console.actions.log;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;

/**
 * Action to apply the Customize Log View dialog's form data.
 */
public final
class DoCustomizeLogViewAction extends RequestableActionSupport {

    private static final String PAGE = "/logviewer/customize.jsp";
    private static final Action FORWARD = new ForwardAction(PAGE);

    private ViewLogAction mViewLogAction = null;

    public DoCustomizeLogViewAction() {}

    public DoCustomizeLogViewAction(ViewLogAction viewLog) {
        mViewLogAction = viewLog;
    }

    //
    // bean
    //

    public ViewLogAction getViewLogAction() {
        return mViewLogAction;
    }

    public void setViewLogAction(ViewLogAction viewLog) {
        mViewLogAction = viewLog;
    }

    //
    // RequestableAction
    //

    /**
     * Perform logic for action.
     */
    public Action perform(ActionContext ctx) {
        if (mViewLogAction == null) {
            return new ErrorAction("no viewLogAction");
        }
        // The ViewLogAction and the request context go to ActionUtils.updateBeanWithFormData
        // before the redirect, so the ViewLogAction that the redirect reaches runs with whatever
        // that call changed.
        ActionUtils.updateBeanWithFormData(mViewLogAction, ctx);
        return new RedirectAction(mViewLogAction);
    }
}
