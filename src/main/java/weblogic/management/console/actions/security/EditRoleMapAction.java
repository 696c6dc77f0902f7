/*
 * Opens the edit dialog for one role mapping row. It holds the realm, provider, selected row and
 * cancel target, answers title and dialog tag queries from them, and perform forwards to the role
 * map JSP once a row is present. Unlike the role and user dialogs, it keeps no resource ID and
 * does no extension lookup. getContinueAction passes the same state on to a DoEditRoleMapAction
 * for the submit step.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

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

public class EditRoleMapAction
  extends RequestableActionSupport
  implements TitleTagParams, DialogTagParams, SecurityDialogAction{

  private static final boolean VERBOSE = false;
  private static final String PAGE = "/security/RoleMap.jsp";
  private static final ForwardAction FORWARD =
    new ForwardAction(PAGE);

  public EditRoleMapAction(){
  }

  public EditRoleMapAction(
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
   * Copies realm, provider, row and cancel target from any security dialog, while the tab and
   * continue action start empty.
   */
  public EditRoleMapAction(SecurityDialogAction action){
    setRealm(action.getRealm());
    setProvider(action.getProvider());
    setObject(action.getObject());
    setCancelAction(action.getCancelAction());
  }

  public RequestableAction getCancelAction(){
    return mCancelAction;
  }

  /**
   * Builds the DoEditRoleMapAction lazily and refreshes its four shared values on every call, so a
   * later setRealm or setObject still reaches the submit step. A supplied continue action that is
   * not a SecurityDialogAction is returned as is.
   */
  public RequestableAction getContinueAction(){
    if ( mContinueAction == null){
      mContinueAction = new DoEditRoleMapAction();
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
   * Stores the tab and returns this instance, so the dialog keeps one action for all of its tabs.
   */
  public RequestableAction getDialogAction(String tab){
    mTab = tab;
    return this;
  }
   
  public String getDialogTab(){
    String tab = getRequestedTab();
    // With no tab requested, this dialog opens on RoleMap rather than General.
    return (tab != null)?tab:"RoleMap";
  }

  public Serializable getDialogTypeKey(){
    return null;
  }

  public String getHelpPath(){
    return ActionUtils.getHelpPathForTab(
      "weblogic.management.security.RoleMap",
      getRequestedTab()
    );
  }

  public DynamicMBean getMBean(){
    return null;
  }

  public String getMBeanClass(){
    return "weblogic.management.security.RoleMap";
  }

  public LWTableData getObject(){
    return mObject;
  }

  /**
   * The realm serves as both the parent and the title MBean, while getMBean reports none.
   */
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
   * Only the row is required here: realm and provider may be null, because this path reads neither
   * before forwarding.
   */
  public Action perform(ActionContext context){
    if (mObject == null){
      return new ErrorAction("no role object specified.");
    }
    context.getPageContext();
    mCatalog = Helpers.catalog(context.getPageContext());
    return FORWARD;
  }

  /**
   * Clears realm, provider, row and both linked actions, while the tab and catalog remain.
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
