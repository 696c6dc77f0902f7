package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;

/**
 * Prompt for unlocking a locked user
 */
public final class UnLockUserAction
extends RequestableActionSupport
implements PromptAction, BodyAction, ReleasableAction, SecurityDialogAction
{
  //
  // Static instance variables
  //
  private static final boolean VERBOSE = false;

  //
  // Instance variables
  //
  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;
  private RequestableAction mContinueAction = null;
  private RequestableAction mCancelAction = null;
  private LWTableData mObject = null;

  private Catalog mCatalog = null;
  private ActionContext mActionContext;
  private String userName = null;
  
  public UnLockUserAction()
  {
  }
  /**
   * Copies the dialog state but not the catalog, so the label, prompt and title getters only work
   * after perform has set mCatalog.
   */
  public UnLockUserAction(
    DynamicMBean realm,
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
   * Takes realm, provider, table data and cancel action from another dialog action so this prompt
   * can be chained from it.
   */
  public UnLockUserAction(SecurityDialogAction sda)
  {
    setRealm(sda.getRealm());
    setProvider(sda.getProvider());
    setObject(sda.getObject());
    setCancelAction(sda.getCancelAction());
  }
  public RequestableAction getCancelAction()
  {
    return mCancelAction;
  }
  public String getCancelLabel()
  {
    return mCatalog.getText("button.no");
  }
  /**
   * The continue action is created as DoUnLockUserAction on first use.
   */
  public RequestableAction getContinueAction()
  {
    if (mContinueAction == null)
    {
      mContinueAction = new DoUnLockUserAction();
    }
    // Dialog state is pushed into the continue action on every call, so later setRealm, setObject
    // or setCancelAction calls reach it. This also applies to one given through setContinueAction.
    if (mContinueAction instanceof SecurityDialogAction)
    {
      SecurityDialogAction sda = (SecurityDialogAction)mContinueAction;
      sda.setRealm(mRealm);
      sda.setProvider(mProvider);
      sda.setObject(mObject);
      sda.setCancelAction(mCancelAction);
    }
    return mContinueAction;
  }
  /**
   * Returns the name of the to-be-created mbean.
   * @return The name of the to-be-created mbean.
   */
  public String getCreateName()
  {
    return null;
  }
  /**
   * Returns the URL of this action's main help page.
   * @return The URL of this action's main help page.
   */
  public String getHelpPath()
  {
    String helpPath = null;

    // The help page is the lower-cased text key for "User" plus ".html". It is null when no key
    // exists.
    String keyName = ConsoleUtils.getTextKeyFor("User");
    if (keyName != null)
    {
      helpPath = new StringBuffer().append(keyName.toLowerCase()).
        append(".html").toString();
    }
    return helpPath;
  }
  /**
   * Returns the mbean itself.
   * @return The mbean itself.
   */
  public DynamicMBean getMBean()
  {
    return null;
  }
  /**
   * Returns the mbean's class name.
   * @return The mbean's class name.
   */
  public String getMBeanClass()
  {
    return "weblogic.management.security.User";
  }
  public LWTableData getObject()
  {
    return mObject;
  }
  /**
   * Returns the parent of the mbean itself.
   * @return The parent of the mbean itself.
   */
  public DynamicMBean getParentMBean()
  {
    return getRealm();
  }
  /**
   * Returns the localized text explaining the pending action.
   * @return The localized text explaining the pending action.
   */
  public String getPromptText()
  {
    // Needs perform to have set mCatalog and a non-null mObject.
    return mCatalog.getFormattedText("delete.confirm", mObject.getName()); 
  }
  /**
   * Get the value of provider.
   * @return Value of provider.
   */
  public DynamicMBean getProvider()
  {
    return mProvider;
  }
  /**
   * Get the value of realm.
   * @return Value of realm.
   */
  public DynamicMBean getRealm()
  {
    return mRealm;
  }
  public RequestableAction getSubmitAction()
  {
    // The Yes button runs the same action as continue.
    return getContinueAction();
  }
  /**
   * Returns the localized text for the yes button.
   * @return The localized text for the yes button.
   */
  public String getSubmitLabel()
  {
    return mCatalog.getText("button.yes");
  }
  /**
   * Returns the class of the icon to use in the page title area.
   * @return The class of the icon to use in the page title area.
   */
  public String getTitleClass()
  {
    return null;
  }
  /**
   * Returns the mbean used in the page title area.
   * @return The mbean used in the page title area.
   */
  public DynamicMBean getTitleMBean()
  {
    return mRealm;
  }
  /**
   * Returns the text for the page title area.
   * @return The text for the page title area.
   * @see #getTitleMBean
   * @see #getTitleClass
   */
  public String getTitleText()
  {
    return mCatalog.getText("button.delete");
  }
  public String getUserName()
  {
    return userName;
  }
  public boolean isCreate()
  {
    return false;
  }
  public Action perform(ActionContext context)
  {
    Action action = null;
    
    // Without table data the user cannot be named, so an error is returned and mCatalog stays
    // unset.
    if (mObject == null)
    {
      action = new ErrorAction("user information not available");
    }
    else
    {
      // The getters read mCatalog, so it must be set before forwarding to the page.
      mCatalog = Helpers.catalog(context.getPageContext());
      mActionContext=context;
      action = new ForwardAction("/security/LockedUser.jsp");
    }
    return action;
  }
  public void release()
  {
    // Only the catalog and table data are cleared. Realm, provider and the actions survive, and
    // perform returns the error action until setObject is called again.
    mCatalog = null;
    mObject = null;
  }
  public void setCancelAction(RequestableAction a)
  {
    mCancelAction = a;
  }
  public void setContinueAction(RequestableAction a)
  {
    mContinueAction = a;
  }
  /**
   * Set the value of object.
   * @param o Value to assign to object.
   */
  public void setObject(LWTableData o)
  {
    mObject = o;
  }
  /**
   * Set the value of provider.
   * @param p Value to assign to provider.
   */
  public void setProvider(DynamicMBean p)
  {
    mProvider = p;
  }
  /**
   * Set the value of realm.
   * @param r Value to assign to realm.
   */
  public void setRealm(DynamicMBean r)
  {
    mRealm = r;
  }
  public void setUserName(String uName){
	  this.userName=uName;
  }
}
