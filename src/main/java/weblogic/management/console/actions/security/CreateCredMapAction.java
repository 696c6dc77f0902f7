/*
 * Drives the dialog for creating a credential map. A constructor or the setters supply the realm,
 * provider and cancel action. perform() rejects a missing realm or provider, then loads the
 * catalog, sets the title and apply label, and forwards to the credential map page.
 * getContinueAction() then hands realm, provider, cancel action, resource id and mode to a
 * DoCreateCredMapAction. getCreateName() reads the catalog loaded in perform(), so perform() has
 * to run first.
 */
package weblogic.management.console.actions.security;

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

public class
CreateCredMapAction
extends RequestableActionSupport
implements TitleTagParams,
           DialogTagParams,
           SecurityDialogAction {

    /**
     *  Verbosity flag.
     */
    private static final boolean VERBOSE = false;

    private static final String PAGE = "/security/CredMap.jsp";
    /**
     * One shared forward instance serves every call, since it carries only the fixed page path.
     */
    private static final ForwardAction FORWARD =
        new ForwardAction(PAGE);


    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    /**
     * Resource id passed through to the continue action; only setResourceid() sets it.
     */
    private String resourceid = null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;


    private Catalog mCatalog = null;
    private RequestableAction mSubmitAction = null;
    private String mSubmitLabel = null;
    private String mTitleText = null;
    private String mTab = null;
    /**
     * Copied to the continue action on every getContinueAction() call. It defaults to 0 and is
     * otherwise only changed through setMode().
     */
    private int mode = 0;

    public
    CreateCredMapAction() {
        super();
    }


    public
    CreateCredMapAction(
        DynamicMBean realm,
        DynamicMBean provider,
        RequestableAction cancelAction) {
        super();

        setRealm(realm);
        setProvider(provider);
        setCancelAction(cancelAction);
    }


    public
    CreateCredMapAction(
        SecurityDialogAction action) {
        super();
        setRealm(action.getRealm());
        setProvider(action.getProvider());
        // Only realm, provider and cancel action are copied; resource id, mode and the continue
        // action start at their defaults.
        setCancelAction(action.getCancelAction());
    }


    public RequestableAction
    getCancelAction() {
        return mCancelAction;
    }


    public RequestableAction
    getContinueAction() {

        if (mContinueAction == null) {
            mContinueAction = new DoCreateCredMapAction();
        }

        // Settings are pushed again on every call, so setter changes made after creation still
        // reach the continue action.
        if (mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)mContinueAction).setRealm(mRealm);
            ((SecurityDialogAction)mContinueAction).setProvider(mProvider);
            ((SecurityDialogAction)mContinueAction).setCancelAction(mCancelAction);
            ((DoCreateCredMapAction)mContinueAction).setResourceid(resourceid);
        }
        ((DoCreateCredMapAction)mContinueAction).setMode(mode);
        return mContinueAction;
    }


    public String
    getCreateName() {
        return mCatalog.getText("CredMap.label.Name.default");
    }


    public RequestableAction
    getDialogAction(
        String tabLabel) {
        // Every tab gets this same instance; the tab label is kept only so getHelpPath() can use
        // it.
        mTab = tabLabel;
        return this;
    }


    public String
    getDialogTab() {
        return mTab;
    }


    public String
    getHelpPath() {
        return ActionUtils.getHelpPathForTab(
	    "weblogic.management.security.CredMap", getDialogTab());
    }


    public DynamicMBean
    getMBean() {
        return null;
    }


    public String
    getMBeanClass() {
        return "weblogic.management.security.CredMap";
    }


    public int getMode() {
    	return mode;
    }

    /**
     * A create dialog has no existing row, so this returns null and setObject() ignores its
     * argument.
     */
    public LWTableData getObject() {
    	return null;
    }

    public DynamicMBean
    getParentMBean() {
        return getRealm();
    }


    public DynamicMBean
    getProvider() {
        return mProvider;
    }


    public DynamicMBean
    getRealm() {
        return mRealm;
    }

    public String getResourceid() {
		return resourceid;
	}

    public String
    getTitleClass() {
        return null;
    }


    public DynamicMBean
    getTitleMBean() {
        return mRealm;
    }


    public String
    getTitleText() {
        return mTitleText;
    }


    public boolean
    isCreate() {
        return true;
    }


    public boolean
    isOtherTabsEnabled() {
        return false;
    }


    public Action
    perform(
        ActionContext context) {

        // Check realm.

        if (mRealm == null) {
            return new ErrorAction("no realm specified.");
        }

        // Check provider.

        if (mProvider == null) {
            return new ErrorAction("no provider specified.");
        }

        // All is well.

        context.getPageContext();

        mCatalog = Helpers.catalog(context.getPageContext());
        // The title is the "title.createnew" pattern filled with the catalog text for CredMap.
        mTitleText =
            mCatalog.getFormattedText("title.createnew", mCatalog.getText("CredMap"));
        mSubmitLabel = mCatalog.getText("button.apply");
        return FORWARD;
    }


    public void
    release() {
        // Drops realm, provider and both follow-up actions; resource id, mode, catalog, tab and
        // title keep their values.
        mRealm = null;
        mProvider = null;
        mContinueAction = null;
        mCancelAction = null;
    }


    public void
    setCancelAction(
        RequestableAction x) {
        this.mCancelAction = x;
    }


    public void
    setContinueAction(
        RequestableAction x) {
        this.mContinueAction = x;
    }


    public void
    setMode(int mode) {
    	this.mode = mode;
    }

    public void
    setObject(
        LWTableData object) {
    }

    public void
    setProvider(
        DynamicMBean provider) {
        this.mProvider = provider;
    }


    public void
    setRealm(
        DynamicMBean realm) {
        this.mRealm = realm;
    }


    public void setResourceid(String resourceid) {
		this.resourceid = resourceid;
	}

}
