package weblogic.management.console.actions.realm;

import weblogic.management.configuration.RealmMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;

/**
 * An Action used to create an ACL, Group or User.
 */
public final class CreateRealmEntityAction
  extends RealmEntityAction
{
  //==========================================================================
  // Class Data Members
  //==========================================================================

  private static final String PAGE_ACL      = "/domain/Acl.jsp";
  private static final String PAGE_GROUP    = "/domain/Group.jsp";
  private static final String PAGE_USER     = "/domain/User.jsp";

  /**
   * Shared static forwards, so every request for a given type gets back the same instance.
   */
  private static final Action FORWARD_ACL   = new ForwardAction(PAGE_ACL);
  private static final Action FORWARD_GROUP = new ForwardAction(PAGE_GROUP);
  private static final Action FORWARD_USER  = new ForwardAction(PAGE_USER);


  //==========================================================================
  // Class Methods
  //==========================================================================

  /**
   * A convenience method that just wraps ClassNotFoundExceptions in a
   * NoClassDefFoundError.
   */
  static Class classForName(final String name) {
    // Turns the checked ClassNotFoundException into an unchecked error, so the lookup can be used
    // inside a condition expression.
    try {
      return Class.forName(name);
    } catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Per-class caches for the entity classes. Each is resolved by name on first use and reused
   * after that. Two concurrent first calls just repeat the lookup.
   */
  static Class aclType;
  static Class groupType;
  static Class userType;


  //==========================================================================
  // Constructors
  //==========================================================================

  public CreateRealmEntityAction() {
  }


  /**
   * Creates a new <code>CreateRealmEntityAction</code> for realm entity.
   *
   * @param realm the realm that owns the entities
   * @param type the type of entity
   */
  public CreateRealmEntityAction(final RealmMBean realm, final Class type) {
    super(realm, type);
  }


  //==========================================================================
  // RequestableAction Interface
  //==========================================================================

  /**
   * Forwards to the form page for the entity type.
   *
   * @param context an ActionContext
   */
  public Action perform(final ActionContext context) {
    // Any action returned by the superclass initialisation takes precedence and is returned
    // unchanged.
    Action action = super.init(context);

    if (action != null) {
      return action;
    }

    // When there is no manager, no forward is chosen and the null left from init is returned.
    if (mManager != null) {
      try {
        if (mType.equals(aclType != null ? aclType :
                         (aclType = classForName("weblogic.management.configuration.Acl")))) {
          action = FORWARD_ACL;
        } else if (mType.equals(groupType != null ? groupType :
                                (groupType = classForName("weblogic.management.configuration.Group")))) {
          action = FORWARD_GROUP;
        } else if (mType.equals(userType != null ? userType :
                                (userType = classForName("weblogic.management.configuration.User")))) {
          action = FORWARD_USER;
        } else {
          // Types other than Acl, Group and User give an error action instead of a forward.
          action = new ErrorAction("unknown type " + mType);
        }
      } catch (Exception e) {
        // Only Exceptions are caught, so a NoClassDefFoundError from classForName propagates. A
        // caught exception leaves the action null.
        context.reportException(e);
      }
    }

    return action;
  }
}
