package weblogic.management.console.actions.realm;

import javax.servlet.ServletRequest;

import weblogic.management.configuration.Group;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.RealmManager;
import weblogic.management.configuration.User;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.ParamConverter;

/**
 * The DoGroupFormAction handles form submissions for a group.
 */
public final class DoGroupFormAction extends RequestableActionSupport {
  //==========================================================================
  // Private Data Members
  //==========================================================================

    /**
     * Form field for specifying the name of a new group
     */
    public final static String NEW_NAME = "NewName";
    /**
     * Form field for group membership updates (name of user)
     */
    public final static String ADD_USERS = "AddUsers";
    /**
     * Form field for group membership updates (name of group being added to this group)
     */
    public final static String ADD_GROUPS = "AddGroups";
    /**
     * Form field for group membership updates (name of user)
     */
    public final static String REMOVE_USERS = "RemoveUser";
    /**
     * Form field for group membership updates (name of group being removed from this group)
     */
    public final static String REMOVE_GROUPS = "RemoveGroup";

    /**
     * The realm which contains either the group that we are modifying
     * or the group that we are creating.
     */
  private RealmMBean mRealm = null;
  /**
   * A null name means create mode. A non-null name edits that existing group.
   */
  private String mGroupName = null;

  //==========================================================================
  // Constructors
  //==========================================================================

  /**
   * Null constructor for bean use.
   */
  public DoGroupFormAction()
  {
  }


  /**
   * Create a new <code>DoGroupFormAction</code> for a realm with
   * a group.
   * @param realm concerned realm
   * @param group group
   */
  public DoGroupFormAction(final RealmMBean realm, final Group group)
  {
    setRealm(realm);

      // A null group leaves the name unset, so perform creates a new group named by NEW_NAME.
      if (group != null) {
          setGroupName(group.getName());
      }
  }


    //==========================================================================
    // RequestableAction Interface
    //==========================================================================

    /**
     * Creates a new group / adds members to group
     *
     * @param context an ActionContext
     */
    public Action perform(final ActionContext context)
     {
    if (mRealm == null) return new ErrorAction("No realm.");

     // Counts every successful membership change, removals included. It is used only to decide
     // whether to refresh.
     int addnum = 0;
     Group group = null;
    try {
      RealmManager manager = mRealm.manager();

        if (mGroupName == null) {
            ServletRequest request = context.getPageContext().getRequest();
            String groupName = request.getParameter(NEW_NAME);
            group = manager.createGroup(groupName);
        } else {
            group = manager.getGroup(mGroupName);
        }

        // update group with members
        ServletRequest request = context.getPageContext().getRequest();

        // Removals run before additions. A user named in both RemoveUser and AddUsers ends up a
        // member.
        String[] removeUsers = ParamConverter.toTextfieldList(request.getParameterValues(REMOVE_USERS));
        if (removeUsers != null) {
            User user = null;
            for (int i=0; i < removeUsers.length; i++) {
                user = manager.getUser( removeUsers[i] );
                // Unknown names are reported and skipped. They neither stop the loop nor count as
                // changes.
                if (user == null) {
                    context.report("No such user " + removeUsers[i]);
                } else {
                    group.removeMember(user);
                    addnum++;
                }
            }
        }
        String[] removeGroups = ParamConverter.toTextfieldList(request.getParameterValues(REMOVE_GROUPS));
        if (removeGroups != null) {
            Group grp = null;
            for (int i=0; i < removeGroups.length; i++) {
                grp = manager.getGroup( removeGroups[i] );
                if (grp == null) {
                    context.report("No such group " + removeGroups[i]);
                } else {
                    group.removeMember(grp);
                    addnum++;
                }
            }
        }
        String[] addusers = ParamConverter.toTextfieldList(request.getParameterValues(ADD_USERS));

        if (addusers != null) {
            User user = null;
            for (int i=0; i < addusers.length; i++) {
                user = manager.getUser( addusers[i] );
                if (user == null) {
                    context.report("No such user " + addusers[i]);
                } else {
                    group.addMember(user);
                    addnum++;
                }
            }
        }
        String[] addgroups = ParamConverter.toTextfieldList(request.getParameterValues(ADD_GROUPS));
        if (addgroups != null) {
            Group grp = null;
            for (int i=0; i < addgroups.length; i++) {
                grp = manager.getGroup( addgroups[i] );
                if (grp == null) {
                    context.report("No such group " + addgroups[i]);
                } else {
                    group.addMember(grp);
                    addnum++;
                }
            }
        }
    }
    catch (final Exception e) {
      // An exception abandons the remaining steps. Changes already made stay, and no refresh
      // happens.
      return new ErrorAction(e);
    }

    // The realm is refreshed only after at least one change. For example, two unknown names and no
    // valid ones give addnum 0, so there is no refresh.
    if (addnum != 0) {
      // Membership changed, so refresh the realm.
      try {
          // The refresh goes through the MBean invoke with no arguments. Any Throwable, even an
          // Error, is only reported, and the edit page is still returned.
          mRealm.invoke("refresh",new Object[]{}, new String[]{} );

      } catch (Throwable t) {
        context.report("The realm didn't successfully refresh: "+t);
      }
    }
    return new EditRealmEntityAction(mRealm, group);
    }


  public String getGroupName() { return mGroupName; }
    public RealmMBean getRealm() { return mRealm; }

    public void setGroupName(final String name) { mGroupName = name; }
    public void setRealm(final RealmMBean realm) { mRealm = realm; }
 }
