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
 * Asks for confirmation before deleting a Role held in a lightweight
 * object (LWTableData).
 *
 */
public final class DeleteRoleAction
  extends RequestableActionSupport
  implements PromptAction, BodyAction, ReleasableAction, SecurityDialogAction {

  private static final boolean VERBOSE=false;
  
  /**
   * Realm, provider and object are handed on to the continue action in getContinueAction, so they
   * must be set before the confirmation is submitted.
   */
  private   DynamicMBean                mRealm           =null;
  private   DynamicMBean                mProvider        =null;
  private   String                      mResourceID      =null;
  private   RequestableAction           mContinueAction  =null;
  private   RequestableAction           mCancelAction    =null;
  private   LWTableData                 mObject          =null;
  private   Catalog                     mCatalog         =null;
  private   ActionContext               mActionContext;
  
  public DeleteRoleAction() {}

  public DeleteRoleAction( DynamicMBean realm, DynamicMBean provider, 
                           String resourceID, LWTableData obj, 
                           RequestableAction cancelAction ) {
    // Fills the same fields the setters fill; the continue action is left null so the default
    // delete action is created on demand.
    setRealm(realm);
    setProvider(provider);
    setResourceID(resourceID);
    setObject(obj);
    setCancelAction(cancelAction);
  }

  public DeleteRoleAction(SecurityDialogAction action) {
    // The resource ID is not carried over from the source dialog, so it stays null unless
    // setResourceID is called afterwards.
    setRealm(action.getRealm());
    setProvider(action.getProvider());
    setObject(action.getObject());
    setCancelAction(action.getCancelAction());
  }
  
  /**
   *  Navigates to the cancel action, if one was set.
   */
  public RequestableAction getCancelAction() {
    return mCancelAction;
  }
  
  public String getCancelLabel() {
    // Needs perform to have run first; mCatalog is null before perform and again after release.
    return mCatalog.getText("button.no");
  }
  
  /**
   *  Continues to the continue action, creating the default one if none was set.
   *  @return       action to forward to
   */
  public RequestableAction getContinueAction() {
    
    // The default is created only once; a continue action supplied through setContinueAction is
    // kept and only refreshed below.
    if (mContinueAction==null) { // default
      mContinueAction = new DoDeleteRoleAction();
    }
    
    // Fields are copied on every call, so changes made after the first call still reach the
    // continue action.
    if (mContinueAction instanceof SecurityDialogAction) {
      ((SecurityDialogAction)mContinueAction).setRealm(mRealm);
      ((SecurityDialogAction)mContinueAction).setProvider(mProvider);
      ((SecurityDialogAction)mContinueAction).setObject(mObject);
      ((SecurityDialogAction)mContinueAction).setCancelAction(mCancelAction);
    }

    // Only the default delete action takes a resource ID; other continue actions never receive it.
    if (mContinueAction instanceof DoDeleteRoleAction) {
      ((DoDeleteRoleAction)mContinueAction).setResourceID(mResourceID);
    }

    return mContinueAction;
  }
  
  /**
   *  Get name of an MBean that this action will instantiate upon action set.
   *
   *  @return       name of MBean, null if none  
   */
  public String getCreateName() {
    return null;
  }
  
  /** Get the path to an HTML help file, relative to the top of this Element
  */
  public String getHelpPath() {
    
    // Yields null when no text key exists, and then no help path is offered.
    String elementName=ConsoleUtils.getTextKeyFor("Role");
    
    return (elementName!=null ? 
      new StringBuffer().append(elementName.toLowerCase())
      .append(".html").toString() : null);
  }
  
  /**
   *  Gets the mbean referenced by this action.  Nulls are accepted.
   */
  public DynamicMBean getMBean() {
    return null;
  }
  
  /**
   *  Gets the metadata for the underlying MBean.
   */
  public String getMBeanClass() {
    return "weblogic.management.security.Role";
  }
  
  /**
   *  Get lightweight object on which delete operation is to be performed.
   */
  public LWTableData getObject() {
    return mObject;
  }
  
  /**
   *  A nav reload parent is required.
   */
  public DynamicMBean getParentMBean() {
    return getRealm();
  }
  
  /**
   * Gets prompt instruction text.
   */
  public String getPromptText() {
    // Relies on perform having set mCatalog and on mObject being non-null; after release both are
    // null and this throws.
    return mCatalog.getFormattedText("delete.confirm", mObject.getName());
  }
  
  public DynamicMBean getProvider() {
    return mProvider;
  }
  
  public DynamicMBean getRealm() {
    return mRealm;
  }

  public String getResourceID() {
    return mResourceID;
  }

  public RequestableAction getSubmitAction() {
    // Submitting the prompt runs the same action as continuing.
    return getContinueAction();
  }

  public String getSubmitLabel() {
    return mCatalog.getText("button.yes");
  }  

  public String getTitleClass() {
    return null;
  }

  public DynamicMBean getTitleMBean() {
    return mRealm;
  }

  public String getTitleText() {
    return mCatalog.getText("button.delete");
  }

  /**
   *  Is this is an create operation?
   *
   *  @return    true if the action will create an MBean, false if not 
   */
  public boolean isCreate() {
    return false;
  }
  
  /**
   *  The action will immediately forward to the prompt.
   */
  public Action perform(ActionContext context) {
    
    // Without an object there is nothing to name in the prompt or pass to the delete, so an error
    // is shown instead.
    if (mObject==null) {
      return new ErrorAction("no object to delete");
    }
    
    // The catalog is looked up per request; the label and prompt getters depend on it.
    mCatalog       = Helpers.catalog(context.getPageContext());
    mActionContext = context;

    return PromptAction.FORWARD;
  }
  
  /** Release any resources allocated by this action instance */
  public void release() {
    // The realm, provider and cancel action are kept; only the catalog and object are cleared.
    mCatalog=null;
    mObject=null;
  }

  /**
   *  This is the action to perform on cancel.
   */
  public void setCancelAction(RequestableAction cancelAction) {
    mCancelAction=cancelAction;
  }

  /**
    * This is the action to perform on submit.
    */
  public void setContinueAction(RequestableAction ca) {
    mContinueAction=ca;
  }
  
  /**
   *  The lightweight object to which the operation applies.
   */
  public void setObject(LWTableData obj) {
    mObject=obj;
  }
  
  public void setProvider(DynamicMBean provider) {
    mProvider=provider;
  }

  public void setRealm(DynamicMBean realm) {
    mRealm=realm;
  }

  public void setResourceID(String resourceID) {
    mResourceID=resourceID;
  }
  
}
