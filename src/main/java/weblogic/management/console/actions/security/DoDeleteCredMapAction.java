package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;
import javax.management.MBeanRegistrationException;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Security;

/**
 * Deletes one credential map entry and then shows a notice. Its Continue button leads back to the
 * credential map list.
 */
public final class DoDeleteCredMapAction extends RequestableActionSupport
    implements NoticeAction, SecurityDialogAction {

  private static final boolean VERBOSE = false;

  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;
  private String resourceid = null;

  private RequestableAction mContinueAction = null;
  private RequestableAction mCancelAction = null;
  private LWTableData mObject = null;
  private String mTitleText = null;
  private String mContinueLabel = null;

  /**
   * Constructor. No default Realm, Provider and Cancel Action.
   */
  public DoDeleteCredMapAction() {
  }

  /**
   * Constructor. Set default Realm, Provider and Cancel Action.
   * @param realm the default Realm
   * @param provider the default Provider
   * @param cancelAction the default CancelAction
   */
  public DoDeleteCredMapAction(DynamicMBean realm,
                                        DynamicMBean provider,
                                        LWTableData object,
                                        RequestableAction cancelAction) {
    // The Object identifies what is removed. perform() takes the provider, resource id and name
    // from it, not from the Realm and Provider fields.
    setRealm(realm);
    setProvider(provider);
    setObject(object);
    setCancelAction(cancelAction);
  }

  /**
   * Constructor: Use properties from SecurityDialogAction object
   * @param action  the action
   */
  public DoDeleteCredMapAction(SecurityDialogAction action) {
    setRealm(action.getRealm());
    setProvider(action.getProvider());
    setObject(action.getObject());
    setCancelAction(action.getCancelAction());
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  //
  // Implementation of interface SecurityDialogAction
  //
  //
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Return the Action to cancel this delete.
   * @return cancel Action
   */
  public RequestableAction getCancelAction() {
    return mCancelAction;
  }

  /**
   * Return the Action to be executed upon "Continue" in final dialog
   * @return ContinueAction
   */
  public RequestableAction getContinueAction() {
    return mContinueAction;
  }

  /**
   * Return the text of the Continue Button.
   * @return the text
   */
  public String getContinueLabel() {
    return mContinueLabel;
  }

  /**
   * There is no name.
   * @return null
   */
  public String getCreateName() {
    return null;
  }

  /**
   * Get the URL to the help file for this page, if any
   * @return the help file "thefile.html" - note, no path is supplied
   */
  public String getHelpPath() {
    String helpKey = ConsoleUtils.getTextKeyFor("CredMap");
    if (helpKey != null) {
      helpKey = helpKey.toLowerCase() + ".html";
    }

    return helpKey;
  }

  /**
   * There is no associated MBean.
   * @return null
   */
  public DynamicMBean getMBean() {
    return null;
  }

  /**
   * Associated MBean Class name
   * @return the CredMap class name
   */
  public String getMBeanClass() {
    return "weblogic.management.security.CredMap";
  }

  /**
   * Return the text description of the action taken.
   * @return the notice string
   */
  public String getNoticeText() {
     return getTitleText();
  }

  /**
   * Return the lightweight object describing the deleted object.
   * @return object describing deleted object.
   */
  public LWTableData getObject() {
    return mObject;
  }

  /**
   * Return the parent, which is a Realm.
   * @return the Realm
   */
  public DynamicMBean getParentMBean() {
    return getRealm();
  }

  /**
   * return the Provider.
   * @return the Provider
   */
  public DynamicMBean getProvider() {
    return mProvider;
  }

  /**
   * return the Realm.
   * @return the Realm
   */
  public DynamicMBean getRealm() {
    return mRealm;
  }

  /**
   * return the Resourceid
   * @return resourceid
   */
  public String getResourceid() {
    return resourceid;
  }

  /**
   * Return null since there is no title class.
   * @return the title class
   */
  public String getTitleClass() {
    return null;
  }

  /**
   * return null since there is no title Managed bean
   * @return there is no MBean for this one
   */
  public DynamicMBean getTitleMBean() {
    return null;
  }

  /**
   * Return title text
   * @return the title text set previously
   */
  public String getTitleText() {
    return mTitleText;
  }

  /**
   * return flag indicating whether this is a "create" type of task.
   * @return false
   */
  public boolean isCreate() {
    return false;
  }

  /**
   * Always true, so the navigation tree is reloaded after the delete.
   */
  public boolean isNavReloadNeeded() {
    return true;
  }

  /**
   * Delete a CredMap using the security MBean
   * @param context the context
   * @return the action that is performed
   */
  public Action perform(ActionContext context) {
    // Only the Object is required. The Realm and Provider are not checked, and the Realm only
    // scopes the list shown afterwards.
    if (mObject == null) {
       return new ErrorAction("no object to delete");
    }

    try {
       Catalog catalog = Helpers.catalog(context.getPageContext());
       // The notice label and title are resolved before the removal. If the catalog lookup fails,
       // nothing is removed.
       mContinueLabel = catalog.getText("notice.continue");
       mTitleText = catalog.getFormattedText("delete.done",
                            mObject.getName() );
       // The Continue Action is built before the removal and is scoped to the Realm. Its resource
       // id comes from the Object's description, the same value used to remove the entry.
       mContinueAction = new ListCredMapAction();
       ((ListCredMapAction)mContinueAction).setScopeMBean(getRealm());
       ((ListCredMapAction)mContinueAction).setResourceid(mObject.getDescription());
       // The Object's description is passed as the resource id and its name as the entry name.
       // Swapping them would target a different entry.
       Security.removeCredMap(
               mObject.getProvider(),
               mObject.getDescription(),
               mObject.getName());
       // Forwards to the notice page, which reads getNoticeText() and getContinueLabel().
       return NoticeAction.FORWARD;
    }
    catch (MBeanRegistrationException ex) {
       return new ErrorAction(ex.getTargetException());
    }
    catch (Exception ex) {
       return new ErrorAction(ex);
    }
  }

  /**
   * Set cancel action.
   * @param cancelAction the cancelAction
   */
  public void setCancelAction(RequestableAction cancelAction) {
    this.mCancelAction = cancelAction;
  }

  /**
   * Set continue action.
   * @param continueAction the continue Action
   */
  public void setContinueAction(RequestableAction continueAction) {
    this.mContinueAction = continueAction;
  }

  /**
   * Set object to be deleted.
   * @param object the object
   */
   public void setObject(LWTableData object) {
    this.mObject = object;
  }

  /**
   * Set the provider.
   * @param provider the Provider
   */
  public void setProvider(DynamicMBean provider) {
    this.mProvider = provider;
  }

  /**
   * Set the Realm.
   * @param realm the Realm
   */
  public void setRealm(DynamicMBean realm) {
    this.mRealm = realm;
  }

  /**
   * Set the Resourceid.
   * @param resID the resID
   */
  public void setResourceid(String resID) {
    // The resourceid field is separate from the Object's description, and perform() does not use
    // it.
    this.resourceid = resID;
  }

}
