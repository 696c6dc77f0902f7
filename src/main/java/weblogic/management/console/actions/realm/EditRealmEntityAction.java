/*
 * Prepares the edit dialog for a single realm ACL, group or user, chosen by the entity type
 * recorded in the base class. The setter for each entity kind stores its name and sets the
 * matching type together, so a later perform() knows both what to fetch and which JSP to forward
 * to. perform() runs the base-class checks and compares mType against the three cached classes. It
 * then fetches the entity by name from the realm manager into mEntity and returns the forward for
 * that kind. The instance also answers the dialog tag by recording the selected tab.
 */
package weblogic.management.console.actions.realm;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.Group;
import weblogic.management.configuration.RealmIterator;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.User;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.tags.params.DialogTagParams;

/**
 * This action initializes the Realm Browser's Acl, Group or User tabular 
 * dialogs, depending upon what is passed on to it.
 */
public final class EditRealmEntityAction
  extends    RealmEntityAction
  implements DialogTagParams
{
  //
  // Config parameters
  //

  private static final String PAGE_ACL = 
    "/domain/Acl.jsp";
  private static final String PAGE_GROUP = 
    "/domain/Group.jsp";
  private static final String PAGE_USER =
    "/domain/UserTable.jsp";


  //
  // Config parameters
  //

  private static final Action FORWARD_ACL = 
    new ForwardAction(PAGE_ACL);
  private static final Action FORWARD_GROUP = 
    new ForwardAction(PAGE_GROUP);
  private static final Action FORWARD_USER = 
    new ForwardAction(PAGE_USER);


  //
  // Member variables
  //

  private String mTab;
  private RealmIterator mIterator = null;
  private String mEntityName = null;
  private Object mEntity = null;
  private String mSubmitLabel = null;

  // Lazily resolved entity classes
  static Class userClass;
  static Class aclClass;
  static Class groupClass;


  //
  // Constructors
  //

  public EditRealmEntityAction()
  {
    super();
  }

  public EditRealmEntityAction(RealmMBean realm)
  {
    super(realm);
  }

  public EditRealmEntityAction(RealmMBean realm, Acl acl)
  {
    super(realm);
    this.setAcl(acl);
  }

  public EditRealmEntityAction(RealmMBean realm, Group group)
  {
    super(realm);
    this.setGroup(group);
  }

  public EditRealmEntityAction(RealmMBean realm, User user)
  {
    super(realm);
    this.setUser(user);
  }


  //
  // Helper methods
  //

  static Class classForName(String name)
  {
    // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError, so the
    // lazy class lookups can sit inside conditional expressions.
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

  public Object getEntity()
  {
    return mEntity;
  }

  public String getName()
  {
    return mEntityName;
  }

  public String getTab()
  {
    return mTab;
  }


  //
  // Methods from DialogTagParams
  //

  public RequestableAction getDialogAction(String tab)
  {
    // This returns the same instance, not a new one, so the tab stored here is what getDialogTab
    // and getTab report afterwards.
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
  // Methods from RequestableAction
  //

  public Action perform(ActionContext context)
  {
    Action action = super.init(context);
    if (action != null) {
      return action;
    }

    // The name comes only from setName or from the setAcl, setGroup and setUser helpers, so a
    // default-constructed action with none of these called stops here.
    if (mEntityName == null) {
      return new ErrorAction("No entity name specified.");
    }

    if (mManager != null) {
      try {
        // The match uses class equality. setType admits only these three classes, so for any type
        // set through it one of the branches matches.
        if (mType.equals(
          (aclClass != null) 
          ? aclClass
          : (aclClass = classForName("weblogic.management.configuration.Acl")))
          ) {
          action = FORWARD_ACL;
          // The forward is chosen before the lookup. If getAcl throws, the exception is reported
          // and the ACL page is still returned, with mEntity left unchanged.
          mEntity = mManager.getAcl(mEntityName);
        }
        else if (mType.equals(
          (groupClass != null) 
          ? groupClass
          : (groupClass = classForName("weblogic.management.configuration.Group"))
        )
                 ) 
        {
          action = FORWARD_GROUP;
          // The same order applies here: FORWARD_GROUP is already chosen, so a failing getGroup
          // still leads to the group page.
          mEntity = mManager.getGroup(mEntityName);
        }
        else if (mType.equals(
          (userClass != null) 
          ? userClass
          : (userClass = classForName("weblogic.management.configuration.User"))
          )
                 ) 
        {
          action = FORWARD_USER;
          mEntity = mManager.getUser(mEntityName);
        }
        else {
          return new ErrorAction("unknown type " + mType);
        }
      }
      catch (Exception ex) {
        context.reportException(ex);
      }
    }

    return action;
  }


  // 
  // Public accessor methods
  // 

  public void setAcl(Acl acl)
  {
    // The name is set before the type, so a null acl throws a NullPointerException here before the
    // type is touched.
    this.setName(acl.getName());
    this.setType(
      (aclClass != null) 
      ? aclClass
      : (aclClass = classForName("weblogic.management.configuration.Acl"))
      );
  }

  public void setGroup(Group group)
  {
    this.setName(group.getName());
    this.setType(
      (groupClass != null) 
      ? groupClass
      : (groupClass = classForName("weblogic.management.configuration.Group"))
      );
  }

  public void setName(String name)
  {
    mEntityName = name;
  }

  public void setTab(String tab)
  {
    mTab = tab;
  }

  public void setUser(User user)
  {
    this.setName(user.getName());
    this.setType(
      (userClass != null) 
      ? userClass
      : (userClass = classForName("weblogic.management.configuration.User"))
      );
  }
}
