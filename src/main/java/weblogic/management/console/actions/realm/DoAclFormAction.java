package weblogic.management.console.actions.realm;

import javax.servlet.ServletRequest;

import weblogic.management.configuration.Acl;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.RealmManager;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;

/**
 * The DoAclFormAction handles form submissions that create an acl.
 */
public final class DoAclFormAction extends RequestableActionSupport {
  //==========================================================================
  // Private Data Members
  //==========================================================================

  /**
   * Form field for specifying the name of a new acl
   */
  public final static String NEW_NAME = "NewName";

    /**
     * The realm which contains the acl.
     */
    private RealmMBean mRealm = null;
    private String mAclName = null;


  //==========================================================================
  // Constructors
  //==========================================================================

  /**
   * Null constructor for bean use.
   */
  public DoAclFormAction()
  {
  }


  /**
   * Create a new <code>DoAclFormAction</code> for a realm with
   * an acl.
   * @param realm concerned realm
   * @param acl acl
   */
  public DoAclFormAction(final RealmMBean realm, final Acl acl)
  {
    setRealm(realm);

      // A null acl leaves the name unset, but the realm is still stored.
      if (acl != null) {
          setAclName(acl.getName());
      }
  }


    //==========================================================================
    // RequestableAction Interface
    //==========================================================================

    /**
     * Creates a new acl
     *
     * @param context an ActionContext
     */
    public Action perform(final ActionContext context)
     {
    // Without a realm there is no manager to create the acl in.
    if (mRealm == null) return new ErrorAction("No realm.");

    RealmManager manager = mRealm.manager();
    Acl acl = null;
    try {
                ServletRequest request = context.getPageContext().getRequest();
        // The name comes from the request on every call. A missing parameter passes null to
        // createAcl.
        String aclName = request.getParameter(NEW_NAME);
        acl = manager.createAcl(aclName);
    }
    catch (final Exception e) {
      // Any failure, including a rejected name, shows the error page, and no edit page is opened.
      return new ErrorAction(e);
    }

    // On success the edit page opens for the acl just created.
    return new EditRealmEntityAction(mRealm, acl);
    }


  public String getAclName() { return mAclName; }
  public RealmMBean getRealm() { return mRealm; }

    public void setAclName(final String name) { mAclName = name; }
    public void setRealm(final RealmMBean realm) { mRealm = realm; }
 }
