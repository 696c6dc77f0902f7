/*
 * Prepares the page that edits one permission of a named ACL. The action is given a realm, an ACL
 * name and a permission string. perform() then runs the base-class checks, looks the ACL up by
 * name through the realm manager and forwards to the ACL permission JSP. Every constructor fixes
 * the entity type to Acl, so the base-class type check passes whenever a realm is set. The same
 * object serves as its own dialog action and records the requested tab for the dialog tag to read
 * back.
 */
package weblogic.management.console.actions.realm;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.tags.params.DialogTagParams;

/**
 * This action initializes the Realm Browser's Acl Permission tabular dialog.
 */
public final class EditAclPermissionAction
  extends    RealmEntityAction
  implements DialogTagParams
{
  //
  // Config parameters
  //

  private static final String PAGE = 
    "/domain/AclPermission.jsp";


  //
  // Config parameters
  //

  private static final Action FORWARD = 
    new ForwardAction(PAGE);


  //
  // Member variables
  //

  private String mTab;
  private String mAclName = null;
  private String mPermission = null;
  private Acl mAcl = null;
  private String mSubmitLabel = null;

  // Lazily resolved entity class
  static Class aclClass;


  //
  // Constructors
  //

  public EditAclPermissionAction()
  {
    // The Acl class is resolved once and cached in the static field, so later instances skip the
    // reflective lookup.
    super.setType(
      (aclClass != null)
      ? aclClass
      : (aclClass = classForName("weblogic.management.configuration.Acl")) 
      );
  }

  public EditAclPermissionAction(RealmMBean realm, Acl acl)
  {
    super(
      realm, 
      (aclClass != null)
      ? aclClass
      : (aclClass = classForName("weblogic.management.configuration.Acl")) 
      );
    // Only the name is kept, and the ACL object is fetched again from the realm manager in
    // perform(); a null acl fails here with a NullPointerException.
    this.setAclName(acl.getName());
  }

  public EditAclPermissionAction(
    RealmMBean realm, 
    Acl        acl,
    String     permission
    )
  {
    this(realm, acl);
    this.setPermission(permission);
  }


  //
  // Helper methods
  //

  static Class classForName(String name)
  {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


  //
  // Public accessor methods
  //

  public String getPermission()
  {
    return mPermission;
  }

  public Acl getAcl()
  {
    return mAcl;
  }

  public String getAclName()
  {
    return mAclName;
  }


  //
  // Methods from DialogTagParams
  //

  public RequestableAction getDialogAction(String tab)
  {
    mTab = tab;
    return this;
  }

  public String getDialogTab()
  {
    return mTab;
  }

  public boolean isOtherTabsEnabled()
  {
    return true;
  }


  //
  // Methods from TitleTagParams
  //

  public String getTitleText()
  {
    return mAclName;
  }

  
  //
  // Methods from RequestableAction
  //

  public Action perform(ActionContext context)
  {
    // init() returns an error action when the realm or type is missing; otherwise it fills
    // mManager, which may still be null.
    Action action = super.init(context);
    if (action != null) {
      return action;
    }

    if (mAclName == null) {
      return new ErrorAction("No acl name specified.");
    }

    if (mManager != null) {
      try {
        mAcl = mManager.getAcl(mAclName);
      } 
      catch (Exception ex) {
        context.reportException(ex);
      }
    }
    else {
      context.report("No realm manager available.");
    }

    // The page is forwarded to even when the lookup threw or no manager existed; in those cases
    // mAcl is left unset and the problem has only been reported on the context.
    return FORWARD;
  }


  // 
  // Public accessor methods
  // 

  public void setAclName(String aclName)
  {
    mAclName = aclName;
  }

  public void setPermission(String permission)
  {
    mPermission = permission;
  }
}
