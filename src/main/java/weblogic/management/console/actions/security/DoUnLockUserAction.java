/*
 * Unlocks a user account in a security realm and then shows that realm's user list. The realm,
 * provider, user row and cancel action come from a constructor, often copied from the dialog that
 * offered the unlock. perform reads a continue label and a formatted title from the page's
 * catalog. It then asks Security to unlock the named user in the realm and returns a user list
 * scoped to the same realm. As a notice action, it offers the title as its notice text and asks
 * for a navigation reload. Any exception along the way is printed and reported as an error page.
 */
package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Security;

public final class DoUnLockUserAction extends RequestableActionSupport
    implements NoticeAction, SecurityDialogAction  
{
    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;
    private LWTableData mObject = null;
    private String mTitleText = null;
    private String mContinueLabel = null;

    public DoUnLockUserAction() {
    }

    /**
     * Takes the user row directly; no continue action is set, so getContinueAction returns null
     * unless setContinueAction is called.
     */
    public DoUnLockUserAction(
        DynamicMBean realm,
        DynamicMBean provider,
        LWTableData object,
        RequestableAction cancelAction)
    {
        this.setRealm(realm);
        this.setProvider(provider);
        this.setObject(object);
        this.setCancelAction(cancelAction);
    }

    /**
     * Copies realm, provider, row and cancel action from the dialog; the dialog's continue action
     * is not taken over.
     */
    public DoUnLockUserAction(SecurityDialogAction dialogAction) {
        this.setRealm(dialogAction.getRealm());
        this.setProvider(dialogAction.getProvider());
        this.setObject(dialogAction.getObject());
        this.setCancelAction(dialogAction.getCancelAction());
    }

    public RequestableAction getCancelAction() {
        return mCancelAction;
    }

    public RequestableAction getContinueAction() {
        return mContinueAction;
    }

    public String getContinueLabel() {
        return mContinueLabel;
    }

    public String getCreateName() {
        return null;
    }

    public String getHelpPath() {
        String baseLabel = ConsoleUtils.getTextKeyFor("User");
        String helpFile = baseLabel != null ? (baseLabel.toLowerCase()
            + ".html") : null;
        return helpFile;
    }

    public DynamicMBean getMBean() {
        return null;
    }

    public String getMBeanClass() {
        return "weblogic.management.security.User";
    }

    /**
     * The notice text is the title text, which stays null until perform has set it.
     */
    public String getNoticeText() {
        return getTitleText();
    }

    public LWTableData getObject() {
        return mObject;
    }

    public DynamicMBean getParentMBean() {
        return getRealm();
    }

    public DynamicMBean getProvider() {
        return mProvider;
    }

    public DynamicMBean getRealm() {
        return mRealm;
    }

    public String getTitleClass() {
        return null;
    }

    public DynamicMBean getTitleMBean() {
        return null;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public boolean isCreate() {
        return false;
    }

    /**
     * Always true, so the navigation is reloaded after this notice.
     */
    public boolean isNavReloadNeeded() {
        return true;
    }

    public Action perform(ActionContext actionContext) {
        // Returns an error page before any catalog lookup or unlock when no user row is set.
        if (mObject == null) {
            return new ErrorAction("no object to delete");
        }

        try {
            Catalog catalog = Helpers.catalog(actionContext.getPageContext());
            // The label and title are set before the unlock, so they keep their values even if the
            // unlock then throws. The title is formatted with the user's name as its argument.
            mContinueLabel = catalog.getText("notice.continue");
            mTitleText = catalog.getFormattedText("delete.done",
                mObject.getName());
            // The user is identified by the row's name and unlocked through the realm; the
            // provider held by this action is not passed.
            Security.unLock(this.getRealm(), mObject.getName());
            // On success, the next page is the user list for the same realm, not the continue
            // action.
            ListLWSecurityAction listAction = new ListUsersAction();
            listAction.setScopeMBean(getRealm());
            return listAction;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return new ErrorAction("unable to unlock user");
    }

    public void setCancelAction(RequestableAction action) {
        mCancelAction = action;
    }

    public void setContinueAction(RequestableAction action) {
        mContinueAction = action;
    }

    public void setObject(LWTableData object) {
        mObject = object;
    }

    public void setProvider(DynamicMBean provider) {
        mProvider = provider;
    }

    public void setRealm(DynamicMBean realm) {
        mRealm = realm;
    }
}
