/*
 * Prepares the page for customizing a log view. It holds the ViewLogAction whose settings the page
 * edits and checks that one was supplied. It then loads the localized title from the request's
 * catalog and forwards to the customize JSP. The title accessors read state that perform fills in,
 * so the title text stays null until perform has run, and release clears both fields.
 */
package weblogic.management.console.actions.log;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.TitleTagParams;

/**
 * Action to support Customize Log View dialog.
 */
public final
class CustomizeLogViewAction 
    extends RequestableActionSupport 
    implements TitleTagParams, ReleasableAction {
    
    private static final String PAGE = "/logviewer/customize.jsp";
    private static final Action FORWARD = new ForwardAction(PAGE);

    private ViewLogAction mViewLogAction = null;
    private String mTitleText = null;

    public CustomizeLogViewAction() {}

    public CustomizeLogViewAction(ViewLogAction viewLog) {
        setViewLogAction(viewLog);
    }

    //
    // title
    //

    public String getTitleClass() {
        return null;
    }

    /**
     * Needs a ViewLogAction to be set first; the title shows whichever MBean that action targets.
     */
    public DynamicMBean getTitleMBean() {
        return mViewLogAction.getMBean();
    }

    public String getTitleText() {
        return mTitleText;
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
        // Without the ViewLogAction there is nothing to customize, so an error action is returned
        // before any title is set.
        if (mViewLogAction == null) {
            return new ErrorAction("no viewLogAction");
        }
        Catalog cat = Helpers.catalog(ctx.getPageContext());
        mTitleText = cat.getText("logviewer.title");
        return FORWARD;
    }

    //
    // ReleasableAction
    //

    public void release() {
        mTitleText = null;
        mViewLogAction = null;
    }
}
