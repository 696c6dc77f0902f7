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
 * Delete a Role.
 *
 */
public final class DoDeleteRoleAction extends RequestableActionSupport
    implements NoticeAction, SecurityDialogAction {

  /**
   * Deletes one role under a resource id and then shows a notice. Its Continue button leads back
   * to the role list for that resource.
   */
  private static final boolean VERBOSE = false;

  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;
  private String mResourceID = null;
  private RequestableAction mContinueAction = null;
  private RequestableAction mCancelAction = null;
  private LWTableData mObject = null;
  private String mTitleText = null;
  private String mContinueLabel = null;

  /**
   * Constructor. No default Realm, Provider and Cancel Action.
   */
  public DoDeleteRoleAction() {
  }

  /**
   * Constructor. Set default Realm, Provider and Cancel Action.
   * @param realm the default Realm
   * @param provider the default Provider
   * @param resourceId the default ResourceID
   * @param cancelAction the default CancelAction
   */
  public DoDeleteRoleAction(DynamicMBean realm,
                                        DynamicMBean provider,
                                        String resourceId,
                                        LWTableData object,
                                        RequestableAction cancelAction) {
    // The resource id is required alongside the Object. perform() passes it to deleteRole together
    // with the Object's provider and name.
    setRealm(realm);
    setProvider(provider);
    setResourceID(resourceId);
    setObject(object);
    setCancelAction(cancelAction);
  }

  /**
   * Constructor: Use properties from SecurityDialogAction object
   * @param action  the action
   */
  public DoDeleteRoleAction(SecurityDialogAction action) {
    // This constructor does not copy a resource id, so mResourceID stays null unless
    // setResourceID() is called.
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
    String helpKey = ConsoleUtils.getTextKeyFor("Role");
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
   * @return the Role class name
   */
  public String getMBeanClass() {
    return "weblogic.management.security.Role";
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
   * Return the ResourceID
   * @return mResourceID
   */
  public String getResourceID() {
    return mResourceID;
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
   * reload the navigation tree
   * @return always true
   */
  public boolean isNavReloadNeeded() {
    // Always true, so the navigation tree is reloaded after the delete.
    return true;
  }

  /**
   * Delete a Role using the security MBean
   * @param context the context
   * @return the action that is performed
   */
  public Action perform(ActionContext context) {
    // Only the Object is required. The Realm, Provider and resource id are not checked here.
    if (mObject == null) {
       return new ErrorAction("no object to delete");
    }

    try {

       Catalog catalog = Helpers.catalog(context.getPageContext());
       // The notice label and title are resolved before the delete. If the catalog lookup fails,
       // nothing is deleted.
       mContinueLabel = catalog.getText("notice.continue");
       mTitleText = catalog.getFormattedText("delete.done",
                            mObject.getName() );
       // The role list is scoped to the Realm and to the same resource id that is used for the
       // delete.
       mContinueAction = new ListRolesAction(getRealm(), mResourceID);

        // A role is identified by provider, resource id and role name. The provider comes from the
        // Object, not from the Provider field.
        Security.deleteRole(
                mObject.getProvider(), mResourceID, mObject.getName()  );

        return NoticeAction.FORWARD;
    }
    catch (MBeanRegistrationException ex) {
        // The wrapped target exception is reported instead of the registration wrapper.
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
   * Set the Role ResourceID
   * @param resourceID the resource ID
   */
  public void setResourceID(String resourceID) {
    this.mResourceID = resourceID;
  }

}
