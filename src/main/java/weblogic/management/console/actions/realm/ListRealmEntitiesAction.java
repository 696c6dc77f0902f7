/*
 * Prepares the listing page for all ACLs, groups or users of a realm, picked by the entity type
 * given to the constructor or setter. perform() runs the base-class realm and type checks and
 * matches mType against the three lazily cached classes. It returns the forward to the matching
 * table JSP. For ACLs and groups it also fetches an iterator from the realm manager, which the
 * page reads through getIterator().
 */
package weblogic.management.console.actions.realm;

import weblogic.management.configuration.RealmIterator;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;

/**
 * This action initializes the Realm Browser's Acl, Group or User
 * tabular listing dialog, depending upon what is passed on to it.
 */
public final class ListRealmEntitiesAction
  extends RealmEntityAction
{
  //
  // Config parameters
  //

  private static final String PAGE_ACL = 
    "/domain/AclTable.jsp";
  private static final String PAGE_GROUP = 
    "/domain/GroupTable.jsp";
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

  private RealmIterator mIterator = null;

  // Lazily resolved entity classes
  static Class aclClass;
  static Class groupClass;
  static Class userClass;


  //
  // Constructors
  //

  public ListRealmEntitiesAction()
  {
    super();
  }

  /**
   * The base constructor validates the type and throws IllegalArgumentException for anything other
   * than Acl, Group or User.
   */
  public ListRealmEntitiesAction(RealmMBean realm, Class type)
  {
    super(realm, type);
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

  public RealmIterator getIterator()
  {
    return mIterator;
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

    if (mManager != null) {
      try {
        if (mType.equals(
          (aclClass != null) 
          ? aclClass
          : (aclClass = classForName("weblogic.management.configuration.Acl")))
          ) {
          action = FORWARD_ACL;
          // If listAcls throws, the exception is reported and the ACL table forward is still
          // returned, with mIterator left as it was.
          mIterator = mManager.listAcls();
        }
        else if (mType.equals(
          (groupClass != null) 
          ? groupClass
          : (groupClass = classForName("weblogic.management.configuration.Group"))
          )
                 ) 
        {
          action = FORWARD_GROUP;
          mIterator = mManager.listGroups();
        }
        else if (mType.equals(
          (userClass != null) 
          ? userClass
          : (userClass = classForName("weblogic.management.configuration.User"))
          )
                 ) 
        {
          // No iterator is fetched for users, so getIterator() keeps returning its previous value,
          // which is null on a fresh action.
          action = FORWARD_USER;
        }
        else{
          return new ErrorAction("unknown type " + mType);
        }
      }
      catch (Exception ex) {
        context.reportException(ex);
      }


    }

    return action;
  }
}
