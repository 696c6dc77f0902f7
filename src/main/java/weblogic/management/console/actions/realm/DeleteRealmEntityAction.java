package weblogic.management.console.actions.realm;

import javax.management.DynamicMBean;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.Group;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.User;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;

/**
 * This Action prompts the user before deleting a realm entity.
 */
public final class DeleteRealmEntityAction
  extends RequestableActionSupport
  implements PromptAction, BodyAction, ReleasableAction
{
  //==========================================================================
  // Class Data Members
  //==========================================================================


  static Class aclType;
  /**
   * Per-class caches shared by all instances. Each is filled by name lookup the first time that
   * type is needed.
   */
  static Class groupType;
  static Class userType;


  //==========================================================================
  // Private Data Members
  //==========================================================================

  private Class mType = null;
  private RealmMBean mRealm = null;
  private String mEntityName = null;
  private Catalog mCatalog = null;

  //==========================================================================
  // Constructors
  //==========================================================================

  /**
   * Null constructor for bean use.
   */
  public DeleteRealmEntityAction() {
  }


  /**
   * Creates a new <code>DeleteRealmEntityAction</code> for an acl
   *
   * @param realm the realm that owns the entities
   * @param acl the acl to be deleted
   */
  public DeleteRealmEntityAction(final RealmMBean realm, final Acl acl) {
    mRealm      = realm;
    mType       = aclType != null ? aclType :
      (aclType = classForName("weblogic.management.configuration.Acl"));
    // The acl must be non-null, because its name is read immediately.
    mEntityName = acl.getName();
  }


  /**
   * Creates a new <code>DeleteRealmEntityAction</code> for a user group
   *
   * @param realm the realm that owns the entities
   * @param group the group to be deleted
   */
  public DeleteRealmEntityAction(final RealmMBean realm, final Group group) {
    mRealm      = realm;
    mType       = groupType  != null ? groupType :
      (groupType  = classForName("weblogic.management.configuration.Group"));
    mEntityName = group.getName();
  }

  /**
   * Wraps the checked ClassNotFoundException as an unchecked error, so constructors and setters
   * can resolve types inline.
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

  /**
   * Returns the RequestableAction to be performed when the PromptForm is
   * cancelled.
   */
  public RequestableAction getCancelAction() {
    // Cancelling returns to the list of entities of the same type in the same realm.
    return new ListRealmEntitiesAction(getRealm(), getType());
  }


  /**
   * mCatalog is set only by perform, so these text getters throw NullPointerException before
   * perform or after release.
   */
  public String getCancelLabel() { return mCatalog.getText("button.no"); }
  public String getName() { return mEntityName; }

  public String getPromptText() {
    return mCatalog.getFormattedText("delete.confirm", mEntityName);
  }

  public RealmMBean getRealm() { return mRealm; }

  /**
   * Returns the RequestableAction that deletes the entity when the prompt
   * is confirmed.
   */
  public RequestableAction getSubmitAction() {
    // The confirmed deletion gets its own action carrying realm, type and name. This prompt does
    // no removal itself.
    return new DoDeleteRealmEntityAction(getRealm(), getType(), getName());
  }

  public String getSubmitLabel() { return mCatalog.getText("button.yes"); }

  /**
   * Required by the BodyAction interface, but not used in this context.
   */
  public String getTitleClass() {
    return null;
  }

  /**
   * Required by the BodyAction interface, but not used in this context.
   */
  public DynamicMBean getTitleMBean() {
    return null;
  }

  public String getTitleText() {
    return mCatalog.getFormattedText("delete.title", mEntityName);
  }

  public Class getType() { return mType; }

  /**
   * Prompts for confirmation before deleting the realm entity.
   *
   * @param context an ActionContext
   */
  public Action perform(final ActionContext context) {
    // Checks run in the order name, type, realm. The first missing value decides the message.
    if (mEntityName == null) {
      return new ErrorAction("nothing to delete.");
    } else if (mType == null) {
      return new ErrorAction("no type specified.");
    } else if (mRealm == null) {
      return new ErrorAction("no realm specified.");
    }

    // The catalog must be resolved before forwarding, because the prompt page reads its labels and
    // text through the getters.
    mCatalog = Helpers.catalog(context.getPageContext());

    return PromptAction.FORWARD;
  }


  /**
   * Drop references which could prevent garbage collection.
   */
  public void release() {
    // After release, perform reports "nothing to delete." until a name is set again.
    mRealm = null;
    mType = null;
    mEntityName = null;
    mCatalog = null;
  }

  /**
   * Sets the acl to be deleted.
   */
  public void setAcl(final Acl acl) {
    // The name is set before the type. A null acl throws NullPointerException and leaves both
    // unchanged.
    setName(acl.getName());
    setType(aclType != null ? aclType :
      (aclType = classForName("weblogic.management.configuration.Acl")));
  }

  /**
   * Sets the group to be deleted.
   */
  public void setGroup(final Group group) {
    setName(group.getName());
    setType(groupType != null ? groupType :
      (groupType = classForName("weblogic.management.configuration.Group")));
  }

  public void setName(final String name) { mEntityName = name; }
  public void setRealm(final RealmMBean realm) { mRealm = realm; }

  /**
   * Sets the type of object to be deleted.
   */
  public void setType(final Class type) { mType = type; }

  /**
   * Sets the user to be deleted.
   */
  public void setUser(final User user) {
    // There is no user constructor, so user deletions are configured only through this bean
    // setter.
    setName(user.getName());
    setType(userType != null ? userType :
      (userType = classForName("weblogic.management.configuration.User")));
  }
}
