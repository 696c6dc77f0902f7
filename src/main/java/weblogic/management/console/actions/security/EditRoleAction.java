/*
 * Opens the edit dialog for one security role. It holds the realm, provider, resource ID, selected
 * role row and cancel target, and answers the title and dialog tag queries from that state. In
 * perform it either hands off to a console extension registered for the role or forwards to the
 * role JSP. Callers set the state through a constructor or the setters before perform runs.
 * getContinueAction passes the same state on to a DoEditRoleAction for the submit step, and
 * release drops the references.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import javax.management.DynamicMBean;
import javax.management.ObjectName;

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

public class EditRoleAction
  extends RequestableActionSupport
  implements TitleTagParams, DialogTagParams, SecurityDialogAction{

  private static final boolean VERBOSE = false;
  private static final String PAGE = "/security/Role.jsp";
  /**
   * A single ForwardAction is shared by every instance, and perform returns it whenever no
   * extension claims the role.
   */
  private static final ForwardAction FORWARD =
    new ForwardAction(PAGE);

  public EditRoleAction(){
  }

  public EditRoleAction(
    DynamicMBean realm, 
    DynamicMBean provider, 
    String resourceID, 
    LWTableData object,
    RequestableAction cancelAction
  ){
    setRealm(realm);
    setProvider(provider);
    setResourceID(resourceID);
    setObject(object);
    setCancelAction(cancelAction);
  }

  /**
   * Copies realm, provider, row and cancel target from any security dialog, but takes the resource
   * ID only from an EditRoleAction or DoEditRoleAction. From any other source the resource ID
   * stays null, and the continue action and tab are never copied.
   */
  public EditRoleAction(SecurityDialogAction action){
    setRealm(action.getRealm());
    setProvider(action.getProvider());
    setObject(action.getObject());
    setCancelAction(action.getCancelAction());
    if (action instanceof EditRoleAction){
      setResourceID(((EditRoleAction)action).getResourceID());
    }
    if (action instanceof DoEditRoleAction){
      setResourceID(((DoEditRoleAction)action).getResourceID());
    }
  }

  public RequestableAction getCancelAction(){
    return mCancelAction;
  }

  /**
   * Creates the DoEditRoleAction on the first call. Every call then overwrites its realm,
   * provider, row, cancel target and resource ID with this action's current values, so state set
   * after an earlier call still reaches it. A continue action supplied through setContinueAction
   * that is not a SecurityDialogAction is returned untouched.
   */
  public RequestableAction getContinueAction(){
    if ( mContinueAction == null){
      mContinueAction = new DoEditRoleAction();
    }
    if (mContinueAction instanceof SecurityDialogAction){
      ((SecurityDialogAction)mContinueAction).setRealm(
        mRealm
      );
      ((SecurityDialogAction)mContinueAction).setProvider(
        mProvider
      );
      ((SecurityDialogAction)mContinueAction).setObject(
        mObject
      );
      ((SecurityDialogAction)mContinueAction).setCancelAction(
        mCancelAction
      );
    }
    if (mContinueAction instanceof DoEditRoleAction){
      ((DoEditRoleAction)mContinueAction).setResourceID(
        mResourceID
      );
    }
    return mContinueAction;
  }

  public String getCreateName(){
    return null;
  }

  /**
   * Records the tab and returns this same instance, so one action serves every tab of the dialog.
   */
  public RequestableAction getDialogAction(String tab){
    mTab = tab;
    return this;
  }
   
  public String getDialogTab(){
    String tab = getRequestedTab();
    // When no tab has been requested (mTab is null), the dialog opens on General.
    return (tab != null)?tab:"General";
  }

  public Serializable getDialogTypeKey(){
    return null;
  }

  public String getHelpPath(){
    // The requested tab may be null here and is passed through to the help lookup as is.
    return ActionUtils.getHelpPathForTab(
      "weblogic.management.security.Role",
      getRequestedTab()
    );
  }

  public DynamicMBean getMBean(){
    return null;
  }

  public String getMBeanClass(){
    return "weblogic.management.security.Role";
  }

  public LWTableData getObject(){
    return mObject;
  }

  public DynamicMBean getParentMBean(){
    return getRealm();
  }

  public DynamicMBean getProvider(){
    return mProvider;
  }

  public DynamicMBean getRealm(){
    return mRealm;
  }

  public String getRequestedTab(){
    return mTab;
  }

  public String getResourceID(){
    return mResourceID;
  }

  public String getTab(){
    return mTab;
  }

  public String getTitleClass(){
    return null;
  }

  public DynamicMBean getTitleMBean(){
    return mRealm;
  }

  public String getTitleText(){
    if (mObject != null){
      return mObject.getName();
    }
    return null;
  }

  public boolean isCreate(){
    return false;
  }

  public boolean isOtherTabsEnabled(){
    return true;
  }

  /**
   * Checks run in order: a missing provider first, then a missing row, and each returns an
   * ErrorAction before any MBean is read. After release both are null, so perform reports the
   * provider error.
   */
  public Action perform(ActionContext context){
    if (mProvider == null){
      return new ErrorAction("no provider specified.");
    }
    if (mObject == null){
      return new ErrorAction("no role object specified.");
    }
    // Both MBeans are cast to DynamicMBeanWrapper to read their ObjectNames, so at this point the
    // realm must be a non-null wrapper and the provider a wrapper.
    ObjectName realmName = ((DynamicMBeanWrapper)mRealm).getObjectName();
    ObjectName providerName = ((DynamicMBeanWrapper)mProvider).getObjectName();
    String roleName = mObject.getName();
    String extension = 
      ExtensionUtils.getExtensionForRole(
        realmName,
        providerName,
        mResourceID,
        roleName
      );
    // A non-null extension name, found from the realm, provider, resource ID and role name, takes
    // over the request, and in that case the catalog is not loaded.
    if (extension != null){
      return 
        new ExtensionAction(extension);
    }
    context.getPageContext();
    mCatalog = Helpers.catalog(context.getPageContext());
    return FORWARD;
  }

  /**
   * Clears realm, provider, resource ID, row and both linked actions, but leaves the tab and
   * catalog as they are.
   */
  public void release(){
    mRealm=null;
    mProvider=null;
    mResourceID=null;
    mObject=null;
    mContinueAction=null;
    mCancelAction=null;
  }

  public void setCancelAction(RequestableAction action){
    mCancelAction = action;
  }

  public void setContinueAction(RequestableAction action){
    mContinueAction = action;
  }

  public void setObject(LWTableData object){
    mObject=object;
  }

  public void setProvider(DynamicMBean provider){
    mProvider=provider;
  }

  public void setRealm(DynamicMBean realm){
    mRealm=realm;
  }
  
  public void setResourceID(String resourceID){
    mResourceID=resourceID;
  }

  public void setTab(String tab){
    mTab=tab;
  }
  
  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;
  private String mResourceID = null;
  private RequestableAction mContinueAction = null;
  private RequestableAction mCancelAction = null;
  private LWTableData mObject = null;
  private Catalog mCatalog = null;
  private String mSubmitLabel = null;
  private String mTab = null;
}
