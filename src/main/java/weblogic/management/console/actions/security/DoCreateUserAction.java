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
 * Create a User.
 *
 */
public class DoCreateUserAction extends RequestableActionSupport
    implements SecurityDialogAction {

  private static final boolean VERBOSE = false;

  private DynamicMBean mRealm = null;
  private DynamicMBean mProvider = null;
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
  public DoCreateUserAction() {
  }

  /**
   * Constructor. Set default Realm, Provider and Cancel Action.
   * @param realm the default Realm
   * @param provider the default Provider
   * @param cancelAction the default CancelAction
   */
  public DoCreateUserAction(DynamicMBean realm,
                           DynamicMBean provider,
                           RequestableAction cancelAction) {
    // The Realm and Provider must be set before perform() runs, or it returns an ErrorAction.
    setRealm(realm);
    setProvider(provider);
    setCancelAction(cancelAction);
  }

  /**
   * Constructor: Use properties from SecurityDialogAction object
   * @param action  the action
   */
  public DoCreateUserAction(SecurityDialogAction action) {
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
    // Returns the explicitly set Continue Action, or creates an EditUserAction when none was set.
    // The result is stored and reused.
    if (mContinueAction == null) {
      mContinueAction = new EditUserAction();
    }
    // Copies the current Realm, Provider, Object and Cancel Action into the Continue Action on
    // every call. This lets it open the user that perform() just created.
    if (mContinueAction instanceof SecurityDialogAction) {
      ((SecurityDialogAction)mContinueAction).setRealm(mRealm);
      ((SecurityDialogAction)mContinueAction).setProvider(mProvider);
      ((SecurityDialogAction)mContinueAction).setObject(mObject);
      ((SecurityDialogAction)mContinueAction).setCancelAction(mCancelAction);
    }
    return mContinueAction;
  }
  
  public String getCreateName() {
    return null;
  }

  /**
   * Get the URL to the help file for this page, if any
   * @return the help file
   */
  public String getHelpPath() {
    // For example, a text key "User" gives "user.html". If no key exists, this returns null.
    String helpKey = ConsoleUtils.getTextKeyFor("User");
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
   * @return the User class name
   */
  public String getMBeanClass() {
    return "weblogic.management.security.User";
  }

  /**
   * Return the Name and Description of the new User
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
   * indicates it is not "create".
   * @return false
   */
  public boolean isCreate() {
    return false;
  }

  /**
   * Create a User using the SSPI MBean and then show the dialog for the
   * specific instance.
   * @param context the context
   * @return the next step
   */
  public Action perform(ActionContext context) {
    // Realm and Provider are checked before the request is read, so a missing one creates no user.
    if (mRealm == null) {
      return new ErrorAction("no realm specified.");
    }
    if (mProvider == null) {
      return new ErrorAction("no provider specified.");
    }

    try {
      ServletRequest request = context.getPageContext().getRequest();
      Enumeration parameterNames = request.getParameterNames();
      String nameParamName = null;
      String passwordParamName = null;
      String confirmpwdName = null;
      String descParamName = null;
      // Fields are matched by name suffix, and the last match for each suffix wins. Note that
      // ".ConfirmPassword" also ends with "Password", but it does not end with ".Password", so the
      // two fields stay apart.
      while (parameterNames.hasMoreElements()) {
        String parameterName = (String) parameterNames.nextElement();
        if (parameterName.endsWith(".Name")) {
          nameParamName = parameterName;
        }
        if (parameterName.endsWith(".Password")) {
            passwordParamName = parameterName;
          }
        if (parameterName.endsWith(".ConfirmPassword")) {
          confirmpwdName = parameterName;
        }
        if (parameterName.endsWith(".Description")) {
          descParamName = parameterName;
        }
      }
      String password = (passwordParamName == null)
                           ? null
                           : request.getParameter(passwordParamName);
      String confirmpwdval = (confirmpwdName == null)
                             ? null
                             : request.getParameter(confirmpwdName);

      // The password check comes before the duplicate-name check and before any change. A mismatch
      // therefore leaves the provider untouched.
      if (!password.equals(confirmpwdval)) {
            // On a mismatch, the error's next step rebuilds the user list, create and
            // provider-selection chain. The user restarts from choosing an AuthenticationProvider
            // within the same realm scope.
            ListLWSecurityAction lwlist = new ListUsersAction( getRealm() );
            CreateUserAction createAction = new CreateUserAction( lwlist.getScopeMBean() , null,
                                                      lwlist);
            SelectProviderAction providerAction =
                new SelectProviderAction(lwlist.getScopeMBean(),
                                "weblogic.management.security.authentication.AuthenticationProvider",
                                createAction, lwlist);
            return new ErrorAction("Password does not match with re-entered password. Try Again!",
                                     providerAction);
      }

      String nameParmValue = (nameParamName == null)
                           ? null
                           : request.getParameter(nameParamName);
      String descriptionParmValue = (descParamName == null)
                           ? null
                           : request.getParameter(descParamName);
      String realmName = (String) mRealm.getAttribute("Name");
      String providerName = (String) mProvider.getAttribute("Name");

      // A duplicate name returns an error before the Object is set or anything is added.
      if (weblogic.management.console.utils.Security.
                              isUser(mProvider, nameParmValue)) {
        return new ErrorAction("User " + nameParmValue + " already exists");
      }
      else {
        // The Object is set before the add so that getContinueAction() passes it on. The
        // description is set after addUser because it needs the user to exist.
        mObject = new LWTableData( mProvider, nameParmValue, descriptionParmValue);
        weblogic.management.console.utils.Security.
                                addUser( mProvider,
                                             nameParmValue, password);
        weblogic.management.console.utils.Security.
                                setUserDescription(mProvider,
                                             nameParmValue, descriptionParmValue);
      }
      return getContinueAction();
    }
    catch (Exception e) {
      // An exception from addUser or setUserDescription ends here. If addUser succeeded and the
      // description step failed, the user remains created.
      return new ErrorAction(e);
    }
  }

  /**
   * destroy the context.
   */
  public void release() {
    // Clears only the MBean and action references. The Object is left as it is.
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


}
