/*
 * Prepares the console dialog for creating a new role under a security realm and provider, then
 * forwards to the role page. Callers supply the realm, provider, resource ID and cancel action
 * through a constructor or the setters. perform checks the realm and provider, loads the message
 * catalog from the page context and builds the title text before it forwards. The page then reads
 * the dialog and title values back through the getters. getContinueAction hands the stored realm,
 * provider, cancel action and resource ID to the step that performs the creation.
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

/**
 * The same instance answers both the title tag and the dialog tag on the page, and its
 * SecurityDialogAction side lets other security dialogs build one from their own realm, provider
 * and cancel action.
 */
public class CreateRoleAction extends RequestableActionSupport
    implements TitleTagParams, DialogTagParams, SecurityDialogAction
{
    private static final boolean VERBOSE = false;
    private static final String PAGE = "/security/Role.jsp";
    /**
     * Built once and shared by every instance; perform returns this same forward on each
     * successful request.
     */
    private static final ForwardAction FORWARD = new ForwardAction(PAGE);

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    /**
     * Passed on to DoCreateRoleAction by getContinueAction, so it must be set before the continue
     * action is requested.
     */
    protected String mResourceID = null;

    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;

    private Catalog mCatalog = null;
    private RequestableAction mSubmitAction = null;
    private String mSubmitLabel = null;
    private String mTitleText = null;
    private String mTab = null;

//-------------------------------------------------------------------------
// Public methods
//-------------------------------------------------------------------------

    public CreateRoleAction()
    {
    }

    /**
     * Equivalent to calling the four setters in turn.
     */
    public CreateRoleAction(DynamicMBean realm,
                            DynamicMBean provider,
                            String resourceID,
                            RequestableAction cancelAction)
    {
        setRealm(realm);
        setProvider(provider);
        setResourceID(resourceID);
        setCancelAction(cancelAction);
    }

    /**
     * Copies only the realm, provider and cancel action from the other dialog; the resource ID
     * stays null until setResourceID is called.
     */
    public CreateRoleAction(SecurityDialogAction action)
    {
        setRealm(action.getRealm());
        setProvider(action.getProvider());
        setCancelAction(action.getCancelAction());
    }

    public RequestableAction getCancelAction()
    {
        return(this.mCancelAction);
    }

    /**
     * Creates a DoCreateRoleAction on first use unless one was set through setContinueAction. On
     * every call it pushes the current realm, provider and cancel action into that action, so
     * values changed after construction still reach the next step. A continue action that is not a
     * SecurityDialogAction is returned as it is.
     */
    public RequestableAction getContinueAction()
    {
        if (this.mContinueAction == null) {
            this.mContinueAction = new DoCreateRoleAction();
        }

        if (this.mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)this.mContinueAction).setRealm(this.mRealm);
            ((SecurityDialogAction)this.mContinueAction).setProvider(this.mProvider);
            ((SecurityDialogAction)this.mContinueAction).setCancelAction(this.mCancelAction);
        }

        // Only the default role-creating step receives the resource ID; any other
        // SecurityDialogAction continue action gets the realm, provider and cancel action but not
        // the resource ID.
        if (this.mContinueAction instanceof DoCreateRoleAction) {
            ((DoCreateRoleAction)this.mContinueAction).setResourceID(this.mResourceID);
        }

        return(this.mContinueAction);
    }

    /**
     * perform must run first, because mCatalog is loaded only there and is null before that.
     */
    public String getCreateName()
    {
        return(this.mCatalog.getText("Role.label.Name.default"));
    }

    /**
     * Records the tab and returns this same action, so every tab of the dialog is served by one
     * instance.
     */
    public RequestableAction getDialogAction(String tab)
    {
        this.mTab = tab;
        return(this);
    }

    public String getDialogTab()
    {
        return(this.mTab);
    }

    /**
     * Combines the role MBean class name with the tab last recorded by getDialogAction; that tab
     * is null until getDialogAction has been called.
     */
    public String getHelpPath()
    {
        return(ActionUtils.getHelpPathForTab("weblogic.management.security.Role",
                                             getDialogTab()));
    }

    /**
     * Nothing exists yet in a create dialog, so there is no MBean to edit; getParentMBean supplies
     * the realm instead.
     */
    public DynamicMBean getMBean()
    {
        return(null);
    }

    public String getMBeanClass()
    {
        return("weblogic.management.security.Role");
    }

    public LWTableData getObject()
    {
        return(null);
    }

    public DynamicMBean getParentMBean()
    {
        return(getRealm());
    }

    public DynamicMBean getProvider()
    {
        return(this.mProvider);
    }

    public DynamicMBean getRealm()
    {
        return(this.mRealm);
    }

    public String getResourceID()
    {
        return(this.mResourceID);
    }

    public String getTitleClass()
    {
        return(null);
    }

    public DynamicMBean getTitleMBean()
    {
        return(this.mRealm);
    }

    public String getTitleText()
    {
        return(this.mTitleText);
    }

    public boolean isCreate()
    {
        return(true);
    }

    public boolean isOtherTabsEnabled()
    {
        return(false);
    }

    /**
     * Both the realm and the provider are required; if either is missing, perform returns an
     * ErrorAction with a fixed message and leaves the catalog and title unset. Otherwise the
     * localized word for "role" is filled into the "title.createnew" pattern before the forward to
     * the role page.
     */
    public Action perform(ActionContext context)
    {
        if (this.mRealm == null) {
            return(new ErrorAction("no realm specified."));
        }

        if (this.mProvider == null) {
            return(new ErrorAction("no provider specified."));
        }

        context.getPageContext();
        this.mCatalog = Helpers.catalog(context.getPageContext());

        this.mTitleText =
            this.mCatalog.getFormattedText("title.createnew",
                                           this.mCatalog.getText("role"));
        this.mSubmitLabel =
            this.mCatalog.getText("button.apply");

        return(FORWARD);
    }

    /**
     * Clears the realm, provider, resource ID and both chained actions; the catalog, title and tab
     * keep their values.
     */
    public void release()
    {
        this.mRealm = null;
        this.mProvider = null;
        this.mResourceID = null;

        this.mContinueAction = null;
        this.mCancelAction = null;
    }

    public void setCancelAction(RequestableAction cancelAction)
    {
        this.mCancelAction = cancelAction;
    }

    public void setContinueAction(RequestableAction continueAction)
    {
        this.mContinueAction = continueAction;
    }

    public void setObject(LWTableData object)
    {
    }

    public void setProvider(DynamicMBean provider)
    {
        this.mProvider = provider;
    }

    public void setRealm(DynamicMBean realm)
    {
        this.mRealm = realm;
    }

    public void setResourceID(String resourceID)
    {
        this.mResourceID = resourceID;
    }
}
