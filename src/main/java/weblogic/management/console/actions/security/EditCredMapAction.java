/*
 * Shows the credential map edit page for one row of a realm and passes the page's submit to a
 * follow-up action. The realm, provider, row and cancel action come from a constructor or the
 * setters. getDialogAction records the tab the page asks for and returns this same instance, so
 * getTab, getDialogTab and getHelpPath all follow that choice. perform checks that a row is set,
 * loads the catalog and forwards to the CredMap page. On submit, getContinueAction supplies a
 * DoEditCredMapAction that is filled on each call with the current realm, provider, row and cancel
 * action.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.tags.security.LWTableData;

public class EditCredMapAction extends RequestableActionSupport
    implements TitleTagParams, DialogTagParams, SecurityDialogAction 
{
    private static final boolean VERBOSE = false;

    private static final String PAGE = "/security/CredMap.jsp";
    /**
     * A single forward instance is shared by all instances of this class, since it only names the
     * page.
     */
    private static final ForwardAction FORWARD =
        new ForwardAction(PAGE);

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;
    private LWTableData mObject = null;
    private Catalog mCatalog = null;
    private String mSubmitLabel = null;
    private String mTab = null;

    public EditCredMapAction() {
    }

    /**
     * The continue action is not taken here; getContinueAction creates one when first asked.
     */
    public EditCredMapAction(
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
     * Copies realm, provider, row and cancel action only; the dialog's continue action is replaced
     * by the one getContinueAction creates.
     */
    public EditCredMapAction(SecurityDialogAction dialogAction) {
        this.setRealm(dialogAction.getRealm());
        this.setProvider(dialogAction.getProvider());
        this.setObject(dialogAction.getObject());
        this.setCancelAction(dialogAction.getCancelAction());
    }

    public RequestableAction getCancelAction() {
        return mCancelAction;
    }

    /**
     * Creates the default continue action on the first call and reuses it afterwards. Every call
     * pushes the current realm, provider, row and cancel action into it, so later setter calls
     * still reach it. An action set through setContinueAction that is not a SecurityDialogAction
     * is returned unchanged.
     */
    public RequestableAction getContinueAction() {
        if (mContinueAction == null) {
            mContinueAction = new DoEditCredMapAction();
        }
        if (mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction) mContinueAction).setRealm(mRealm);
            ((SecurityDialogAction) mContinueAction).setProvider(mProvider);
            ((SecurityDialogAction) mContinueAction).setObject(mObject);
            ((SecurityDialogAction) mContinueAction).setCancelAction(
                mCancelAction);
        }
        return mContinueAction;
    }

    public String getCreateName() {
        return null;
    }

    /**
     * Records the requested tab and returns this instance, so one action serves every tab of the
     * dialog.
     */
    public RequestableAction getDialogAction(String tab) {
        mTab = tab;
        return this;
    }
    
    /**
     * Falls back to the CredMap tab when no tab was requested. After getDialogAction(null) this
     * returns CredMap; after getDialogAction("General") it returns General.
     */
    public String getDialogTab() {
        String requestedTab = getRequestedTab();  
        return requestedTab != null ? requestedTab : "CredMap";
    }

    public Serializable getDialogTypeKey() {
        return null;
    }

    /**
     * Help follows the requested tab, which is null until getDialogAction or setTab has stored
     * one.
     */
    public String getHelpPath() {
        return ActionUtils.getHelpPathForTab(
            "weblogic.management.security.CredMap", getRequestedTab());
    }

    public DynamicMBean getMBean() {
        return null;
    }

    public String getMBeanClass() {
        return "weblogic.management.security.CredMap";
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
    
    public String getRequestedTab() {
        return mTab;
    }

    public String getTab() {
        return mTab;
    }

    public String getTitleClass() {
        return null;
    }

    /**
     * The title is shown against the realm, with the row's name as its text.
     */
    public DynamicMBean getTitleMBean() {
        return mRealm;
    }

    public String getTitleText() {
        // Without a row there is no title text, and null is returned.
        if (mObject != null) {
            return mObject.getName();
        }
        return null;
    }

    public boolean isCreate() {
        return false;
    }

    public boolean isOtherTabsEnabled() {
        return true;
    }

    public Action perform(ActionContext actionContext) {
        // A row is required; without one, an error is returned and the page is not shown.
        if (mObject == null) {
            return new ErrorAction("no CredMap object specified.");
        }

        actionContext.getPageContext();
        // The catalog is loaded from the current page context on each request.
        mCatalog = Helpers.catalog(actionContext.getPageContext());
        return FORWARD;
    }

    /**
     * Clears the row along with realm, provider and both follow-up actions, so a later
     * getContinueAction would pass nulls on.
     */
    public void release() {
        mRealm = null;
        mProvider = null;
        mObject = null;
        mContinueAction = null;
        mCancelAction = null;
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
    
    public void setTab(String tab) {
        mTab = tab;
    }
}
