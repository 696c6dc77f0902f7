/*
 * Prepares the console dialog for creating a new user under a security realm and provider, then
 * forwards to the user page. The realm, provider and cancel action come from a constructor or the
 * setters. perform checks the realm and provider, loads the message catalog from the page context
 * and builds the title text. The page reads the dialog and title values back through the getters.
 * getContinueAction passes the realm, provider and cancel action to DoCreateUserAction, which
 * carries out the creation.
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
 * Acts as the parameter object for both the page's title tag and its dialog tag, and as a
 * SecurityDialogAction that other dialogs can copy from.
 */
public class CreateUserAction extends RequestableActionSupport
    implements TitleTagParams, DialogTagParams, SecurityDialogAction
{
    private static final boolean VERBOSE = false;
    private static final String PAGE = "/security/User.jsp";
    /**
     * One forward shared by every instance and returned on each successful perform.
     */
    private static final ForwardAction FORWARD = new ForwardAction(PAGE);

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;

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

    public CreateUserAction()
    {
    }

    /**
     * Equivalent to calling the three setters in turn.
     */
    public CreateUserAction(DynamicMBean realm,
                            DynamicMBean provider,
                            RequestableAction cancelAction)
    {
        setRealm(realm);
        setProvider(provider);
        setCancelAction(cancelAction);
    }

    /**
     * Takes the realm, provider and cancel action from another security dialog, so a user dialog
     * can be opened from any dialog that already knows them.
     */
    public CreateUserAction(SecurityDialogAction action)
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
     * Lazily creates a DoCreateUserAction unless setContinueAction supplied another action. On
     * every call it re-applies the current realm, provider and cancel action, so the next step
     * always sees this dialog's latest values. A continue action that is not a
     * SecurityDialogAction is returned unchanged.
     */
    public RequestableAction getContinueAction()
    {
        if (this.mContinueAction == null) {
            this.mContinueAction = new DoCreateUserAction();
        }

        if (this.mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)this.mContinueAction).setRealm(this.mRealm);
            ((SecurityDialogAction)this.mContinueAction).setProvider(this.mProvider);
            ((SecurityDialogAction)this.mContinueAction).setCancelAction(this.mCancelAction);
        }

        return(this.mContinueAction);
    }

    /**
     * Requires perform to have run, since the catalog it reads is loaded only there.
     */
    public String getCreateName()
    {
        return(this.mCatalog.getText("User.label.Name.default"));
    }

    /**
     * Records the tab and returns this instance, so the page keeps working with the same state on
     * every tab.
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
     * Joins the user MBean class name with the tab last recorded by getDialogAction, which is null
     * until that method is called.
     */
    public String getHelpPath()
    {
        return(ActionUtils.getHelpPathForTab("weblogic.management.security.User",
                                             getDialogTab()));
    }

    /**
     * Nothing exists yet while creating, so there is no MBean to show; the realm serves as the
     * parent.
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
     * Returns an ErrorAction with a fixed message when the realm or provider is null, and in that
     * case neither the catalog nor the title is set. On success the localized "user" word goes
     * into the "title.createnew" pattern and the request forwards to the user page.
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
            this.mCatalog.getFormattedText("title.createnew", this.mCatalog.getText("user"));
        this.mSubmitLabel =
            this.mCatalog.getText("button.apply");

        return(FORWARD);
    }

    /**
     * Clears the realm, provider and both chained actions; the catalog, title and tab are kept.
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
}
