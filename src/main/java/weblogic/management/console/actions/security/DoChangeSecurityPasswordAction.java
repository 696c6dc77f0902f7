package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;
import javax.management.ObjectName;

import weblogic.management.commo.Config;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.Security;
import weblogic.management.security.credentials.UserPasswordCredentialMapEditorMBean;

/**
 * Changes the password of a user, or of a user/password credential
 * held by a credential map editor, and reports the result as a notice.
 *
 */
public final class DoChangeSecurityPasswordAction
  extends RequestableActionSupport
  implements NoticeAction, SecurityDialogAction {
  
  private static final boolean VERBOSE=false;

  private DynamicMBean       mRealm           =null;
  private DynamicMBean       mProvider        =null;
  private RequestableAction  mContinueAction  =null;
  private RequestableAction  mCancelAction    =null;
  private String             mAttribute;
  private LWTableData        mObject          =null;
  private String             mNoticeText;
  private String             mTitleText;
  private String             mContinueLabel;
  /**
   * Set only for user passwords; for a credential map it stays null and the success text is
   * formatted with null.
   */
  private String             mAttributeLabel;
  
  /**
   * Creates a new <code>DoChangeSecurityPasswordAction</code> instance.
   *
   */
  public DoChangeSecurityPasswordAction() {}

  public DoChangeSecurityPasswordAction(DynamicMBean realm, DynamicMBean provider, 
                                        String passwordAttribute, LWTableData obj, 
                                        RequestableAction cancelAction) {
    setRealm(realm);
    setProvider(provider);
    setObject(obj);
    setPasswordAttribute(passwordAttribute);
    setCancelAction(cancelAction);
  }

  public DoChangeSecurityPasswordAction(ChangeSecurityPasswordAction action) {
    // Only the attribute and object are copied; realm, provider and cancel action stay null.
    mAttribute=action.getPasswordAttribute();
    mObject = action.getObject();
   
  }
  
  public DoChangeSecurityPasswordAction(SecurityDialogAction action) {
    setRealm(action.getRealm());
    setProvider(action.getProvider());
    setObject(action.getObject());
    // mObject must be non-null with a provider that is a DynamicMBeanWrapper, or this line throws
    // before the try.
    ObjectName objectName=((DynamicMBeanWrapper)mObject.getProvider()).getObjectName();
    try {
      // For a credential map editor, cancel returns to the credential map editor instead of the
      // caller's cancel action.
      if(Config.getMBeanServer().getMBean(objectName) instanceof UserPasswordCredentialMapEditorMBean) {
        mCancelAction= new EditCredMapAction(mRealm, mProvider, mObject,
                                             null);
      }
      else
        setCancelAction(action.getCancelAction());
    }
    catch(Exception e) {}
  }
  
 /**
   *  Navigates to the cancel action, if one was set.
   */
  public RequestableAction getCancelAction() {
    // The cancel target is rebuilt from the provider type on every call, replacing any action set
    // through setCancelAction.
    ObjectName objectName=((DynamicMBeanWrapper)mObject.getProvider()).getObjectName();
    try {
      if(Config.getMBeanServer().getMBean(objectName) instanceof UserPasswordCredentialMapEditorMBean) {
        mCancelAction= new EditCredMapAction(mRealm, mProvider, mObject,
                                             null);
      }
      else
        mCancelAction= new EditUserAction(mRealm, mProvider, mObject,
                                            null);
    }
    catch(Exception ex) {}
    return mCancelAction;
  }
  
  /**
   *  Continues to the continue action, if one was set.
   *  @return       action to forward to, null if none
   */
  public RequestableAction getContinueAction() {
    // Like the cancel action, the continue target is recomputed on each call, except for the
    // try-again dialog stored by perform on a mismatch.
    if (mContinueAction instanceof ChangeSecurityPasswordAction) return mContinueAction;
    ObjectName objectName=((DynamicMBeanWrapper)mObject.getProvider()).getObjectName();
    try {
      if(Config.getMBeanServer().getMBean(objectName) instanceof UserPasswordCredentialMapEditorMBean) {
        mContinueAction= new EditCredMapAction(mRealm, mProvider, mObject,
                                             null);
      }
      else
        mContinueAction= new EditUserAction(mRealm, mProvider, mObject,
                                            null);
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    
    return mContinueAction;
  }
  
  /**
   *  Gets the label for the "continue" button.  Nulls are accepted.
   */
  public String getContinueLabel() {
    return mContinueLabel;
  }

  /**
   *  Get the mbean on which to create the entity if any.
   *
   *  @return    name of entity to create, null if none
   */
  public String getCreateName() {
    return null;
  }
  
  /** Get the path to an HTML help file, relative to the top of this Element
  */
  public String getHelpPath() {
    
    String elementName=ConsoleUtils.getTextKeyFor("User");
    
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
    return "weblogic.management.security.User";
  }

  /**
   *  Gets text for this notice.
   */
  public String getNoticeText() {
    return mNoticeText;
  }
  
  /**
   *  Get the lightweight table data object associated with this action.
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
  
  public String getPasswordAttribute() {
    return mAttribute;
  }
  
  public DynamicMBean getProvider() {
    return mProvider;
  }
  
  /**
   * Gets the realm.
   */
  public DynamicMBean getRealm() {
    return mRealm;
  }

  /***************************************************************************
   *  Get the class (type) of mbean on which this action operates.
   *
   *  @return      class of mbean 
   **************************************************************************/
  public String getTitleClass() {
    return null;
  }

  /***************************************************************************
   *  Get mbean with which action is associated for title purposes.
   *
   *  @return      mbean
   **************************************************************************/
  public DynamicMBean getTitleMBean() {
    return null;
  }

  /***************************************************************************
   *  Gets the text for the header title of this action.
   *  
   *  The text will be displayed as a header on the body of the dialog.
   *  @return      text to use in header.
   **************************************************************************/
  public String getTitleText() {
    return mTitleText;
  }  

  /**
   *  Is this is an create operation?
   *
   *  @return    true if the action will create an MBean, false if not 
   */
  public boolean isCreate() {
    return false;
  }

  /***************************************************************************
   *  Determines if this action should cause the curent nav tree node to reload.
   *
   *  @return true if nav tree node of current action should be reloaded.
   **************************************************************************/
  public boolean isNavReloadNeeded() {
    return false;
  }
  
  /**
   *  Checks that the new password and its confirmation match, then stores
   *  the new password and forwards to a notice with the result.
   */   
  public Action perform(ActionContext context) {
    
    // Both the object and the password attribute are needed; the attribute is used to look up the
    // field label.
    if (mObject==null) {
      return new ErrorAction("no object");
    }
    if (mAttribute==null) {
      return new ErrorAction("no attribute");
    }
    
    LWTableData obj=mObject;
    ObjectName  on=((DynamicMBeanWrapper)obj.getProvider()).getObjectName();
    
    Catalog catalog=Helpers.catalog(context.getPageContext());
    try { 

      // The title and attribute label are built only for user passwords, not for credential map
      // entries.
      if(!(Config.getMBeanServer().getMBean(on) instanceof UserPasswordCredentialMapEditorMBean)) {
        String mClass="weblogic.management.security.User";
        ConsoleUtils.getTextKeyFor(mClass);
        mAttributeLabel=catalog.getText(Attribute.Factory
                                        .getInstance(mClass, mAttribute).getLabelId());
        mTitleText=catalog.getFormattedText("title.change",mAttributeLabel);
      }
      
      // Both parameters must be present; a missing NewPassword causes a NullPointerException,
      // which the catch turns into an error page.
      String password=context.getPageContext().getRequest().getParameter("NewPassword");
      String password2=context.getPageContext().getRequest().getParameter("ConfirmPassword");
      if (!password.equals(password2)) {
        mNoticeText=catalog.getText("change_password.mismatch");
        mContinueLabel=catalog.getText("notice.tryagain");
        // On a mismatch the notice links back to the change dialog, which is built from this
        // action and its password attribute.
        ChangeSecurityPasswordAction tryAgain=new ChangeSecurityPasswordAction(this);
        tryAgain.setPasswordAttribute(mAttribute);
        mContinueAction=tryAgain;
        return NoticeAction.FORWARD;
      }

      // A credential map entry is written with the object's description and name; otherwise the
      // user's password is reset through the provider.
      if(Config.getMBeanServer().getMBean(on) instanceof UserPasswordCredentialMapEditorMBean)
        Security.setUserPasswordCredential((UserPasswordCredentialMapEditorMBean)
                                           Config.getMBeanServer().getMBean(on),
                                           obj.getDescription(),
                                           obj.getName(), password);
      else
        Security.resetUserPassword(obj.getProvider(), 
                                   obj.getName(), password);
  
      mNoticeText=catalog.getFormattedText("change_password.success",
                                           mAttributeLabel);
      mContinueLabel=catalog.getText("notice.continue");
      // On success the notice continues to the cancel action, which getContinueAction then
      // recomputes.
      mContinueAction=mCancelAction;
      return NoticeAction.FORWARD;
    }
    catch (Exception e) {
      return new ErrorAction(e);
    }
  
  }

  public void setCancelAction(RequestableAction action) {
    mCancelAction=action;
  }
  
  /**
   * This is the action to perform on submit.
   */
  public void setContinueAction(RequestableAction action) {
    mContinueAction=action;
  }
 
  public void setObject(LWTableData obj) {
    mObject=obj;
  }
  
  public void setPasswordAttribute(String anAttribute) {
    mAttribute=anAttribute;
  }

  public void setProvider(DynamicMBean provider) {
    mProvider=provider;
  }

  /**
   *   Sets the realm.
   */
  public void setRealm(DynamicMBean realm) {
    mRealm=realm;
  }
  
}
