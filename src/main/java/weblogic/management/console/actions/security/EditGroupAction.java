/*
 * Shows the edit page for one group of a security provider, or hands the group to a console
 * extension registered for it. The realm, provider, group row and cancel action come from a
 * constructor or the setters. getDialogAction stores the tab the page asks for and returns this
 * same instance. perform requires a provider and a group, then looks up an extension using the
 * realm's and provider's object names and the group name. It forwards to the Group page only when
 * no extension is found. On submit, getContinueAction supplies a DoEditGroupAction holding the
 * current realm, provider, group and cancel action.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ExtensionAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.extensibility.internal.ExtensionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.DynamicMBeanWrapper;

public class EditGroupAction extends RequestableActionSupport
    implements TitleTagParams, DialogTagParams, SecurityDialogAction
{
    private static final boolean VERBOSE = false;

    private static final String PAGE = "/security/Group.jsp";
    /**
     * One forward instance is shared by all instances of this class, since it only names the page.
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

    public EditGroupAction() {
    }

    /**
     * No continue action is taken here; getContinueAction builds one when it is first asked.
     */
    public EditGroupAction(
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
     * Copies realm, provider, group row and cancel action; the dialog's continue action is
     * replaced later by the one getContinueAction builds.
     */
    public EditGroupAction(SecurityDialogAction dialogAction) {
        this.setRealm(dialogAction.getRealm());
        this.setProvider(dialogAction.getProvider());
        this.setObject(dialogAction.getObject());
        this.setCancelAction(dialogAction.getCancelAction());
    }

    public RequestableAction getCancelAction() {
        return mCancelAction;
    }

    /**
     * Builds the default continue action once and keeps it. Each call copies the current realm,
     * provider, group and cancel action into it, so values set after the first call are still
     * passed on. An action from setContinueAction that is not a SecurityDialogAction is returned
     * as it is.
     */
    public RequestableAction getContinueAction() {
        if (mContinueAction == null) {
            mContinueAction = new DoEditGroupAction();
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
     * Stores the tab the page asks for and returns this instance, so the same action serves each
     * tab of the dialog.
     */
    public RequestableAction getDialogAction(String tab) {
        mTab = tab;
        return this;
    }
    
    /**
     * Defaults to the General tab when none was requested. With a stored tab of "Members" that tab
     * is returned; with null, General is returned.
     */
    public String getDialogTab() {
        String requestedTab = getRequestedTab();  
        return requestedTab != null ? requestedTab : "General";
    }

    public Serializable getDialogTypeKey() {
        return null;
    }

    /**
     * The help path depends on the requested tab, which is null until a tab has been stored.
     */
    public String getHelpPath() {
        return ActionUtils.getHelpPathForTab(
            "weblogic.management.security.Group", getRequestedTab());
    }

    public DynamicMBean getMBean() {
        return null;
    }

    public String getMBeanClass() {
        return "weblogic.management.security.Group";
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
     * The title is shown against the realm, using the group's name as its text.
     */
    public DynamicMBean getTitleMBean() {
        return mRealm;
    }

    public String getTitleText() {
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
        // The provider is checked first, so when both provider and group are missing, the error
        // reports the provider.
        if (mProvider == null) {
            return new ErrorAction("no provider specified.");
        }

        if (mObject == null) {
            return new ErrorAction("no group object specified.");
        }
        
        // Realm and provider must both be DynamicMBeanWrapper instances, because they are cast to
        // read their object names; the group is matched by its name.
        String groupExtensionName = ExtensionUtils.getExtensionForGroup(
            ((DynamicMBeanWrapper) mRealm).getObjectName(),
            ((DynamicMBeanWrapper) mProvider).getObjectName(),
            mObject.getName());
        // A registered extension takes over the page; in that case the catalog is not loaded and
        // the Group page is not shown.
        if (groupExtensionName != null) {
            return new ExtensionAction(groupExtensionName);
        }

        actionContext.getPageContext();
        // The catalog is taken from the current page context on each request that reaches the
        // Group page.
        mCatalog = Helpers.catalog(actionContext.getPageContext());
        return FORWARD;
    }

    /**
     * Clears the group row as well as realm, provider and both follow-up actions, so a later
     * getContinueAction would hand on nulls.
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
