/*
 * Holds the realm, its manager and the entity type shared by the realm console actions, and
 * supplies title data for the title tag. Subclasses call init() at the start of perform(). init()
 * rejects a missing realm or type with an error action; otherwise it loads mManager from the realm
 * and returns null to signal that the subclass may continue. setType restricts the type to the
 * Acl, Group and User classes, which subclasses then use to choose what to fetch.
 */
package weblogic.management.console.actions.realm;

import javax.management.DynamicMBean;

import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.RealmManager;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.tags.params.TitleTagParams;

/**
 * This is the base class for all actions that edit realm entities.
 */
public abstract class RealmEntityAction 
  extends    RequestableActionSupport
  implements TitleTagParams
{
  //
  // Member variables
  //

  protected RealmManager mManager = null;
  protected RealmMBean mRealm = null;
  /**
   * This stays null until set, and setType lets only the Acl, Group or User class in.
   */
  protected Class mType = null;

  // Lazily resolved entity classes
  static Class aclClass;
  static Class groupClass;
  static Class userClass;


  //
  // Constructors
  //

  public RealmEntityAction()
  {
    super();
  }

  public RealmEntityAction(RealmMBean realm)
  {
    this.setRealm(realm);
  }

  public RealmEntityAction(RealmMBean realm, Class type)
  {
    this.setRealm(realm);
    this.setType(type);
  }


  //
  // Helper methods
  //

  static Class classForName(String name)
  {
    // The checked ClassNotFoundException becomes an unchecked error, so the lazy lookups in
    // setType can run inside one boolean expression without a throws clause.
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


  //
  // Methods used by subclasses
  //

  protected Action init(ActionContext context)
  {
    if (mRealm == null) {
      return new ErrorAction("No realm.");
    }
    if (mType == null) {
      return new ErrorAction("No type.");
    }
    // A null manager is only reported, not treated as an error: init still returns null, so
    // subclasses must check mManager themselves.
    mManager = mRealm.manager();
    if (mManager == null) {
      context.report("Realm.manager() is null.");
    }
    return null;
  }

  /**
   * Returns the entity relevant to subclasses.
   */
  public Object getEntity()
  {
    return null;
  }


  //
  // Methods from TitleTagParams
  //

  public String getTitleClass()
  {
    return (mType != null) ? mType.getName() : null;
  }

  public DynamicMBean getTitleMBean()
  {
    return mRealm;
  }

  public String getTitleText()
  {
    return null;
  }


  // 
  // Public accessor methods
  // 

  public RealmMBean getRealm()
  {
    return mRealm;
  }

  public Class getType()
  {
    return mType;
  }


  // 
  // Public accessor methods
  // 

  public void setRealm(RealmMBean realm)
  {
    mRealm = realm;
  }

  public void setType(Class type)
  {
    // This parses as type == null || (not Acl && not Group && not User). For example, String.class
    // fails all three equality tests and is rejected, while Group.class makes the second test
    // false and is accepted.
    if (
        (type == null)
        ||
        (!type.equals((aclClass != null) 
                      ? aclClass
                      : (aclClass = classForName("weblogic.management.configuration.Acl"))))
        &&
        (!type.equals((groupClass != null) 
                      ? groupClass
                      : (groupClass = classForName("weblogic.management.configuration.Group"))))
        &&
        (!type.equals((userClass != null) 
                      ? userClass
                      : (userClass = classForName("weblogic.management.configuration.User"))))
        ) {
      throw new IllegalArgumentException("type (" + type + ") must be Acl, User or Group");
    }
    else {
      mType = type;
    }
  }
}
