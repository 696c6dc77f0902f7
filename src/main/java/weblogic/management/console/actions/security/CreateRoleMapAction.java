/*
 * Prepares the console dialog for creating a new role map entry under a realm and provider, then
 * forwards to the RoleMap page. The realm, provider, cancel action and resourceid are supplied
 * through a constructor or the setters. perform checks the realm and provider, loads the message
 * catalog and builds the title before forwarding. The page reads the dialog and title values
 * through the getters. getContinueAction passes the stored state to DoCreateRoleMapAction, or to a
 * continue action that was set in its place.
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
 * Serves as the title tag and dialog tag parameters for the page, and as a SecurityDialogAction
 * whose realm, provider and cancel action other dialogs can read.
 */
public class CreateRoleMapAction extends RequestableActionSupport
    implements TitleTagParams, DialogTagParams, SecurityDialogAction
{
    private static final boolean VERBOSE = false;
    private static final String PAGE = "/security/RoleMap.jsp";
    /**
     * Shared by all instances; each successful perform returns this same forward to the RoleMap
     * page.
     */
    private static final ForwardAction FORWARD = new ForwardAction(PAGE);

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    /**
     * Reaches the next step only through getContinueAction, and only when that step is a
     * DoCreateRoleMapAction.
     */
    private String resourceid = null;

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

    public CreateRoleMapAction()
    {
    }

    /**
     * Equivalent to calling setRealm, setProvider and setCancelAction; resourceid must be set
     * separately.
     */
    public CreateRoleMapAction(DynamicMBean realm,
                               DynamicMBean provider,
                               RequestableAction cancelAction)
    {
        setRealm(realm);
        setProvider(provider);
        setCancelAction(cancelAction);
    }

    /**
     * Copies the realm, provider and cancel action from another dialog; resourceid stays null
     * until setResourceid is called.
     */
    public CreateRoleMapAction(SecurityDialogAction action)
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
     * Creates a DoCreateRoleMapAction lazily unless another continue action was set. On each call
     * it refreshes that action's realm, provider and cancel action from this dialog, so later
     * setter calls are still reflected.
     */
    public RequestableAction getContinueAction()
    {
        if (this.mContinueAction == null) {
            this.mContinueAction = new DoCreateRoleMapAction();
        }

        if (this.mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)this.mContinueAction).setRealm(this.mRealm);
            ((SecurityDialogAction)this.mContinueAction).setProvider(this.mProvider);
            ((SecurityDialogAction)this.mContinueAction).setCancelAction(this.mCancelAction);
            // This check is nested inside the SecurityDialogAction branch, so resourceid is passed
            // only when the continue action is the default DoCreateRoleMapAction type.
            if (this.mContinueAction instanceof DoCreateRoleMapAction) {
                ((DoCreateRoleMapAction)this.mContinueAction).setResourceid(this.resourceid);
            }
        }

        return(this.mContinueAction);
    }

    /**
     * Reads from mCatalog, which perform loads, so perform has to run before the page asks for the
     * default name.
     */
    public String getCreateName()
    {
        return(this.mCatalog.getText("User.label.Name.default"));
    }

    /**
     * Stores the tab and returns this same instance instead of creating a new action for each tab.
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
     * Uses the same class string that getMBeanClass returns, together with the tab last recorded
     * by getDialogAction.
     */
    public String getHelpPath()
    {
        return(ActionUtils.getHelpPathForTab("weblogic.management.security.User",
                                             getDialogTab()));
    }

    /**
     * A create dialog has no existing MBean; the realm acts as the parent through getParentMBean.
     */
    public DynamicMBean getMBean()
    {
        return(null);
    }

    public String getMBeanClass()
    {
        return("weblogic.management.security.User");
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

    public String getResourceid()
    {
        return(this.resourceid);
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
     * Stops with an ErrorAction if the realm or provider is null, before the catalog is loaded.
     * Otherwise it fills the localized "rolemap" word into the "title.createnew" pattern and
     * forwards to the page.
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
            this.mCatalog.getFormattedText("title.createnew", this.mCatalog.getText("rolemap"));
        this.mSubmitLabel =
            this.mCatalog.getText("button.apply");

        return(FORWARD);
    }

    /**
     * Clears the realm, provider and both chained actions; resourceid, the catalog, the title and
     * the tab keep their values.
     */
    public void release()
    {
        this.mRealm = null;
        this.mProvider = null;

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

    public void setResourceid(String resourceid)
    {
        this.resourceid = resourceid;
    }
}
