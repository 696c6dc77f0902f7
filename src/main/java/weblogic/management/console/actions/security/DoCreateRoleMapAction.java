package weblogic.management.console.actions.security;

import java.util.Enumeration;

import javax.management.DynamicMBean;
import javax.servlet.ServletRequest;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;

/**
 * Create a RoleMap.
 *
 */
public class DoCreateRoleMapAction extends RequestableActionSupport
    implements SecurityDialogAction {

  private static final boolean VERBOSE = false;

  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;
  private String resourceid = null;

  private RequestableAction mContinueAction = null;
  private RequestableAction mCancelAction = null;
  private LWTableData mObject = null;

  private Catalog mCatalog = null;
  private RequestableAction mSubmitAction = null;
  private String mSubmitLabel = null;
  private String mTitleText = null;
  private String mTab = null;

  /**
   * Constructor. No default Realm and Provider.
   */
  public DoCreateRoleMapAction() {
  }

  /**
   * Constructor. Set default Realm, Provider and Cancel Action.
   * @param realm the default Realm
   * @param provider the default Provider
   * @param cancelAction the default CancelAction
   */
  public DoCreateRoleMapAction(DynamicMBean realm,
                           DynamicMBean provider,
                           RequestableAction cancelAction) {
    // The Realm and Provider must be set before perform() runs, or it returns an ErrorAction. This
    // constructor and the one below are the usual ways to set them.
    setRealm(realm);
    setProvider(provider);
    setCancelAction(cancelAction);
  }

  /**
   * Constructor: Use properties from SecurityDialogAction object
   * @param action  the action
   */
  public DoCreateRoleMapAction(SecurityDialogAction action) {
    setRealm(action.getRealm());
    setProvider(action.getProvider());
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
   * Return the CancelAction.
   * @return  the CancelAction
   */
  public RequestableAction getCancelAction() {
    return mCancelAction;
  }

  /**
   * use explicitly set ContinueAction or default: Return the Action to
   * be executed upon "Continue" in final dialog
   * @return ContinueAction
   */
  public RequestableAction getContinueAction() {
    // Returns the explicitly set Continue Action, or creates a DoEditRoleMapAction when none was
    // set. The result is stored, so later calls return the same instance.
    if (mContinueAction == null) {
      mContinueAction = new DoEditRoleMapAction();
    }
    // Pushes the current Realm, Provider, Object and Cancel Action into the Continue Action on
    // every call, so values set after construction still reach it. An action that is not a
    // SecurityDialogAction is returned unchanged.
    if (mContinueAction instanceof SecurityDialogAction) {
      ((SecurityDialogAction)mContinueAction).setRealm(mRealm);
      ((SecurityDialogAction)mContinueAction).setProvider(mProvider);
      ((SecurityDialogAction)mContinueAction).setObject(mObject);
      ((SecurityDialogAction)mContinueAction).setCancelAction(mCancelAction);
    }
    return mContinueAction;
  }

  /**
   * used to show the name as the Title.
   * @return null
   */
  public String getCreateName() {
    return null;
  }

  /**
   * Get the URL to the help file for this page, if any
   * @return the help file
   */
  public String getHelpPath() {
    // Builds a bare file name with no path. For example, a text key "RoleMap" gives
    // "rolemap.html". If no key exists, this returns null.
    String helpKey = ConsoleUtils.getTextKeyFor("RoleMap");
    if (helpKey != null) {
      helpKey = helpKey.toLowerCase() + ".html";
    }

    return helpKey;
  }

  /**
   * No associated MBean.
   * @return null
   */
  public DynamicMBean getMBean() {
    return null;
  }

  /**
   * Associated MBean Class name
   * @return the RoleMap class name
   */
  public String getMBeanClass() {
    return "weblogic.management.security.RoleMap";
  }

  /**
   * Return the Name and Description of the new RoleMap
   * @return LWTableData
   */
  public LWTableData getObject() {
    return mObject;
  }

  /**
   * get the Realm is the parent.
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
   * indicates this is not a "create".
   * @return false
   */
  public boolean isCreate() {
    return false;
  }

  /**
   * Add a RoleMap using the SSPI MBean and then show the dialog for the
   * specific instance.
   * @param context the context
   * @return the next step
   */
  public Action perform(ActionContext context) {
    // Realm and Provider are checked before the request is read. A missing one stops the action
    // before any role map is added.
    if (mRealm == null) {
      return new ErrorAction("no realm specified.");
    }
    if (mProvider == null) {
      return new ErrorAction("no provider specified.");
    }

    try {
      ServletRequest request = context.getPageContext().getRequest();
      Enumeration parameterNames = request.getParameterNames();
      String WLSUserParamName = null;
      String RemoteUserParamName = null;
      // Matches form fields by suffix, so a field named "x.WLSUser" is picked up. If several names
      // share a suffix, the last one enumerated wins, and enumeration order comes from the servlet
      // container.
      while (parameterNames.hasMoreElements()) {
        String parameterName = (String) parameterNames.nextElement();
        if (parameterName.endsWith(".WLSUser")) {
          WLSUserParamName = parameterName;
        }
        if (parameterName.endsWith(".RemoteUser")) {
          RemoteUserParamName = parameterName;
        }
      }
      // Null when no field ending in ".WLSUser" was posted. The same rule applies to RemoteUser
      // below.
      String WLSUser = (WLSUserParamName == null)
                           ? null
                           : request.getParameter(WLSUserParamName);

      String RemoteUser = (RemoteUserParamName == null)
                           ? null
                           : request.getParameter(RemoteUserParamName);

      String realmName = (String) mRealm.getAttribute("Name");
      String providerName = (String) mProvider.getAttribute("Name");

      // The Object is set before the add so the Continue Action receives it. The add's outcome
      // does not affect this.
      setObject(new LWTableData( mProvider, WLSUser, ""));

      // A failure here is printed and returned as an ErrorAction instead of the Continue Action.
      try {
        weblogic.management.console.utils.Security.
                                addRoleMap( mProvider,resourceid,
                                            WLSUser,RemoteUser);
      }
      catch (Exception e) {
          e.printStackTrace();
          return new ErrorAction(e);
      }

      return getContinueAction();
    }
    catch (Exception e) {
      // Any other exception in this block, including one from reading the Name attributes, becomes
      // an ErrorAction.
      return new ErrorAction(e);
    }
  }

  /**
   * destroy the context.
   */
  public void release() {
    // Clears only the MBean and action references. The Object and resourceid are left as they are.
    mRealm = null;
    mProvider = null;
    mContinueAction = null;
    mCancelAction = null;
  }

  /**
   * Set the Action that creates the CancelButton
   * @param cancelAction the Action
   */
  public void setCancelAction(RequestableAction cancelAction) {
    this.mCancelAction = cancelAction;
  }

  /**
   * Set the Action that creates the ContinueButton
   * @param continueAction the Action
   */
  public void setContinueAction(RequestableAction continueAction) {
    this.mContinueAction = continueAction;
  }

  /**
   * Set the LWTableData object
   * @param  object the object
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
    this.resourceid = resID;
  }


}
