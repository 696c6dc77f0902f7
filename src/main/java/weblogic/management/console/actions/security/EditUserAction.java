/*
 * Opens the edit dialog for one user. It holds the realm, provider, selected user row and cancel
 * target, and answers title and dialog tag queries from them. In perform it either hands the
 * request to a console extension registered for that user or forwards to the user JSP.
 * getContinueAction passes the same state on to a DoEditUserAction, so the submit step works on
 * the user this dialog showed, and release drops the held references.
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

public class EditUserAction
  extends RequestableActionSupport
  implements TitleTagParams, DialogTagParams, SecurityDialogAction{

  private static final boolean VERBOSE = false;
  private static final String PAGE = "/security/User.jsp";
  private static final ForwardAction FORWARD =
    new ForwardAction(PAGE);

  public EditUserAction(){
  }

  public EditUserAction(
    DynamicMBean realm, 
    DynamicMBean provider, 
    LWTableData object,
    RequestableAction cancelAction
  ){
    setRealm(realm);
    setProvider(provider);
    setObject(object);
    setCancelAction(cancelAction);
  }

  /**
   * Copies realm, provider, row and cancel target from any security dialog, leaving the tab and
   * continue action unset.
   */
  public EditUserAction(SecurityDialogAction action){
    setRealm(action.getRealm());
    setProvider(action.getProvider());
    setObject(action.getObject());
    setCancelAction(action.getCancelAction());
  }

  public RequestableAction getCancelAction(){
    return mCancelAction;
  }

  /**
   * Creates the DoEditUserAction on first use and on each call overwrites its realm, provider, row
   * and cancel target with the current values. A continue action set through setContinueAction
   * that is not a SecurityDialogAction is returned without changes.
   */
  public RequestableAction getContinueAction(){
    if ( mContinueAction == null){
      mContinueAction = new DoEditUserAction();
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
    return mContinueAction;
  }

  public String getCreateName(){
    return null;
  }

  /**
   * Records the tab and hands back this same action for every tab.
   */
  public RequestableAction getDialogAction(String tab){
    mTab = tab;
    return this;
  }
   
  public String getDialogTab(){
    String tab = getRequestedTab();
    return (tab != null)?tab:"General";
  }

  public Serializable getDialogTypeKey(){
    return null;
  }

  public String getHelpPath(){
    return ActionUtils.getHelpPathForTab(
      "weblogic.management.security.User",
      getRequestedTab()
    );
  }

  public DynamicMBean getMBean(){
    return null;
  }

  public String getMBeanClass(){
    return "weblogic.management.security.User";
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

  public String getTab(){
    return mTab;
  }

  public String getTitleClass(){
    return null;
  }

  /**
   * The title uses the realm MBean, with the user row's name as text, or no text when no row is
   * set.
   */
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
   * Only the user row is required. Realm and provider are optional, and their ObjectNames stay
   * null when absent, so the extension lookup then runs with null names.
   */
  public Action perform(ActionContext context){
    ObjectName realmName = null;
    ObjectName providerName = null;
    if (mObject == null){
      return new ErrorAction("no user object specified.");
    }
    // A present realm or provider must be a DynamicMBeanWrapper for this cast to hold.
    if (mRealm != null){
      realmName = ((DynamicMBeanWrapper)mRealm).getObjectName();
    }
    if (mProvider != null){
      providerName = ((DynamicMBeanWrapper)mProvider).getObjectName();
    }
    String userName = mObject.getName();
    String extension = 
      ExtensionUtils.getExtensionForUser(
        realmName,
        providerName,
        userName
      );
    // A non-null extension name found for this realm, provider and user name takes over the
    // request. Otherwise the catalog is loaded and the user JSP is shown.
    if (extension != null){
      return 
        new ExtensionAction(extension);
    }
    context.getPageContext();
    mCatalog = Helpers.catalog(context.getPageContext());
    return FORWARD;
  }

  /**
   * Clears realm, provider, row and both linked actions, but keeps the tab and catalog.
   */
  public void release(){
    mRealm=null;
    mProvider=null;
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
  
  public void setTab(String tab){
    mTab=tab;
  }
  
  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;
  private RequestableAction mContinueAction = null;
  private RequestableAction mCancelAction = null;
  private LWTableData mObject = null;
  private Catalog mCatalog = null;
  private String mSubmitLabel = null;
  private String mTab = null;
}
