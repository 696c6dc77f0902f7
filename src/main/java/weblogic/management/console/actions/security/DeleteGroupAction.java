/*
 * Shows a yes/no confirmation before one Group table row is deleted under a realm and provider.
 * perform requires the row, loads the message catalog and forwards to the shared prompt page. That
 * page reads the prompt text, labels and title, which all come from the catalog. Answering yes
 * submits the continue action, by default a DoDeleteGroupAction that receives this dialog's realm,
 * provider, row and cancel action.
 */
package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;

/**
 * Acts as the PromptAction that the shared prompt page reads, and as a SecurityDialogAction whose
 * realm, provider, row and cancel action other dialogs can copy.
 */
public final class DeleteGroupAction extends RequestableActionSupport
    implements PromptAction, BodyAction, ReleasableAction, SecurityDialogAction
{
    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;

    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;

    /**
     * The row chosen for deletion; it must be set before perform, and getPromptText uses its name.
     */
    private LWTableData mObject = null;
    private Catalog mCatalog = null;
    private ActionContext mActionContext;

//-------------------------------------------------------------------------
// Public methods
//-------------------------------------------------------------------------

    public DeleteGroupAction()
    {
    }

    public DeleteGroupAction(DynamicMBean realm,
                             DynamicMBean provider,
                             LWTableData object,
                             RequestableAction cancelAction)
    {
        setRealm(realm);
        setProvider(provider);
        setObject(object);
        setCancelAction(cancelAction);
    }

    /**
     * Copies the selected row together with the realm, provider and cancel action from the other
     * dialog.
     */
    public DeleteGroupAction(SecurityDialogAction action)
    {
        setRealm(action.getRealm());
        setProvider(action.getProvider());
        setObject(action.getObject());
        setCancelAction(action.getCancelAction());
    }

    public RequestableAction getCancelAction()
    {
        return(this.mCancelAction);
    }

    /**
     * Reads from the catalog loaded by perform; the catalog is null before perform and after
     * release.
     */
    public String getCancelLabel()
    {
        return(this.mCatalog.getText("button.no"));
    }

    /**
     * Creates a DoDeleteGroupAction on first use unless setContinueAction supplied another action.
     * On every call it copies the current realm, provider, row and cancel action into it.
     */
    public RequestableAction getContinueAction()
    {
        if (this.mContinueAction == null) {
            this.mContinueAction = new DoDeleteGroupAction();
        }

        if (this.mContinueAction instanceof SecurityDialogAction) {
            ((SecurityDialogAction)this.mContinueAction).setRealm(this.mRealm);
            ((SecurityDialogAction)this.mContinueAction).setProvider(this.mProvider);
            ((SecurityDialogAction)this.mContinueAction).setObject(this.mObject);
            ((SecurityDialogAction)this.mContinueAction).setCancelAction(this.mCancelAction);
        }

        return(this.mContinueAction);
    }

    public String getCreateName()
    {
        return(null);
    }

    /**
     * Derives a lowercase .html file name from the text key found for "Group". For example, a key
     * of "Group" would yield "group.html". If no key is found, the help path is null.
     */
    public String getHelpPath()
    {
        String prefix = ConsoleUtils.getTextKeyFor("Group");
        return(prefix != null ? prefix.toLowerCase()+".html" : null);
    }

    public DynamicMBean getMBean()
    {
        return(null);
    }

    public String getMBeanClass()
    {
        return("weblogic.management.security.Group");
    }

    public LWTableData getObject()
    {
        return(this.mObject);
    }

    public DynamicMBean getParentMBean()
    {
        return(getRealm());
    }

    /**
     * Puts the row's name into the "delete.confirm" pattern; this needs a non-null row and a
     * loaded catalog.
     */
    public String getPromptText()
    {
        return(this.mCatalog.getFormattedText("delete.confirm",
                                              this.mObject.getName()));
    }

    public DynamicMBean getProvider()
    {
        return(this.mProvider);
    }

    public DynamicMBean getRealm()
    {
        return(this.mRealm);
    }

    /**
     * Delegates to getContinueAction, so the yes button triggers the deleting step with the state
     * refreshed.
     */
    public RequestableAction getSubmitAction()
    {
        return(getContinueAction());
    }

    public String getSubmitLabel()
    {
        return(this.mCatalog.getText("button.yes"));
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
        return(this.mCatalog.getText("button.delete"));
    }

    public boolean isCreate()
    {
        return(false);
    }

    /**
     * Rejects a missing row with an ErrorAction; the realm and provider are not checked at this
     * point.
     */
    public Action perform(ActionContext context)
    {
        if (this.mObject == null) {
            return(new ErrorAction("no object to delete"));
        }

        this.mCatalog = Helpers.catalog(context.getPageContext());
        this.mActionContext = context;

        return(PromptAction.FORWARD);
    }

    /**
     * Drops only the catalog and the row; the realm, provider and chained actions keep their
     * values.
     */
    public void release()
    {
        this.mCatalog = null;
        this.mObject = null;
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
        this.mObject = object;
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
