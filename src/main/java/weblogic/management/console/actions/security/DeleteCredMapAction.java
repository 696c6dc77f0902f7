/*
 * Shows a yes/no confirmation before one CredMap table row is deleted under a realm and provider.
 * perform requires the row, loads the message catalog and forwards to the shared prompt page. The
 * page then pulls the prompt text, button labels and title, all of which read that catalog.
 * Submitting with yes runs the continue action, which by default is a DoDeleteCredMapAction filled
 * with this dialog's realm, provider, row and cancel action.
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
 * Implements PromptAction so the shared prompt page can read its text, labels and submit action,
 * and SecurityDialogAction so its realm, provider, row and cancel action can be copied between
 * dialogs.
 */
public final class DeleteCredMapAction extends RequestableActionSupport
    implements PromptAction, BodyAction, ReleasableAction, SecurityDialogAction
{
    private static final boolean VERBOSE = false;

    private DynamicMBean mRealm = null;
    private DynamicMBean mProvider = null;
    private String resourceid = null;
    private RequestableAction mContinueAction = null;
    private RequestableAction mCancelAction = null;

    /**
     * The table row being deleted; perform refuses to prompt without it, and getPromptText reads
     * its name.
     */
    private LWTableData mObject = null;
    private Catalog mCatalog = null;
    private ActionContext mActionContext;

//-------------------------------------------------------------------------
// Public methods
//-------------------------------------------------------------------------

    public DeleteCredMapAction()
    {
    }

    public DeleteCredMapAction(DynamicMBean realm,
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
     * Unlike the create dialogs, this constructor also copies the selected row from the other
     * dialog.
     */
    public DeleteCredMapAction(SecurityDialogAction action)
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
     * Like every other catalog-backed getter here, this needs perform to have run and must not be
     * called after release, which nulls the catalog.
     */
    public String getCancelLabel()
    {
        return(this.mCatalog.getText("button.no"));
    }

    /**
     * Lazily creates a DoDeleteCredMapAction unless another action was set. On each call it
     * refreshes the realm, provider, row and cancel action in that action.
     */
    public RequestableAction getContinueAction()
    {
        if (this.mContinueAction == null) {
            this.mContinueAction = new DoDeleteCredMapAction();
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
     * Turns the text key found for "CredMap" into a lowercase .html file name. For example, if the
     * lookup returned "CredMap", the result would be "credmap.html". If no key is found, the help
     * path is null.
     */
    public String getHelpPath()
    {
        String prefix = ConsoleUtils.getTextKeyFor("CredMap");
        return(prefix != null ? prefix.toLowerCase()+".html" : null);
    }

    public DynamicMBean getMBean()
    {
        return(null);
    }

    public String getMBeanClass()
    {
        return("weblogic.management.security.CredMap");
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
     * Fills the row's name into the "delete.confirm" pattern; the row must be non-null and the
     * catalog loaded.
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

    public String getResourceid()
    {
        return(this.resourceid);
    }

    /**
     * Returns the same object as getContinueAction, so confirming runs the step with freshly
     * copied realm, provider, row and cancel action.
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
     * Only the row is checked here; the realm and provider are not validated before the prompt is
     * shown.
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
     * Clears only the catalog and the row; the realm, provider, resourceid and both chained
     * actions are kept.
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

    public void setResourceid(String resourceid)
    {
        this.resourceid = resourceid;
    }
}
