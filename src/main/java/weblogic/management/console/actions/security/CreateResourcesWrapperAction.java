package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.security.LWTableData;

/**
 * <p>
 * CreateResourcesWrapperAction is a wrapper around the create action for
 * resources.
 * </p>
 * @see CreateResourcesAction
 */
public class
CreateResourcesWrapperAction
extends RequestableActionSupport
implements SecurityDialogAction {
    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    protected String mResourceID = null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;

    private Catalog mCatalog = null;
    private RequestableAction mSubmitAction = null;
    private String mSubmitLabel = null;
    private String mTitleText = null;
    private String mTab = null;
    
    /** Rides in the action's URL as createAction ("create" is taken by isCreate). */
    protected CreateResourcesAction create = null;

    public
    CreateResourcesWrapperAction() {
        super();
    }


    public
    CreateResourcesWrapperAction(
        DynamicMBean realm,
        DynamicMBean provider,
        CreateResourcesAction action,
        RequestableAction cancelAction) {
        super();

        setRealm(realm);
        setProvider(provider);
        setCreateAction(action);
        setCancelAction(cancelAction);
    }


    /**
     * This constructor leaves realm, provider and cancel action null; they must be set before
     * perform() or getContinueAction() is used.
     */
    public CreateResourcesWrapperAction(CreateResourcesAction createResourcesAction) {
    	setCreateAction(createResourcesAction);
	}


	public
    CreateResourcesWrapperAction(
        SecurityDialogAction action) {
        // The wrapped create action is not copied here, so perform() throws a NullPointerException
        // unless setCreateAction() is called first.
        super();
        setRealm(action.getRealm());
        setProvider(action.getProvider());
        setCancelAction(action.getCancelAction());
    }


    public RequestableAction
    getCancelAction() {
        return mCancelAction;
    }


    public RequestableAction
    getContinueAction() {

        if (mContinueAction == null) {
            // Even though this wraps a resource create action, the continue action defaults to a
            // DoCreateRoleAction.
            mContinueAction = new DoCreateRoleAction();
        }

        if (mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)mContinueAction).setRealm(mRealm);
            ((SecurityDialogAction)mContinueAction).setProvider(mProvider);
            ((SecurityDialogAction)mContinueAction).setCancelAction(mCancelAction);
        }

        // The resource id is passed on only to a DoCreateRoleAction; any other continue action
        // never receives it.
        if (mContinueAction instanceof DoCreateRoleAction) {
            ((DoCreateRoleAction)mContinueAction).setResourceID(mResourceID);
        }

        return mContinueAction;
    }


    public CreateResourcesAction getCreateAction() {
        return create;
    }


    public String
    getCreateName() {
        // mCatalog is set in perform(), as in the other create actions.
        return mCatalog.getText("Role.label.Name.default");
    }


    /**
     * This action has no dialog tab, so the help path is the one for
     * the Policy class without a tab.
     * @see weblogic.management.console.actions.security.CreateResourcesAction
     */
    public String
    getHelpPath() {
        return ActionUtils.getHelpPathForTab(
	    "weblogic.management.security.Policy", null);
    }

    /**
     * This action has no MBean of its own.
     *
     * @return always null
     * @see #setObject(LWTableData)
     */
    public DynamicMBean
    getMBean() {
        return null;
    }


    /**
     * This gets the class name of the MBean this action is working with.
     * @return class name of the MBean used with the action
     */
    public String
    getMBeanClass() {
        return "weblogic.management.security.Policy";
    }

    /**
     * This action keeps no data object.
     * @return always null
     */
    public LWTableData
    getObject() {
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


    public String
    getResourceID() {
        return mResourceID;
    }


    public boolean
    isCreate() {
        return true;
    }


    public Action
    perform(
        ActionContext context) {
			// Realm and provider are copied into the wrapped action just before returning it, so
			// values set on this wrapper after construction still take effect. The wrapped action
			// then carries out the request.
			mCatalog = Helpers.catalog(context.getPageContext());
			create.setProvider( mProvider );
			create.setRealm( mRealm );
			return create;
    }


    /**
     * release() keeps the reference to the wrapped create action.
     */
    public void
    release() {
        mRealm = null;
        mProvider = null;
        mResourceID = null;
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


    public void setCreateAction(CreateResourcesAction create) {
		this.create = create;
	}


	/**
	 * This wrapper keeps no row, so the value is ignored.
	 */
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


    public void
    setResourceID(
        String value) {
        this.mResourceID = value;
    }
}
