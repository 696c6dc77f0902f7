/*
 * Removes one acl, group or user, named by its class and name, from a realm, then returns an
 * action that lists the realm's entities of that type. The realm, type and name come from the
 * constructor or the setters; perform checks name, type and realm in that order before touching
 * the realm. The three entity classes are loaded by name the first time they are needed and cached
 * in static fields that every instance shares.
 */
package weblogic.management.console.actions.realm;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.Group;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.RealmManager;
import weblogic.management.configuration.User;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;

/**
 * This action removes a group, user or acl from a realm when it is submitted
 * by the DeleteRealmEntity prompt.
 */
public final class DoDeleteRealmEntityAction
  extends RequestableActionSupport
{
  //==========================================================================
  // Class Data Members
  //==========================================================================


  static Class aclType;
  /**
   * Null until first compared in perform; the writes are not synchronized, so a racing first use
   * only repeats the lookup.
   */
  static Class groupType;
  static Class userType;


  //==========================================================================
  // Private Data Members
  //==========================================================================

  private Class mType = null;
  private RealmMBean mRealm = null;
  private String mEntityName = null;


  //==========================================================================
  // Constructors
  //==========================================================================

  /**
   * Null constructor for bean use.
   */
  public DoDeleteRealmEntityAction() {
  }


  /**
   * Creates a new <code>DoDeleteRealmEntityAction</code> for the specified
   * entity.
   *
   * @param realm the realm that owns the member
   * @param type the class of the member
   * @param name the name of the member
   */
  public DoDeleteRealmEntityAction(final RealmMBean realm,
                                   final Class type, final String name)
  {
    mRealm = realm;
    mType  = type;
    mEntityName = name;
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so the lookup can sit inside an
   * expression; being an Error, it is not caught by the Exception handler in perform.
   */
  static Class classForName(final String name) {
    try {
      return Class.forName(name);
    } catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  //==========================================================================
  // RequestableAction Interface
  //==========================================================================


  public String getName() { return mEntityName; }

  public RealmMBean getRealm() { return mRealm; }

  public Class getType() { return mType; }

  /**
   * Delete the entities specified by the request.
   *
   * @param context an ActionContext
   */
  public Action perform(final ActionContext context) {
    // With all three missing, the first check wins and the message is "nothing to delete."
    if (mEntityName == null) {
      return new ErrorAction("nothing to delete.");
    } else if (mType == null) {
      return new ErrorAction("no type specified.");
    } else if (mRealm == null) {
      return new ErrorAction("no realm specified.");
    }

    try {
      RealmManager manager = mRealm.manager();
      // Only an exact class match counts, and classes are loaded only as far down the chain as
      // needed; for Group.class the acl compare fails, the group class is loaded, and the group is
      // removed.
      if (mType.equals(aclType != null ? aclType :
                       (aclType = classForName("weblogic.management.configuration.Acl")))) {
        // The remove methods take the entity itself, so it is fetched by name first.
        Acl acl = manager.getAcl(mEntityName);
        manager.removeAcl(acl);
      } else if (mType.equals(groupType != null ? groupType :
                              (groupType = classForName("weblogic.management.configuration.Group")))) {
        Group group = manager.getGroup(mEntityName);
        manager.removeGroup(group);
      } else if (mType.equals(userType != null ? userType :
                              (userType = classForName("weblogic.management.configuration.User")))) {
        User user = manager.getUser(mEntityName);
        manager.removeUser(user);
      } else {
        return new ErrorAction("unknown type " + mType);
      }
    } catch (Exception e) {
      // A failed lookup or removal returns the error without going back to the list.
      return new ErrorAction(e);
    }

    // Returns to the list of the same type so the removal shows up there.
    return new ListRealmEntitiesAction(mRealm, mType);
  }


  public void setName(final String name) { mEntityName = name; }


  public void setRealm(final RealmMBean realm) { mRealm = realm; }


  public void setType(final Class type) { mType = type; }
}
