/*
 * Applies one permission change to one named acl in a realm. It reads four lists of names from the
 * request, grants the permission to the listed users and groups, then revokes it from the other
 * two lists, and returns an action that edits that acl and permission. The realm and acl name must
 * be set first, by the constructor or the setters, while the permission may instead come from the
 * form. A failure for a single name is reported to the context and the loop goes on; a failure
 * outside the loops returns an ErrorAction instead.
 */
package weblogic.management.console.actions.realm;

import javax.servlet.ServletRequest;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.Group;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.RealmManager;
import weblogic.management.configuration.User;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ActionException;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.ParamConverter;
import weblogic.utils.StringUtils;

/**
 * The DoAclPermissionFormAction handles the form submission for an acl permission.
 */
public final class DoAclPermissionFormAction extends RequestableActionSupport {
    //==========================================================================
    // Private Data Members
    //==========================================================================

    public final static String GRANT_USERS = "GrantUsers";
    /**
     * Request parameter names whose values hold the user and group names to grant to or revoke
     * from; perform reads every value of each parameter, so a field may be sent more than once.
     */
    public final static String GRANT_GROUPS = "GrantGroups";
    public final static String REVOKE_USERS = "RevokeUser";
    public final static String REVOKE_GROUPS = "RevokeGroup";

    /**
     * Form field for new permission name
     */
    public final static String CREATE_NAME = "PermissionName";

    /**
     * The realm which contains the selected acl.
     */
    private RealmMBean mRealm = null;
    /**
     * Only the acl's name is kept; perform looks the acl up again from the realm's manager on each
     * call.
     */
    private String mAclName = null;
    /**
     * Null means perform takes the permission from the CREATE_NAME field.
     */
    private String mPermission = null;

    //==========================================================================
    // Constructors
    //==========================================================================

    /**
     * Null constructor for bean use.
     */
    public DoAclPermissionFormAction() {
    }


    /**
     * Create a new <code>DoAclPermissionFormAction</code> for a realm with
     * an acl and permission.
     *
     * @param realm      realm
     * @param acl        acl
     * @param permission permission. If null, determined at runtime from the
     *                   appropriate form field.
     */
    public DoAclPermissionFormAction(final RealmMBean realm, final Acl acl,
                                     final String permission) {
        setRealm(realm);
        // Unlike the realm and permission, the acl must not be null here, or getName throws a
        // NullPointerException.
        setAclName(acl.getName());
        setPermission(permission);
    }

    public String getAclName() {
        return mAclName;
    }

    public String getPermission() {
        return mPermission;
    }

    public RealmMBean getRealm() {
        return mRealm;
    }

    //==========================================================================
    // RequestableAction Interface
    //==========================================================================

    /**
     * Grant or revoke the permission for the users and groups named in the form.
     *
     */
    public Action perform(final ActionContext context) {
        ServletRequest request = context.getPageContext().getRequest();
        if (mRealm == null) return new ErrorAction("No realm.");
        if (mAclName == null) return new ErrorAction("No acl.");
        // A permission set by the constructor or setter wins over the form field. The value read
        // here is stored on the instance, so a later perform on the same object reuses it instead
        // of reading the form again.
        if (mPermission == null) {
            mPermission = request.getParameter(CREATE_NAME);
            // Treat a blank field as no permission
            if (StringUtils.isEmptyString(mPermission)) mPermission = null;
        }
        // For example, a blank PermissionName field becomes null above and ends here as "No
        // permission."
        if (mPermission == null) {
            return new ErrorAction("No permission.");
        }

        User user = null;
        Group grp = null;
        try {
            RealmManager manager = mRealm.manager();
            Acl acl = manager.getAcl(mAclName);

            // Now grant the permissions
            String[] gusers = ParamConverter.toTextfieldList(request.getParameterValues(GRANT_USERS));
            // A null list means nothing to grant for this parameter.
            if (gusers != null) {
                for (int i=0; i < gusers.length; i++) {
                    // Get the user
                    try {
                        // Each name has its own try, so an unknown name is reported and the rest
                        // still run; for GrantUsers of "u1", "nosuch", "u2", u1 and u2 are granted
                        // and one exception is reported.
                        user = manager.getUser( gusers[i] );
                        if (user == null) {
                            throw new ActionException("No such user '" + gusers[i] + "'");
                        }
                        acl.grantPermission(user, mPermission);
                    } catch(Exception e) {
                        context.reportException(e);
                    }
                }
            }
            String[] ggroups = ParamConverter.toTextfieldList(request.getParameterValues(GRANT_GROUPS));
            if (ggroups != null) {
                for (int i=0; i < ggroups.length; i++) {
                    // Get the group
                    try {
                        grp = manager.getGroup( ggroups[i] );
                        if (grp == null) {
                            throw new ActionException("No such group '" + ggroups[i] + "'");
                        }
                        acl.grantPermission(grp, mPermission);
                    } catch(Exception e) {
                        context.reportException(e);
                    }
                }
            }
            // Now revoke the permissions
            String[] rusers = ParamConverter.toTextfieldList(request.getParameterValues(REVOKE_USERS));
            // Revokes run after all grants, so a name listed under both GrantUsers and RevokeUser
            // is granted and then revoked.
            if (rusers != null) {
                for (int i=0; i < rusers.length; i++) {
                    // Get the user
                    try {
                        user = manager.getUser( rusers[i] );
                        if (user == null) {
                            throw new ActionException("No such user '" + rusers[i] + "'");
                        }
                        acl.revokePermission(user, mPermission);
                    } catch(Exception e) {
                        context.reportException(e);
                    }
                }
            }
            String[] rgroups = ParamConverter.toTextfieldList(request.getParameterValues(REVOKE_GROUPS));
            if (rgroups != null) {
                for (int i=0; i < rgroups.length; i++) {
                    // Get the group
                    try {
                        grp = manager.getGroup( rgroups[i] );
                        if (grp == null) {
                            throw new ActionException("No such group '" + rgroups[i] + "'");
                        }
                        acl.revokePermission(grp, mPermission);
                    } catch(Exception e) {
                        context.reportException(e);
                    }
                }
            }
            // Reached even when some names failed; those failures show only as exceptions reported
            // to the context.
            return new EditAclPermissionAction(mRealm, acl, mPermission);
        } catch (final Exception e) {
            // Catches failures from manager() and getAcl, and from building the edit action, none
            // of which have a per-name handler.
            return new ErrorAction(e);
        }
    }

    public void setAclName(final String aclName) {
        mAclName = aclName;
    }

    /**
     * Passing null makes perform read the permission from the form.
     */
    public void setPermission(final String permission) {
        mPermission = permission;
    }


    public void setRealm(final RealmMBean realm) {
        mRealm = realm;
    }
}
