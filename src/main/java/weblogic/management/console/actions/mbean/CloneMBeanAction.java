/*
 * Prepares a create dialog that copies an existing MBean. perform sets the title from the clone
 * button text, asks the page's MBean helper for a default name for the copy, and forwards to the
 * dialog page chosen for the original MBean. The dialog callbacks all derive from the original:
 * its class gives the help path and its parent is the parent MBean. Every dialog action resolves
 * to this same action.
 */
package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.MBeans;

/**
 * Action to support Clone MBean dialog.
 */
public final
class CloneMBeanAction
    extends    RequestableActionSupport
    implements MBeanDialogAction, TitleTagParams, ReleasableAction,
	       DialogTagParams {
    
    private DynamicMBean mOriginal = null;
    /**
     * Starts as an empty string rather than null, so the title reads as empty before perform has
     * run.
     */
    private String mTitleText = "";
    private String mDefaultName = null;

    public CloneMBeanAction() {}

    public CloneMBeanAction(DynamicMBean original) {
        setOriginalMBean(original);
    }

    //
    // MBeanDialogAction
    //
    
    public String getCreateName() {
        return mDefaultName;
    }
    
    /**
     * The action name is ignored; every dialog action leads back to this same instance.
     */
    public RequestableAction getDialogAction(String action) {
        return this;
    }
    
    public String getDialogTab() {
        return null;
    }

    public String getHelpPath() {
        String classname = getMBeanClass();
        return ActionUtils.getHelpPathForTab(classname, null);
    }
    
    public DynamicMBean getMBean() {
        return mOriginal;
    }

    public String getMBeanClass() {
        return MBeans.getMBeanClassNameFor(mOriginal);
    }
    
    public DynamicMBean getOriginalMBean() {
        return mOriginal;
    }
    
    public DynamicMBean getParentMBean() {
        return MBeans.getParent(mOriginal);
    }
    
    public boolean isCreate() {
        return true;
    }

    public boolean isOtherTabsEnabled() {
      return false;
    }

    //
    // TitleTagParams
    //
    
    public String getTitleClass() {
        return null;
    }
    
    public DynamicMBean getTitleMBean() {
        return mOriginal;
    }
    
    public String getTitleText() {
        return mTitleText;
    }
    
    //
    // RequestableAction
    //

    public Action perform(ActionContext ctx) {
        if (mOriginal == null) {
            return new ErrorAction("no original");
        }
        
        PageContext pageCtx = ctx.getPageContext();
        mTitleText = Helpers.catalog(pageCtx).getText("button.clone");

        try {
            // If no clone name can be made, the exception is reported and the dialog is still
            // shown. mDefaultName then keeps its previous value, which is null on a new or
            // released instance.
            mDefaultName = Helpers.mbeans(pageCtx).makeCloneName(mOriginal);
        }
        catch (Exception e) {
            ctx.reportException(e);
        }
        // The dialog page is looked up from the original MBean, unlike the fixed pages of the
        // other actions.
        String path = ActionUtils.getDialogPathFor(mOriginal);
        return new ForwardAction(path);
    }

    //
    // ReleasableAction
    //

    public void release() {
        mOriginal = null;
        mDefaultName = null;
    }
    
    //
    // OriginalMBean
    //
    
    public void setOriginalMBean(DynamicMBean mbean) {
        mOriginal = mbean;
    }
}
